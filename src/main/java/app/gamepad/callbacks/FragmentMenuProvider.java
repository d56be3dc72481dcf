/*
 * Builds and drives the options menu for a fragment: onCreateMenu inflates the fragment's menu
 * resource, onPrepareMenu then adjusts item visibility and listeners on that inflated menu, and
 * onMenuItemSelected handles the home button and each fragment's action items. For paired game
 * pads, the fragment's isViewReady flag is the shared state: it marks remove-profile mode, the
 * handlers flip it and send the new value to the view model as SetRemoveProfileView, and
 * onPrepareMenu reads it to hide or show the remove item. For aim assist and category change, the
 * reset item opens a confirmation dialog whose positive button gets a DialogClickListener.
 */
package app.gamepad.callbacks;

import android.os.Build;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import app.rensatra.RemoveAllProfiles;
import app.rensatra.SetRemoveProfileView;
import app.reticle.DialogClickListener;
import app.reticle.MenuItemClickListener;
import app.reticle.NoOpClickListener;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.aim.ui.AimAssistFragment;
import com.samsung.android.game.honeyplayplus.category.ui.CategoryChangeFragment;
import com.samsung.android.game.honeyplayplus.gamepad.ui.PairedGamePadsFragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Options menu callbacks shared by three fragments; {@code type} selects the fragment:
 * 0 for paired game pads, 1 for aim assist, anything else for category change.
 */
public final class FragmentMenuProvider implements MenuProvider {

    public final int type;
    /**
     * Cast to the concrete fragment class in every branch, so it must match type or the first
     * callback throws ClassCastException.
     */
    public final Fragment fragment;

