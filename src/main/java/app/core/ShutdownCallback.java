package app.core;

import app.work.LoadCallback;
import app.work.ProfileItemViews;

import java.util.concurrent.ThreadPoolExecutor;

/** Forwards load results to a delegate and shuts the executor down afterwards. */
public final class ShutdownCallback extends LoadCallback {
    public final LoadCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownCallback(LoadCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override // app.work.LoadCallback
    public void onFailed(Throwable th) {
        try {
            this.delegate.onFailed(th);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override // app.work.LoadCallback
    public void onLoaded(ProfileItemViews profileItemViews) {
        // Same rule as onFailed: shutdown follows delivery whatever the delegate does.
        try {
            this.delegate.onLoaded(profileItemViews);
        } finally {
            this.executor.shutdown();
        }
    }
}
