package app.coroutine2

import androidx.work.impl.constraints.ConstraintsState as Placeholder
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit the first argument that isn't [ConstraintsMet], or
 * [ConstraintsMet] if there are no such arguments.
 */
suspend fun FlowCollector<Placeholder>.firstMatchSuspend(vararg args: Placeholder) {
  // Exactly one value is emitted; empty or all-met args yield ConstraintsMet.
  val any = args.firstOrNull() { it != ConstraintsMet } ?: ConstraintsMet
  emit(any)
}
