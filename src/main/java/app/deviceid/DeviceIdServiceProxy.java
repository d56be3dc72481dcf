package app.deviceid;

import android.os.IBinder;

/** Client side of IDeviceIdService for a service in another process. */
public final class DeviceIdServiceProxy implements IDeviceIdService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
