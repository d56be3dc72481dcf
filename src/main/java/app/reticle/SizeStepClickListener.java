/*
 * Handles clicks on the two step buttons beside the reticle size slider and moves the slider one
 * position down or up through sizeLevels. Each click reads the slider's progress and moves only if
 * the next index stays inside the array. It then sets the slider, sends the matching size to the
 * fragment's view model as a ChangeReticleSizeIntent, and asks the fragment to refresh its size
 * controls. The slider's progress is used directly as an index into sizeLevels, so the slider's
 * range and the array length must match.
 */
package app.reticle;

import android.view.View;

import com.samsung.android.game.honeyplayplus.aim.ui.ReticleSettingsFragment;

import aim.intent.ChangeReticleSizeIntent;
import aim.model.SizeOption;
import app.reflection.Logger;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.SeslSeekBar;

public final class SizeStepClickListener implements View.OnClickListener {
    /**
     * 0 makes onClick decrease; every other value makes it increase.
     */
    public final int mode;

    public final ReticleSettingsFragment fragment;

    /**
     * Ordered size steps where index i matches slider progress i; only each entry's size field is
     * read.
     */
    public final SizeOption[] sizeLevels;

    public SizeStepClickListener(ReticleSettingsFragment reticleSettingsFragment, SizeOption[] sizeOptionArr, int mode) {
        this.mode = mode;
        this.fragment = reticleSettingsFragment;
        this.sizeLevels = sizeOptionArr;
    }

    // mode 0 steps the size down, any other mode steps it up
    @Override
    public final void onClick(View view) {
        int newProgress;

        SeslSeekBar slider;
        switch (this.mode) {
            case 0: {
                Logger.log("ReticleSettingsFragment", "setupReticleSizeSlider: Size decrease button clicked");

                // A null slider means the fragment's views are not set up yet; the helper throws,
                // so the code below always has a slider.
                slider = fragment.sliderReticleSize;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sliderReticleSize");
                    throw null;
                }
                int currentProgress = slider.getProgress();
                Logger.log("ReticleSettingsFragment", "setupReticleSizeSlider: Current progress = " + currentProgress);
                // At progress 0 the click is only logged, which keeps the index from reaching -1.
                if(currentProgress > 0){
                    newProgress = currentProgress-1;
                    slider = fragment.sliderReticleSize;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sliderReticleSize");
                        throw null;
                    }
                    // The slider moves first, then the size for the same index is sent, then the
                    // controls refresh; for example, progress 2 becomes 1 and sizeLevels[1].size
                    // is sent.
                    slider.setProgress(newProgress);
                    float newSize = this.sizeLevels[newProgress].size;
                    Logger.log("ReticleSettingsFragment", "setupReticleSizeSlider: Manually changing size to " + newSize);
                    fragment.getViewModel().handleEvent(new ChangeReticleSizeIntent(newSize));
                    fragment.updateSizeControls(newProgress);
                    
                    Logger.log("ReticleSettingsFragment", "setupReticleSizeSlider: Progress set to " + newProgress);
                }else{
                    Logger.log("ReticleSettingsFragment", "setupReticleSizeSlider: Cannot decrease, already at minimum");
                }
                break;
            }
            default: {
                Logger.log("ReticleSettingsFragment", "setupReticleSizeSlider: Size increase button clicked");
                slider = fragment.sliderReticleSize;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sliderReticleSize");
                    throw null;
                }
                int currentProgress = slider.getProgress();
                Logger.log("ReticleSettingsFragment", "setupReticleSizeSlider: Current progress = " + currentProgress);
                // The bound is the last index, so with four levels the progress stops at 3, and a
                // further click is only logged.
                if(currentProgress < (this.sizeLevels.length - 1)){
                    newProgress = currentProgress+1;
                    slider = fragment.sliderReticleSize;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sliderReticleSize");
                        throw null;
                    }
                    // Same order as the decrease branch, so the slider, the size sent and the
                    // controls stay on one index.
                    slider.setProgress(newProgress);
                    float newSize = this.sizeLevels[newProgress].size;
                    Logger.log("ReticleSettingsFragment", "setupReticleSizeSlider: Manually changing size to " + newSize);
                    fragment.getViewModel().handleEvent(new ChangeReticleSizeIntent(newSize));
                    fragment.updateSizeControls(newProgress);

                    Logger.log("ReticleSettingsFragment", "setupReticleSizeSlider: Progress set to " + newProgress);
                }else{
                    Logger.log("ReticleSettingsFragment", "setupReticleSizeSlider: Cannot increase, already at maximum");
                }
                break;
            }
        }

    }
}
