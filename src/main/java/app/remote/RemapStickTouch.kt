/*
 * Both functions forward the same id, stick, position and range arguments with a true flag; they
 * differ only in the service method called and the logged operation name.
 */
package app.remote

import android.util.Log

/**
 * 将手柄摇杆重映射为触屏位置，toRange 为触控范围。
 */
suspend fun RemoteRepository.remapStickTouch(
    id: Int, fromStick: Int, toX: Float, toY: Float, toRange: Float,
): Boolean {
    val ret = remoteService.setFloatTriple(id, fromStick, toX, toY, toRange, true)
    Log.i("HPP:" + "RemoteRepository", "setRemapGamepadStickToTouch: id=$id, fromStick=$fromStick, toX=$toX, toY=$toY, toRange=$toRange, valid=true, ret=$ret")
    return ret
}

/**
 * 同 [remapStickTouch]，但摇杆回中时自动松开触点。
 */
suspend fun RemoteRepository.remapStickTouchAutoRelease(
    id: Int, fromStick: Int, toX: Float, toY: Float, toRange: Float,
): Boolean {
    // Calling setFloatTripleAlt instead of setFloatTriple is the only difference from
    // remapStickTouch; its Boolean goes back to the caller after logging.
    val ret = remoteService.setFloatTripleAlt(id, fromStick, toX, toY, toRange, true)
    Log.i("HPP:" + "RemoteRepository", "setRemapGamepadStickToTouchAutoRelease: id=$id, fromStick=$fromStick, toX=$toX, toY=$toY, toRange=$toRange, valid=true, ret=$ret")
    return ret
}
