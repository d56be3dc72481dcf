/*
 * An immutable value describing how a Java type is being used during type computation. It records
 * usage, flexibility, a raw flag, an annotation-parameter flag, the type parameters already
 * visited and an optional default type. The secondary constructor and copy take a bit mask in
 * which a set bit means "ignore the argument": the constructor then uses a fixed default, while
 * copy keeps the existing field. equals and hashCode leave out visitedTypeParameters.
 */
package app.types;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import ra.a0_2;
import ra.v0_2;
import ra.w_2;

public final class JavaTypeAttributes {
    public final v0_2 howThisTypeIsUsed;
    public final TypeFlexibility flexibility;
    public final boolean isRaw;
    public final boolean isForAnnotationParameter;
    public final Set visitedTypeParameters;

    public final a0_2 defaultType;

    public JavaTypeAttributes(v0_2 typeUsage, TypeFlexibility typeFlexibility, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, a0_2 kotlinType) {
        this.howThisTypeIsUsed = typeUsage;
        this.flexibility = typeFlexibility;
        this.isRaw = isRaw;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = visitedTypeParameters;
        this.defaultType = kotlinType;
    }

    /**
     * Mask bits 4, 8 and 16 replace isRaw, isForAnnotationParameter and visitedTypeParameters with
     * false, false and null. Flexibility is always INFLEXIBLE and the default type is always null
     * here.
     */
    public JavaTypeAttributes(v0_2 typeUsage, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, int mask) {
        this(typeUsage, TypeFlexibility.INFLEXIBLE, (mask & 4) != 0 ? false : isRaw, (mask & 8) != 0 ? false : isForAnnotationParameter, (mask & 16) != 0 ? null : visitedTypeParameters, null);
    }

    /**
     * Bit 2 keeps the old flexibility, bit 4 the old isRaw, bit 16 the old visited set and bit 32
     * the old default type, while usage and the annotation flag are always carried over. For
     * example, mask 31 keeps everything except the default type, and mask 59 keeps everything
     * except isRaw.
     */
    public static JavaTypeAttributes copy(JavaTypeAttributes javaTypeAttributes, TypeFlexibility typeFlexibility, boolean isRaw, Set set, a0_2 kotlinType, int mask) {
        v0_2 typeUsage = javaTypeAttributes.howThisTypeIsUsed;
        if ((mask & 2) != 0) {
            typeFlexibility = javaTypeAttributes.flexibility;
        }
        TypeFlexibility flexibility = typeFlexibility;
        if ((mask & 4) != 0) {
            isRaw = javaTypeAttributes.isRaw;
        }
        boolean raw = isRaw;
        boolean forAnnotationParameter = javaTypeAttributes.isForAnnotationParameter;
        Set visited = (mask & 16) != 0 ? javaTypeAttributes.visitedTypeParameters : set;
        a0_2 defaultType = (mask & 32) != 0 ? javaTypeAttributes.defaultType : kotlinType;
        javaTypeAttributes.getClass();
        Intrinsics.checkNotNullParameter(typeUsage, "howThisTypeIsUsed");
        Intrinsics.checkNotNullParameter(flexibility, "flexibility");
        return new JavaTypeAttributes(typeUsage, flexibility, raw, forAnnotationParameter, visited, defaultType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof JavaTypeAttributes)) {
            return false;
        }
        JavaTypeAttributes javaTypeAttributes = (JavaTypeAttributes) obj;
        // Usage and flexibility are compared by reference, and the visited set is ignored, so two
        // attributes that differ only in visited parameters are equal.
        return Intrinsics.areEqual(javaTypeAttributes.defaultType, this.defaultType) && javaTypeAttributes.howThisTypeIsUsed == this.howThisTypeIsUsed && javaTypeAttributes.flexibility == this.flexibility && javaTypeAttributes.isRaw == this.isRaw && javaTypeAttributes.isForAnnotationParameter == this.isForAnnotationParameter;
    }

    @Override
    public final int hashCode() {
        w_2 kotlinType = this.defaultType;
        int defaultTypeHash = kotlinType != null ? kotlinType.hashCode() : 0;
        // Each step multiplies by 31 and adds the previous value again, which amounts to 32 times
        // the running hash plus the next field. A null default type contributes 0, so the usage
        // step starts from the usage hash alone.
        int usageHash = (defaultTypeHash * 31) + defaultTypeHash + this.howThisTypeIsUsed.hashCode();
        int flexibilityHash = this.flexibility.hashCode() + (usageHash * 31) + usageHash;
        int rawHash = (flexibilityHash * 31) + (this.isRaw ? 1 : 0) + flexibilityHash;
        return (rawHash * 31) + (this.isForAnnotationParameter ? 1 : 0) + rawHash;
    }

    @Override
    public final String toString() {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.howThisTypeIsUsed + ", flexibility=" + this.flexibility + ", isRaw=" + this.isRaw + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters + ", defaultType=" + this.defaultType + ')';
    }
}
