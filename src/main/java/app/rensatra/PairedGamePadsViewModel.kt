/*
 * Lists the paired pads and the profile slots, routes navigation events, and removes profiles.
 * handleIntent runs each intent in a viewModelScope coroutine on IO, so effects changes use
 * postValue. Every removal ends with loadPads, which rebuilds both lists and posts a single
 * GetList. Selection state uses two lists: onSelectionsChanged counts the positions that are true
 * in both mutableSelections and the new list, and it uses setValue, so it must run on the main
 * thread.
 */
package app.rensatra

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model2.BtPairedPad
import app.model2.MappedProfile
import app.remote.GamepadProfileOp
import app.remote.GamepadQueryOp
import app.remote.GosSettings
import app.remote.LocalRepository
import app.remote.RemoteRepository
import app.ui.FallbackLiveData
import app.work2.ContextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PairedGamePadsViewModel(
    private val remoteRepo: RemoteRepository,
    @JvmField val profileStore: LocalRepository,
    inputManager: GosSettings,
) : ViewModel() {

    init {
        Log.i("HPP:PairedGamePadsViewModel", "init:")
    }

    private val pads = MutableLiveData<List<BtPairedPad>>()
    val padsData: LiveData<List<BtPairedPad>> = pads
    val effects = FallbackLiveData<ProfileScreenEvent>(EmptyPadList)
    @JvmField val toastMessage = MutableLiveData<String>()
    @JvmField val mutableSelections = MutableLiveData<List<Boolean>>()
    val selectionsData: LiveData<List<Boolean>> = mutableSelections
    @JvmField val states = MutableLiveData<List<Boolean>>()
    val statesData: LiveData<List<Boolean>> = states
    /**
     * Number of positions flagged true in both mutableSelections and the latest list from
     * onSelectionsChanged.
     */
    private val count = MutableLiveData<Int>()
    val countData: LiveData<Int> = count

    fun handleIntent(intent: ContextUtils){
        // Runs on IO and is cancelled when the ViewModel is cleared, so every effects update in
        // here uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            when (intent) {
                is GoPadDetailPage -> effects.postValue(PadDetailPage(intent.name, intent.address))
                is GoEditProfilePage -> effects.postValue(EditProfilePage(intent.id, intent.name))
                is SetRemoveProfileView -> effects.postValue(SetRemoveProfile(intent.isVisible))
                // Closing remove mode posts the same event as hiding the remove view:
                // SetRemoveProfile(false).
                PadListEvent.CLOSE_REMOVE_MODE -> effects.postValue(SetRemoveProfile(false))
                is RemoveProfiles -> {
                    // Each selected slot is removed from the input system and its local data
                    // cleared, then the list is reloaded.
                    for (id in intent.ids) {
                        // For each id, the remote op runs before the local profile data is
                        // cleared.
                        GamepadProfileOp(2, remoteRepo, id as Int).run()
                        profileStore.clearProfile(id)
                    }
                    loadPads()
                }
                RemoveAllProfiles -> {
                    // Only the single remote op runs here, with no clearProfile call, before the
                    // list is reloaded.
                    GamepadQueryOp(3, remoteRepo).run()
                    loadPads()
                }
            }
        }
    }

    /** The selected flags after a removal or when the remove mode closes. */
    fun setSelectedStates(selectedList: List<Boolean>) {
        // Uses postValue, so it can be called from any thread.
        states.postValue(selectedList)
    }

    /**
     * Suspends while it reads the paired devices and the stored profiles, then posts both in one
     * GetList.
     */
    suspend fun loadPads() {
        val showPads = mutableListOf<BtPairedPad>()
        remoteRepo.getPairedDevices().forEach {
            // Pads without a name are shown by their address
            val name = if (it.name.isBlank()) it.address else it.name
            showPads += BtPairedPad(name, it.uuid, it.address, it.isConnected)
        }

        val profiles = profileStore.loadProfiles()
        val mappedProfiles = mutableListOf<MappedProfile>()
        profiles.forEach {
            // The third flag is true for every id except 0, and the fourth is always false.
            mappedProfiles += MappedProfile(it.id,
                it.name, it.id != 0, false)
        }

        effects.postValue(GetList(showPads, ArrayList(mappedProfiles)))
    }

    fun onSelectionsChanged(selectedList: MutableList<Boolean>) {
        // Uses setValue, so it must be called on the main thread.
        states.value = selectedList

        var count = 0
        var index = 0
        selectedList.forEach {
            // Counts positions true in both lists. For example, mutableSelections [true, true,
            // false] with selectedList [true, false, true] gives 1. When mutableSelections is
            // null, every check fails and the count is 0.
            if (mutableSelections.value?.get(index++) == true &&
                it
            ) count++
        }
        this.count.value = count
    }
}
