/*
 * Throttles and sends an update check for one target package, at most once per day per package.
 * The public suspend method reads the last check time from shared preferences and, once the day
 * has passed, gathers account, version, network-operator and device values. It hands them to the
 * private overload, which enqueues an asynchronous Retrofit call. Only a successful response with
 * a body reaches the result lambda, which stores the check time, result code and returned version
 * code under package-specific keys.
 */
package com.samsung.android.game.honeyplayplus.data.stub.updatecheck

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import com.samsung.android.game.honeyplayplus.data.stub.RetrofitClient
import com.samsung.android.game.honeyplayplus.data.stub.StubUtil
import app.prirafen.SamsungAccountData
import app.prirafen.SamsungAccountManager
import app.prirafen.getData
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.remote.SharedPrefsStore

class StubUpdateChecker {

    companion object {
        private val TAG = "StubUpdateChecker"
        /**
         * Compared against the time elapsed since the stored check time; a gap shorter than one
         * day ends the call early.
         */
        private val UPDATE_CHECK_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(1)
    }

    suspend fun checkForUpdate(context: Context,
                               targetPackageName: String,
                               preDeployed: Boolean,
                               updateType: StubUtil.UpdateType) {
        // Check at most once a day.
        val sharedPreferencesStore = SharedPrefsStore(context)
        // The package name is part of the key, so each target package is throttled separately.
        val lastUpdateCheckTimeMillisKey = "last_update_check_time_millis_$targetPackageName"
        val currentTimeMillis = System.currentTimeMillis()
        // With no stored value the default is 0, so the elapsed time is the whole current epoch
        // time and the first check always goes ahead.
        val lastUpdateCheckTimeMillis = sharedPreferencesStore.getPrefs().
        getLong(lastUpdateCheckTimeMillisKey, 0)

        // If the system clock is set back before the stored time, this is negative and stays below
        // the interval, so checks stop until the clock passes the stored time plus one day.
        val elapsedTimeSinceLastCheck = currentTimeMillis - lastUpdateCheckTimeMillis
        val buildType = android.os.Build.TYPE
        // Logs only on eng or userdebug builds, and before the throttle test, so the line appears
        // whether or not the check goes on. For 3,723,000 ms elapsed it prints 1 hour, 62−60 =
        // "02" minutes and 3723−3720 = "03" seconds, giving "1:02:03".
        if (buildType != null &&
            (buildType.equals("eng") || buildType.equals("userdebug"))
        ) {
            Log.d(
                "HPP:$TAG", "checkForUpdate: skipped. " +
                        "targetPackageName=$targetPackageName, " +
                        "elapsedTimeSinceLastCheck(H:M:S)=" +
                        "${TimeUnit.MILLISECONDS.toHours(elapsedTimeSinceLastCheck)}:" +
                        "${DecimalFormat("00").format(
                            TimeUnit.MILLISECONDS.toMinutes(elapsedTimeSinceLastCheck) -
                                    (TimeUnit.MILLISECONDS.toHours(elapsedTimeSinceLastCheck) * 60)
                        )}:" +
                        "${DecimalFormat("00").format(
                            TimeUnit.MILLISECONDS.toSeconds(elapsedTimeSinceLastCheck) -
                                    (TimeUnit.MILLISECONDS.toMinutes(elapsedTimeSinceLastCheck) * 60)
                        )}"
            )
        }
        if (elapsedTimeSinceLastCheck < UPDATE_CHECK_INTERVAL_MILLIS) {
            return
        }

        // Stays "NONE" when the account manager returns no data.
        var cc = "NONE"

        val accountManager = SamsungAccountManager(
            context,
            preDeployed)
        val accountData = accountManager.getData() as SamsungAccountData?
        if(accountData != null) {
            cc = accountData.cc
        }
        if (buildType != null &&
            (buildType.equals("eng") || buildType.equals("userdebug"))
        ) {
            Log.d("HPP:$TAG", "checkForUpdate: cc=$cc")
        }

        val callerId = context.applicationContext.packageName
        val callerVersion = StubUtil.getAppVersionCode(context, callerId)
        val versionCode = StubUtil.getAppVersionCode(context, targetPackageName)
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkOperator = telephonyManager.networkOperator
        var mcc = ""
        var mnc = ""
        // The first three characters become mcc and the rest mnc, so "45005" gives "450" and "05".
        // A value of three characters or fewer leaves both empty.
        if (networkOperator != null && networkOperator.length > 3) {
            mcc = networkOperator.substring(0, 3)
            mnc = networkOperator.substring(3)
        }
        val deviceId = StubUtil.getDeviceId()
        val csc = StubUtil.getCsc()
        val sdkVer = Build.VERSION.SDK_INT
        val systemId = StubUtil.getSystemId()
        val abiType = StubUtil.getAbiType()
        val extuk = StubUtil.getExtuk(context)
        val oneUiVersion = StubUtil.getOneUiVersion()
        val pd = StubUtil.getPd(preDeployed)
        // This only enqueues the request and does not wait for it. All the preference writes below
        // run later in the callback, and only on success.
        checkForUpdate(targetPackageName, callerId, callerVersion, versionCode, deviceId, mcc, mnc, csc, sdkVer,
            systemId, abiType, extuk, oneUiVersion, cc, pd, updateType = StubUtil.getUpdateTypeValue(updateType)) { stubUpdateCheckResponse ->
            Log.i("HPP:$TAG", "checkForUpdate: resultCode=${stubUpdateCheckResponse.resultCode}, resultMsg=${stubUpdateCheckResponse.resultMsg}")
            // Stores the time captured before the request, not the time the response arrived. A
            // failed or empty response writes nothing, so the next call checks again.
            val editor = sharedPreferencesStore.getPrefs().edit()
            editor.putLong(lastUpdateCheckTimeMillisKey, currentTimeMillis)
            editor.apply()

            val key = "last_update_check_result_code_$targetPackageName"
            sharedPreferencesStore.writeInt(stubUpdateCheckResponse.resultCode, key)
            val key2 = "last_update_check_version_code_$targetPackageName"
            val editor2 = sharedPreferencesStore.getPrefs().edit()
            editor2.putLong(key2, stubUpdateCheckResponse.versionCode)
            editor2.apply()
        }
    }

    /**
     * Takes each request value as a separate argument and passes them in the same order to the
     * service call below. onResult is invoked at most once, from the Retrofit callback.
     */
    private fun checkForUpdate(appId: String,
                               callerId: String,
                               callerVersion: Long,
                               versionCode: Long,
                               deviceId: String,
                               mcc: String,
                               mnc: String,
                               csc: String,
                               sdkVer: Int,
                               systemId: Long,
                               abiType: String,
                               extuk: String,
                               oneUiVersion: Int,
                               cc: String,
                               pd: Int,
                               updateType: String,
                               onResult: (StubUpdateCheckResponse) -> Unit) {

        val callback = object : Callback<StubUpdateCheckResponse> {
            override fun onResponse(call: Call<StubUpdateCheckResponse>,
                                    response: Response<StubUpdateCheckResponse>) {
                // Success is read from the raw HTTP response, where a status in the 2xx range
                // counts as successful.
                val isSuccessful = response.raw().isSuccessful
                val body = response.body()
                val errorBody = response.errorBody()
                val message = "onResponse: isSuccessful=$isSuccessful, " +
                        "response=$response, body=$body, errorBody=$errorBody"
                val buildType = android.os.Build.TYPE
                if (buildType != null &&
                    (buildType.equals("eng") || buildType.equals("userdebug"))
                ) {
                    Log.d("HPP:$TAG", message)
                }
                // Needs both a successful status and a non-null body. Any other response is only
                // logged, and only on debug builds.
                if (response.raw().isSuccessful && body != null) {
                    onResult.invoke(body)
                }
            }

            // Network or conversion failures are logged as warnings and never reach onResult, so
            // no timestamp is stored.
            override fun onFailure(call: Call<StubUpdateCheckResponse>, t: Throwable) {
                val message = "onFailure: Throwable=$t"
                Log.w("HPP:$TAG", message)
            }
        }

        val updateApiService = RetrofitClient.instance
        // The call is queued with enqueue, and its outcome goes to the callback defined above.
        updateApiService.checkForUpdate(appId,
            callerId,
            callerVersion,
            versionCode,
            deviceId,
            mcc,
            mnc,
            csc,
            sdkVer,
            systemId,
            abiType,
            extuk,
            oneUiVersion,
            cc,
            pd,
            updateType)
            .enqueue(callback)
    }
}
