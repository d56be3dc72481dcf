/*
 * Context key identified by its ThreadLocal. Since ThreadLocal keeps Object's equals, two keys are
 * equal only when they wrap the very same ThreadLocal instance, and hashCode follows that
 * instance.
 */
package app.threadlocal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalKey implements CoroutineContext.Key {
    public final ThreadLocal threadLocal;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof app.threadlocal.ThreadLocalKey)) return false;
        app.threadlocal.ThreadLocalKey otherKey = (app.threadlocal.ThreadLocalKey) obj;
        return Intrinsics.areEqual(this.threadLocal, otherKey.threadLocal);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the key was built with a null ThreadLocal.
        return threadLocal.hashCode();
    }

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + threadLocal + ")";
    }
}
