package app.coroutine2

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit the first argument that isn't [ConstraintsState.ConstraintsMet], or
 * [ConstraintsState.ConstraintsMet] if there are no such arguments.
 */
suspend fun FlowCollector<ConstraintsState>.firstMatchSuspend(vararg args: ConstraintsState) {
  // Exactly one value is emitted; empty or all-met args yield ConstraintsMet.
  val any = args.firstOrNull() { it != ConstraintsState.ConstraintsMet } ?: ConstraintsState.ConstraintsMet
  emit(any)
}
