/*
 * Handles clicks on the two step buttons beside the reticle opacity slider and moves the slider
 * one position down or up through alphaLevels. Each click reads the slider's current progress and
 * keeps the result inside the array's index range. It then writes the new progress back to the
 * slider, sends the matching alpha to the fragment's view model as a ChangeReticleAlphaIntent, and
 * asks the fragment to refresh its opacity controls. The slider's progress is used directly as an
 * index into alphaLevels, so the slider's range and the array length must match.
 */
package app.reticle;

import android.view.View;

import com.samsung.android.game.honeyplayplus.aim.ui.ReticleSettingsFragment;

import aim.intent.ChangeReticleAlphaIntent;
import aim.model.AlphaOption;
import app.reflection.Logger;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.SeslSeekBar;

public final class AlphaStepClickListener implements View.OnClickListener {
    /**
     * Selects the direction in onClick, which lets one class serve both the decrease and the
     * increase button; 0 means decrease and every other value, negative ones included, means
     * increase.
     */
    public final int mode;

    public final ReticleSettingsFragment fragment;

    /**
     * Ordered opacity steps where index i matches slider progress i; only the alpha field of each
     * entry is read.
     */
    public final AlphaOption[] alphaLevels;

    public AlphaStepClickListener(ReticleSettingsFragment reticleSettingsFragment, AlphaOption[] alphaOptionArr, int mode) {
        this.mode = mode;
        this.fragment = reticleSettingsFragment;
        this.alphaLevels = alphaOptionArr;
    }

    // mode 0 steps the opacity down, any other mode steps it up
    @Override
    public final void onClick(View view) {
        int newProgress;

        SeslSeekBar slider;
        switch (this.mode) {
            case 0: {
                Logger.log("ReticleSettingsFragment", "setupReticleAlphaSlider: Alpha decrease button clicked");

                // The fragment keeps the slider as an uninitialized property until its views
                // exist; a null here makes the helper throw, so nothing below ever runs with a
                // null slider.
                slider = fragment.sliderReticleOpacity;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sliderReticleOpacity");
                    throw null;
                }
                int currentProgress = slider.getProgress();
                Logger.log("ReticleSettingsFragment", "setupReticleAlphaSlider: Current progress = " + currentProgress);
                // Lower bound: at progress 0 the click is only logged, so the index can never
                // become -1.
                if(currentProgress > 0){
                    newProgress = currentProgress-1;
                    // The field is read and null-checked again before writing, rather than reusing
                    // the slider read above.
                    slider = fragment.sliderReticleOpacity;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sliderReticleOpacity");
                        throw null;
                    }
                    // The order is slider, then view model, then controls, all with the same
                    // index; for example, progress 3 becomes 2 and alphaLevels[2].alpha is sent.
                    slider.setProgress(newProgress);
                    float newAlpha = this.alphaLevels[newProgress].alpha;
                    Logger.log("ReticleSettingsFragment", "setupReticleAlphaSlider: Manually changing alpha to " + newAlpha);
                    fragment.getViewModel().handleEvent(new ChangeReticleAlphaIntent(newAlpha));
                    fragment.updateOpacityControls(newProgress);
                    
                    Logger.log("ReticleSettingsFragment", "setupReticleAlphaSlider: Progress set to " + newProgress);
                }else{
                    Logger.log("ReticleSettingsFragment", "setupReticleAlphaSlider: Cannot decrease, already at minimum");
                }
                break;
            }
            default: {
                Logger.log("ReticleSettingsFragment", "setupReticleAlphaSlider: Alpha increase button clicked");
                slider = fragment.sliderReticleOpacity;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sliderReticleOpacity");
                    throw null;
                }
                int currentProgress = slider.getProgress();
                Logger.log("ReticleSettingsFragment", "setupReticleAlphaSlider: Current progress = " + currentProgress);
                // The upper bound is the last index of alphaLevels, so with five levels the
                // progress stops at 4, and a click at 4 is only logged.
                if(currentProgress < (this.alphaLevels.length - 1)){
                    newProgress = currentProgress+1;
                    slider = fragment.sliderReticleOpacity;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sliderReticleOpacity");
                        throw null;
                    }
                    // Same order as the decrease branch, so the slider position, the alpha sent
                    // and the refreshed controls always refer to one index.
                    slider.setProgress(newProgress);
                    float newAlpha = this.alphaLevels[newProgress].alpha;
                    Logger.log("ReticleSettingsFragment", "setupReticleAlphaSlider: Manually changing alpha to " + newAlpha);
                    fragment.getViewModel().handleEvent(new ChangeReticleAlphaIntent(newAlpha));
                    fragment.updateOpacityControls(newProgress);

                    Logger.log("ReticleSettingsFragment", "setupReticleAlphaSlider: Progress set to " + newProgress);
                }else{
                    Logger.log("ReticleSettingsFragment", "setupReticleAlphaSlider: Cannot increase, already at maximum");
                }
                break;
            }
        }

    }
}
