/*
 * Opens the store's update page for this app, but stops once a per-key request count stored in
 * shared preferences reaches the limit.
 */
package com.samsung.android.game.honeyplayplus.main.ui

import android.app.Activity
import android.util.Log
import app.remote.SharedPrefsStore
import com.samsung.android.game.honeyplayplus.data.stub.StubUtil

/**
 * Sends the user to the store page of this app to update it, at most [maxRequests] times: the
 * number of requests so far is kept under the given preference key.
 */
class SelfAppUpdateHelper(private val activity: Activity) {
    fun update(prefKey: String, maxRequests: Int) {
        val context = activity.applicationContext
        val store = SharedPrefsStore(context)
        val requests = store.readInt(0, prefKey)
        Log.i("HPP:SelfAppUpdateHelper", "update: requests=$requests, maxRequests=$maxRequests")
        // With maxRequests = 3, stored counts 0, 1 and 2 each open the page, and from 3 on nothing
        // happens. A maxRequests of 0 or less never opens it.
        if (requests >= maxRequests) return
        // The count goes up before the page opens, so an attempt that fails to open still uses up
        // one request.
        store.writeInt(requests + 1, prefKey)
        StubUtil.openUpdateDeepLink(
            context, context.packageName, StubUtil.getUpdateTypeValue(StubUtil.UpdateType.SELF),
        )
    }
}
