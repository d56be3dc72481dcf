package app.prirafen

import app.tasks.CoroutineBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** The account client: its state is the session, one per request. */
typealias SamsungAccountManager = AccountSession

/**
 * Binds the account service, asks for the country code (and, withToken, the access token and auth
 * server URL) and returns them once the callback (or the not-signed-in branch) completed them:
 * CoroutineBlock kind 3, which runs InstalledGamesSuspendAction kind 0 and awaits its answer.
 */
suspend fun AccountSession.getData(): SamsungAccountData? =
    CoroutineScope(Dispatchers.IO).async(block = CoroutineBlock(this, null, 3) as suspend CoroutineScope.() -> Any?)
        .await() as SamsungAccountData?
