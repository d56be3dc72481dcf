package app.remote;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes JsonPackageData as one string element, package_name.
 */
public final class JsonPackageDataSerializer implements rb.v_2 {

    public static final JsonPackageDataSerializer INSTANCE;
    public static final rb.m0_2 descriptor;

    static {
        JsonPackageDataSerializer instance = new JsonPackageDataSerializer();
        INSTANCE = instance;
        rb.m0_2 packageDataDesc = new rb.m0_2("com.samsung.android.game.honeyplayplus.data.JsonPackageData", instance, 1);
        packageDataDesc.j("package_name");
        descriptor = packageDataDesc;
    }

    @Override
    public final pb.e_2 c() {
        return descriptor;
    }

    @Override
    public final ob.a_2[] a() {
        return new ob.a_2[]{rb.v0_2.a};
    }

    @Override
    public final Object b(qb.b_2 input) {
        rb.m0_2 desc = descriptor;
        qb.a_2 comp = input.j(desc);
        boolean hasMore = true;
        int flagIndex = 0;
        String packageName = null;
        while (hasMore) {
            // An index of -1 ends the loop, and any other index except 0 throws. An absent
            // package_name leaves bit 0 clear, which the constructor rejects.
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
            throw new ob.e_2(elemIndex);
        }
        comp.b(desc);
        return new JsonPackageData(flagIndex, packageName);
    }

    @Override
    public final void d(tb.q_2 output, Object value) {
        JsonPackageData data = (JsonPackageData) value;
        Intrinsics.checkNotNullParameter(data, "value");
        rb.m0_2 desc = descriptor;
        tb.q_2 comp = output.a(desc);
        // The single element is written at index 0, matching the descriptor.
        comp.q(desc, 0, data.packageName);
        comp.r(desc);
    }
}
