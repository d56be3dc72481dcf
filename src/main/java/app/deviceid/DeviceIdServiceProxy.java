/*
 * Client half of the device-id Binder contract. getOAID packs the descriptor token into a request
 * parcel, sends transaction 1 to the IBinder held in remote, and reads back a string. remote must
 * be set before the first call; asBinder returns it unchanged.
 */
package app.deviceid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of IDeviceIdService for a service in another process. */
public final class DeviceIdServiceProxy implements IDeviceIdService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String getOAID() throws RemoteException {
        // Both parcels come from the pool and go back in finally, even when transact or
        // readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            remote.transact(TRANSACTION_GET_OAID, data, reply, 0);
            // If the service wrote an exception into the reply, it is rethrown here, before any
            // string is read.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
