/*
 * Handles two click targets on the credits screen, chosen by action: 0 moves from the credits
 * destination to the license screen, and any other value opens the app's own update deep link
 * through StubUtil. Both read the fragment at click time, so it must be attached by then.
 */
package app.bridavio.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.data.stub.StubUtil;
import com.samsung.android.game.honeyplayplus.main.ui.CreditsFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CreditsClickListener implements View.OnClickListener {
    public final int action;
    public final CreditsFragment fragment;

    public CreditsClickListener(CreditsFragment creditsFragment, int action) {
        this.action = action;
        this.fragment = creditsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                NavController navController = NavHostFragment.findNavController(this.fragment);
                Bundle bundle = new Bundle();
                NavDestination destination = navController.getCurrentDestination();
                // Navigation happens only while the current destination is credits. If the
                // destination is null or another screen, the click does nothing, so action_license
                // is never issued from anywhere else.
                if (destination != null && destination.getId() == R.id.credits) {
                    navController.navigate(R.id.action_license, bundle);
                    break;
                }
                break;
            default:
                String TYPE = Build.TYPE;
                if (TYPE != null && (TYPE.equals("eng") || TYPE.equals("userdebug"))) {
                    Log.d("HPP:".concat("CreditsFragment"), "tvAppUpdate.setOnClickListener:");
                }
                // requireContext() throws IllegalStateException if the fragment is not attached.
                // The application context's package name names the update target, and it is paired
                // with StubUtil's value for the SELF update type.
                String packageName = this.fragment.requireContext().getApplicationContext().getPackageName();
                StubUtil stubUtil = StubUtil.INSTANCE;
                String updateTypeValue = stubUtil.getUpdateTypeValue(StubUtil.UpdateType.SELF);
                Context context = this.fragment.requireContext();
                // If no package name came back, this throws a NullPointerException before any deep
                // link is opened.
                Intrinsics.checkNotNull(packageName);
                stubUtil.openUpdateDeepLink(context, packageName, updateTypeValue);
                break;
        }
    }
}
