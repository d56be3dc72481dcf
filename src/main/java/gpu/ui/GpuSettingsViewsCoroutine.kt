/*
 * Sets up the GPU settings screen of GpuSettingsFragment according to a support level that the
 * fragment reports. initViews reads that level and posts showViews to the main thread, where one
 * of four paths is taken. Level 1 shows only the app-update buttons, and level 2 adds the enable
 * switch bound to a secure setting and a button whose label comes from the external game tools
 * package. Level 0 or any other value leaves the screen by navigating up. The posted work checks
 * that the fragment is still attached before it touches views, because it runs after initViews has
 * returned.
 */
package gpu.ui

import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.gpusetting.ui.GpuSettingsFragment
import databinding.RawConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.gamepad.callbacks.ClickActionListener
import app.reflection.Logger
import androidx.navigation.fragment.NavHostFragment
import app.ui.ViewUtilsKt.setRoundedCorners

/**
 * GPU Settings UI 설정 Coroutine 클래스
 */
class GpuSettingsViewsCoroutine(
    private val fragment: GpuSettingsFragment,
    private val binding: RawConnection
) {
    
    /**
     * GPU Settings UI 초기화
     */
    suspend fun initViews() {
        // requireContext throws if the fragment is not attached when initViews runs; the isAdded
        // checks guard only the later, posted work.
        val context = fragment.requireContext()
        val gpuControlPanelSupportedType = fragment.getGpuControlPanelSupportedType(context)
        val msg = "initViews: gpuControlPanelSupportedType=$gpuControlPanelSupportedType"
        val buildType = Build.TYPE
        if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
            Log.d("HPP:GpuSettingsFragment", msg)
        }
        
        // A new Main scope is created on each call and is not tied to the fragment's lifecycle, so
        // showViews may run after the fragment detaches, which is why it checks isAdded first.
        // initViews does not wait for it.
        CoroutineScope(Dispatchers.Main).launch { showViews(gpuControlPanelSupportedType) }
    }
    
    /**
     * UI 뷰들 표시
     */
    private fun showViews(gpuControlPanelSupportedType: Int) {
        // When the fragment is not attached, nothing is shown and no navigation happens; only a
        // warning is logged.
        if (fragment.isAdded) {
            when (gpuControlPanelSupportedType) {
                1 -> {
                    fragment.initButtonsToUpdateApps(binding, gpuControlPanelSupportedType)
                }
                // Level 2 builds the full screen in order: the update buttons, then the enable
                // switch, then the button to the external settings, and each later step checks
                // isAdded again on its own.
                2 -> {
                    fragment.initButtonsToUpdateApps(binding, gpuControlPanelSupportedType)

                    // Switch that opens the Game Booster GPU settings
                    if (!fragment.isAdded) {
                        Log.w("HPP:GpuSettingsFragment", "initSwitchToOpenGameBoosterGpuSettings: Fragment not attached")
                    } else {
                        val switchLayout = binding.clGpuSettingsEnable
                        switchLayout.visibility = View.VISIBLE
                        setRoundedCorners(switchLayout, fragment.requireContext())
                        if (!fragment.isAdded) {
                            Log.w("HPP:GpuSettingsFragment", "initSwitch: Fragment not attached")
                        } else {
                            setRoundedCorners(switchLayout, fragment.requireContext())
                            switchLayout.setOnClickListener(GpuSettingsClickListener(fragment, binding, 0))
                            val gpuSwitch = binding.swGpuSettingsEnable
                            Logger.log("GpuSettingsFragment", "initSwitch: isChecked=" + gpuSwitch.isChecked)
                            // The default 0 leaves the switch off when the key is missing; only
                            // the exact value 1 turns it on, so a stored 2, for example, also
                            // gives unchecked.
                            val secureSettingsGetResult = Settings.Secure.getInt(
                                fragment.requireContext().contentResolver,
                                "gpu_control_panel_enabled",
                                0
                            )
                            gpuSwitch.isChecked = secureSettingsGetResult == 1
                            // Hands the state just restored to changeTvGpuSettingsStatus, so the
                            // fragment works from the same value the switch shows.
                            fragment.changeTvGpuSettingsStatus(gpuSwitch.isChecked)
                            Logger.log("GpuSettingsFragment", "initSwitch: secureSettingsGetResult=$secureSettingsGetResult")
                            // The change listener is attached only after isChecked is restored
                            // from the setting, so the restore does not run the handler; attached
                            // earlier, it would fire whenever the stored value differs from the
                            // switch's initial state.
                            gpuSwitch.setOnCheckedChangeListener(CheckedChangeListener(0, fragment))
                        }
                    }

                    // Button that leads to the Game Booster settings
                    if (!fragment.isAdded) {
                        Log.w("HPP:GpuSettingsFragment", "initButtonToGoToGameBoosterSettings: Fragment not attached")
                    } else {
                        // The label comes from the Game Booster package's own resources so the
                        // text matches its menu. getIdentifier returns 0 when the name is absent,
                        // getString(0) then throws Resources.NotFoundException, and the local
                        // string is used; so it is when the app is absent.
                        val string = try {
                            val context = fragment.requireContext()
                                .createPackageContext("com.samsung.android.game.gametools", 0)
                            val identifier = context.resources.getIdentifier(
                                "DREAM_GH_TMBODY_CUSTOMIZATIONS_FOR_INDIVIDUAL_GAMES_ABB",
                                "string",
                                "com.samsung.android.game.gametools"
                            )
                            context.resources.getString(identifier)
                        } catch (e: Resources.NotFoundException) {
                            Log.e("HPP:GpuSettingsFragment", "getGameBoosterCustomizationsGamesMenuString: resource not found")
                            fragment.getString(R.string.text_game_booster_customizations_for_each_games)
                        } catch (e: PackageManager.NameNotFoundException) {
                            Log.e("HPP:GpuSettingsFragment", "getGameBoosterCustomizationsGamesMenuString: package not found")
                            fragment.getString(R.string.text_game_booster_customizations_for_each_games)
                        }
                        val msg = "getGameBoosterCustomizationsGamesMenuString: string=$string"
                        val buildType = Build.TYPE
                        if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
                            Log.d("HPP:GpuSettingsFragment", msg)
                        }
                        val descriptionText = binding.tvGpuSettingsDescription
                        val openGameBoosterButton = binding.tvOpenGameBoosterGameSettings
                        // Both format strings get the same label, so the description and the
                        // button name the same menu; only this level-2 path makes the button
                        // visible.
                        descriptionText.text = String.format(fragment.getString(R.string.description_gpu_settings), string)
                        openGameBoosterButton.text = String.format(fragment.getString(R.string.title_open_game_booster_game_settings), string)
                        openGameBoosterButton.visibility = View.VISIBLE
                        openGameBoosterButton.setOnClickListener(ClickActionListener(2, fragment))
                    }
                    return
                }
                0 -> {
                    // Level 0 marks an unsupported model: the screen is left by navigating up, and
                    // then the error is logged.
                    NavHostFragment.findNavController(fragment).navigateUp()
                    Log.e("HPP:GpuSettingsFragment", "initViews: UNSUPPORTED_MODEL")
                    return
                }
                else -> {
                    // Any unrecognised level, such as 3 or -1, is handled like 0, but the log
                    // records the actual value.
                    NavHostFragment.findNavController(fragment).navigateUp()
                    Log.e("HPP:GpuSettingsFragment", "initViews: undefined gpuControlPanelSupportedType=$gpuControlPanelSupportedType")
                    return
                }
            }
        } else {
            Log.w("HPP:GpuSettingsFragment", "initViews: Fragment not attached")
            return
        }
    }
}
