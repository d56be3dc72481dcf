/*
 * Receives account results over Binder as a hand-written stub of the com.msc.sa.aidl.ISACallback
 * interface and passes them into the owning AccountSession. Only transaction 1 is acted on: it
 * reads the request id, success flag and optional Bundle, completes the session's deferreds, and
 * logs a summary. Transactions 2 to 8 are read and acknowledged, and other codes go to Binder's
 * default handling.
 */
package app.prirafen;

import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public final class SamsungAccountCallback extends Binder implements IInterface {
    private static final String TAG = "SamsungAccountManager";

    public final AccountSession session;

    public SamsungAccountCallback(AccountSession session) {
        super();
        this.session = session;
        // Registers this object as the local implementation of the descriptor, so
        // queryLocalInterface in the same process returns it.
        attachInterface(this, "com.msc.sa.aidl.ISACallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Answers the standard descriptor query with the interface name.
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("com.msc.sa.aidl.ISACallback");
            return true;
        }
        switch (code) {
            case 1:
                {
                    data.enforceInterface("com.msc.sa.aidl.ISACallback");
                    int requestId = data.readInt();
                    boolean isSuccess = data.readInt() != 0;
                    Bundle resultData = null;
                    // A non-zero marker int means a Bundle follows in the parcel; zero means it
                    // was sent as null.
                    if (data.readInt() != 0) {
                        resultData = Bundle.CREATOR.createFromParcel(data);
                    }
                    AccountSession session = this.session;
                    boolean withToken = session.withToken;
                    // Fallbacks used when isSuccess is false or a key is missing: cc becomes FAIL,
                    // and the token and URL become empty strings.
                    String cc = "FAIL";
                    String accessToken = "";
                    String authServerUrl = "";
                    if (isSuccess) {
                        String receivedCc = resultData.getString("cc");
                        if (receivedCc != null) {
                            cc = receivedCc;
                        }
                        if (withToken) {
                            String receivedToken = resultData.getString("access_token");
                            if (receivedToken != null) {
                                accessToken = receivedToken;
                            }
                            String receivedUrl = resultData.getString("auth_server_url");
                            if (receivedUrl != null) {
                                authServerUrl = receivedUrl;
                            }
                        }
                    }
                    // Completes the deferreds even on failure, so waiting callers resume. For
                    // example, a failed call yields cc FAIL and, with withToken, an empty token
                    // and URL.
                    session.ccResult.complete(cc);
                    if (withToken) {
                        session.accessTokenResult.complete(accessToken);
                        session.authServerUrlResult.complete(authServerUrl);
                    }
                    StringBuilder builder = new StringBuilder("onReceiveAccessToken: requestID=");
                    builder.append(requestId);
                    builder.append(", isSuccess=");
                    builder.append(isSuccess);
                    builder.append(", cc=");
                    builder.append(cc);
                    builder.append(", accessToken=");
                    // the token itself is never written to the log
                    builder.append(accessToken.isEmpty() ? "" : "<hidden>");
                    builder.append(", authServerUrl=");
                    String msg = builder.append(authServerUrl).toString();
                    String buildType = Build.TYPE;
                    // The summary is logged only on eng or userdebug builds, never on user builds.
                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:".concat(TAG), msg);
                    }
                    // Marks the call as completed without exception; no result value is written.
                    reply.writeNoException();
                    return true;
                }
            // the remaining callbacks are read and acknowledged without further handling
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                {
                    // The fields are still read so the parcel is consumed in the same layout as
                    // transaction 1.
                    data.enforceInterface("com.msc.sa.aidl.ISACallback");
                    data.readInt();
                    data.readInt();
                    if (data.readInt() != 0) {
                        Bundle.CREATOR.createFromParcel(data);
                    }
                    reply.writeNoException();
                    return true;
                }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
