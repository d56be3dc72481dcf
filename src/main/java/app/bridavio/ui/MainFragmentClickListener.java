/*
 * One click listener serves the main screen's menu entries, with index choosing the action.
 * Indexes 0 to 5 navigate from the main destination along a fixed action, and index 0 first checks
 * the remote repository's permission flag, telling the remap view model the mapping is unavailable
 * when it is off. Any other index opens an activity in another package by explicit component. Each
 * navigation runs only while the current destination is main, so a tap that arrives after the
 * controller has moved on is dropped.
 */
package app.bridavio.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.main.ui.MainFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;
import app.remote.RemoteRepository;


public final class MainFragmentClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 pick a navigation; anything else, negatives included, launches the external
     * activity.
     */
    public final int index;
    public final MainFragment fragment;

    public MainFragmentClickListener(MainFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MainFragment mainFragment = this.fragment;
                RemoteRepository remoteRepository = mainFragment.remoteRepository;
                // If the fragment's remoteRepository has not been assigned yet, the click throws
                // UninitializedPropertyAccessException instead of navigating.
                if (remoteRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteRepository");
                    throw null;
                }
                // The flag is unboxed, so a null value throws; true navigates, false reports to
                // the remap view model instead.
                if ((Boolean) remoteRepository.getPermissionGranted().getValue()) {
                    NavController navController = NavHostFragment.findNavController(mainFragment);
                    // An empty bundle: the destination receives no arguments from this click.
                    Bundle args = new Bundle();
                    Intrinsics.checkNotNullParameter(navController, "<this>");
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // Navigation is attempted only from main, since the action is issued from that
                    // destination; on any other screen the click does nothing.
                    if (currentDestination != null && currentDestination.getId() == R.id.main) {
                        navController.navigate(R.id.action_main_to_gamepad_mapping, args);
                        return;
                    }
                    return;
                }
                // Without permission there is no navigation; the view model alone decides how the
                // refusal is shown.
                mainFragment.getRemapViewModel().onGamepadMappingUnavailable();
                return;
            case 1:
                MainFragment mainFragment2 = this.fragment;
                NavController navController2 = NavHostFragment.findNavController(mainFragment2);
                Bundle args2 = new Bundle();
                Intrinsics.checkNotNullParameter(navController2, "<this>");
                NavDestination currentDestination2 = navController2.getCurrentDestination();
                if (currentDestination2 != null && currentDestination2.getId() == R.id.main) {
                    navController2.navigate(R.id.action_main_to_category_change, args2);
                    return;
                }
                return;
            case 2:
                MainFragment mainFragment3 = this.fragment;
                NavController navController3 = NavHostFragment.findNavController(mainFragment3);
                Bundle args3 = new Bundle();
                Intrinsics.checkNotNullParameter(navController3, "<this>");
                NavDestination currentDestination3 = navController3.getCurrentDestination();
                if (currentDestination3 != null && currentDestination3.getId() == R.id.main) {
                    navController3.navigate(R.id.action_main_to_installed_games, args3);
                    return;
                }
                return;
            case 3:
                MainFragment mainFragment4 = this.fragment;
                NavController navController4 = NavHostFragment.findNavController(mainFragment4);
                Bundle args4 = new Bundle();
                Intrinsics.checkNotNullParameter(navController4, "<this>");
                NavDestination currentDestination4 = navController4.getCurrentDestination();
                if (currentDestination4 != null && currentDestination4.getId() == R.id.main) {
                    navController4.navigate(R.id.action_introfastforward, args4);
                    return;
                }
                return;
            case 4:
                MainFragment mainFragment5 = this.fragment;
                NavController navController5 = NavHostFragment.findNavController(mainFragment5);
                NavDestination currentDestination5 = navController5.getCurrentDestination();
                // Returns at once if already on aim_assist; otherwise it follows the same
                // main-only rule as the other cases.
                if (currentDestination5 != null && currentDestination5.getId() == R.id.aim_assist) {
                    return;
                }
                Bundle args5 = new Bundle();
                NavDestination currentDestination6 = navController5.getCurrentDestination();
                if (currentDestination6 != null && currentDestination6.getId() == R.id.main) {
                    navController5.navigate(R.id.action_main_to_aim_assist, args5);
                    return;
                }
                return;
            case 5:
                MainFragment mainFragment6 = this.fragment;
                NavController navController6 = NavHostFragment.findNavController(mainFragment6);
                Bundle args6 = new Bundle();
                Intrinsics.checkNotNullParameter(navController6, "<this>");
                NavDestination currentDestination7 = navController6.getCurrentDestination();
                if (currentDestination7 != null && currentDestination7.getId() == R.id.main) {
                    navController6.navigate(R.id.action_main_to_gpu_settings, args6);
                    return;
                }
                return;
            default:
                MainFragment mainFragment7 = this.fragment;
                // Logging runs only on eng or userdebug builds; user builds and a null build type
                // log nothing.
                String buildType = Build.TYPE;
                if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                    Log.d("HPP:".concat("MainFragment"), "initCpuAndGpuSettingsMenu: tvOpenGameBoosterGameSettings.onClickListener");
                }
                Intent intent = new Intent();
                // The activity is named by explicit package and class, so if that package is not
                // installed startActivity throws ActivityNotFoundException, which is not caught
                // here.
                ComponentName componentName = new ComponentName("com.samsung.android.game.gametools", "com.samsung.android.game.gametools.ui.plus.GameBoosterPlusActivity");
                intent.setComponent(componentName);
                // FLAG_ACTIVITY_SINGLE_TOP
                intent.addFlags(536870912);
                // Fragment.startActivity needs the fragment attached to a host and throws
                // IllegalStateException otherwise.
                mainFragment7.startActivity(intent);
                return;
        }
    }
}
