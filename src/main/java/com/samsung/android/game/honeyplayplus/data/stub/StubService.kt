/*
 * Retrofit interface for two GET endpoints of the stub server: an update check and a download-URI
 * request. Each returns a Call whose body is converted by the converter of the Retrofit instance
 * that creates it. Each call is lazy, so nothing is sent until the caller executes or enqueues the
 * returned Call.
 */
package com.samsung.android.game.honeyplayplus.data.stub

import com.samsung.android.game.honeyplayplus.data.stub.download.StubDownloadResponse
import com.samsung.android.game.honeyplayplus.data.stub.updatecheck.StubUpdateCheckResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Stub service interface for the stub API endpoints.
 */
interface StubService {

    /**
     * The relative path is resolved against the client's base URL. Each argument becomes a query
     * pair named in its annotation, so a versionCode of 123 is sent as versionCode=123.
     */
    @GET("stubUpdateCheck.as")
    fun checkForUpdate(
        @Query("appId") appId: String,
        @Query("callerId") callerId: String,
        @Query("callerVersion") callerVersion: Long,
        @Query("versionCode") versionCode: Long,
        @Query("deviceId") deviceId: String,
        @Query("mcc") mcc: String,
        @Query("mnc") mnc: String,
        @Query("csc") csc: String,
        @Query("sdkVer") sdkVer: Int,
        @Query("systemId") systemId: Long,
        @Query("abiType") abiType: String,
        @Query("extuk") extuk: String,
        @Query("oneUiVersion") oneUiVersion: Int,
        @Query("cc") cc: String,
        @Query("pd") pd: Int,
        @Query("updateType") updateType: String
    ): Call<StubUpdateCheckResponse>

    /**
     * The three auth values travel as request headers rather than query parameters, and the rest
     * are added as query pairs in the order of the parameters.
     */
    @GET("stubDownload.as")
    fun getDownloadUri(
        @Header("x-vas-auth-appId") xVasAuthAppId: String,
        @Header("x-vas-auth-token") xVasAuthToken: String,
        @Header("x-vas-auth-url") xVasAuthUrl: String,
        @Query("appId") appId: String,
        @Query("callerId") callerId: String,
        @Query("callerVersion") callerVersion: Long,
        @Query("stduk") stduk: String,
        @Query("extuk") extuk: String,
        @Query("deviceId") deviceId: String,
        @Query("mcc") mcc: String,
        @Query("mnc") mnc: String,
        @Query("csc") csc: String,
        @Query("sdkVer") sdkVer: Int,
        @Query("systemId") systemId: Long,
        @Query("abiType") abiType: String,
        @Query("oneUiVersion") oneUiVersion: Int,
        @Query("isAutoUpdate") isAutoUpdate: Int,
        @Query("cc") cc: String,
        @Query("pd") pd: Int,
        @Query("updateType") updateType: String,
        @Query("versionCode") versionCode: Long
    ): Call<StubDownloadResponse>
}
