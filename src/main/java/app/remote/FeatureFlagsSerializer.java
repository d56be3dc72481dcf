package app.remote;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes FeatureFlags as a single element, gamepad, which is itself encoded with
 * FeatureFlagSerializer.
 */
public final class FeatureFlagsSerializer implements rb.v_2 {

    public static final FeatureFlagsSerializer INSTANCE;
    public static final rb.m0_2 descriptor;

    static {
        FeatureFlagsSerializer instance = new FeatureFlagsSerializer();
        INSTANCE = instance;
        rb.m0_2 flagsDesc = new rb.m0_2("com.samsung.android.game.honeyplayplus.data.FeatureFlags", instance, 1);
        flagsDesc.j("gamepad");
        descriptor = flagsDesc;
    }

    @Override
    public final pb.e_2 c() {
        return descriptor;
    }

    @Override
    public final ob.a_2[] a() {
        return new ob.a_2[]{FeatureFlagSerializer.INSTANCE};
    }

    @Override
    public final Object b(qb.b_2 input) {
        rb.m0_2 desc = descriptor;
        qb.a_2 comp = input.j(desc);
        boolean hasMore = true;
        int flagIndex = 0;
        FeatureFlag gamepad = null;
        while (hasMore) {
            // An index of -1 ends the loop, and any index other than 0 throws. A missing gamepad
            // leaves bit 0 clear, which the FeatureFlags constructor rejects.
            int elemIndex = comp.o(desc);
            if (elemIndex == -1) {
                hasMore = false;
                continue;
            }
            if (elemIndex == 0) {
                gamepad = (FeatureFlag)comp.l(desc, 0, FeatureFlagSerializer.INSTANCE, gamepad);
                flagIndex |= 0x1;
                continue;
            }
            throw new ob.e_2(elemIndex);
        }
        comp.b(desc);
        return new FeatureFlags(flagIndex, gamepad);
    }

    @Override
    public final void d(tb.q_2 output, Object value) {
        FeatureFlags flags = (FeatureFlags) value;
        Intrinsics.checkNotNullParameter(flags, "value");
        rb.m0_2 desc = descriptor;
        tb.q_2 comp = output.a(desc);
        // The nested flag object is written through the same serializer that reads it.
        comp.m(desc, 0, FeatureFlagSerializer.INSTANCE, flags.gamepad);
        comp.r(desc);
    }
}
