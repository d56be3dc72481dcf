/*
 * A no-argument callback that swaps the download button and its progress indicator on the main
 * screen's binding. Index 0 gives the download-start state and any other index the failure state,
 * and both first check that the fragment is still added.
 */
package app.bridavio.ui;

import android.util.Log;
import android.view.View;

import com.samsung.android.game.honeyplayplus.main.ui.MainFragment;

import com.samsung.android.game.honeyplayplus.databinding.FragmentMainBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownloadStateHandler implements Function0<Unit> {
    /**
     * Only 0 is told apart; every other value, negatives included, takes the failure branch.
     */
    public final int index;
    public final MainFragment fragment;
    public final FragmentMainBinding binding;

    public DownloadStateHandler(MainFragment fragment, FragmentMainBinding binding, int index) {
        this.index = index;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // Function0
    public final Unit invoke() {
        int i = this.index;
        MainFragment mainFragment = this.fragment;
        FragmentMainBinding binding = this.binding;
        switch (i) {
            case 0:
                // Views are touched only while the fragment is added; otherwise the event is logged and
                // skipped. Start hides the button and shows progress,
                // and failure reverses it.
                if (!mainFragment.isAdded()) {
                    // The tag is the shared prefix joined to the fragment's name, matching the
                    // fragment's other log lines.
                    Log.w("HPP:".concat("MainFragment"), "onDownloadStart: Fragment not attached");
                } else {
                    binding.downloadButton.setVisibility(View.GONE);
                    binding.downloadProgress.setVisibility(View.VISIBLE);
                }
                // Both branches return Unit whether or not the views changed, so a caller cannot
                // tell a skipped update from an applied one.
                return Unit.INSTANCE;
            default:
                if (!mainFragment.isAdded()) {
                    Log.w("HPP:".concat("MainFragment"), "onDownloadFailure: Fragment not attached");
                } else {
                    binding.downloadButton.setVisibility(View.VISIBLE);
                    binding.downloadProgress.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
        }
    }
}
