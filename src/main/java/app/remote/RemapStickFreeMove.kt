/*
 * Sends a stick-to-free-moving-touch remap, including its speed level, to the remote service, then
 * logs and returns the service's Boolean.
 */
package app.remote

import android.util.Log

/**
 * 将手柄摇杆重映射为自由移动的触点，toSpeedLevel 为移动速度等级。
 */
suspend fun RemoteRepository.remapStickFreeMove(
    id: Int, fromStick: Int, toX: Float, toY: Float, toRange: Float, toSpeedLevel: Int,
): Boolean {
    // The true argument is hard-coded and is logged as valid.
    val ret = remoteService.setPresetLevel(id, fromStick, toX, toY, toRange, toSpeedLevel, true)
    Log.i("HPP:" + "RemoteRepository", "setRemapGamepadStickToTouchFreeMoving: id=$id, fromStick=$fromStick, toX=$toX, toY=$toY, toRange=$toRange, toSpeed=$toSpeedLevel, valid=true, ret=$ret")
    return ret
}
