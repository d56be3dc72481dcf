package app.gamepad.callbacks;

import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.gamepad.ui.PairedGamePadsFragment;

public final class EditProfileNavListener implements k1.j {
    public final PairedGamePadsFragment fragment;

    public EditProfileNavListener(PairedGamePadsFragment pairedGamePadsFragment) {
        this.fragment = pairedGamePadsFragment;
    }

    @Override
    public final void a(k1.b0_2 controller, k1.x_2 destination) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
        // Only the edit_profile destination hides the device list. Other destinations leave
        // isDeviceListVisible as it is.
        if (destination.k == R.id.edit_profile) {
            this.fragment.isDeviceListVisible = false;
        }
    }
}
