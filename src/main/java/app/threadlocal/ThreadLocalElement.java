/*
 * Coroutine context element that carries a value for one ThreadLocal. Its key wraps that
 * ThreadLocal, so get and minusKey match any element built on the same ThreadLocal. swapValue
 * installs the carried value and returns the one it replaced, and setValue writes a given value
 * back.
 */
package app.threadlocal;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThreadLocalElement implements CoroutineContext.Element {
    public final Object value;
    public final ThreadLocal threadLocal;
    public final app.threadlocal.ThreadLocalKey key;

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        // Returns this element only for an equal key, meaning the same ThreadLocal; any other key
        // gives null.
        return this.key.equals(key) ? this : null;
    }

    public final void setValue(Object value) {
        threadLocal.set(value);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // A single element folds in one step: the operation runs once with this element.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key otherKey) {
        // A matching key yields the empty context in place of this entry; any other key keeps it.
        return this.key.equals(otherKey) ? EmptyCoroutineContext.INSTANCE : this;
    }

    public final Object swapValue(CoroutineContext nextContext) {
        ThreadLocal tl = threadLocal;
        // Reads before writing, so the caller can later pass the returned value to setValue to
        // restore it.
        Object oldValue = tl.get();
        tl.set(value);
        return oldValue;
    }

    public ThreadLocalElement(Object value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new app.threadlocal.ThreadLocalKey(threadLocal);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return key;
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + value + ", threadLocal = " + threadLocal + ")";
    }
}
