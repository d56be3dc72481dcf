// Stands for kotlin.jvm.internal.Intrinsics.checkNotNullParameter, as SharedHolder's WorkManager
// role (WorkLauncherImpl) checks its arguments.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    private NullChecks() {
    }

    public static void requireNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
