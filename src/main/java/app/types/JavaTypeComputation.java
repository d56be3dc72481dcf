/*
 * A deferred Function0 that, when invoked, asks the context's module to compute the type for one
 * type parameter. Before the call, the stored attributes are adjusted: the default type is taken
 * from the classifier, or set to null when there is none, and the raw flag is taken from the flags
 * object.
 */
package app.types;

import app.work.PermissionNoticeBinding;
import app.work.TypeComputationContext;

import b9.h_2;
import b9.r0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ra.a0_2;

import structure.RawConnection;

import typesystem.ClassifierRef;

public final class JavaTypeComputation extends Lambda implements Function0 {
    public final TypeComputationContext context;
    public final r0_2 typeParameter;
    public final JavaTypeAttributes attributes;
    public final ClassifierRef classifierRef;
    public final RawConnection flags;

    public JavaTypeComputation(TypeComputationContext context, r0_2 typeParameter, JavaTypeAttributes attributes, ClassifierRef classifierRef, RawConnection flags) {
        super(0);
        this.context = context;
        this.typeParameter = typeParameter;
        this.attributes = attributes;
        this.classifierRef = classifierRef;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The module is cast without a check, so a module of any other type throws
        // ClassCastException when this runs.
        PermissionNoticeBinding permissionNoticeBinding = (PermissionNoticeBinding) this.context.module;
        h_2 classifier = this.classifierRef.getClassifier();
        a0_2 defaultType = classifier != null ? classifier.j() : null;
        // The inner copy with mask 31 replaces only the default type, and the outer copy with mask
        // 59 then replaces only isRaw, leaving every other attribute as stored.
        return permissionNoticeBinding.computeType(this.typeParameter, JavaTypeAttributes.copy(JavaTypeAttributes.copy(this.attributes, null, false, null, defaultType, 31), null, this.flags.isRaw(), null, null, 59));
    }
}
