package app.prirafen

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The account client: its state is the session, one per request. */
typealias SamsungAccountManager = AccountSession

/**
 * Binds the account service, asks for the country code (and, withToken, the access token and auth
 * server URL) and returns them once the callback (or the not-signed-in branch) completed them.
 */
suspend fun AccountSession.getData(): SamsungAccountData? {
    val result = CompletableDeferred<SamsungAccountData>()
    val action = InstalledGamesSuspendAction(this, result)
    CoroutineScope(Dispatchers.IO).launch { action.invoke(this) }
    return result.await()
}
