package app.remote;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes FeatureFlag as four boolean elements. Each element's index is set by the order
 * its name is registered below.
 */
public final class FeatureFlagSerializer implements rb.v_2 {

    public static final FeatureFlagSerializer INSTANCE;
    public static final rb.m0_2 descriptor;

    static {
        FeatureFlagSerializer instance = new FeatureFlagSerializer();
        INSTANCE = instance;
        // The count 4 must equal the number of names added below.
        rb.m0_2 featureFlagDesc = new rb.m0_2("com.samsung.android.game.honeyplayplus.data.FeatureFlag", instance, 4);
        featureFlagDesc.j("available");
        featureFlagDesc.j("using_pkg_value");
        featureFlagDesc.j("enabled_by_user");
        featureFlagDesc.j("user_setting_open");
        descriptor = featureFlagDesc;
    }

    @Override
    public final pb.e_2 c() {
        return descriptor;
    }

    @Override
    public final ob.a_2[] a() {
        // One element serializer per field, all the same boolean one, in index order 0 to 3.
        rb.f_2 s = rb.f_2.a;
        return new ob.a_2[]{s, s, s, s};
    }

    @Override
    public final Object b(qb.b_2 input) {
        rb.m0_2 desc = descriptor;
        qb.a_2 comp = input.j(desc);
        boolean hasMore = true;
        int flagIndex = 0;
        boolean available = false;
        boolean usingPkgValue = false;
        boolean enabledByUser = false;
        boolean userSettingOpen = false;
        while (hasMore) {
            // An index of -1 ends the loop, and any index outside 0 to 3 throws. Each field read
            // sets its own bit in flagIndex, so reading all four gives 0xF.
            int elemIndex = comp.o(desc);
            if (elemIndex == -1) {
                hasMore = false;
                continue;
            }
            if (elemIndex == 0) {
                available = comp.g(desc, 0);
                flagIndex |= 0x1;
                continue;
            }
            if (elemIndex == 1) {
                usingPkgValue = comp.g(desc, 1);
                flagIndex |= 0x2;
                continue;
            }
            if (elemIndex == 2) {
                enabledByUser = comp.g(desc, 2);
                flagIndex |= 0x4;
                continue;
            }
            if (elemIndex == 3) {
                userSettingOpen = comp.g(desc, 3);
                flagIndex |= 0x8;
                continue;
            }
            throw new ob.e_2(elemIndex);
        }
        comp.b(desc);
        // The constructor rejects a mask that lacks any of the four bits, so every field must
        // appear in the input.
        return new FeatureFlag(flagIndex, available, usingPkgValue, enabledByUser, userSettingOpen);
    }

    @Override
    public final void d(tb.q_2 output, Object value) {
        FeatureFlag flag = (FeatureFlag) value;
        Intrinsics.checkNotNullParameter(flag, "value");
        rb.m0_2 desc = descriptor;
        tb.q_2 comp = output.a(desc);
        // Written in index order 0 to 3, matching the descriptor.
        comp.c(desc, 0, flag.available);
        comp.c(desc, 1, flag.usingPkgValue);
        comp.c(desc, 2, flag.enabledByUser);
        comp.c(desc, 3, flag.userSettingOpen);
        comp.r(desc);
    }
}
