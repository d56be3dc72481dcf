/*
 * Collects device and app values for update checks: ABI class, sales code, One UI version, boot
 * time and two hashed or raw device IDs. It also verifies a downloaded APK's signing certificate
 * against a server string, downloads an APK with OkHttp, and opens either the store product page
 * or the package installer. The object keeps no mutable state, so each call stands alone and the
 * caller sets the order of download, check and install.
 */
package com.samsung.android.game.honeyplayplus.data.stub

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.SemSystemProperties
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log

import androidx.core.content.FileProvider
import androidx.core.net.toUri

import app.util.device.HppUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import app.work.ProfileItemViews

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * HPP用Stub共通処理ユーティリティ
 */
object StubUtil {

    /**
     * The value strings are the exact text getUpdateTypeValue returns, for example OND gives
     * "ond".
     */
    enum class UpdateType(val value: String) {
        SELF("self"),
        OND("ond")
    }

    private const val TAG = "StubUtil"

    /**
     * ABIタイプを取得
     */
    fun getAbiType(): String {
        // A 64-bit ABI wins even when 32-bit ABIs are also listed, so a device reporting arm64-v8a
        // and armeabi-v7a yields "64"; "ex" appears only when both lists are empty.
        @Suppress("DEPRECATION")
        val abi = when {
            Build.SUPPORTED_64_BIT_ABIS.isNotEmpty() -> "64"
            Build.SUPPORTED_32_BIT_ABIS.isNotEmpty() -> "32"
            else -> "ex"
        }
        return abi
    }

    /**
     * パッケージのバージョンコード取得
     */
    fun getAppVersionCode(context: Context, packageName: String): Long {
        // Returns -1 for a package that is not installed, so callers can tell absence apart from a
        // real version code.
        return try {
            context.packageManager.getPackageInfo(packageName, 0).longVersionCode
        } catch (e: PackageManager.NameNotFoundException) {
            -1
        }
    }

    /**
     * 自動アップデート
     */
    fun getAutoUpdate(autoUpdate: Boolean) = if (autoUpdate) 1 else 0

    /**
     * SalesCode取得
     */
    fun getCsc(): String {
        // Return salescode or NONE if prop is empty
        return SemSystemProperties.getSalesCode().ifEmpty { "NONE" }
    }

    /**
     * デバイス名取得
     */
    fun getDeviceId(): String = Pattern.compile("SAMSUNG-").matcher(Build.MODEL).replaceFirst("")

    /**
     * 端末ID取得
     */
    suspend fun getExtuk(context: Context): String = getSecondaryUniqueId(context)

    /**
     * OneUiのバージョン取得
     * @return OneUIバージョン値 or 0(OneUIでない場合)
     */
    fun getOneUiVersion(): Int = SemSystemProperties.getInt("ro.build.version.oneui", 0)

    /**
     *  プリインストール
     */
    fun getPd(preDeployed: Boolean) = if (preDeployed) 1 else 0

    /**
     * プライマリIDのハッシュ値取得
     */
    fun getStduk(context: Context): String = getPrimaryUniqueId(context)

    /**
     * システム起動時刻の取得
     */
    fun getSystemId(): Long = System.currentTimeMillis() - SystemClock.elapsedRealtime()

    fun getUpdateTypeValue(updateType: UpdateType): String = updateType.value

    /**
     * ダウンロード済みにAPKと鍵情報が一致するか
     */
    fun isSignatureMatch(
        context: Context,
        apkFilePath: String,
        signatureFromServer: String
    ): Boolean {
        // Any exception, such as a malformed certificate or a failed cast, ends in false rather
        // than propagating.
        try {
            // Get PackageInfo
            val packageInfo = context.packageManager.getPackageArchiveInfo(
                apkFilePath,
                PackageManager.GET_SIGNING_CERTIFICATES
            ) ?: return false

            // Get X509certificate and signature
            val certificateFactory = CertificateFactory.getInstance("X.509")
            // Only the first entry of the signing certificate history is used, and a missing
            // signingInfo or empty history counts as a mismatch.
            val signature = packageInfo.signingInfo?.signingCertificateHistory?.firstOrNull()
                ?: return false

            val certificate =
                certificateFactory.generateCertificate(ByteArrayInputStream(signature.toByteArray()))
            val x509Certificate = certificate as java.security.cert.X509Certificate

            // Compare signatures
            val installedPackageSignature = x509Certificate.signature.joinToString("") { it.toString() }
            // The server string must equal the certificate's signature bytes written as signed
            // decimals with no separators, so bytes 0x30 and 0x82 give "48-126".
            if (signatureFromServer != installedPackageSignature) {
                Log.e("HPP:$TAG", "signature mismatch !!")
                return false
            }
        } catch (e: Exception) {
            Log.w("HPP:$TAG", e)
            return false
        }

        return true
    }