    public FragmentMenuProvider(final int type, final Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemSelected(final MenuItem menuItem) {
        switch (type) {
            case 0: {
                final PairedGamePadsFragment specificFragment = (PairedGamePadsFragment) fragment;
                // Throws NullPointerException naming the parameter if the framework passes a null
                // item.
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                switch (menuItem.getItemId()) {
                    case android.R.id.home:
                        // While remove-profile mode is on, home leaves that mode instead of
                        // navigating: the flag goes from true to false and the view model is told.
                        // False is returned, so this provider does not report the item handled.
                        if (specificFragment.isViewReady) {
                            specificFragment.isViewReady = !specificFragment.isViewReady;
                            specificFragment.getViewModel().handleIntent(new SetRemoveProfileView(specificFragment.isViewReady));
                            return false;
                        } else {
                            // Outside remove mode home navigates up, and the result of navigateUp
                            // becomes the handled flag.
                            return NavHostFragment.findNavController(specificFragment).navigateUp();
                        }
                    case R.id.menu_game_pad_remap_remove_profile:
                        // Asks the view model to show the remove-profile view and reports the item
                        // handled.
                        specificFragment.getViewModel().handleIntent(new SetRemoveProfileView(true));
                        return true;
                    case R.id.menu_game_pad_remap_remove_all:
                        // Removal of all profiles is requested first, then the flag is inverted by
                        // XOR with true, so true becomes false, and the view model learns the new
                        // mode after the removal request.
                        specificFragment.getViewModel().handleIntent(RemoveAllProfiles.INSTANCE);
                        specificFragment.isViewReady = specificFragment.isViewReady ^ true;
                        specificFragment.getViewModel().handleIntent(new SetRemoveProfileView(specificFragment.isViewReady));
                        return true;
                    default:
                        return false;
                }
            }
            case 1: {
                final AimAssistFragment specificFragment = (AimAssistFragment) fragment;
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                switch (menuItem.getItemId()) {
                    case android.R.id.home:
                        // The fragment runs its back key response for home; false still leaves the
                        // item unhandled by this provider.
                        specificFragment.executeBackKeyResponse();
                        return false;
                    case R.id.menu_aim_assist_reset: {
                        // Debug logging only on eng and userdebug builds
                        final String buildType = Build.TYPE;
                        // Null is checked first so the equals calls cannot throw.
                        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                            Log.d("HPP:".concat("AimAssistFragment"), "showResetDialog");
                        }
                        final AlertDialog.Builder builder = new AlertDialog.Builder(specificFragment.requireContext());
                        builder.setTitle(R.string.title_reset_aim_settings);
                        builder.setMessage(R.string.message_reset_aim_settings);
                        // The positive button carries kind 0 and this fragment, while the category
                        // branch passes kind 1 with its own fragment.
                        builder.setPositiveButton(R.string.ok, new DialogClickListener(0, specificFragment));
                        builder.setNegativeButton(R.string.cancel, new NoOpClickListener());
                        builder.create().show();
                        // Returning true right after show marks the reset item handled before the
                        // user answers the dialog.
                        return true;
                    }
                    default:
                        return false;
                }
            }
            // Every type other than 0 and 1, including negative values, is treated as the category
            // change fragment.
            default: {
                final CategoryChangeFragment specificFragment = (CategoryChangeFragment) fragment;
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                switch (menuItem.getItemId()) {
                    case android.R.id.home:
                        specificFragment.executeBackKeyResponse();
                        return false;
                    case R.id.menu_category_change_reset: {
                        // Debug logging only on eng and userdebug builds
                        final String buildType = Build.TYPE;
                        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                            Log.d("HPP:".concat("CategoryChangeFragment"), "showResetDialog");
                        }
                        final AlertDialog.Builder builder = new AlertDialog.Builder(specificFragment.requireContext());
                        builder.setTitle(R.string.title_reset_category_settings);
                        builder.setMessage(R.string.message_reset_category_settings);
                        // Same dialog flow as aim assist, but with the category strings and
                        // listener kind 1.
                        builder.setPositiveButton(R.string.ok, new DialogClickListener(1, specificFragment));
                        builder.setNegativeButton(R.string.cancel, new NoOpClickListener());
                        builder.create().show();
                        return true;
                    }
                    default:
                        return false;
                }
            }
        }
    }

    @Override
    public void onCreateMenu(final Menu menu, final MenuInflater menuInflater) {
        // Each branch inflates into the menu passed in; onPrepareMenu later looks items up by id,
        // so it depends on these resources containing them.
        switch (type) {
            case 0: {
                final PairedGamePadsFragment specificFragment = (PairedGamePadsFragment) fragment;
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                specificFragment.getClass();
                menuInflater.inflate(R.menu.menu_game_pad_remap, menu);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(R.menu.menu_aim_assist, menu);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(R.menu.menu_category_change, menu);
                break;
            }
        }
    }

    @Override
    public void onPrepareMenu(final Menu menu) {
        switch (type) {
            case 0: {
                final PairedGamePadsFragment specificFragment = (PairedGamePadsFragment) fragment;
                Intrinsics.checkNotNullParameter(menu, "menu");
                final MenuItem removeProfileItem = menu.findItem(R.id.menu_game_pad_remap_remove_profile);
                // Remove-profile is shown only outside remove mode, so once the mode is on the
                // item disappears until the menu is prepared again.
                removeProfileItem.setVisible(!specificFragment.isViewReady);
                // Remove-all is always hidden at prepare time, whatever the flag holds.
                menu.findItem(R.id.menu_game_pad_remap_remove_all).setVisible(false);
                // Enabled state follows the fragment's isFirstResume flag; visibility and enabled
                // state are set independently, so the item can be visible but disabled.
                menu.findItem(R.id.menu_game_pad_remap_remove_profile).setEnabled(specificFragment.isFirstResume);
                break;
            }
            case 1: {
                final AimAssistFragment specificFragment = (AimAssistFragment) fragment;
                Intrinsics.checkNotNullParameter(menu, "menu");
                // Reset is forced visible on every prepare, whatever state the fragment is in.
                menu.findItem(R.id.menu_aim_assist_reset).setVisible(true);
                final MenuItem searchItem = menu.findItem(R.id.menu_aim_assist_search);
                // Search is hidden while the fragment reports search as active, and a new click
                // listener with kind 0 is attached each time the menu is prepared.
                searchItem.setVisible(!specificFragment.getSearchActive());
                searchItem.setOnMenuItemClickListener(new MenuItemClickListener(0, specificFragment));
                break;
            }
            default: {
                final CategoryChangeFragment specificFragment = (CategoryChangeFragment) fragment;
                Intrinsics.checkNotNullParameter(menu, "menu");
                menu.findItem(R.id.menu_category_change_reset).setVisible(true);
                final MenuItem searchItem = menu.findItem(R.id.menu_category_change_search);
                // Category change reads searchActive as a field rather than through a getter, and
                // attaches a listener with kind 1.
                searchItem.setVisible(!specificFragment.searchActive);
                searchItem.setOnMenuItemClickListener(new MenuItemClickListener(1, specificFragment));
                break;
            }
        }
    }
}
