/*
 * Plays the launch animation, but first stops the app from starting in environments it rejects.
 * onCreate inflates the layout and then runs two checks: the Android user id of the process, and
 * whether the device SDK lies between applicationInfo.minSdkVersion and 36. If the SDK is out of
 * range, it reads the cached update-check result from SharedPrefsStore, shows a toast, may start a
 * self-update on an IO coroutine, and closes the task. AnimationCallbacks is attached to the
 * animation only when neither check has finished the activity. A touch cancels the animation.
 */
package com.samsung.android.game.honeyplayplus.main.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.MotionEvent
import android.widget.Toast

import com.samsung.android.game.honeyplayplus.R

import app.bridavio.ui.AnimationCallbacks
import androidx.appcompat.app.AppCompatActivity
import app.remote.SharedPrefsStore
import com.samsung.android.game.honeyplayplus.databinding.ActivityLaunchBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class LaunchActivity : AppCompatActivity() {

    /**
     * Created on first access, which is setContentView in onCreate, so onTouchEvent reuses the
     * same inflated views.
     */
    private val binding by lazy {
        ActivityLaunchBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // User id 150 is the Secure Folder profile
        if (Process.myUid() / 100000 == 150) {
            // Android gives each user a uid range of 100000, so the quotient is the user id; for
            // example, uid 15010123 / 100000 = 150.
            Log.i("HPP:LaunchActivity", "checkApplicationAvailable:checkUserId: false")
            Toast.makeText(this, R.string.toast_unable_to_execute_in_secure_folder, Toast.LENGTH_LONG).show()
            // finishAffinity only schedules the finish; the animation listener below is not attached
            // to a finishing activity, so the splash never hands over to MainActivity.
            this.finishAffinity()
        } else {
            val minSdkVersion = applicationInfo.minSdkVersion
            // The upper bound is fixed here, so SDK_INT 37 counts as unsupported even when it
            // meets minSdkVersion.
            val maxSdkVersion = 36
            val sdkMessage = "checkSdkVersionAndTryUpdate: minSdk=$minSdkVersion, maxSdk=$maxSdkVersion"
            // Debug output only on eng and userdebug builds
            val buildType = Build.TYPE
            // Build.TYPE is null-checked before comparing it with the two debug build names.
            if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
                Log.d("HPP:LaunchActivity", sdkMessage)
            }
            if (Build.VERSION.SDK_INT < minSdkVersion || Build.VERSION.SDK_INT > maxSdkVersion) {
                val context = this.applicationContext
                val appPackageName = context.applicationContext.packageName
                // Both preference keys end with the package name; the version code falls back to
                // 0L when missing and is only logged.
                val lastUpdateCheckResultCode = SharedPrefsStore(context)
                    .readInt(-1, "last_update_check_result_code_$appPackageName")
                val lastUpdateCheckVersionCode = SharedPrefsStore(context)
                    .getPrefs()
                    .getLong("last_update_check_version_code_$appPackageName", 0L)
                Log.i(
                    "HPP:SelfAppUpdateHelper",
                    "isUpdateAvailable: lastUpdateCheckResultCode=$lastUpdateCheckResultCode, " +
                        "lastUpdateCheckVersionCode=$lastUpdateCheckVersionCode",
                )
                // Only a stored result code of exactly 2 selects the update toast and starts the
                // update request.
                val updateAvailable = lastUpdateCheckResultCode == 2
                Toast.makeText(
                    this,
                    if (updateAvailable) {
                        R.string.toast_not_supported_os_and_request_update
                    } else {
                        R.string.toast_not_supported_os
                    },
                    Toast.LENGTH_LONG,
                ).show()
                if (updateAvailable) {
                    // This scope is not tied to the activity, so the update call keeps running
                    // after finishAffinity below.
                    CoroutineScope(Dispatchers.IO).launch {
                        SelfAppUpdateHelper(this@LaunchActivity).update(
                            LauncherActivity.PREF_KEY_REQUEST_UPDATE_COUNT, 2,
                        )
                    }
                }
                Log.i(
                    "HPP:LaunchActivity",
                    "checkSdkVersionAndTryUpdate: the current SDK version is not supported. updateAvailable=$updateAvailable",
                )
                this.finishAffinity()
            }
        }

        // Both rejection paths call finishAffinity, so they return here without adding the
        // animation listener.
        if (isFinishing) return
        val animatedVector = binding.animation
        val callback = AnimationCallbacks(DEFAULT_STATE, this)
        animatedVector.addAnimatorListener(callback)
    }

    // A touch stops the launch animation
    override fun onTouchEvent(event: MotionEvent): Boolean {
        binding.animation.cancelAnimation()
        // The event still goes to the default handler, so cancelling the animation does not
        // consume it.
        return super.onTouchEvent(event)
    }
}
