/*
 * Holds a lock object, an insertion-ordered map and key set, and a volatile closed flag;
 * closeQuietly closes a non-null AutoCloseable and rethrows any exception wrapped in
 * RuntimeException.
 */
package app.coroutine;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
    public final LockObject lock = new LockObject();
    public final LinkedHashMap entries = new LinkedHashMap();
    public final LinkedHashSet keys = new LinkedHashSet();
    public volatile boolean closed;

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }
}
