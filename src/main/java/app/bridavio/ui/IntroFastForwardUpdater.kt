/*
 * Runs one of two main-screen updates in a coroutine, chosen by kind. Kind 0 refreshes the touch
 * remapping status. Any other kind decides whether the intro fast-forward control is shown: it is
 * hidden in the China region, and otherwise the profile is asked for get_game_video_speedy and the
 * control is shown only when the answer is non-null.
 */
package app.bridavio.ui

import android.os.Build
import android.util.Log
import android.view.View
import app.util.device.HppUtil
import com.samsung.android.game.honeyplayplus.main.ui.MainFragment

class IntroFastForwardUpdater(
    private val fragment: MainFragment,
    private val kind: Int
) {
    /**
     * Once the region check returns, every path sets llIntroFastForward to either VISIBLE or GONE,
     * so its earlier visibility never survives that point.
     */
    suspend fun run() {
        when (kind) {
            0 -> {
                fragment.updateTouchRemappingStatus(fragment)
            }
            else -> {
                // The region check runs outside the try, so an exception from it propagates out of
                // run with the visibility unchanged.
                val isChina = HppUtil.isChinaRegion()
                if (isChina) {
                    // The button is hidden in the China region without asking the profile.
                    fragment.binding.llIntroFastForward.visibility = View.GONE
                    val value2 = "introfastforward hidden for China country ISO"
                    if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                        Log.d("HPP:MainFragment", value2)
                    }
                } else {
                    try {
                        // A non-null result means the feature is supported. A null result or an
                        // exception hides the button.
                        val isAvailable = fragment.preferenceStore.profile.sendRequest("get_game_video_speedy", null)
                        if (isAvailable != null) {
                            fragment.binding.llIntroFastForward.visibility = View.VISIBLE
                            val value = "introfastforward 지원됨 - 버튼 표시"
                            if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                                Log.d("HPP:MainFragment", value)
                            }
                        } else {
                            fragment.binding.llIntroFastForward.visibility = View.GONE
                            val value3 = "introfastforward 미지원 (null) - 버튼 숨김"
                            if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                                Log.d("HPP:MainFragment", value3)
                            }
                        }
                    } catch (e: Exception) {
                        fragment.binding.llIntroFastForward.visibility = View.GONE
                        val msg = "introfastforward 지원 확인 실패 - 버튼 숨김: " + e.message
                        // Only Exception is caught, and this error is logged on every build type,
                        // unlike the debug-only messages.
                        Log.e("HPP:MainFragment", msg)
                    }
                }
            }
        }
    }

}
