/*
 * Holds a private overlay LiveData that starts at BluetoothInfo, and logs when the ViewModel is
 * created.
 */
package app.rensatra

import android.util.Log
import androidx.lifecycle.ViewModel
import app.ui.FallbackLiveData

class BluetoothViewModel() :
    ViewModel() {

    init {
        Log.i("HPP:BluetoothViewModel", "init:")
    }

    private val effects = FallbackLiveData<OverlayItem>(BluetoothInfo)

}
