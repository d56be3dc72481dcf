/*
 * Value object holding only a package name under the serial name package_name.
 * JsonPackageDataSerializer builds it through the masked constructor, which throws a missing-field
 * error unless bit 0x1 shows the name was read. The one-argument constructor assigns the name with
 * no check.
 */
package app.remote;


import kotlin.jvm.internal.Intrinsics;

public final class JsonPackageData {

    public static final JsonPackageDataCompanion Companion = new JsonPackageDataCompanion();
    public final String packageName;

    public JsonPackageData(int mask, String packageName) {
        if ((mask & 0x1) != 0x1) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 0x1, JsonPackageDataSerializer.descriptor);
            throw null;
        }
        this.packageName = packageName;
    }

    public JsonPackageData(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JsonPackageData)) return false;
        JsonPackageData other = (JsonPackageData) o;
        // The comparison goes through Intrinsics.areEqual, which does not fail on null.
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.packageName.hashCode();
    }

    @Override
    public final String toString() {
        // The output has the form JsonPackageData(package_name=name).
        return "JsonPackageData(package_name=" + this.packageName + ")";
    }
}
