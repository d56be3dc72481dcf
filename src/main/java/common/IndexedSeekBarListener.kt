/*
 * Turns user moves of a seek bar into reticle-opacity events. The progress value indexes the
 * options array, and the alpha found there is sent to the fragment's view model before the
 * fragment's opacity controls are updated.
 */
package common

import aim.intent.ChangeReticleAlphaIntent
import aim.model.AlphaOption
import android.widget.SeekBar
import app.reflection.Logger
import com.samsung.android.game.honeyplayplus.aim.ui.ReticleSettingsFragment

/** Opacity slider of the reticle settings (kind 3): a user move sends the option at that index. */
class IndexedSeekBarListener(
    private val options: Array<AlphaOption>,
    private val kind: Int,
    private val fragment: ReticleSettingsFragment,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress changed from code is ignored, so updating the bar on screen does not send the
        // event again.
        if (!fromUser) return
        // Progress is used as an array index, so the bar's max must be at most options.size - 1.
        // With 5 options the max is 4; progress 5 would throw ArrayIndexOutOfBoundsException.
        val alpha = options[progress].alpha
        Logger.log("ReticleSettingsFragment", "setupReticleAlphaSlider: Alpha changed to $alpha")
        fragment.viewModel.handleEvent(ChangeReticleAlphaIntent(alpha))
        fragment.updateOpacityControls(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
