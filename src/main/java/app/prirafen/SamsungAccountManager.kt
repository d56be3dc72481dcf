package app.prirafen

import android.content.Context
import android.content.Intent
import android.util.Log
import sa.talvetix.SAServiceProxy

/** The account client: its state is the session, one per request. */
typealias SamsungAccountManager = AccountSession

/**
 * Binds the account service, asks for the country code (and, withToken, the access token and auth
 * server URL) and returns them once the callback (or the not-signed-in branch) completed them.
 * These are the steps of InstalledGamesSuspendAction kind 0, which is fused with the installed
 * games screen and Room's table tracker and not compiled yet; point this back at it once it is.
 */
suspend fun AccountSession.getData(): SamsungAccountData? {
    Log.i("HPP:SamsungAccountManager", "bindService:")
    val intent = Intent("com.msc.action.samsungaccount.REQUEST_SERVICE")
    intent.setClassName("com.osp.app.signin", "com.msc.sa.service.RequestService")
    context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    val cc = ccResult.await()
    val data = if (!withToken) SamsungAccountData(cc, null, null, null)
    else SamsungAccountData(cc, "YOUR_CLIENT_ID", accessTokenResult.await(), authServerUrlResult.await())
    try {
        Log.i("HPP:SamsungAccountManager", "unbindService: release SamsungAccountManager")
        (accountService as SAServiceProxy?)?.isEnabled(pendingRequestId)
        context.unbindService(connection)
        accountService = null
        callback = null
    } catch (e: Exception) {
        Log.e("HPP:SamsungAccountManager", "release exception : $e")
    }
    return data
}
