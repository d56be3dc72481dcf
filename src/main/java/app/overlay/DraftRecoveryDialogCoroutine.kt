/*
 * Two suspending helpers. The first shows a dialog and suspends until a button click resumes it
 * with an integer code. Cancelling the waiting coroutine dismisses the dialog, and cancelling the
 * dialog cancels the coroutine. The second calls a non-public input-manager method by reflection
 * and returns null instead of throwing when the method is missing or the call fails.
 */
package app.overlay

import android.app.AlertDialog
import android.util.Log
import app.remote.GosSettings
import util.WindowUtils
import com.samsung.android.game.honeyplayplus.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import java.lang.reflect.Method

/**
 * 초안 복구 다이얼로그를 표시하고 사용자 선택을 반환한다.
 */
internal suspend fun OverlayManager.showDraftRecoveryDialog(hasSavedProfile: Boolean): Int {
    // The codes are 2 for continue, 0 for saving to an existing profile and 1 for saving a new
    // one. Cancelling the dialog cancels the coroutine instead of returning a code.
    return suspendCancellableCoroutine { continuation ->
        val builder = AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Dialog_Alert)
            .setTitle(R.string.overlay_draft_recovery_title)
            .setMessage(R.string.overlay_draft_recovery_message)
            .setPositiveButton(R.string.overlay_draft_continue) { _, _ ->
                continuation.resume(2)
            }
            .apply {
                // hasSavedProfile picks which negative button, and so which code, the dialog
                // offers.
                if (hasSavedProfile) {
                    setNegativeButton(R.string.overlay_draft_save_to_profile) { _, _ ->
                        continuation.resume(0)
                    }
                } else {
                    setNegativeButton(R.string.overlay_draft_save_profile) { _, _ ->
                        continuation.resume(1)
                    }
                }
            }
            .setOnCancelListener { continuation.cancel() }

        val dialog = builder.create()
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            dialogWindow.setType(2038)
        }
        // This is registered before show, so cancelling the waiting coroutine also closes the
        // dialog.
        continuation.invokeOnCancellation { dialog.dismiss() }
        dialog.show()
    }
}

/**
 * 숨겨진 `InputManager.setRemapGamepadToTouchLandscape`를 리플렉션으로 호출한다.
 *
 * @return 호출 결과, 리플렉션 실패 시 `null`
 */
internal suspend fun GosSettings.setRemapGamepadToTouchLandscape(mode: Int, enabled: Boolean): Boolean? {
    try {
        val manager = WindowUtils.getInputManager(context)
        // getDeclaredMethod looks only at the manager's own class and needs the exact primitive
        // int and boolean parameter types.
        val declaredMethod: Method = manager.javaClass
            .getDeclaredMethod("setRemapGamepadToTouchLandscape", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        declaredMethod.isAccessible = true
        // A null return passes through as null. A non-Boolean result or a failure inside the call
        // is caught below and also yields null.
        return declaredMethod.invoke(manager, mode, enabled) as Boolean?
    } catch (e: NoSuchMethodException) {
        Log.e("HPP:" + "InputManagerService", "NoSuchMethodException on setRemapGamepadToTouchLandscape!!")
    } catch (e: Exception) {
        Log.e("HPP:" + "InputManagerService", "reflection failed on setRemapGamepadToTouchLandscape!!")
    }
    return null
}
