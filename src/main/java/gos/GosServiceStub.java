package gos;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.samsung.android.game.gos.IGosService;

/**
 * Service side of IGosService: a Binder that unpacks requestWithJson transactions and hands them to
 * the implementation. Attaching the interface lets a caller in the same process use it directly.
 */
public abstract class GosServiceStub extends Binder implements IGosService {
    /** Transaction code of requestWithJson, the interface's only method. */
    public static final int code = IBinder.FIRST_CALL_TRANSACTION;

    public GosServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int transaction, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (transaction == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        if (transaction == code) {
            data.enforceInterface(DESCRIPTOR);
            String result = requestWithJson(data.readString(), data.readString());
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }
        return super.onTransact(transaction, data, reply, flags);
    }
}
