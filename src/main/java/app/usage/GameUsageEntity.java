/*
 * Holds one usage row as final fields, so a change means a new instance. The full constructor
 * takes the timestamps first and refuses a null packageName or appName by throwing. The
 * four-argument one, e.g. ("p", "App", true, 1000L), sets createdAt and updatedAt both to 1000.
 */
package app.usage;

import kotlin.jvm.internal.Intrinsics;

/**
 * One row of the GameUsage table: whether the touch-mapping overlay is used for a game package.
 */
public final class GameUsageEntity {
    public final String packageName;
    public final String appName;
    public final boolean isUsed;
    public final long createdAt;
    public final long updatedAt;

    public GameUsageEntity(long createdAt, long updatedAt, String packageName, String appName, boolean isUsed) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(appName, "appName");
        this.packageName = packageName;
        this.appName = appName;
        this.isUsed = isUsed;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /** A new row: both timestamps are the given time. */
    public GameUsageEntity(String packageName, String appName, boolean isUsed, long now) {
        this(now, now, packageName, appName, isUsed);
    }
}
