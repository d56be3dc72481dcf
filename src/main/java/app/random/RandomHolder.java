/*
 * Chooses one process-wide RandomSource in a static initializer. A ThreadLocalRandomSource is used
 * when the platform version is known and below 34; a SecureRandomSource is used otherwise,
 * including when the version is null.
 */
package app.random;

import platform.SecureRandomSource;

import sdk.PlatformVersion;

public abstract class RandomHolder {
    public static final RandomSource defaultSource;

    static {
        // Below SDK 34 fall back to the per-thread source.
        Integer sdkVersion = PlatformVersion.OS_VERSION_INT;
        defaultSource = (sdkVersion != null && sdkVersion.intValue() < 34) ? new ThreadLocalRandomSource() : new SecureRandomSource();
    }

    public RandomHolder() {
    }

    /**
     * The int argument is not used; it only gives subclasses a separate constructor to call.
     */
    public RandomHolder(int marker) {
    }
}
