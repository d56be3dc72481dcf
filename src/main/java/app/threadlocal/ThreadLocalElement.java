package app.threadlocal;

import app.tasks.v_2;
import app.work.f_2;
import c8.g_2;
import c8.h_2;
import c8.i_2;
import c8.j;
import m8.c_2;

/**
 * Context entry holding a value for one ThreadLocal. Its key is built from that ThreadLocal, so
 * two entries for the same ThreadLocal match whatever their values.
 */
public final class ThreadLocalElement implements g_2 {
    public final Object value;
    public final ThreadLocal threadLocal;
    public final app.threadlocal.ThreadLocalKey key;

    @Override
    public final i_2 o(i_2 context) {
        return f_2.H(this, context);
    }

    @Override
    public final g_2 q(h_2 key) {
        return this.key.equals(key) ? this : null;
    }

    public final void setValue(Object value) {
        threadLocal.set(value);
    }

    @Override
    public final Object w(Object initial, c_2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final i_2 B(h_2 otherKey) {
        // A matching key yields j.d in place of this entry; any other key keeps it.
        return this.key.equals(otherKey) ? j.d : this;
    }

    /**
     * Sets value on the calling thread and returns the prior value so the caller can restore it.
     */
    public final Object swapValue(i_2 nextContext) {
        ThreadLocal tl = threadLocal;
        Object oldValue = tl.get();
        tl.set(value);
        return oldValue;
    }

    public ThreadLocalElement(v_2 value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new app.threadlocal.ThreadLocalKey(threadLocal);
    }

    @Override
    public final h_2 getKey() {
        return key;
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + value + ", threadLocal = " + threadLocal + ")";
    }
}
