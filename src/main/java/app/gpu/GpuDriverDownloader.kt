/*
 * Asks StubDownloadUriGetter for a download URI for the GPU watch package with the OND update
 * type. The caller's success and failure callbacks are wrapped in a ProfileLookupFunction, which
 * receives the StubDownloadResponse.
 */
package app.gpu

import android.content.Context
import com.samsung.android.game.honeyplayplus.data.stub.StubUtil
import com.samsung.android.game.honeyplayplus.data.stub.download.StubDownloadResponse
import com.samsung.android.game.honeyplayplus.data.stub.download.StubDownloadUriGetter

suspend fun downloadGpuDriver(context: Context, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val uriGetter = StubDownloadUriGetter()
        // onSuccess and onFailure go to ProfileLookupFunction and are never invoked directly here.
        uriGetter.getDownloadUri(context, "com.samsung.gpuwatchapp", false, StubUtil.UpdateType.OND, false, ProfileLookupFunction(context, onSuccess, onFailure, 0) as (StubDownloadResponse) -> Unit)
}
