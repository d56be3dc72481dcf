package app.core;

import android.os.Trace;

public final class TraceInitRunnable implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        // endSection in finally keeps the trace section balanced. Loading starts only if the
        // instance already exists.
        Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
        try {
            if (EmojiManager.instance != null) {
                EmojiManager.getInstance().startLoading();
            }
        } finally {
            Trace.endSection();
        }
    }
}
