/*
 * A second serializer for JsonData, built on types from the packages ob, pb, qb and tb, with a
 * descriptor named JsonData assembled once in the static block. Decoding tracks which fields
 * appeared by leaving the missing ones null, and checks them after the loop. Encoding writes the
 * fields in index order 0, 1, 2, nesting FeatureFlags through its companion serializer.
 */
package app.remote;

import app.format.StringFormatter;
import app.functional.ActionFunction;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class JsonDataFallbackSerializer implements ob.a_2 {

    public static final JsonDataFallbackSerializer INSTANCE;
    public static final pb.f_2 descriptor;

    static {
        JsonDataFallbackSerializer instance = new JsonDataFallbackSerializer();
        INSTANCE = instance;
        pb.e_2[] emptyTypeParams = new pb.e_2[0];
        Function1 fallbackInit = new ActionFunction(10);
        // If this check holds, class initialization fails with the blank-name error and the
        // descriptor is never assigned.
        if (db.m_2.A0("JsonData")) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        pb.a_2 dataBuilder = new pb.a_2("JsonData");
        fallbackInit.invoke(dataBuilder.real);
        // The element count is read from dataBuilder.b after fallbackInit has run on
        // dataBuilder.real, so the builder must be filled before this line.
        descriptor = new pb.f_2("JsonData", pb.h_2.d, dataBuilder.b.size(), ArraysKt.toList(emptyTypeParams), dataBuilder);
    }

    @Override
    public final pb.e_2 c() {
        return descriptor;
    }

    @Override
    public final Object b(qb.b_2 input) {
        pb.f_2 desc = descriptor;
        qb.a_2 comp = input.j(desc);
        String packageName = null;
        String gamepadSetting = null;
        FeatureFlags featureFlags = null;
        while (true) {
            int elemIndex = comp.o(desc);
            if (elemIndex != -1) {
                if (elemIndex != 0) {
                    if (elemIndex != 1) {
                        if (elemIndex != 2) {
                            // Any index other than -1, 0, 1 or 2 fails with ob.d_2.
                            throw new ob.d_2(StringFormatter.prefixInt(elemIndex, "Unknown index "));
                        }
                        featureFlags = (FeatureFlags)comp.l(desc, elemIndex, FeatureFlags.Companion.serializer(), null);
                    } else {
                        gamepadSetting = comp.k(desc, elemIndex);
                    }
                } else {
                    packageName = comp.k(desc, elemIndex);
                }
            }
            else {
                break;
            }
        }
        comp.b(desc);
        // Unlike the mask check in JsonDataSerializer, completeness is judged by null here. A
        // field that never appeared stays null and raises an uninitialized-property error named
        // after its serial name.
        if (packageName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("package_name");
            throw null;
        }
        if (gamepadSetting == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamepad_setting");
            throw null;
        }
        if (featureFlags == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feature_flags");
            throw null;
        }
        return new JsonData(packageName, gamepadSetting, featureFlags);
    }

    @Override
    public final void d(tb.q_2 output, Object value) {
        JsonData data = (JsonData) value;
        Intrinsics.checkNotNullParameter(data, "value");
        pb.f_2 desc = descriptor;
        tb.q_2 comp = output.a(desc);
        comp.q(desc, 0, data.packageName);
        comp.q(desc, 1, data.gamepadSetting);
        comp.m(desc, 2, FeatureFlags.Companion.serializer(), data.featureFlags);
        comp.r(desc);
    }
}
