package app.deviceid;

import android.os.IInterface;

/** The device-id service's Binder interface (token "com.samsung.android.deviceidservice.IDeviceIdService"). */
public interface IDeviceIdService extends IInterface {
    String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";
}
