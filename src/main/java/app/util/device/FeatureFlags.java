package app.util.device;

import com.samsung.android.feature.SemFloatingFeature;

import y7.n_2;

import com.samsung.android.game.honeyplayplus.data.stub.LazyValueProvider;

public final class FeatureFlags {
    public static final n_2 primaryFeature;
    public static final n_2 secondaryFeature;

    static {
        LazyValueProvider lazyValueProvider = new LazyValueProvider(5);
        primaryFeature = new n_2(lazyValueProvider);
        secondaryFeature = new n_2(new LazyValueProvider(6));
    }

    /**
     * Returns the platform instance directly, not the value held by primaryFeature.
     */
    public static SemFloatingFeature getFloatingFeature() {
        return SemFloatingFeature.getInstance();
    }

    /**
     * Any exception, including one from resolving primaryFeature or from the cast, reads as
     * disabled.
     */
    public static boolean isFeatureEnabled(String str) {
        try {
            return ((SemFloatingFeature) primaryFeature.getValue()).getBoolean(str);
        } catch (Exception e) {
            return false;
        }
    }
}
