/*
 * One MenuProvider shared by several screens, where kind picks the fragment type to cast to.
 * onCreateMenu inflates a menu only for kind 2, the main screen, and kind 4, the edit profile
 * screen; the other kinds add no items and handle only the toolbar home item. onMenuItemSelected
 * handles home by navigating up, or by ReticleSettingsFragment.navigateBack for kind 3. It opens
 * the permissions or credits screen from the main screen and opens the profile dialog when editing
 * a profile.
 */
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

import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MenuCallbacks implements MenuProvider {
    public final Fragment fragment;
    /**
     * 0 GPU settings, 1 app permissions, 2 main, 3 reticle settings, 4 edit profile, any other
     * value pad detail; the fragment must match, or the cast throws ClassCastException.
     */
    public final int kind;
    
    public MenuCallbacks(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
      switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                // Returns navigateUp's result, which is false when there is nowhere to go up to;
                // any item other than home returns false.
                return menuItem.getItemId() == android.R.id.home ? NavHostFragment.findNavController((GpuSettingsFragment) this.fragment).navigateUp() : false;
            case 1:
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                if (menuItem.getItemId() == android.R.id.home) {
                    // Reports true for home whether or not navigateUp actually moved.
                    NavHostFragment.findNavController((AppPermissionsFragment) this.fragment).navigateUp();
                    return true;
                }

                return false;
            case 2:
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                final MainFragment fragment = (MainFragment) this.fragment;
                final int itemId = menuItem.getItemId();

                // Navigation happens only while the current destination is main; from any other
                // destination the action may be undefined and navigate would throw
                // IllegalArgumentException, for example on a second tap after the screen has
                // already changed.
                if (itemId == R.id.menu_main_permission) {
                    final NavController navController = NavHostFragment.findNavController(fragment);
                    // The action is started with an empty argument bundle.
                    final Bundle args = new Bundle();
                    Intrinsics.checkNotNullParameter(navController, "<this>");
                    final NavDestination destination = navController.getCurrentDestination();
                    if (destination != null && destination.getId() == R.id.main) {
                        navController.navigate(R.id.action_main_to_app_permissions, args);
                    }
                } else if (itemId == R.id.menu_main_information) {
                    final NavController navController = NavHostFragment.findNavController(fragment);
                    final Bundle args = new Bundle();
                    Intrinsics.checkNotNullParameter(navController, "<this>");
                    final NavDestination destination = navController.getCurrentDestination();
                    if (destination != null && destination.getId() == R.id.main) {
                        navController.navigate(R.id.action_main_to_credits, args);
                    }
                }

                // Both main items return false, even after navigating.
                return false;
            case 3:
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                // Uses the fragment's own navigateBack instead of the NavController, and still
                // returns false.
                if (menuItem.getItemId() == android.R.id.home) {
                    ((ReticleSettingsFragment) this.fragment).navigateBack();
                }

                return false;
            case 4:
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                final EditProfileFragment editProfileFragment = (EditProfileFragment) this.fragment;
                final int editProfileItemId = menuItem.getItemId();

                if (editProfileItemId == android.R.id.home) {
                    return NavHostFragment.findNavController(editProfileFragment).navigateUp();
                }

                // Returns true only for the rename item; home returns navigateUp's result.
                if (editProfileItemId == R.id.menu_edit_profile_update_name) {
                    editProfileFragment.showProfileDialog(false);
                    return true;
                }
                return false;
            default:
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                // Same handling as kind 0 for the pad detail screen.
                return menuItem.getItemId() == android.R.id.home ? NavHostFragment.findNavController((PadDetailFragment) this.fragment).navigateUp() : false;
        }
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                // Kinds 0, 1 and 3 only null-check the arguments, so the menu stays empty.
                return;
            case 1:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");

                menuInflater.inflate(R.menu.menu_main, menu);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                // Inflate menu with "Update Name" option
                menuInflater.inflate(R.menu.menu_edit_profile, menu);
                return;
            default:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        }
    }
}
