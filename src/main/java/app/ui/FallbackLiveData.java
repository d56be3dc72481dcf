package app.ui;

import androidx.lifecycle.LiveData;

public final class FallbackLiveData<T> extends LiveData {
    public final T fallback;

    public FallbackLiveData(T fallback) {
        this.fallback = fallback;
    }

    @Override // androidx.lifecycle.LiveData
    public final Object getValue() {
        Object value = super.getValue();
        if (value != null) {
            return value;
        }
        return this.fallback;
    }

    @Override // androidx.lifecycle.LiveData
    public final void setValue(Object value) {
        // Main thread only. Each call notifies observers, even when the value is unchanged.
        LiveData.assertMainThread("setValue");
        this.mVersion++;
        this.mData = value;
        dispatchingValue(null);
    }
}