    /**
     * Builds a samsungapps product-detail URI for targetPackageName, with updateType placed as the
     * fsUpdateType query value.
     */
    fun openUpdateDeepLink(context: Context, targetPackageName: String, updateType: String) {
        // deep-link
        val deepLinkUri = (
                "samsungapps://ProductDetail/" +
                        targetPackageName +
                        "/?source=GameBoosterPlus" +
                        "&fsOrigin=" + "stubUpdateCheck" + "&fsUpdateType=" + updateType
                ).toUri()
        // NEW_TASK allows launching from a non-Activity context, and INCLUDE_STOPPED_PACKAGES lets
        // the intent match apps in the stopped state.
        val intent = Intent(Intent.ACTION_VIEW, deepLinkUri).apply {
            putExtra("type", "cover")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        }
        // Nothing catches ActivityNotFoundException here, so a device without a handler for the
        // scheme throws to the caller.
        context.startActivity(intent)
    }

    /**
     * Startup Activity to install apk
     *
     */
    fun startActivityToInstallApk(context: Context, apkFile: File) {
        // getUriForFile throws IllegalArgumentException unless the manifest declares a provider
        // with this authority whose paths cover apkFile; the catch below only logs it.
        try {
            // Get URI from FileProvider
            val fileUri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".fileprovider",
                apkFile
            )

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(
                    fileUri,
                    "application/vnd.android.package-archive"
                )
                // Without the read-URI grant the installer could not open the content URI.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            // The success message is logged only on eng and userdebug builds.
            if (Build.TYPE in listOf("eng", "userdebug")) {
                Log.d("HPP:$TAG", "installApk: installation started.")
            }
        } catch (e: Exception) {
            Log.w("HPP:$TAG", "installApk: installation failed", e)
        }
    }

    /**
     * Blocking call that must run off the main thread. A new client is built for each download,
     * and the 300-second read timeout allows for large files.
     */
    fun downloadApk(url: String, destination: File): Boolean {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        val request = Request.Builder()
            .url(url)
            .addHeader("Connection", "close")
            .build()

        return try {
            client.newCall(request).execute().use { response ->
                // Verify server response code
                if (!response.isSuccessful) {
                    Log.w("HPP:$TAG", "downloadApk: Unexpected code ${response.code}")
                    // This non-local return leaves downloadApk with false, and use still closes
                    // the response.
                    return false
                }

                // Opening the stream truncates any existing file at destination before the body is
                // copied.
                FileOutputStream(destination).use { outputStream ->
                    response.body!!.byteStream().copyTo(outputStream)
                }
                true
            }
        } catch (e: IOException) {
            // Timeouts and connection failures land here. Other errors, such as the null-body
            // assertion, fall to the next handler.
            Log.e("HPP:$TAG", "downloadApk: Network error", e)
            false
        } catch (e: Exception) {
            Log.e("HPP:$TAG", "downloadApk: Unexpected error", e)
            false
        }
    }

    @SuppressLint("HardwareIds")
    private suspend fun getSecondaryUniqueId(context: Context): String {
        // Outside the China region ANDROID_ID is returned directly. Inside it the OAID is
        // preferred, with ANDROID_ID as the fallback when the OAID comes back empty.
        if (!HppUtil.isChinaRegion()) {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } else {
            val oaid = getOAID(context)
            if (!oaid.isEmpty()) {
                return oaid
            } else {
                return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
        }
    }

    /**
     * Returns an empty string when the permission is missing or when neither an IMEI nor a usable
     * serial exists.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getPrimaryUniqueId(context: Context): String {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Primary IMEI first (none without GSM, where reading it is unsupported), then the
            // serial; the raw value is never returned, only its hash.
            val primaryId: String = try { tm.primaryImei } catch (e: UnsupportedOperationException) { "" }
            if (!primaryId.isEmpty()) {
                return toHash(primaryId)
            }
            // getSerial throws SecurityException without the required permission, and that ends in
            // the empty result.
            val serial = Build.getSerial()
            // "unknown" is the platform placeholder for an unavailable serial, so it is treated as
            // absent.
            if (serial != null && !serial.isEmpty() && "unknown" != serial) {
                return toHash(serial)
            }
        } catch (e: SecurityException) {
            return ""
        }
        return ""
    }

    private suspend fun getOAID(context: Context): String {
        // The fetch runs on the IO dispatcher in a new scope not tied to the caller's job, so
        // cancelling the caller does not cancel the fetch.
        return CoroutineScope(Dispatchers.IO).async {
            ProfileItemViews(context).fetchOaid()
        }.await()
    }

    private fun toHash(src: String): String {
        var src = src
        val genDigest = MessageDigest.getInstance("SHA-256")

        // A fixed suffix is appended before hashing, so the result differs from a plain SHA-256 of
        // the ID.
        src += "kjk3syk6wkj5"
        val bytes = genDigest.digest(src.toByteArray(java.nio.charset.StandardCharsets.UTF_8))
        val sb = StringBuilder()
        for ((cnt, b) in bytes.withIndex()) {
            if (cnt > 1) sb.append("")
            // Each digest byte becomes two lowercase hex digits, for example -1 gives "ff", so the
            // 32-byte SHA-256 result is 64 characters long.
            sb.append(String.format("%02x", b))
        }
        sb.append("")
        return sb.toString()
    }
}
