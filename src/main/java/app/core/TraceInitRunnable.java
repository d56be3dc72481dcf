/*
 * Loads EmojiCompat only if it is already configured, inside a trace section whose finally closes
 * it even when load throws.
 */
package app.core;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

public final class TraceInitRunnable implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
        try {
            if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().load();
            }
        } finally {
            Trace.endSection();
        }
    }
}
