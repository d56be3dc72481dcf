/*
 * Holds the context, token mode and result slots of an account session. The three deferreds have
 * no parent job and are completed by SamsungAccountCallback. ccResult is completed on every
 * result, but the token and server URL are completed only when withToken is true, so awaiting
 * those two otherwise never returns.
 */
package app.prirafen;

import android.content.Context;

import sa.talvetix.ISAService;

import app.service.SamsungServiceConnection;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class AccountSession {
    public ISAService accountService;
    public SamsungAccountCallback callback;
    public String appId;
    public String pendingRequestId;
    public final Context context;
    public final boolean withToken;
    public final CompletableDeferred<String> ccResult;
    public final CompletableDeferred<String> accessTokenResult;
    public final CompletableDeferred<String> authServerUrlResult;
    public final SamsungServiceConnection connection;

    public AccountSession(Context context, boolean withToken) {
        this.context = context;
        this.withToken = withToken;
        ccResult = CompletableDeferredKt.CompletableDeferred(null);
        accessTokenResult = CompletableDeferredKt.CompletableDeferred(null);
        authServerUrlResult = CompletableDeferredKt.CompletableDeferred(null);
        connection = new SamsungServiceConnection(2, this);
    }
}
