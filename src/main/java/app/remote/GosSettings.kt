/*
 * Reads and writes gamepad remap settings as suspend calls. Every public method except
 * dispatchSetting first calls WindowUtils.prepare. Each one then runs its work in a fresh
 * IO-dispatcher scope through async and awaits it, turning a null result into a default: "", an
 * empty array or false. The private helpers build a call object and pass it to runCall, which
 * invokes that object as a suspend lambda. The three float-triple and preset setters share
 * dispatchSetting and differ only in the mode code they pass (1, 3 or 2). writeBooleanSetting
 * instead calls setRemapGamepadToTouchLandscape on the input manager directly by reflection.
 */
package app.remote

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import util.WindowUtils

class GosSettings(@JvmField val context: Context) {

    /**
     * Passes mode 0 to readStringSetting; getStringValue sends the same type with mode 1.
     */
    suspend fun getStringSetting(type: Int): String {
        WindowUtils.prepare(context)
        // The scope is new and has no parent, so cancelling the caller cancels only the await
        // while the async block keeps running.
        return CoroutineScope(Dispatchers.IO).async {
            readStringSetting(type, 0)
        }.await() ?: ""
    }

    /**
     * A null result from the bulk call becomes an empty IntArray.
     */
    suspend fun getIntArraySetting(): IntArray {
        WindowUtils.prepare(context)
        return CoroutineScope(Dispatchers.IO).async {
            readIntArraySetting(0)
        }.await() ?: IntArray(0)
    }

    suspend fun getStringValue(type: Int): String {
        WindowUtils.prepare(context)
        return CoroutineScope(Dispatchers.IO).async {
            readStringSetting(type, 1)
        }.await() ?: ""
    }

    /**
     * Uses the same bulk call as getIntArraySetting, with mode 1 instead of 0 and a String result.
     */
    suspend fun getStringValueDefault(): String {
        WindowUtils.prepare(context)
        return CoroutineScope(Dispatchers.IO).async {
            readDefaultString(1)
        }.await() ?: ""
    }

    suspend fun setIntTriple(type: Int, first: Int, second: Int): Boolean {
        WindowUtils.prepare(context)
        return CoroutineScope(Dispatchers.IO).async {
            writeIntTriple(type, first, second)
        }.await() ?: false
    }

    suspend fun setFlagTriple(
        type: Int,
        first: Int,
        second: Int,
        firstFlag: Boolean,
        secondFlag: Boolean,
        thirdFlag: Boolean,
    ): Boolean {
        WindowUtils.prepare(context)
        return CoroutineScope(Dispatchers.IO).async {
            writeFlagTriple(type, first, second, firstFlag, secondFlag, thirdFlag)
        }.await() ?: false
    }

    suspend fun setNamedFlag(type: Int, name: String): Boolean {
        WindowUtils.prepare(context)
        return CoroutineScope(Dispatchers.IO).async {
            writeNamedFlag(type, name, 1)
        }.await() ?: false
    }

    suspend fun setFloatPair(type: Int, id: Int, first: Float, second: Float, enabled: Boolean): Boolean {
        WindowUtils.prepare(context)
        return CoroutineScope(Dispatchers.IO).async {
            // Kind 4 carries two floats, so the third and fourth slots are filled with 0.0f.
            writeFloats(type, id, first, second, 0.0f, 0.0f, enabled, 4)
        }.await() ?: false
    }

    suspend fun setFloatQuad(
        type: Int,
        id: Int,
        first: Float,
        second: Float,
        third: Float,
        fourth: Float,
        enabled: Boolean,
    ): Boolean {
        WindowUtils.prepare(context)
        return CoroutineScope(Dispatchers.IO).async {
            // Kind 5 carries all four floats.
            writeFloats(type, id, first, second, third, fourth, enabled, 5)
        }.await() ?: false
    }

    suspend fun dispatchSetting(
        type: Int,
        id: Int,
        first: Float,
        second: Float,
        third: Float,
        level: Int,
        enabled: Boolean,
        mode: Int,
    ): Any? {
        // This method does not call WindowUtils.prepare; each public caller does that first.
        return CoroutineScope(Dispatchers.IO).async {
            dispatchSettingBlock(type, id, first, second, third, level, enabled, mode)
        }.await()
    }

