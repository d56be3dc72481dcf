package app.remote;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes JsonData as package_name, gamepad_setting and feature_flags, with indices 0 to
 * 2 in registration order.
 */
public final class JsonDataSerializer implements rb.v_2 {

    public static final JsonDataSerializer INSTANCE;
    public static final rb.m0_2 descriptor;

    static {
        JsonDataSerializer instance = new JsonDataSerializer();
        INSTANCE = instance;
        rb.m0_2 dataDesc = new rb.m0_2("com.samsung.android.game.honeyplayplus.data.JsonData", instance, 3);
        dataDesc.j("package_name");
        dataDesc.j("gamepad_setting");
        dataDesc.j("feature_flags");
        descriptor = dataDesc;
    }

    @Override
    public final pb.e_2 c() {
        return descriptor;
    }

    @Override
    public final ob.a_2[] a() {
        // Two string serializers for indices 0 and 1, then FeatureFlagsSerializer for index 2.
        // This order must match the descriptor.
        rb.v0_2 ss = rb.v0_2.a;
        return new ob.a_2[]{ss, ss, FeatureFlagsSerializer.INSTANCE};
    }

    @Override
    public final Object b(qb.b_2 input) {
        rb.m0_2 desc = descriptor;
        qb.a_2 comp = input.j(desc);
        boolean hasMore = true;
        int flagIndex = 0;
        String packageName = null;
        String gamepadSetting = null;
        FeatureFlags featureFlags = null;
        while (hasMore) {
            // An index of -1 ends the loop, and any index outside 0 to 2 throws. Bits 0x1, 0x2 and
            // 0x4 mark each field read, and JsonData requires all three (0x7).
            int elemIndex = comp.o(desc);
            if (elemIndex == -1) {
                hasMore = false;
                continue;
            }
            if (elemIndex == 0) {
                packageName = comp.k(desc, 0);
                flagIndex |= 0x1;
                continue;
            }
            if (elemIndex == 1) {
                gamepadSetting = comp.k(desc, 1);
                flagIndex |= 0x2;
                continue;
            }
            if (elemIndex == 2) {
                featureFlags = (FeatureFlags)comp.l(desc, 2, FeatureFlagsSerializer.INSTANCE, featureFlags);
                flagIndex |= 0x4;
                continue;
            }
            throw new ob.e_2(elemIndex);
        }
        comp.b(desc);
        return new JsonData(flagIndex, packageName, gamepadSetting, featureFlags);
    }

    @Override
    public final void d(tb.q_2 output, Object value) {
        JsonData data = (JsonData) value;
        Intrinsics.checkNotNullParameter(data, "value");
        rb.m0_2 desc = descriptor;
        tb.q_2 comp = output.a(desc);
        // Written in index order, with the nested flags last.
        comp.q(desc, 0, data.packageName);
        comp.q(desc, 1, data.gamepadSetting);
        comp.m(desc, 2, FeatureFlagsSerializer.INSTANCE, data.featureFlags);
        comp.r(desc);
    }
}
