package mainstate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.category.PackageCategoryInfoManager
import app.remote.RemoteRepository
import kotlinx.coroutines.CoroutineScope

/** The main menu's view model: turns the repository's events into [MainState]s. */
class MainViewModel(
    val repository: RemoteRepository,
    val categoryInfoManager: PackageCategoryInfoManager,
) : ViewModel() {
    val scope: CoroutineScope get() = viewModelScope

    private val state = MutableLiveData<MainState>(MainIdleState)
    val liveData: LiveData<MainState> get() = state

    fun setState(value: MainState) {
        state.postValue(value)
    }
}
