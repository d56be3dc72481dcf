/*
 * Handles a click in an IntroFastForwardFragment by leaving the current destination through the
 * fragment's navigation controller. When the controller reports that there is nothing to leave, it
 * passes the press to the activity's back dispatcher instead.
 */
package app.braroria;

import android.view.View;

import com.samsung.android.game.honeyplayplus.introfastforward.ui.IntroFastForwardFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class FastForwardClickListener implements View.OnClickListener {
    // selects which of the two navigation calls is tried before falling back to the back dispatcher
    public final int action;
    public final IntroFastForwardFragment fragment;

    public FastForwardClickListener(IntroFastForwardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    // navigateUp returns false when there is no destination to go up to, so the
                    // system back handling then runs as the fallback.
                    if (!NavHostFragment.findNavController(fragment).navigateUp()) {
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                    return;
                }
            default:
                {
                    if (!NavHostFragment.findNavController(fragment).popBackStack()) {
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                    return;
                }
        }
    }
}
