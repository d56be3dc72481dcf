/*
 * Holds two lazily built values from LazyValueProvider. isFeatureEnabled reads a named boolean
 * from the first of them and answers false if anything goes wrong.
 */
package app.util.device;

import com.samsung.android.feature.SemFloatingFeature;

import kotlin.Lazy;

import com.samsung.android.game.honeyplayplus.data.stub.LazyValueProvider;

public final class FeatureFlags {
    public static final Lazy primaryFeature;
    public static final Lazy secondaryFeature;

    static {
        LazyValueProvider lazyValueProvider = new LazyValueProvider(5);
        // Kotlin's lazy builds the value once, on first access, and is thread-safe by default.
        primaryFeature = kotlin.LazyKt.lazy(lazyValueProvider);
        secondaryFeature = kotlin.LazyKt.lazy(new LazyValueProvider(6));
    }

    public static SemFloatingFeature getFloatingFeature() {
        // Returns the instance directly, without going through the lazy fields.
        return SemFloatingFeature.getInstance();
    }

    public static boolean isFeatureEnabled(String str) {
        try {
            // The first call here triggers the provider. A failed cast, a failed provider or a
            // failed lookup all produce false.
            return ((SemFloatingFeature) primaryFeature.getValue()).getBoolean(str);
        } catch (Exception e) {
            return false;
        }
    }
}
