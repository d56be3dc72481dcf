/*
 * Binder contract shared by the proxy and the service: the descriptor each request starts with,
 * and code 1 for getOAID. Both sides must agree on both values.
 */
package app.deviceid;

import android.os.IInterface;
import android.os.RemoteException;

/** The device-id service's Binder interface (token "com.samsung.android.deviceidservice.IDeviceIdService"). */
public interface IDeviceIdService extends IInterface {
    /**
     * The proxy writes this token at the start of every request, and a service that checks the
     * interface token rejects a request carrying another.
     */
    String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

    /** Transaction code of getOAID. */
    int TRANSACTION_GET_OAID = 1;

    /** The device's open anonymous id. */
    String getOAID() throws RemoteException;
}
