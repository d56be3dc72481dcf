package app.profile;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import app.remote.BluetoothRemoteRepository;


import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceProvider {

    public final Context context;
    public final Lazy service;

    public ServiceProvider(Context context, BluetoothRemoteRepository repository) {
        this.context = context;
        // The dispatcher is handed this provider itself, so context is assigned before it is
        // created.
        // AppTaskDispatcher kind 2 holds this lookup, but that fused dispatcher cannot compile yet
        // (its other kinds need screens of other areas), so the same lookup is done here.
        this.service = LazyKt.lazy(() -> ((BluetoothManager) this.context.getSystemService("bluetooth")).getAdapter());
    }
}
