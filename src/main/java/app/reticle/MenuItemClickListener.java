package app.reticle;

import android.view.MenuItem;

import aim.intent.SetSearchModeIntent;

import com.samsung.android.game.honeyplayplus.aim.ui.AimAssistFragment;
import com.samsung.android.game.honeyplayplus.category.ui.CategoryChangeFragment;

import e1.u_2;

/**
 * Kind 0 serves an AimAssistFragment host and any other kind a CategoryChangeFragment host. A
 * mismatched host throws ClassCastException.
 */
public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final u_2 host;
    public final int kind;

    public MenuItemClickListener(int i, u_2 fragment) {
        this.kind = i;
        this.host = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        u_2 fragment = this.host;
        switch (this.kind) {
            case 0:
                AimAssistFragment aimAssistFragment = (AimAssistFragment) fragment;
                n8.k_2.e(menuItem, "it");
                // Search mode is requested from the view model first, and then the keyboard is
                // shown on the search view.
                aimAssistFragment.getViewModel().h(new SetSearchModeIntent(true));
                AimAssistFragment.showKeyboardOnSearchView(aimAssistFragment);
                // Returning true marks the menu click as consumed.
                return true;
            default:
                CategoryChangeFragment categoryChangeFragment = (CategoryChangeFragment) fragment;
                n8.k_2.e(menuItem, "it");
                categoryChangeFragment.getViewModel().g(new app.category.SetSearchModeIntent(true));
                CategoryChangeFragment.showKeyboardOnSearchFocus(categoryChangeFragment);
                return true;
        }
    }
}
