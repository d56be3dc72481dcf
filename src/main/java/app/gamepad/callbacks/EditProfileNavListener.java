/*
 * Watches navigation changes for PairedGamePadsFragment and marks its device list as not visible
 * once the edit_profile destination is reached.
 */
package app.gamepad.callbacks;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.gamepad.ui.PairedGamePadsFragment;

public final class EditProfileNavListener implements NavController.OnDestinationChangedListener {
    public final PairedGamePadsFragment fragment;

    public EditProfileNavListener(PairedGamePadsFragment pairedGamePadsFragment) {
        this.fragment = pairedGamePadsFragment;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // A null destination throws here, before any id is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
        if (destination.getId() == R.id.edit_profile) {
            // Only arrival at edit_profile changes the flag; leaving edit_profile never sets it
            // back to true in this listener.
            this.fragment.isDeviceListVisible = false;
        }
    }
}
