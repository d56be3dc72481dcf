/*
 * Suspend helpers for a gamepad remapping and settings UI. One turns a slot's stored JSON into
 * button and stick mappings and applies them to a fixed list of thirteen profile items, then
 * passes the list to a callback on the main dispatcher. Another fetches clock and GPU support data
 * off the main thread and sets up a fragment's settings menu on the main dispatcher. A third
 * collects one of several flows and shares a counter so the last one to end closes the producer.
 * The last reads a slot's stored name and passes it to a bundle, a label and a view model.
 */
package app.profile

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import app.gpu.GpuSupportChecker
import app.model.ProfileEntry
import app.model2.ProfileItem
import app.rensatra.Loading
import app.remote.ButtonMapping
import app.remote.StickMapping
import app.work2.ContextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.EditProfileFragment
import com.samsung.android.game.honeyplayplus.main.ui.MainFragment
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state; each method works only on its arguments and the objects reached through them.
 */
class ProfileCoroutine {

    /**
     * Loads the saved profile JSON of a slot, applies its button and stick
     * mappings to the item list and hands the list to the callback on the main thread.
     */
    suspend fun loadProfileFromJson(
        ctx: KeyCodeMapper,
        buttonStateCallback: (List<ProfileItem>) -> Unit,
        defaultProfileName: String,
        slotIndex: Int,
    ) {
        val savedJsonStr = ctx.inputSource.getStringSetting(slotIndex)
        val gson = Gson()
        // The slot's stored string is parsed as one JSON object, and ProfileName is read from it
        // as a string.
        val json = gson.fromJson(savedJsonStr, JsonObject::class.java)

        val savedProfileName = json.get("ProfileName").asString
        // Insertion order follows the order of the JSON object's entries, so the mapping lists
        // below keep that order.
        val buttonMappings = LinkedHashMap<Int, Int>()
        val stickMappings = LinkedHashMap<Int, StickMapping>()

        // Every value is read as a string, and keys with neither prefix are skipped. For example,
        // key ButtonCode=96 with value ToCode=97 x gives 96 to 97. The target is the text after
        // ToCode= up to the first space.
        json.entrySet().forEach { (key, value) ->
            val mappedValue = value.asString
            when {
                key.startsWith("ButtonCode=") -> {
                    val code = key.substringAfter("ButtonCode=").toInt()
                    val target = mappedValue.substringAfter("ToCode=").substringBefore(" ").toInt()
                    buttonMappings[code] = target
                }

                key.startsWith("StickCode=") -> {
                    val code = key.substringAfter("StickCode=").toInt()
                    val target = mappedValue.substringAfter("ToCode=").substringBefore(" ").toInt()
                    // A flag is true only if the literal text, such as h=true, appears anywhere in
                    // the value. So StickCode=4 with ToCode=5 h=true gives horizontal true and
                    // vertical and reversed false.
                    val h = mappedValue.contains("h=true")
                    val v = mappedValue.contains("v=true")
                    val r = mappedValue.contains("r=true")
                    stickMappings[code] = StickMapping(code, target, h, v, r)
                }
            }
        }

        val remappedButtons = buttonMappings.map { (buttonCode, targetCode) ->
            ButtonMapping(buttonCode, targetCode)
        }
        val remappedSticks = stickMappings.map { (stickCode, mapping) ->
            StickMapping(stickCode, mapping.toCode, mapping.horizontal, mapping.vertical, mapping.reversed)
        }

        // Items are matched to mappings through KeyCodeMapper.toKeyCode of their keyIndex, 1 to
        // 13, not through their labels.
        val profileList = listOf(
            ProfileItem(1, ctx.context.getString(R.string.gamepad_a_button), R.drawable.a_btn, 248),
            ProfileItem(2, ctx.context.getString(R.string.gamepad_b_button), R.drawable.b_btn, 248),
            ProfileItem(3, ctx.context.getString(R.string.gamepad_x_button), R.drawable.x_btn, 248),
            ProfileItem(4, ctx.context.getString(R.string.gamepad_y_button), R.drawable.y_btn, 248),
            ProfileItem(5, ctx.context.getString(R.string.gamepad_left_bumper_button), R.drawable.lb_btn, 248),
            ProfileItem(6, ctx.context.getString(R.string.gamepad_right_bumper_button), R.drawable.rb_btn, 248),
            ProfileItem(7, ctx.context.getString(R.string.gamepad_left_trigger_button), R.drawable.lt_btn, 248),
            ProfileItem(8, ctx.context.getString(R.string.gamepad_right_trigger_button), R.drawable.rt_btn, 248),
            ProfileItem(9, ctx.context.getString(R.string.gamepad_left_stick_click_button), R.drawable.l_stick_click, 248),
            ProfileItem(10, ctx.context.getString(R.string.gamepad_right_stick_click_button), R.drawable.r_stick_click, 248),
            ProfileItem(11, ctx.context.getString(R.string.gamepad_direction_pad_button), R.drawable.dpad, 232),
            ProfileItem(12, ctx.context.getString(R.string.gamepad_left_stick), R.drawable.l_stick, 232),
            ProfileItem(13, ctx.context.getString(R.string.gamepad_right_stick), R.drawable.r_stick, 232),
        )

        // For example, with slotIndex 3, a default of empty_slot_3 and a saved name of Profile 3,
        // this is true. When it is false, the parsed mappings are ignored and the list goes out
        // unchanged.
        val isDefaultOrEmpty =
            savedProfileName == defaultProfileName ||
                (defaultProfileName == "empty_slot_$slotIndex" &&
                    (savedProfileName == "Profile_$slotIndex" || savedProfileName == "Profile $slotIndex"))

        if (isDefaultOrEmpty) {
            // Each mapping changes at most the first item whose key code matches. A mapping that
            // matches no item is dropped.
            remappedButtons.forEach { mapping ->
                for (item in profileList) {
                    if (mapping.buttonCode == KeyCodeMapper.toKeyCode(item.keyIndex)) {
                        item.changedKeyIndex = KeyCodeMapper.toButtonIndex(mapping.toCode)
                        break
                    }
                }
            }

            // Stick mappings also copy the horizontal, vertical and reversed flags onto the
            // matched item.
            remappedSticks.forEach { mapping ->
                for (item in profileList) {
                    if (mapping.stickCode == KeyCodeMapper.toKeyCode(item.keyIndex)) {
                        item.changedKeyIndex = KeyCodeMapper.toButtonIndex(mapping.toCode)
                        item.checkH = mapping.horizontal
                        item.checkR = mapping.reversed
                        item.checkV = mapping.vertical
                        break
                    }
                }
            }
        }

        // The list is built on the caller's dispatcher, and only the callback runs on the main
        // thread.
        withContext(Dispatchers.Main) {
            buttonStateCallback(profileList)
        }
    }

