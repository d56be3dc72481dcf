package com.samsung.android.game.honeyplayplus.data.stub.download

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Response model class for the stub download response.
 * @property resultCode Download availability indicator, see the RESULT_CODE_* constants.
 * @property downloadUri Download url.
 * @property contentSize Size of the downloadable content.
 * @constructor Creates a stub download response from parsed xml.
 */
@Root(name = "result", strict = false)
data class StubDownloadResponse(
    @field:Element(name = "appId", required = false)
    var appId: String = "",
    @field:Element(name = "resultCode")
    var resultCode: Int = 0,
    @field:Element(name = "resultMsg", required = false)
    var resultMsg: String = "",
    @field:Element(name = "downloadURI", required = false)
    var downloadUri: String = "",
    @field:Element(name = "contentSize", required = false)
    var contentSize: Int = 0,
    @field:Element(name = "versionCode", required = false)
    var versionCode: Long = 0,
    @field:Element(name = "versionName", required = false)
    var versionName: String = "",
    @field:Element(name = "productID", required = false)
    var productId: String = "",
    @field:Element(name = "productName", required = false)
    var productName: String = "",
    @field:Element(name = "signature", required = false)
    var signature: String = "",
    @field:Element(name = "timeInfo", required = false)
    var timeInfo: String = "",
    @field:Element(name = "cacheInfo", required = false)
    var cacheInfo: String = "",
    @field:Element(name = "serverType", required = false)
    var serverType: String = "",
    @field:Element(name = "installedBinaryHashValue", required = false)
    var installedBinaryHashValue: String = "",
    @field:Element(name = "updateBinaryHashValue", required = false)
    var updateBinaryHashValue: String = "",
    @field:Element(name = "deltaDownloadURI", required = false)
    var deltaDownloadUri: String = "",
    @field:Element(name = "deltaContentSize", required = false)
    var deltaContentSize: Long = 0,
) {
    // resultCode is the only element without required = false, so Simple XML rejects a result that
    // lacks it, while strict = false lets unknown elements pass. The field default of 0 applies
    // only when the class is built in code, and it matches RESULT_CODE_DOWNLOAD_NOT_AVAILABLE, not
    // RESULT_CODE_DEFAULT. This class never assigns RESULT_CODE_DEFAULT, and any value other than
    // 1 means no download is offered.
    companion object {
        /**
         * Default download availability indicator.
         */
        const val RESULT_CODE_DEFAULT = -1

        /**
         * Download availability indicator for an available download.
         */
        const val RESULT_CODE_DOWNLOAD_AVAILABLE = 1

        /**
         * Download availability indicator for an unavailable download.
         */
        const val RESULT_CODE_DOWNLOAD_NOT_AVAILABLE = 0
    }
}
