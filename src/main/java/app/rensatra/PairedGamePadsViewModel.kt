package app.rensatra

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model2.BtPairedPad
import app.model2.MappedProfile
import app.overlay.GamePadActionContinuation
import app.remote.GosSettings
import app.remote.LocalRepository
import app.remote.RemoteRepository
import app.ui.FallbackLiveData
import app.work2.ContextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PairedGamePadsViewModel(
    private val remoteRepo: RemoteRepository,
    private val localRepo: LocalRepository,
    inputManager: GosSettings,
) : ViewModel() {

    init {
        Log.i("HPP:PairedGamePadsViewModel", "init:")
    }

    private val pads = MutableLiveData<List<BtPairedPad>>()
    val padsData: LiveData<List<BtPairedPad>> = pads
    private val effects = FallbackLiveData<PadListFactory>(EmptyPadList)
    private val selections = MutableLiveData<List<Boolean>>()
    val selectionsData: LiveData<List<Boolean>> = selections
    private val states = MutableLiveData<List<Boolean>>()
    val statesData: LiveData<List<Boolean>> = states
    private val count = MutableLiveData<Int>()
    val countData: LiveData<Int> = count

    /**
     * Runs on IO within viewModelScope, so the work is cancelled when the ViewModel is cleared.
     */
    fun handleIntent(intent: ContextUtils){
        viewModelScope.launch(Dispatchers.IO) {
            GamePadActionContinuation(intent, this@PairedGamePadsViewModel)
        }
    }

    suspend fun loadPads() {
        val showPads = mutableListOf<BtPairedPad>()
        remoteRepo.getPairedDevices().forEach {
            // Pads without a name are shown by their address
            val name = if (it.name.isBlank()) it.address else it.name
            showPads += BtPairedPad(name, it.uuid, it.address, it.isConnected)
        }

        // The third flag is false only for profile id 0; the fourth is always false.
        val profiles = localRepo.loadProfiles()
        val mappedProfiles = mutableListOf<MappedProfile>()
        profiles.forEach {
            mappedProfiles += MappedProfile(it.id,
                it.name, it.id != 0, false)
        }

        effects.setState(GetList(showPads, mappedProfiles))
    }

    /**
     * Counts positions selected both before and now; selections itself is left unchanged.
     */
    fun onSelectionsChanged(selectedList: MutableList<Boolean>) {
        states.j(selectedList)

        var count = 0
        var index = 0
        // selectedList must be no longer than selections.value, else get throws; a null selections
        // gives 0. E.g. [true,false,true] then [true,true,false] gives 1.
        selectedList.forEach {
            if (selections.value?.get(index++) == true &&
                it
            ) count++
        }
        this.count.j(count)
    }
}
