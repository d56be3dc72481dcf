/*
 * One ServiceConnection serves three bound services, and kind chooses which one and which target
 * it updates: 0 is a device ID service on a ProfileItemViews, 1 is a control panel on a c1_2
 * object, and any other value is an account service on an AccountSession. On connect, each binder
 * becomes a typed interface, either the in-process one or a new proxy around the binder, and is
 * stored on the target. The account case then starts an auth-key request at once. On disconnect,
 * the stored interface is set to null.
 */
package app.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.c1_2;

import app.controlpanel.ControlPanelProxy;
import app.controlpanel.IControlPanel;
import app.deviceid.DeviceIdServiceProxy;
import app.deviceid.IDeviceIdService;
import app.prirafen.AccountSession;
import app.prirafen.SamsungAccountCallback;
import app.gpu.GpuRefreshState;
import app.work.ProfileItemViews;

import sa.talvetix.ISAService;
import sa.talvetix.SAServiceProxy;

public final class SamsungServiceConnection implements ServiceConnection {
    /**
     * Target must match kind's expected type, or the casts in both callbacks throw
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SamsungServiceConnection(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i2 = this.kind;
        Object obj = this.target;

        switch (i2) {
            case 0: {
                IDeviceIdService deviceIdService = null;
                if (iBinder != null) {
                    // queryLocalInterface returns the service object itself when it lives in this
                    // process; otherwise the binder is wrapped in a proxy. A null binder leaves
                    // the field null here, while the other cases call the binder directly and need
                    // it non-null.
                    IInterface local = iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                    if (local instanceof IDeviceIdService) {
                        deviceIdService = (IDeviceIdService) local;
                    } else {
                        DeviceIdServiceProxy proxy = new DeviceIdServiceProxy();
                        deviceIdService = proxy;
                        proxy.remote = iBinder;
                    }
                }
                ((ProfileItemViews) obj).deviceIdService = deviceIdService;
                return;
            }
            case 1: {
                IInterface local = iBinder.queryLocalInterface("com.samsung.gpuwatchapp.IControlPanel");
                IControlPanel controlPanel;
                if (local instanceof IControlPanel) {
                    controlPanel = (IControlPanel) local;
                } else {
                    ControlPanelProxy proxy = new ControlPanelProxy();
                    controlPanel = proxy;
                    proxy.remote = iBinder;
                }
                ((c1_2) obj).h = controlPanel;
                ((c1_2) obj).g_3 = GpuRefreshState.BOUND;
                return;
            }
            default: {
                AccountSession session = (AccountSession) obj;
                String buildType = Build.TYPE;
                // The debug log is written only on eng or userdebug builds, and a null build type
                // skips it.
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:" + "SamsungAccountManager", "onServiceConnected()");
                }
                IInterface local = iBinder.queryLocalInterface("com.msc.sa.aidl.ISAService");
                ISAService accountService;
                if (local instanceof ISAService) {
                    accountService = (ISAService) local;
                } else {
                    SAServiceProxy proxy = new SAServiceProxy();
                    accountService = proxy;
                    proxy.remote = iBinder;
                }
                session.accountService = accountService;
                Context context = session.context;
                String requestId = null;
                try {
                    Log.i("HPP:" + "SamsungAccountManager", "requestAccessToken:");
                    if (session.accountService == null) {
                        Log.i("HPP:" + "SamsungAccountManager", "requestAccessToken: ISaService is null");
                    } else {
                        if (session.callback == null) {
                            Log.i("HPP:" + "SamsungAccountManager", "initSaCallback:");
                            session.callback = new SamsungAccountCallback(session);
                        }
                        // Assumes the stored service is the proxy class; an in-process ISAService
                        // of another class would fail this cast.
                        SAServiceProxy saServiceProxy = (SAServiceProxy) session.accountService;
                        if (saServiceProxy != null) {
                            String packageName = context.getApplicationContext().getPackageName();
                            // The callback passed here was created just above if missing, so the
                            // request always has one. If the proxy is null, requestId stays null
                            // and is stored as such.
                            requestId = saServiceProxy.requestAuthKey(packageName, session.callback);
                        }
                        session.pendingRequestId = requestId;
                        // Checks whether the device has any account of this type; with none, no
                        // reply can come.
                        Account[] accountsByType = AccountManager.get(context).getAccountsByType("com.osp.app.signin");
                        if (accountsByType.length == 0) {
                            Log.i("HPP:" + "SamsungAccountManager", "requestAccessToken: accountArr is empty");
                            // Not signed in: no answer will come, so the request ends as failed.
                            session.ccResult.complete("FAIL");
                            // With withToken, the token and server-URL results are also completed
                            // with empty strings, so nothing waiting on them is left hanging.
                            if (session.withToken) {
                                session.accessTokenResult.complete("");
                                session.authServerUrlResult.complete("");
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            // Asks only for "cc", or for "cc", "access_token" and
                            // "auth_server_url" when withToken is set. The request ID links these
                            // settings to the auth-key request above, so that request must come
                            // first.
                            bundle.putStringArray("additional", session.withToken ? new String[]{"cc", "access_token", "auth_server_url"} : new String[]{"cc"});
                            bundle.putString("scope", "galaxystore.openapi");
                            SAServiceProxy saServiceProxy2 = (SAServiceProxy) session.accountService;
                            if (saServiceProxy2 != null) {
                                saServiceProxy2.sendSettings(bundle, session.pendingRequestId);
                            }
                        }
                    }
                    return;
                } catch (RemoteException e) {
                    Log.w("HPP:" + "SamsungAccountManager", "requestAccessToken:", e);
                    return;
                }
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Only the stored interface is cleared; for the account case, the callback and
        // pendingRequestId stay on the session.
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                ((ProfileItemViews) obj).deviceIdService = null;
                return;
            case 1:
                ((c1_2) obj).h = null;
                ((c1_2) obj).g_3 = GpuRefreshState.IDLE;
                return;
            default: {
                String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:" + "SamsungAccountManager", "onServiceDisconnected()");
                }
                ((AccountSession) obj).accountService = null;
                return;
            }
        }
    }
}