    /**
     * Initializes the CPU/GPU settings menu.
     */
    suspend fun initCpuAndGpuSettingsMenu(
        fragment: MainFragment,
        settingsMenu: LinearLayout,
        binding: Any,
    ) {
        val remoteRepository = fragment.remoteRepository
        // The global data is fetched on the IO dispatcher, so the parse below works on a result
        // that is already loaded.
        val gosGlobalData = withContext(Dispatchers.IO) {
            remoteRepository.fetchGosGlobalData()
        }
        // Only a JSON boolean true gives true. The string "true", a missing key or a parse failure
        // all give false.
        val isApClockAvailable = try {
            val map: Map<*, *> = Gson().fromJson(gosGlobalData, Map::class.java)
            val apClockAvailable = map["ap_clock_available"]
            apClockAvailable is Boolean && apClockAvailable
        } catch (e: Exception) {
            Log.e("HPP:MainFragment", "initCpuAndGpuSettingsMenu: Failed to parse gosGlobalData: ${e.message}")
            false
        }

        // -1 means the supported type has not been determined yet
        if (GpuSupportChecker.gpuControlPanelSupportedType == -1) {
            // check fills in the shared supported type, so the read below sees the determined
            // value.
            GpuSupportChecker.check(fragment.requireContext())
        }
        val gpuControlPanelSupportedType = GpuSupportChecker.gpuControlPanelSupportedType
        // Only types 1 and 2 count as supported, and the GPU watch update check runs only then.
        val isGpuControlPanelSupported = gpuControlPanelSupportedType == 2 || gpuControlPanelSupportedType == 1
        var gpuWatchUpdateAvailable = false
        if (isGpuControlPanelSupported) {
            gpuWatchUpdateAvailable = ContextUtils.isGpuWatchUpdateAvailable(fragment.requireContext())
        }

        val msg = "initCpuAndGpuSettingsMenu: isApClockAvailable=$isApClockAvailable" +
            ", gpuControlPanelSupportedType=$gpuControlPanelSupportedType" +
            ", gpuWatchUpdateAvailable=$gpuWatchUpdateAvailable"
        val buildType = Build.TYPE
        // The flags are logged only on eng and userdebug builds.
        if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
            Log.d("HPP:MainFragment", msg)
        }

        // A new scope is launched instead of using withContext, so this function returns without
        // waiting for the menu setup. Cancelling the caller does not cancel that setup.
        CoroutineScope(Dispatchers.Main).launch {
            fragment.setupCpuAndGpuSettingsMenu(
                isApClockAvailable,
                gpuControlPanelSupportedType,
                gpuWatchUpdateAvailable,
                settingsMenu,
                binding,
            )
        }
    }

    /**
     * Lets the listener at the given index report to the producer scope and
     * closes the scope once every listener has finished.
     */
    suspend fun listenAll(
        callbacks: Array<Flow<Any?>>,
        index: Int,
        completedCount: AtomicInteger,
        producerScope: ProducerScope<Any?>,
    ) {
        // completedCount must start at the number of flows. Each call decrements it exactly once
        // in finally, whether collect ends normally, throws or is cancelled. With three flows, the
        // third to end brings it to 0 and closes the producer without a cause.
        try {
            val cb = callbacks[index]
            val callback = ProfileCallback(producerScope, index)
            cb.collect(callback)
        } finally {
            if (completedCount.decrementAndGet() == 0) {
                producerScope.close(null)
            }
        }
    }

    /**
     * Update profile name for editing.
     */
    suspend fun updateProfileName(
        editFragment: EditProfileFragment,
        bundle: Bundle,
        defaultProfileName: String,
        slotIndex: Int,
    ) {
        // The entry is looked up by the slot number as a string key, and the result is cast to
        // ProfileEntry.
        val entry = editFragment.viewModel.localRepo.fetchPackageData(slotIndex.toString()) as ProfileEntry
        // An empty stored name falls back to the default name.
        val profileName = entry.component1().ifEmpty { defaultProfileName }

        bundle.putString("profile_name", profileName)
        // The label is changed only for a non-default name, while the bundle always gets the
        // resolved name.
        if (profileName != defaultProfileName) {
            val tv = editFragment.binding.tvProfileName as TextView
            tv.text = editFragment.formatProfileName(profileName)
        }

        editFragment.viewModel.handleIntent(Loading(slotIndex, profileName))
        // The dialog appears only for names starting with empty_slot_, including a default of that
        // form. It shows at most once while hasShownDialog stays true.
        if (profileName.startsWith("empty_slot_") && !editFragment.hasShownDialog) {
            editFragment.showProfileDialog(true)
            editFragment.hasShownDialog = true
        }
    }
}
