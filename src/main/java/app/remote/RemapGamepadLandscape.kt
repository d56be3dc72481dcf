/*
 * Forwards the landscape flag for mapping id to the remote service's boolean setting, logs it, and
 * returns the service result.
 */
package app.remote

import android.util.Log

/**
 * 设置手柄到触屏映射是否按横屏处理。
 */
suspend fun RemoteRepository.remapGamepadLandscape(
    id: Int, isLandscape: Boolean
): Boolean {
    val ret = remoteService.setBooleanSetting(id, isLandscape)
    Log.i("HPP:" + "RemoteRepository", "setRemapGamepadToTouchLandscape: id=$id, landscape=$isLandscape, ret=$ret")
    return ret
}
