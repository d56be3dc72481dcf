/*
 * Handles two different clicks from the reticle settings screen, chosen by mode. Mode 0 starts the
 * fullscreen reticle preview activity. Any other mode relays the click to the fragment's
 * auto-change switch, so the switch reacts as if it had been tapped itself.
 */
package app.reticle;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.samsung.android.game.honeyplayplus.aim.ui.ReticleFullscreenPreviewActivity;
import com.samsung.android.game.honeyplayplus.aim.ui.ReticleSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenPreviewClickListener implements View.OnClickListener {
    /**
     * 0 opens the preview; every other value forwards the click to the switch.
     */
    public final int mode;

    public final ReticleSettingsFragment fragment;

    public FullscreenPreviewClickListener(ReticleSettingsFragment reticleSettingsFragment, int mode){
        this.mode = mode;
        this.fragment = reticleSettingsFragment;
    }

    // mode 0 opens the fullscreen preview, any other mode forwards the click to the auto-change switch
    @Override
    public final void onClick(View view) {
        String tagDebug;
        switch(this.mode){
            case 0:
                // Debug lines are written only on eng and userdebug builds; a null Build.TYPE
                // skips them.
                tagDebug = Build.TYPE;
                if(tagDebug != null && (tagDebug.equals("eng") || tagDebug.equals("userdebug"))){
                    Log.d("HPP:".concat("ReticleSettingsFragment"), "setupFullscreenPreviewButton: Fullscreen preview button clicked");
                }
                if(tagDebug != null && (tagDebug.equals("eng") || tagDebug.equals("userdebug"))){
                    Log.d("HPP:".concat("ReticleSettingsFragment"), "openFullscreenPreview: Opening fullscreen preview activity");
                }
                
                // requireContext throws when the fragment has no context, so the preview intent is
                // only built while the fragment is attached; the intent carries no extras.
                Context requireContext = fragment.requireContext();
                Intent intent = new Intent(requireContext, ReticleFullscreenPreviewActivity.class);
                fragment.startActivity(intent);
                break;
            default:
                // Clicks that arrive after the fragment is detached are logged as a warning and
                // dropped instead of reaching the switch.
                if(!fragment.isAdded()){
                    Log.w("HPP:".concat("ReticleSettingsFragment"), "clAutoChangeContainer.onClickListener: Fragment not attached");
                }else{
                    View switchAutoChange = fragment.switchAutoChange;
                    if(switchAutoChange == null){
                        Intrinsics.throwUninitializedPropertyAccessException("switchAutoChange");
                        throw null;
                    }
                    // performClick runs the switch's own click handling, so its toggle behaves
                    // exactly as it would for a direct tap.
                    switchAutoChange.performClick();
                }

                break;
        }

    }
}
