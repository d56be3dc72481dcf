/*
 * Handles clicks on the two step buttons beside the reticle stroke slider and moves the slider one
 * position down or up through strokeWidths. Each click reads the slider's current progress, steps
 * it by one if the result stays within the array's indices, and writes it back to the slider. It
 * then sends that entry's stroke width to the fragment's view model as a
 * ChangeReticleStrokeWidthIntent and asks the fragment to refresh its stroke controls with the
 * same index. The slider's progress is used directly as an index into strokeWidths, so the
 * slider's range and the array length must match.
 */
package app.reticle;

import android.view.View;

import com.samsung.android.game.honeyplayplus.aim.ui.ReticleSettingsFragment;

import app.reflection.Logger;
import aim.intent.ChangeReticleStrokeWidthIntent;
import aim.model.StrokeOption;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.SeslSeekBar;

public final class StrokeStepClickListener implements View.OnClickListener {
    /**
     * Picks the direction in onClick: 0 decreases, and every other value increases.
     */
    public final int mode;

    public final ReticleSettingsFragment fragment;

    /**
     * Ordered stroke steps where index i matches slider progress i; only each entry's strokeWidth
     * field is read.
     */
    public final StrokeOption[] strokeWidths;

    public StrokeStepClickListener(ReticleSettingsFragment reticleSettingsFragment, StrokeOption[] strokeOptionArr, int mode) {
        this.mode = mode;
        this.fragment = reticleSettingsFragment;
        this.strokeWidths = strokeOptionArr;
    }

    // mode 0 steps the stroke width down, any other mode steps it up
    @Override
    public final void onClick(View view) {
        int newProgress;

        SeslSeekBar slider;
        switch (this.mode) {
            case 0: {
                Logger.log("ReticleSettingsFragment", "setupReticleStrokeSlider: Stroke decrease button clicked");

                // The slider is an uninitialized property until the fragment builds its views; a
                // null makes the helper throw instead of continuing.
                slider = fragment.sliderReticleStroke;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sliderReticleStroke");
                    throw null;
                }
                int currentProgress = slider.getProgress();
                Logger.log("ReticleSettingsFragment", "setupReticleStrokeSlider: Current progress = " + currentProgress);
                // The minimum is index 0, where the click is only logged and nothing is sent to
                // the view model.
                if(currentProgress > 0){
                    newProgress = currentProgress-1;
                    slider = fragment.sliderReticleStroke;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sliderReticleStroke");
                        throw null;
                    }
                    // The slider is set first, then the width for the same index is sent, then the
                    // controls refresh; for example, progress 1 becomes 0 and
                    // strokeWidths[0].strokeWidth is sent.
                    slider.setProgress(newProgress);
                    float newStrokeWidth = this.strokeWidths[newProgress].strokeWidth;
                    Logger.log("ReticleSettingsFragment", "setupReticleStrokeSlider: Manually changing stroke width to " + newStrokeWidth);
                    fragment.getViewModel().handleEvent(new ChangeReticleStrokeWidthIntent(newStrokeWidth));
                    fragment.updateStrokeControls(newProgress);
                    
                    Logger.log("ReticleSettingsFragment", "setupReticleStrokeSlider: Progress set to " + newProgress);
                }else{
                    Logger.log("ReticleSettingsFragment", "setupReticleStrokeSlider: Cannot decrease, already at minimum");
                }
                break;
            }
            default: {
                Logger.log("ReticleSettingsFragment", "setupReticleStrokeSlider: Stroke increase button clicked");
                slider = fragment.sliderReticleStroke;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sliderReticleStroke");
                    throw null;
                }
                int currentProgress = slider.getProgress();
                Logger.log("ReticleSettingsFragment", "setupReticleStrokeSlider: Current progress = " + currentProgress);
                // The maximum is strokeWidths.length - 1, so with three widths the progress stops
                // at 2, and a click there is only logged.
                if(currentProgress < (this.strokeWidths.length - 1)){
                    newProgress = currentProgress+1;
                    slider = fragment.sliderReticleStroke;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sliderReticleStroke");
                        throw null;
                    }
                    // Same sequence as the decrease branch, so the slider position, the width sent
                    // and the refreshed controls always agree.
                    slider.setProgress(newProgress);
                    float newStrokeWidth = this.strokeWidths[newProgress].strokeWidth;
                    Logger.log("ReticleSettingsFragment", "setupReticleStrokeSlider: Manually changing stroke width to " + newStrokeWidth);
                    fragment.getViewModel().handleEvent(new ChangeReticleStrokeWidthIntent(newStrokeWidth));
                    fragment.updateStrokeControls(newProgress);

                    Logger.log("ReticleSettingsFragment", "setupReticleStrokeSlider: Progress set to " + newProgress);
                }else{
                    Logger.log("ReticleSettingsFragment", "setupReticleStrokeSlider: Cannot increase, already at maximum");
                }
                break;
            }
        }

    }
}
