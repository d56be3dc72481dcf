/*
 * Sends a button-to-swipe remap to the remote service, logs the arguments and the result, and
 * returns that result unchanged.
 */
package app.remote

import android.util.Log

/**
 * 将手柄按键重映射为触屏滑动（从 (toX, toY) 到 (toX2, toY2)）。
 */
suspend fun RemoteRepository.remapButtonSwipe(
    id: Int, fromButton: Int, toX: Float, toY: Float, toX2: Float, toY2: Float,
): Boolean {
    // The trailing true is the flag that the log below reports as valid=true.
    val ret = remoteService.setFloatQuad(id, fromButton, toX, toY, toX2, toY2, true)
    Log.i("HPP:" + "RemoteRepository", "setRemapGamepadButtonToTouchSwipe: id=$id, fromButton=$fromButton, toX=$toX, toY=$toY, toX2=$toX2, toY2=$toY2, valid=true, ret=$ret")
    return ret
}
