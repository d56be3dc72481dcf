// Names app.reflection.BaseDecoder uses for kotlin function types: ActionCallback is the Function0
// stand-in actions.ActionCallback; ButtonStateCallback is a suspend block on a CoroutineScope.
package callbacks

import kotlinx.coroutines.CoroutineScope

typealias ActionCallback = actions.ActionCallback

typealias ButtonStateCallback = suspend CoroutineScope.() -> Any?
