package gpu.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.aim.ui.ReticleSettingsFragment;
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.EditProfileFragment;
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.PadDetailFragment;
import com.samsung.android.game.honeyplayplus.gpusetting.ui.GpuSettingsFragment;
import com.samsung.android.game.honeyplayplus.main.ui.AppPermissionsFragment;
import com.samsung.android.game.honeyplayplus.main.ui.MainFragment;

import e1.u_2;

import k1.b0_2;
import k1.x_2;

import n8.k_2;

import app.view.traversal.i_2;

/**
 * Kinds map to fragments: 0 GPU settings, 1 app permissions, 2 main, 3 reticle settings, 4 edit
 * profile, any other pad detail. fragment must match the kind or the cast throws.
 */
public final class MenuCallbacks implements i_2 {
    public final u_2 fragment;
    public final int kind;
    
    public MenuCallbacks(int kind, u_2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean a(MenuItem menuItem) {
      switch (kind) {
            case 0:
                k_2.e(menuItem, "menuItem");
                return menuItem.getItemId() == android.R.id.home ? m1.e_2.q((GpuSettingsFragment) this.fragment).o() : false;
            case 1:
                k_2.e(menuItem, "menuItem");
                // Home always reports handled here, whatever o() returns.
                if (menuItem.getItemId() == android.R.id.home) {
                    m1.e_2.q((AppPermissionsFragment) this.fragment).o();
                    return true;
                }

                return false;
            case 2:
                k_2.e(menuItem, "menuItem");
                final MainFragment fragment = (MainFragment) this.fragment;
                final int itemId = menuItem.getItemId();

                if (itemId == R.id.menu_main_permission) {
                    final b0_2 navController = m1.e_2.q(fragment);
                    final Bundle args = new Bundle();
                    k_2.e(navController, "<this>");
                    final x_2 destination = navController.g();
                    // Navigation happens only while the current destination is main. A null
                    // destination, or any other one, ignores the tap.
                    if (destination != null && destination.k == R.id.main) {
                        navController.m(R.id.action_main_to_app_permissions, args);
                    }
                } else if (itemId == R.id.menu_main_information) {
                    final b0_2 navController = m1.e_2.q(fragment);
                    final Bundle args = new Bundle();
                    k_2.e(navController, "<this>");
                    final x_2 destination = navController.g();
                    if (destination != null && destination.k == R.id.main) {
                        navController.m(R.id.action_main_to_credits, args);
                    }
                }

                // Returns false even after navigating.
                return false;
            case 3:
                k_2.e(menuItem, "menuItem");
                if (menuItem.getItemId() == android.R.id.home) {
                    ((ReticleSettingsFragment) this.fragment).navigateBack();
                }

                return false;
            case 4:
                k_2.e(menuItem, "menuItem");
                final EditProfileFragment editProfileFragment = (EditProfileFragment) this.fragment;
                final int editProfileItemId = menuItem.getItemId();

                if (editProfileItemId == android.R.id.home) {
                    return m1.e_2.q(editProfileFragment).o();
                }

                if (editProfileItemId == R.id.menu_edit_profile_update_name) {
                    // false is passed straight through to showProfileDialog.
                    editProfileFragment.showProfileDialog(false);
                    return true;
                }
                return false;
            default:
                k_2.e(menuItem, "menuItem");
                return menuItem.getItemId() == android.R.id.home ? m1.e_2.q((PadDetailFragment) this.fragment).o() : false;
        }
    }

    @Override
    public void c(Menu menu, MenuInflater menuInflater) {
        // Only kinds 2 and 4 inflate a menu; every other kind adds no items.
        switch (kind) {
            case 0:
                k_2.e(menu, "menu");
                k_2.e(menuInflater, "menuInflater");
                return;
            case 1:
                k_2.e(menu, "menu");
                k_2.e(menuInflater, "menuInflater");
                return;
            case 2:
                k_2.e(menu, "menu");
                k_2.e(menuInflater, "menuInflater");

                menuInflater.inflate(R.menu.menu_main, menu);
                return;
            case 3:
                k_2.e(menu, "menu");
                k_2.e(menuInflater, "menuInflater");
                return;
            case 4:
                k_2.e(menu, "menu");
                k_2.e(menuInflater, "menuInflater");
                // Inflate menu with "Update Name" option
                menuInflater.inflate(R.menu.menu_edit_profile, menu);
                return;
            default:
                k_2.e(menu, "menu");
                k_2.e(menuInflater, "menuInflater");
        }
    }
}
