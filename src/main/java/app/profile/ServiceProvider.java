/*
 * Keeps a Context and a kotlin Lazy whose value comes from an AppTaskDispatcher given 2 and this
 * provider, built on first access to service.
 */
package app.profile;

import android.content.Context;

import app.remote.BluetoothRemoteRepository;
import app.tasks.AppTaskDispatcher;


import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceProvider {

    public final Context context;
    public final Lazy service;

    public ServiceProvider(Context context, BluetoothRemoteRepository repository) {
        this.context = context;
        // LazyKt.lazy initializes under synchronization, so the dispatcher runs at most once even
        // when several threads access it first at the same time.
        this.service = LazyKt.lazy(new AppTaskDispatcher(2, this));
    }
}
