/*
 * Immutable request to turn aim assist on or off for one app, named by its package. A null package
 * name is rejected in the constructor. Two requests are equal only when both the name and the flag
 * match.
 */
package aim.intent;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeAppAimEnabledIntent extends base.AimAssistAction {
    public final String packageName;
    public final boolean isEnabled;

    public ChangeAppAimEnabledIntent(String packageName, boolean isEnabled) {
        super();
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.packageName = packageName;
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeAppAimEnabledIntent)) return false;
        ChangeAppAimEnabledIntent that = (ChangeAppAimEnabledIntent) other;
        if (!Intrinsics.areEqual(packageName, that.packageName)) return false;
        return isEnabled == that.isEnabled;
    }

    @Override
    public final int hashCode() {
        int result = packageName.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so enabling and disabling the
        // same package hash differently.
        return Boolean.hashCode(isEnabled) + (result * 31);
    }

    @Override
    public final String toString() {
        return "ChangeAppAimEnabledIntent(packageName=" + packageName + ", isEnabled=" + isEnabled + ")";
    }
}
