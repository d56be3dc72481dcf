/*
 * Wraps MutableLiveData so that a read of a null value returns a fixed fallback instead of null.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class FallbackLiveData<T> extends MutableLiveData<T> {
    public final T fallback;

    public FallbackLiveData(T fallback) {
        this.fallback = fallback;
    }

    @Override // androidx.lifecycle.LiveData
    public final T getValue() {
        // When a null value is stored, or no value has been set, getValue returns the fallback.
        // Callers cannot tell a stored null from the fallback.
        T value = super.getValue();
        if (value != null) {
            return value;
        }
        return this.fallback;
    }

    @Override // androidx.lifecycle.LiveData
    public final void setValue(T value) {
        super.setValue(value);
    }
}
