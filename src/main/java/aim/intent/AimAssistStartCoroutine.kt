/*
 * Starts one piece of the aim-assist screen's work inside a coroutine, chosen by kind. Kind 0
 * prepares the app repository, loads the stored installed apps, publishes them to appsState, reads
 * the reticle settings and hands both to the view model as one InitFragmentAction, then starts the
 * reticle refresh. Every other kind subscribes a ReticleSettingsObserver to one reticle setting
 * flow and suspends for as long as that flow keeps being collected, so each such kind needs its
 * own coroutine.
 */
package aim.intent

import aim.model.AppInfo

/**
 * kind 0 loads apps and reticle settings once. Kinds 1 to 5 and else each collect one reticle
 * flow, passing indices 0 to 5 to ReticleSettingsObserver.
 */
class AimAssistStartCoroutine(
    private val viewModel: AimAssistViewModel,
    private val kind: Int
) {
    /**
     * Kinds above 5 and negative kinds all fall into the else branch and collect the background
     * resource flow.
     */
    suspend fun run() {
        when (kind) {
            0 -> {
                val reticleSettingsRepository = viewModel.reticleSettingsRepository

                val appRepository = viewModel.aimAssistAppRepository
                try {
                    // Called first; an exception from here through launchReticleRefresh skips the
                    // remaining steps and lands in the catch block.
                    appRepository.initializeGameApps()

                    val appInfos = appRepository.getInstalledStoredApps().map {
                        AppInfo(
                            packageName = it.packageName,
                            label = it.label,
                            aimAssistEnabled = it.aimAssistEnabled
                        )
                    }

                    val appValue1 = "handleOnStart: Loaded ${appInfos.size} apps"
                    // Debug logging happens only on eng and userdebug builds.
                    if (android.os.Build.TYPE == "eng" || android.os.Build.TYPE == "userdebug") {
                        android.util.Log.d("HPP:" + "AimAssistViewModel", appValue1)
                    }
                    viewModel.appsState.emit(appInfos)

                    val settings = reticleSettingsRepository.getReticleSettings()
                    val appValue2 = "handleOnStart: Loaded reticle settings: ${settings}"
                    if (android.os.Build.TYPE == "eng" || android.os.Build.TYPE == "userdebug") {
                        android.util.Log.d("HPP:" + "AimAssistViewModel", appValue2)
                    }

                    // The same currentPackageName used for filtering also goes into the action
                    // next to isSearchMode, so the pushed state agrees with the filter that
                    // produced the list.
                    val filteredApps = viewModel.filterApps(viewModel.currentPackageName)

                    viewModel.setUiState(
                        InitFragmentAction(
                            filteredApps,
                            viewModel.isSearchMode,
                            viewModel.currentPackageName,
                            settings.type,
                            settings.color,
                            settings.size,
                            settings.backgroundResId
                        )
                    )

                    viewModel.launchReticleRefresh()
                } catch (e: Exception) {
                    // On failure the screen still gets an init action with the reticle settings
                    // but an empty app list, while appsState keeps whatever was emitted before; if
                    // getReticleSettings fails again here, the exception leaves run.
                    android.util.Log.e("HPP:" + "AimAssistViewModel", "handleOnStart: Error loading apps", e)
                    val settings = reticleSettingsRepository.getReticleSettings()
                    viewModel.setUiState(
                        InitFragmentAction(
                            emptyList<AppInfo>(),
                            viewModel.isSearchMode,
                            viewModel.currentPackageName,
                            settings.type,
                            settings.color,
                            settings.size,
                            settings.backgroundResId
                        )
                    )
                }
            }
            1 -> {
                val repo = viewModel.reticleSettingsRepository
                // The observer index is kind minus one, so kind 1 (type) maps to 0 and kind 5
                // (stroke width) maps to 4.
                repo.reticleTypeState.collect(ReticleSettingsObserver(viewModel, 0))
            }
            2 -> {
                val repo = viewModel.reticleSettingsRepository
                repo.reticleColorState.collect(ReticleSettingsObserver(viewModel, 1))
            }
            3 -> {
                val repo = viewModel.reticleSettingsRepository
                repo.reticleSizeState.collect(ReticleSettingsObserver(viewModel, 2))
            }
            4 -> {
                val repo = viewModel.reticleSettingsRepository
                repo.reticleAlphaState.collect(ReticleSettingsObserver(viewModel, 3))
            }
            5 -> {
                val repo = viewModel.reticleSettingsRepository
                repo.strokeWidthState.collect(ReticleSettingsObserver(viewModel, 4))
            }
            else -> {
                val repo = viewModel.reticleSettingsRepository
                repo.backgroundResIdState.collect(ReticleSettingsObserver(viewModel, 5))
            }
        }
    }

}
