/*
 * Static shortcuts that forward straight to the class-typed Bundle getters from Android API level
 * 33. Each returns whatever the Bundle returns, including null for an absent key.
 */
package app.compat;

import android.os.Bundle;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BundleCompat {
    public static <T> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
        T parcelable = bundle.getParcelable(key, clazz);
        return parcelable;
    }

    public static <T> T[] getParcelableArray(Bundle bundle, String key, Class<T> clazz) {
        T[] parcelableArray = bundle.getParcelableArray(key, clazz);
        return parcelableArray;
    }

    /**
     * The list and sparse-array forms accept any subclass of T as the element class.
     */
    public static <T> ArrayList<T> getParcelableArrayList(Bundle bundle, String key, Class<? extends T> clazz) {
        return bundle.getParcelableArrayList(key, clazz);
    }

    public static <T extends Serializable> T getSerializable(Bundle bundle, String key, Class<T> clazz) {
        T serializable = bundle.getSerializable(key, clazz);
        return serializable;
    }

    public static <T> SparseArray<T> getSparseParcelableArray(Bundle bundle, String key, Class<? extends T> clazz) {
        return bundle.getSparseParcelableArray(key, clazz);
    }
}
