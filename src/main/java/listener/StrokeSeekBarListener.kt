package listener

import aim.intent.ChangeReticleStrokeWidthIntent
import aim.model.StrokeOption
import android.widget.SeekBar
import app.reflection.Logger
import com.samsung.android.game.honeyplayplus.aim.ui.ReticleSettingsFragment

/** Stroke-width slider of the reticle settings: a user move sends the option at that index. */
class StrokeSeekBarListener(
    private val options: Array<StrokeOption>,
    private val fragment: ReticleSettingsFragment,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val strokeWidth = options[progress].strokeWidth
        Logger.log("ReticleSettingsFragment", "setupReticleStrokeSlider: Stroke width changed to $strokeWidth")
        fragment.viewModel.handleEvent(ChangeReticleStrokeWidthIntent(strokeWidth))
        fragment.updateStrokeControls(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
