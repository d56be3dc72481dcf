/*
 * Holds the state behind an aim-assist settings screen: a list of apps with per-app on/off flags,
 * and a reticle look made of type, color, size, alpha, stroke width and background. On
 * construction it starts collectors on its own background scope. These copy the repository's
 * sorted app list into appsState and hand each reticle setting change to a
 * ReticleSettingsObserver. handleEvent maps each incoming AimAssistAction to a repository write, a
 * flag change or a coroutine. Results reach the screen as AimAssistUiState values that setUiState
 * posts to uiState on the main thread, and onCleared cancels the scope, which stops every
 * collector.
 */
package aim.intent

import base.AimAssistAction
import aimassist.AimAssistAppRepository
import aimassist.AimAssistManager
import aimassist.ReticleSettingsRepository
import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import aim.model.AppInfo
import app.ui.FallbackLiveData
import coroutine.support.GameEventManager
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AimAssistViewModel(
    @JvmField val aimAssistManager: AimAssistManager,
    @JvmField val aimAssistAppRepository: AimAssistAppRepository,
    gameEventManager: GameEventManager,
    @JvmField val reticleSettingsRepository: ReticleSettingsRepository,
) : ViewModel() {

    /**
     * Starts as AimAssistState, so an observer that attaches before any setUiState call sees that
     * value.
     */
    val uiState = FallbackLiveData<AimAssistUiState>(AimAssistState)
    /**
     * Always the full, unfiltered list last emitted by the repository; filterApps reads it, so a
     * search filters the latest full list and not what the screen currently shows.
     */
    val appsState = MutableStateFlow<List<AppInfo>>(emptyList())

    /**
     * Only reset to empty, by OnExitIntent.
     */
    @JvmField var currentPackageName = ""
    /**
     * While true, new lists from the repository still update appsState but are not pushed to the
     * screen, so a filtered result stays visible until search mode ends.
     */
    var isSearchMode = false

    /**
     * Inside this class the name resolves to this property and not to the androidx extension of
     * the same name, because members win over extensions; it runs on Default and is cancelled only
     * in onCleared.
     */
    private val viewModelScope: CoroutineScope =
        CoroutineScope(Dispatchers.Default + CoroutineName("AimAssistViewModelScope"))

    companion object {
        private const val TAG = "HPP:AimAssistViewModel"
    }

    init {
        Log.i(TAG, "init: AimAssistViewModel initialized")
        // Debug logging happens only on eng and userdebug builds; user builds skip it.
        if (Build.TYPE in arrayOf("eng", "userdebug")) {
            Log.d(TAG, "observeReticleSettings: Starting to observe reticle settings")
        }

        // Each collector gets its own launch because collect suspends until its flow ends; a
        // second collect in the same coroutine would not start until the first flow finished.
        viewModelScope.launch {
            aimAssistAppRepository.getSortedApps().collect { list ->
                appsState.value = list

                if (!isSearchMode) {
                    setUiState(UpdateAppListAction(list))
                }
            }
        }

        // The second argument runs from 0 for type up to 5 for background, so each observer
        // instance is bound to the one flow it is attached to.
        viewModelScope.launch {
            reticleSettingsRepository.reticleTypeFlow.collect(ReticleSettingsObserver(this@AimAssistViewModel, 0))
        }

        viewModelScope.launch {
            reticleSettingsRepository.reticleColorFlow.collect(ReticleSettingsObserver(this@AimAssistViewModel, 1))
        }

        viewModelScope.launch {
            reticleSettingsRepository.reticleSizeFlow.collect(ReticleSettingsObserver(this@AimAssistViewModel, 2))
        }

        viewModelScope.launch {
            reticleSettingsRepository.reticleAlphaFlow.collect(ReticleSettingsObserver(this@AimAssistViewModel, 3))
        }

        viewModelScope.launch {
            reticleSettingsRepository.strokeWidthFlow.collect(ReticleSettingsObserver(this@AimAssistViewModel, 4))
        }

        viewModelScope.launch {
            reticleSettingsRepository.backgroundResIdFlow.collect(ReticleSettingsObserver(this@AimAssistViewModel, 5))
        }
    }

    /** Pushes the stored reticle look into the in-game overlay owner (ApplyReticleSettingsAction kind 0). */
    fun launchReticleRefresh() {
        // The action instance itself is the coroutine body, cast to the suspend block type that
        // launch expects.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = ApplyReticleSettingsAction(this, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    /** States are set on the main thread, in the order they were produced. */
    fun setUiState(state: AimAssistUiState) {
        // Callers may be on any thread: from Default the block is dispatched to Main, and if the
        // caller is already on Main it runs without a re-dispatch.
        viewModelScope.launch(Dispatchers.Main.immediate) { uiState.setValue(state) }
    }

    fun updateReticleState() {
        // A synchronous snapshot; only type, color and size reach the UI state, while alpha,
        // stroke width and background are left out.
        val settings = reticleSettingsRepository.getReticleSettings()
        if (Build.TYPE in arrayOf("eng", "userdebug")) {
            Log.d(TAG, "updateReticleState: Updating UI with settings: $settings")
        }
        setUiState(
            UpdateReticleAction(
                settings.type,
                settings.color,
                settings.size
            )
        )
    }

    /**
     * Case is ignored, so the query "war" matches the label "Tower War"; an empty query returns
     * the whole list unchanged.
     */
    fun filterApps(query: String): List<AppInfo> {
        val currentList = appsState.value
        return if (query.isNotEmpty()) {
            currentList.filter { it.label.contains(query, ignoreCase = true) }
        } else currentList
    }


    fun handleEvent(event: AimAssistAction) {
        when (event) {

            is OnStartIntent -> {
                Log.i(TAG, "handleOnStart")
                viewModelScope.launch {
                    AimAssistStartCoroutine(this@AimAssistViewModel, 0).run()
                }
            }

            is OnExitIntent -> {
                Log.i(TAG, "handleOnExit")
                // Only resets fields; it posts no state and the collectors keep running.
                currentPackageName = ""
                isSearchMode = false
            }

            is ChangeAppAimEnabledIntent -> {
                val pkg = event.packageName
                Log.i(TAG, "handleChangeAppAimEnabled: $pkg = ${event.isEnabled}")
                // handleEvent returns at once and does not wait for the write to finish.
                viewModelScope.launch {
                    aimAssistAppRepository.updateAppEnabled(
                        event.packageName,
                        event.isEnabled
                    )
                }
            }

            is SearchAppListIntent -> {
                viewModelScope.launch {
                    // An empty query also leaves search mode, and filterApps then returns the
                    // whole list, so the screen gets the full list either way.
                    if (event.query.isEmpty())
                        exitSearchMode()
                    val filtered = filterApps(event.query)
                    setUiState(UpdateAppListAction(filtered))
                }
            }

            is SetSearchModeIntent -> {
                Log.i(TAG, "handleSetSearchMode: isSearchMode=${event.isSearchMode}")
                // The flag is set before either branch, so the app-list collector stops or resumes
                // pushing lists immediately.
                isSearchMode = event.isSearchMode
                if (event.isSearchMode) {
                    setUiState(SetSearchModeOnAction)
                } else {
                    viewModelScope.launch {
                        exitSearchMode()
                    }
                }
            }

            is ResetAllAimSettingsIntent -> {
                Log.i(TAG, "handleResetAllAimSettings")
                // Clears every stored game flag and the reticle look, then leaves search mode. The
                // installed games are stored again (all off), so the list keeps showing them.
                viewModelScope.launch {
                    aimAssistAppRepository.resetAllSettings()
                    aimAssistAppRepository.initializeGameApps()
                    reticleSettingsRepository.resetToDefaults()
                    exitSearchMode()
                }
            }

            is ChangeReticleTypeIntent -> {
                val type = event.reticleType
                if (Build.TYPE in arrayOf("eng", "userdebug")) {
                    Log.d(TAG, "handleChangeReticleType: type=$type")
                }
                // Only persists the value; no UI state is set here, and the same holds for the
                // other reticle setters below.
                reticleSettingsRepository.saveReticleType(event.reticleType)
            }

            is ChangeReticleColorIntent -> {
                val color = event.color
                if (Build.TYPE in arrayOf("eng", "userdebug")) {
                    Log.d(TAG, "handleChangeReticleColor: color=$color")
                }
                reticleSettingsRepository.saveReticleColor(event.color)
            }

            is ChangeReticleSizeIntent -> {
                val size = event.size
                if (Build.TYPE in arrayOf("eng", "userdebug")) {
                    Log.d(TAG, "handleChangeReticleSize: size=$size")
                }
                reticleSettingsRepository.saveReticleSize(event.size)
            }

            is ChangeReticleAlphaIntent -> {
                val alpha = event.alphaValue
                if (Build.TYPE in arrayOf("eng", "userdebug")) {
                    Log.d(TAG, "handleChangeReticleAlpha: alphaValue=$alpha")
                }
                reticleSettingsRepository.saveReticleAlpha(event.alphaValue)
            }

            is ChangeReticleStrokeWidthIntent -> {
                val stroke = event.strokeWidth
                if (Build.TYPE in arrayOf("eng", "userdebug")) {
                    Log.d(TAG, "handleChangeReticleStrokeWidth: strokeWidth=$stroke")
                }
                reticleSettingsRepository.saveReticleStrokeWidth(event.strokeWidth)
            }

            is ChangeBackgroundIntent -> {
                val bg = event.backgroundResId
                if (Build.TYPE in arrayOf("eng", "userdebug")) {
                    Log.d(TAG, "handleChangeBackground: resId=$bg")
                }
                reticleSettingsRepository.saveBackgroundResId(bg)
            }
        }
    }

    /**
     * Clears the flag synchronously, so the collector resumes pushing lists before the launched
     * action has run.
     */
    private fun exitSearchMode() {
        isSearchMode = false
        // Closes the search view and shows the full list (ApplyReticleSettingsAction kind 1).
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = ApplyReticleSettingsAction(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    override fun onCleared() {
        // Cancelling first stops the collectors, so none of them writes appsState or posts a state
        // after the ViewModel is cleared.
        viewModelScope.cancel()
        super.onCleared()
    }
}
