package app.prirafen;

import android.content.Context;

import app.aidl.AccountService;

import app.service.SamsungServiceConnection;

import fb.d0_2;
import fb.q_2;

/**
 * Per-connection state for one account request. withToken decides whether the callback reads and
 * delivers the access token and auth server URL as well as cc.
 */
public final class AccountSession {
    public AccountService accountService;
    public SamsungAccountCallback callback;
    public String appId;
    public final Context context;
    public final boolean withToken;
    public final q_2 ccResult;
    public final q_2 accessTokenResult;
    public final q_2 authServerUrlResult;
    public final SamsungServiceConnection connection;

    public AccountSession(Context context, boolean withToken) {
        this.context = context;
        this.withToken = withToken;
        ccResult = d0_2.a();
        accessTokenResult = d0_2.a();
        authServerUrlResult = d0_2.a();
        connection = new SamsungServiceConnection(2, this);
    }
}
