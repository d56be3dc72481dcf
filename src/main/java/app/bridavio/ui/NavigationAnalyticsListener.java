/*
 * Sends one screen-view event to the analytics SDK each time the navigation controller reaches a
 * destination, mapping each known destination id to a fixed screen name. A destination missing
 * from the chain sends nothing.
 */
package app.bridavio.ui;

import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity;
import com.samsung.context.sdk.samsunganalytics.LogBuilders;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state, so one instance can serve any controller it is registered on.
 */
public final class NavigationAnalyticsListener implements NavController.OnDestinationChangedListener {
    @Override // NavController.OnDestinationChangedListener
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        String str;
        int i = MainActivity.DEFAULT_STATE;
        // A null destination throws here, before any lookup or send.
        Intrinsics.checkNotNullParameter(destination, "destination");
        int id = destination.getId();
        // Ids are checked in turn and the first match sets the name; for example, reaching
        // aim_assist sends the name GBP_AIM.
        if (id == R.id.main) {
            str = "GBP_MAIN";
        } else if (id == R.id.permission_notice) {
            str = "GBP_PERM_NOTICE";
        } else if (id == R.id.category_change) {
            str = "GBP_CATEGORY";
        } else if (id == R.id.paired_game_pads) {
            str = "GBP_GAMEPAD_LIST";
        } else if (id == R.id.pad_detail) {
            str = "GBP_PAD_DETAIL";
        } else if (id == R.id.edit_profile) {
            str = "GBP_EDIT_PROFILE";
        } else if (id == R.id.gpu_settings) {
            str = "GBP_GPU_SETTINGS";
        } else if (id == R.id.installedGamesFragment) {
            str = "GBP_TOUCH_GAMES";
        } else if (id == R.id.introfastforwardFragment) {
            str = "GBP_IFF";
        } else if (id == R.id.aim_assist) {
            str = "GBP_AIM";
        } else if (id == R.id.reticle_settings) {
            str = "GBP_RETICLE";
        } else if (id == R.id.credits) {
            str = "GBP_CREDITS";
        } else if (id == R.id.license) {
            str = "GBP_LICENSE";
        } else if (id == R.id.app_permissions) {
            str = "GBP_APP_PERMS";
        } else {
            // An unknown id leaves the name null, so a new destination is tracked only once it has
            // a branch here.
            str = null;
        }
        if (str != null) {
            // A fresh log is built for each event and sent through the SDK's shared instance.
            SamsungAnalytics.getInstance().sendLog(new LogBuilders.ScreenViewBuilder().setScreenView(str).build());
        }
    }
}
