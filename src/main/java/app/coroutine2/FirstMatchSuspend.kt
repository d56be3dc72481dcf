package app.coroutine2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit the first argument that isn't [Placeholder.Any], or
 * [Placeholder.Any] if there are no such arguments.
 */
suspend fun FlowCollector<Placeholder>.firstMatchSuspend(vararg args: Placeholder) {
  // Exactly one value is emitted; empty or all-Any args yield Any.
  val any = args.firstOrNull() { it != Placeholder.Any } ?: Placeholder.Any
  emit(any)
}
