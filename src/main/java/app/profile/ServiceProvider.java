package app.profile;

import android.content.Context;

import app.remote.BluetoothRemoteRepository;

import app.tasks.AppTaskDispatcher;

import y7.n_2;

public final class ServiceProvider {

    public final Context context;
    public final n_2 service;

    public ServiceProvider(Context context, BluetoothRemoteRepository repository) {
        this.context = context;
        // The dispatcher is handed this provider itself, so context is assigned before it is
        // created.
        this.service = new n_2(new AppTaskDispatcher(2, this));
    }
}
