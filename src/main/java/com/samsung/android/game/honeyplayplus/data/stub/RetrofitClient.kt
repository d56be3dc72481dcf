package com.samsung.android.game.honeyplayplus.data.stub

import android.os.Build
import android.util.Log
import app.util.device.HppUtil
import okhttp3.OkHttpClient
import org.simpleframework.xml.core.Persister
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * Retrofit client for accessing stub-related APIs.
 * Uses XML format and lazy initialization.
 */
object RetrofitClient {

    private const val TAG = "RetrofitClient"
    private const val BASE_URL_GLOBAL = "https://stub-api.example/stub/"
    private const val BASE_URL_CHINA = "https://stub-api-cn.example/vas/stub/"
    const val BASE_URL_PROPERTY = "hpp.stub.baseUrl"

    /**
     * The region is read only once, when instance is first built. A later region change keeps the
     * URL chosen then.
     */
    private fun getUrl() : String {
        // The system property points the client at another server (a local stand-in); unset, the
        // region picks the server.
        System.getProperty(BASE_URL_PROPERTY)?.let { return it }
        return if(HppUtil.isChinaRegion()) BASE_URL_CHINA else BASE_URL_GLOBAL
    }

    /**
     * Built on first access and cached. The default lazy mode is synchronized, so concurrent first
     * callers get the same instance.
     */
    val instance: StubService by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(getUrl())
            .client(OkHttpClient.Builder().build())
            .addConverterFactory(SimpleXmlConverterFactory.create(Persister()))
            .build()

        val msg = "baseUrl=${retrofit.baseUrl()}"
        val buildType = Build.TYPE
        // Debug output only on eng and userdebug builds
        if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
            Log.d("HPP:$TAG", msg)
        }

        retrofit.create(StubService::class.java)
    }
}