    suspend fun setFloatTriple(type: Int, id: Int, first: Float, second: Float, third: Float, enabled: Boolean): Boolean {
        WindowUtils.prepare(context)
        // Mode 1 with level fixed at 0.
        val result = dispatchSetting(type, id, first, second, third, 0, enabled, 1)
        // A null result becomes false; a non-null result that is not a Boolean throws
        // ClassCastException here.
        return result as Boolean? ?: false
    }

    suspend fun setFloatTripleAlt(type: Int, id: Int, first: Float, second: Float, third: Float, enabled: Boolean): Boolean {
        WindowUtils.prepare(context)
        // Same as setFloatTriple except it uses mode 3.
        val result = dispatchSetting(type, id, first, second, third, 0, enabled, 3)
        return result as Boolean? ?: false
    }

    suspend fun setPresetLevel(
        type: Int,
        id: Int,
        first: Float,
        second: Float,
        third: Float,
        level: Int,
        enabled: Boolean,
    ): Boolean {
        WindowUtils.prepare(context)
        // The only dispatchSetting caller that forwards a real level, using mode 2.
        val result = dispatchSetting(type, id, first, second, third, level, enabled, 2)
        return result as Boolean? ?: false
    }

    suspend fun setBooleanSetting(type: Int, enabled: Boolean): Boolean {
        WindowUtils.prepare(context)
        return CoroutineScope(Dispatchers.IO).async {
            writeBooleanSetting(type, enabled)
        }.await() ?: false
    }

    // The bodies of these helpers are the reflective calls of the *Call classes; each runs in the
    // caller's coroutine and yields the method's result, or null when the call failed.
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> runCall(call: Any): T? =
        coroutineScope { (call as suspend CoroutineScope.() -> Any?).invoke(this) as T? }

    /**
     * The cast in runCall is unchecked, so a result of the wrong type fails only later, where the
     * caller uses it as a String.
     */
    private suspend fun readStringSetting(type: Int, mode: Int): String? =
        runCall(GamepadProfileCall(this, type, null, mode))

    /**
     * Builds the same call type as readDefaultString; only the declared result type differs.
     */
    private suspend fun readIntArraySetting(mode: Int): IntArray? = runCall(GamepadProfileBulkCall(this, null, mode))

    private suspend fun readDefaultString(mode: Int): String? = runCall(GamepadProfileBulkCall(this, null, mode))

    private suspend fun writeIntTriple(type: Int, first: Int, second: Int): Boolean? =
        runCall(RemapGamepadButtonCall(this, type, first, second, null))

    private suspend fun writeFlagTriple(
        type: Int, first: Int, second: Int, firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean,
    ): Boolean? = runCall(RemapGamepadStickCall(this, type, first, second, firstFlag, secondFlag, thirdFlag, null))

    private suspend fun writeNamedFlag(type: Int, name: String, mode: Int): Boolean? =
        runCall(GamepadProfileNameCall(this, type, name, null, mode))

    private suspend fun writeFloats(
        type: Int, id: Int, first: Float, second: Float, third: Float, fourth: Float, enabled: Boolean, kind: Int,
    ): Boolean? = runCall(SetRemapGamepadButtonTask(this, type, id, first, second, third, fourth, enabled, kind, null))

    private suspend fun dispatchSettingBlock(
        type: Int, id: Int, first: Float, second: Float, third: Float, level: Int, enabled: Boolean, mode: Int,
    ): Any? = runCall(StickRemapAction(this, type, id, first, second, third, level, enabled, mode, null))

    private fun writeBooleanSetting(type: Int, enabled: Boolean): Boolean? {
        try {
            val manager = WindowUtils.getInputManager(context)
            // getDeclaredMethod searches only methods declared on the manager's runtime class
            // itself, with an (int, boolean) signature.
            val method = manager.javaClass.getDeclaredMethod(
                "setRemapGamepadToTouchLandscape", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
            // Allows the call even when the method is not public.
            method.isAccessible = true
            // A method that returns void yields null here, which setBooleanSetting turns into
            // false.
            return method.invoke(manager, type, enabled) as Boolean?
        } catch (e: NoSuchMethodException) {
            // Both catch branches log and fall through to return null.
            Log.e("HPP:" + "InputManagerService", "NoSuchMethodException on setRemapGamepadToTouchLandscape!!")
        } catch (e: Exception) {
            Log.e("HPP:" + "InputManagerService", "reflection failed on setRemapGamepadToTouchLandscape!!")
        }
        return null
    }
}
