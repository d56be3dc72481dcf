/*
 * Calls the delegate and shuts the executor down in a finally block. Shutdown therefore happens
 * even when the delegate throws, and that exception still reaches the caller. Either callback
 * shuts it down, so the executor accepts no new tasks after the first outcome.
 */
package app.core;

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

/** Forwards load results to a delegate and shuts the executor down afterwards. */
public final class ShutdownCallback extends MetadataRepoLoaderCallback {
    public final MetadataRepoLoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownCallback(MetadataRepoLoaderCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override // EmojiCompat.MetadataRepoLoaderCallback
    public void onFailed(Throwable th) {
        try {
            this.delegate.onFailed(th);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override // EmojiCompat.MetadataRepoLoaderCallback
    public void onLoaded(MetadataRepo profileItemViews) {
        try {
            this.delegate.onLoaded(profileItemViews);
        } finally {
            this.executor.shutdown();
        }
    }
}
