/*
 * Maps an XML update-check reply, with root element "result", onto a mutable data class through
 * Simple XML field annotations. Only resultCode is marked required, so every other element may be
 * absent and then keeps its constructor default. The companion constants give names to particular
 * resultCode values.
 */
package com.samsung.android.game.honeyplayplus.data.stub.updatecheck

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * With strict = false, elements in the reply that this class does not declare are skipped instead
 * of failing the parse.
 */
@Root(name = "result", strict = false)
data class StubUpdateCheckResponse
    constructor(
        @field:Element(name = "appId", required = false)
        var appId: String = "",
        @field:Element(name = "resultCode")
        var resultCode: Int = 0,
        @field:Element(name = "resultMsg", required = false)
        var resultMsg: String = "",
        @field:Element(name = "versionCode", required = false)
        var versionCode: Long = 0L,
        @field:Element(name = "versionName", required = false)
        var versionName: String = "",
        @field:Element(name = "contentSize", required = false)
        var contentSize: Int = 0,
        @field:Element(name = "productId", required = false)
        var productId: String = "",
        @field:Element(name = "productName", required = false)
        var productName: String = "",
        @field:Element(name = "extraValue", required = false)
        var extraValue: String = "",
        @field:Element(name = "timeInfo", required = false)
        var timeInfo: String = "",
        @field:Element(name = "cacheInfo", required = false)
        var cacheInfo: String = "",
        @field:Element(name = "serverType", required = false)
        var serverType: String = "",
        @field:Element(name = "installedBinaryHashValue", required = false)
        var installedBinaryHashValue: String = "",
        @field:Element(name = "deltaContentSize", required = false)
        var deltaContentSize: Long = 0L,
    ) {
        companion object {
            /**
             * This -1 differs from the 0 that resultCode holds by default, so a default-built
             * instance never equals it.
             */
            const val RESULT_CODE_DEFAULT = -1
            const val RESULT_CODE_ALREADY_UPDATED = 1

            @Suppress("unused")
            const val RESULT_CODE_UPDATE_AVAILABLE = 2
        }
    }
