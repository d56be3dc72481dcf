/*
 * A FlowCollector whose mode picks one of three behaviours. Mode 0 mirrors a FastForwardUiState
 * into a SwitchCompat, mode 1 runs a suspend action and then forwards the value downstream, and
 * any other mode hands a WorkUpdate to a WorkRequestHolder. target and extra are untyped and cast
 * inside emit, so a mode paired with the wrong arguments throws ClassCastException on the first
 * emission.
 */
package app.braroria

import androidx.appcompat.widget.SwitchCompat
import app.target.WorkTarget
import app.work.WorkRequestHolder
import app.work.WorkUpdate
import com.samsung.android.game.honeyplayplus.introfastforward.ui.IntroFastForwardFragment
import gpu.ui.CheckedChangeListener
import kotlinx.coroutines.flow.FlowCollector

class FlowTransformCollector(
    private val target: Any?,
    private val mode: Int,
    private val extra: Any?
) : FlowCollector<Any?> {

    /**
     * Fixes mode to 1, with the downstream collector as target and the action as extra.
     */
    constructor(downstream: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(downstream, 1, action)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {

            // Syncs the switch without firing its listener
            0 -> {
                val state = value as FastForwardUiState
                val switchCompat = target as SwitchCompat
                switchCompat.setOnCheckedChangeListener(null)
                switchCompat.isChecked = state.isOn
                // A new listener bound to the fragment in extra is attached after every sync, so
                // extra must be an IntroFastForwardFragment in mode 0.
                switchCompat.setOnCheckedChangeListener(CheckedChangeListener(2, extra as IntroFastForwardFragment))
            }

            // Runs the action, then passes the value on unchanged
            1 -> {
                (extra as suspend (Any?) -> Unit).invoke(value)
                (target as FlowCollector<Any?>).emit(value)
            }

            else -> {
                val update = value as WorkUpdate
                (target as WorkRequestHolder).invoke(extra as WorkTarget, update)
            }
        }
    }
}
