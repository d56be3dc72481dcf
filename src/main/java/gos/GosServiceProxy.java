package gos;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.samsung.android.game.gos.IGosService;

/**
 * Client side of IGosService for a service in another process: writes requestWithJson into a
 * transaction on remote and reads the answer back.
 */
public final class GosServiceProxy implements IGosService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String requestWithJson(String command, String json) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(command);
            data.writeString(json);
            remote.transact(GosServiceStub.code, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
