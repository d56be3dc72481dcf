/*
 * Menu item listener that switches the host fragment into search mode and then shows the keyboard
 * on its search view. Kind 0 uses AimAssistFragment and its own SetSearchModeIntent. Any other
 * kind uses CategoryChangeFragment with the category package's SetSearchModeIntent. Returning true
 * marks the click as consumed.
 */
package app.reticle;

import android.view.MenuItem;

import aim.intent.SetSearchModeIntent;

import com.samsung.android.game.honeyplayplus.aim.ui.AimAssistFragment;
import com.samsung.android.game.honeyplayplus.category.ui.CategoryChangeFragment;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final Fragment host;
    public final int kind;

    public MenuItemClickListener(int i, Fragment fragment) {
        this.kind = i;
        this.host = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Fragment fragment = this.host;
        switch (this.kind) {
            case 0:
                AimAssistFragment aimAssistFragment = (AimAssistFragment) fragment;
                // A null menu item throws here, before the view model gets any intent.
                Intrinsics.checkNotNullParameter(menuItem, "it");
                // The search mode intent is sent before the keyboard is requested, in both
                // branches.
                aimAssistFragment.getViewModel().handleEvent(new SetSearchModeIntent(true));
                AimAssistFragment.showKeyboardOnSearchView(aimAssistFragment);
                return true;
            default:
                CategoryChangeFragment categoryChangeFragment = (CategoryChangeFragment) fragment;
                Intrinsics.checkNotNullParameter(menuItem, "it");
                categoryChangeFragment.getViewModel().handleIntent(new app.category3.SetSearchModeIntent(true));
                categoryChangeFragment.showKeyboardOnSearchViewFocus();
                return true;
        }
    }
}
