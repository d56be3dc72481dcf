/*
 * Fetches a download URI for a target package from a remote service through Retrofit and passes a
 * successful answer to the caller's callback. getDownloadUri collects the request values: the
 * caller's and target's version codes, the network operator split into MCC and MNC, Samsung
 * account values and device values from StubUtil. It then hands them to getDownloadUriInternal,
 * which enqueues the request. The Retrofit callback drops failures and unsuccessful HTTP replies
 * and sends a non-null body to handleResponse, which calls onResult only when resultCode is 1.
 */
package com.samsung.android.game.honeyplayplus.data.stub.download

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import app.prirafen.SamsungAccountManager
import app.prirafen.getData
import app.ui.MccMnc
import com.samsung.android.game.honeyplayplus.data.stub.RetrofitClient
import com.samsung.android.game.honeyplayplus.data.stub.StubUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Download Uri를 가져오는 Stub Wrapper
 */
class StubDownloadUriGetter {

    /**
     * Enqueues the request and returns at once. Every argument goes to
     * RetrofitClient.instance.getDownloadUri in this order, so a change to that parameter list
     * must be matched here.
     */
    private fun getDownloadUriInternal(
        authAppId: String,
        authToken: String,
        authUrl: String,
        appId: String,
        callerId: String,
        callerVersion: Long,
        stduk: String,
        extuk: String,
        deviceId: String,
        mcc: String,
        mnc: String,
        csc: String,
        sdkVer: Int,
        systemId: Long,
        abiType: String,
        oneUiVersion: Int,
        isAutoUpdate: Int,
        cc: String,
        pd: Int,
        updateType: String,
        versionCode: Long,
        onResult: (StubDownloadResponse) -> Unit
    ) {
        RetrofitClient.instance.getDownloadUri(authAppId, authToken, authUrl, appId, callerId, callerVersion,
            stduk, extuk, deviceId, mcc, mnc, csc, sdkVer, systemId, abiType,
            oneUiVersion, isAutoUpdate, cc, pd, updateType, versionCode).enqueue(object: Callback<StubDownloadResponse> {
            override fun onFailure(call: Call<StubDownloadResponse>, t: Throwable) {
                // A network or conversion failure is only logged, and onResult is not called, so
                // the caller gets no result at all.
                Log.w("HPP:$TAG", "onFailure: Throwable=$t")
            }

            override fun onResponse(call: Call<StubDownloadResponse>, response: Response<StubDownloadResponse>) {
                // 디버그 빌드(eng, userdebug)에서만 출력
                val buildType = Build.TYPE
                if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
                    Log.d("HPP:$TAG", "onResponse: isSuccessful=${response.raw().isSuccessful}, response=$response, body=${response.body()}, errorBody=${response.errorBody()}")
                }

                // A non-2xx status skips onResult without notice, and the null check below also
                // drops a 2xx reply that has no body.
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    if (body == null) return
                    onResult(body)
                }
            }
        })
    }

    /**
     * 다운로드 Uri를 조회하고, 결과 코드가 성공이면 응답을 onResult로 전달합니다.
     *
     * @param context Android Context
     * @param targetPackageName Android Package Name
     * @param preDeployed 선탑재 여부
     * @param updateType 업데이트 타입
     * @param isAutoUpdate 자동 업데이트 여부
     * @param onResult 성공 응답을 받을 콜백
     */
    suspend fun getDownloadUri(
        context: Context,
        targetPackageName: String,
        preDeployed: Boolean = false,
        updateType: StubUtil.UpdateType = StubUtil.UpdateType.OND,
        isAutoUpdate: Boolean = false,
        onResult: (StubDownloadResponse) -> Unit
    ) {
        // This app's own package and version code become callerId and callerVersion, while the
        // target package's version code is sent as versionCode.
        val packageName = context.applicationContext.packageName
        val versionCode = StubUtil.getAppVersionCode(context = context, packageName = packageName)
        val targetVersionCode = StubUtil.getAppVersionCode(context = context, packageName = targetPackageName)

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // 네트워크 사업자 코드의 앞 3자리는 MCC, 나머지는 MNC
        val mccMnc = telephonyManager.networkOperator
            ?.takeIf { it.length > 3 }
            ?.let { MccMnc(it.substring(0, 3), it.substring(3)) }
            ?: MccMnc("", "")
        // For example, "45005" gives mcc "450" and mnc "05". A null operator, or one of three
        // characters or fewer, leaves both empty.
        val mcc = mccMnc.mcc
        val mnc = mccMnc.mnc

        // cc stays "NONE" only when getData() returns null; otherwise it comes from the account
        // data whether or not preDeployed is set.
        var cc = "NONE"

        var authAppId = ""
        var authToken = ""
        var authUrl = ""

        // The auth values are filled only for preDeployed installs, and any null account field
        // becomes an empty string; otherwise all three stay empty.
        SamsungAccountManager(context, preDeployed).getData()?.let {
            cc = it.cc

            if (preDeployed) {
                authAppId = it.appId ?: ""
                authToken = it.accessToken ?: ""
                authUrl = it.authServerUrl ?: ""
            }
        }

        val buildType = Build.TYPE
        // On debug build types the token is logged only as "****" or empty, so its value never
        // appears in the log.
        if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
            Log.d("HPP:$TAG", "getDownloadUri: cc=$cc, authAppId=$authAppId, authToken=${if (authToken.isEmpty()) "" else "****"}, authUrl=$authUrl")
        }
        // The lambda sends the body through handleResponse, so the resultCode check runs before
        // the caller's onResult.
        getDownloadUriInternal(
            authAppId = authAppId,
            authToken = authToken,
            authUrl = authUrl,
            appId = targetPackageName,
            callerId = packageName,
            callerVersion = versionCode,
            stduk = StubUtil.getStduk(context),
            extuk = StubUtil.getExtuk(context),
            deviceId = StubUtil.getDeviceId(),
            mcc = mcc,
            mnc = mnc,
            csc = StubUtil.getCsc(),
            sdkVer = Build.VERSION.SDK_INT,
            systemId = StubUtil.getSystemId(),
            abiType = StubUtil.getAbiType(),
            oneUiVersion = StubUtil.getOneUiVersion(),
            isAutoUpdate = StubUtil.getAutoUpdate(isAutoUpdate),
            cc = cc,
            pd = StubUtil.getPd(preDeployed),
            updateType = StubUtil.getUpdateTypeValue(updateType),
            versionCode = targetVersionCode,
            onResult = { handleResponse(onResult, it) }
        )
    }

    companion object {
        private const val TAG = "StubDownloadUriGetter"

        /** Logs the answer and hands it to onResult when its result code is 1 (Unit, as a Java Function1 returns it). */
        @JvmStatic
        fun handleResponse(onResult: (StubDownloadResponse) -> Unit, stubDownloadResponse: StubDownloadResponse): Any? {
            Log.i("HPP:$TAG", "getDownloadUri: resultCode=${stubDownloadResponse.resultCode}, resultMsg=${stubDownloadResponse.resultMsg}")

            // Any other resultCode is only logged by the line above, and onResult is not called.
            if (stubDownloadResponse.resultCode == 1) {
                val type = Build.TYPE
                if (type != null && (type == "eng" || type == "userdebug")) {
                    Log.d("HPP:$TAG", "getDownloadUri: downloadUri=${stubDownloadResponse.downloadUri}")
                }

                onResult(stubDownloadResponse)
            }
            return Unit
        }
    }
}
