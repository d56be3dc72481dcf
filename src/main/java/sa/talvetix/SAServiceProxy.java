/*
 * Client side of a Binder interface. Each method writes the interface token and its arguments into
 * a data parcel, sends a numbered transaction to the remote binder (1 for the auth key request, 2
 * for the enabled check, 3 for settings), then rethrows any remote exception and reads the reply
 * value. Both parcels are recycled in finally, including when a call fails. The remote field must
 * be set before any call.
 */
package sa.talvetix;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.prirafen.SamsungAccountCallback;

public final class SAServiceProxy implements ISAService {

  /**
   * A null value makes every call throw NullPointerException at transact.
   */
  public IBinder remote;

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  public final String requestAuthKey(String appId, SamsungAccountCallback callback) throws RemoteException {
    Parcel parcel = Parcel.obtain();
    Parcel parcel1 = Parcel.obtain();
    try {
      // Written first because the receiving side checks the token before reading the arguments,
      // which must follow in this exact order.
      parcel.writeInterfaceToken("com.msc.sa.aidl.ISAService");
      parcel.writeString("YOUR_CLIENT_ID");
      parcel.writeString("");
      parcel.writeString(appId);

      IBinder callbackBinder = null;
      if (callback != null) {
        callbackBinder = callback;
      }
      // A null callback is sent as a null binder.
      parcel.writeStrongBinder(callbackBinder);

      boolean transactResult = remote.transact(1, parcel, parcel1, 0);
      if (!transactResult) {
        int defaultCode = SAServiceStub.DEFAULT_CODE;
      }

      // readException rethrows an exception the remote side wrote into the reply; only after that
      // is the reply string read.
      parcel1.readException();
      return parcel1.readString();
    } finally {
      parcel1.recycle();
      parcel.recycle();
    }
  }

  public final boolean isEnabled(String sapVersion) {
    try {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken("com.msc.sa.aidl.ISAService");
        data.writeString(sapVersion);

        boolean transactResult = remote.transact(2, data, reply, 0);
        if (!transactResult) {
          int defaultCode = SAServiceStub.DEFAULT_CODE;
        }

        reply.readException();
        int result = reply.readInt();
        // Any nonzero int counts as enabled.
        return result != 0;
      } finally {
        reply.recycle();
        data.recycle();
      }
    } catch (Throwable thrown) {
      // Rethrows RemoteException or anything else unchanged, even though the method declares no
      // checked exception.
      throw sneakyThrow(thrown);
    }
  }

  public final boolean sendSettings(Bundle args, String tag) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken("com.msc.sa.aidl.ISAService");

      // Int argument (1), then the tag string
      data.writeInt(1);
      data.writeString(tag);

      // Write non-null marker (1) + Bundle payload
      data.writeInt(1);
      // args must be non-null; otherwise writeToParcel throws NullPointerException before the
      // transaction is sent.
      args.writeToParcel(data, 0);

      boolean transactResult = remote.transact(3, data, reply, 0);
      if (!transactResult) {
        int defaultCode = SAServiceStub.DEFAULT_CODE;
      }

      reply.readException();
      int result = reply.readInt();
      boolean success = result != 0;
      return success;
    } finally {
      reply.recycle();
      data.recycle();
    }
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked, so the original throwable propagates as it is.
    throw (T) thrown;
  }
}
