/*
 * Holds the intro fast-forward UI state for a screen and turns stored flag payloads into a
 * Boolean. The state starts as FastForwardUiState(false, false, null) and is published read-only
 * through state, while the private MutableStateFlow stays the only writable handle. Creating the
 * view model immediately starts the load coroutine, so collectors may first see the initial value
 * and only later the loaded one.
 */
package app.braroria

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile2.ProfileHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class BraroRiaViewModel(
    val sgm: ProfileHolder,
    ctx: Context
) : ViewModel() {

    private val _state = MutableStateFlow(FastForwardUiState(false, false, null))
    val state: StateFlow<FastForwardUiState> = _state

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // viewModelScope cancels this IO-dispatcher load when the view model is cleared.
            IntroFastForwardLoadCoroutine(this@BraroRiaViewModel, null, 0).invoke(this, null)
        }
    }

    // Reads the fast-forward flag from a map or a JSON string
    fun parseFlag(s: String?): Boolean = when (val raw: Any? = s) {
        is Map<*, *> -> {
            when (val v = raw["value_bool_1"] ?: raw["get_game_video_speedy"]) {
                is Boolean -> v
                is Number -> v.toInt() != 0
                is String -> when (v.trim().lowercase()) {
                    "1", "true", "on", "yes" -> true
                    else -> false
                }
                else -> false
            }
        }
        null -> false
        else -> runCatching {
            // value_bool_1 wins when present, with get_game_video_speedy as its fallback; for
            // example {"get_game_video_speedy":true} gives true, and text that is not a JSON
            // object gives false through getOrDefault.
            JSONObject(raw.toString())
                .optBoolean("value_bool_1",
                    JSONObject(raw.toString()).optBoolean("get_game_video_speedy", false))
        }.getOrDefault(false)
    }
}
