// Stands for the device's input system service with its hidden gamepad remap methods (reached by
// reflection through util.WindowUtils): five profile slots (slot 0 the default profile, always in
// use, and the four the remap screens count), each with a name and button and stick remaps, and
// apart from them eleven gamepad-to-touch profiles (0 to 10; the touch overlay saves to 1 to 10),
// all kept in memory. The platform's InputManager class is final, so the stand-in is a plain class
// registered under the input service's name.
package standins

import android.app.Application
import android.content.Context
import org.json.JSONObject

class InputManagerStandIn {

    class Profile(val id: Int, var name: String) {
        val buttons = sortedMapOf<Int, Int>()
        val sticks = sortedMapOf<Int, String>()
        val used get() = id == 0 || buttons.isNotEmpty() || sticks.isNotEmpty() || name != "Profile_$id"
    }

    /** A gamepad-to-touch profile: its name, the touch point of each pad code, its orientation. */
    class TouchProfile {
        var touchName = ""
        val touch = sortedMapOf<Int, String>()
        var landscape = false
    }

    val profiles = sortedMapOf<Int, Profile>()
    val touchProfiles = (0..TOUCH_SLOTS).associateWith { TouchProfile() }.toSortedMap()
    val deviceTouchProfiles = mutableMapOf<String, Int>()

    init { resetSlots() }

    private fun resetSlots() { for (i in 0 until SLOTS) profiles[i] = Profile(i, "Profile_$i") }

    private fun slot(id: Int): Profile? = profiles[id]

    private fun touchSlot(id: Int): TouchProfile? = touchProfiles[id]

    fun getGamepadProfileIds(): IntArray = profiles.keys.toIntArray()

    fun getGamepadProfile(id: Int): String? {
        val p = slot(id) ?: return null
        val json = JSONObject().put("ProfileName", p.name).put("ProfileUsed", p.used.toString())
        p.buttons.forEach { (from, to) -> json.put("ButtonCode=$from", "ToCode=$to") }
        p.sticks.forEach { (from, to) -> json.put("StickCode=$from", to) }
        return json.toString()
    }

    fun setRemapGamepadButton(id: Int, buttonCode: Int, toCode: Int): Boolean {
        val p = slot(id) ?: return false
        if (buttonCode == toCode) p.buttons.remove(buttonCode) else p.buttons[buttonCode] = toCode
        return true
    }

    fun setRemapGamepadStick(id: Int, stickCode: Int, toCode: Int, h: Boolean, v: Boolean, r: Boolean): Boolean {
        val p = slot(id) ?: return false
        p.sticks[stickCode] = "ToCode=$toCode h=$h v=$v r=$r"
        return true
    }

    fun setGamepadProfileName(id: Int, name: String) { slot(id)?.name = name }

    fun removeGamepadProfile(id: Int) { if (id in 0 until SLOTS) profiles[id] = Profile(id, "Profile_$id") }

    fun removeAllGamepadProfiles() = resetSlots()

    fun getGamepadToTouchProfile(id: Int): String? {
        val p = touchSlot(id) ?: return null
        val json = JSONObject().put("ProfileName", p.touchName).put("Landscape", p.landscape.toString())
        p.touch.forEach { (from, to) -> json.put("Code=$from", to) }
        return json.toString()
    }

    fun getSupportButtonNStickForToTouch(): String =
        JSONObject().put("ButtonNStick", TOUCH_CODES.joinToString(",")).toString()

    fun setGamepadToTouchProfileName(id: Int, name: String): Boolean {
        val p = touchSlot(id) ?: return false
        p.touchName = name
        return true
    }

    fun setRemapGamepadButtonToTouch(id: Int, code: Int, x: Float, y: Float, x2: Float, y2: Float, on: Boolean, type: Int): Boolean {
        val p = touchSlot(id) ?: return false
        p.touch[code] = "Type=$type x=$x y=$y x2=$x2 y2=$y2 on=$on"
        return true
    }

    fun setRemapGamepadStickToTouch(id: Int, code: Int, x: Float, y: Float, radius: Float, level: Int, on: Boolean, type: Int): Boolean {
        val p = touchSlot(id) ?: return false
        p.touch[code] = "Type=$type x=$x y=$y r=$radius level=$level on=$on"
        return true
    }

    fun setRemapGamepadToTouchLandscape(id: Int, landscape: Boolean): Boolean {
        val p = touchSlot(id) ?: return false
        p.landscape = landscape
        return true
    }

    fun removeGamepadToTouchProfile(id: Int) {
        touchSlot(id)?.apply { touch.clear(); touchName = ""; landscape = false }
        deviceTouchProfiles.values.removeAll { it == id }
    }

    fun removeAllDeviceToGamepadToTouchProfile() = deviceTouchProfiles.clear()

    fun updateDeviceToGamepadToTouchProfile(device: String, id: Int) { deviceTouchProfiles[device] = id }

    companion object {
        const val SLOTS = 5
        const val TOUCH_SLOTS = 10
        /** The pad codes a touch mapping can take (the app's key code table). */
        private val TOUCH_CODES = intArrayOf(96, 97, 99, 100, 102, 103, 106, 107, 2048, 2059, 2063, 2065, 2066)

        /** Registers a new stand-in as the input system service of app (its application context). */
        @JvmStatic
        fun install(app: Application): InputManagerStandIn {
            val standIn = InputManagerStandIn()
            RobolectricHost.registerSystemService(app, Context.INPUT_SERVICE, standIn)
            return standIn
        }
    }
}
