/*
 * Serializer singleton for JsonPackageData that has one string element, package_name, with its
 * descriptor built once in the static initializer. b loops over element indices until it gets -1,
 * keeps the string at index 0, and throws ob.d_2 for any other index. d writes packageName at
 * index 0, and c returns the shared descriptor.
 */
package app.remote;

import kotlin.collections.ArraysKt;
import util.Strings;

public final class JsonPackageDataSerializer2 implements ob.a_2 {
    public static final JsonPackageDataSerializer2 INSTANCE;
    public static final pb.f_2 DESCRIPTOR;

    static {
        INSTANCE = new JsonPackageDataSerializer2();
        pb.e_2[] arr = new pb.e_2[0];
        if (db.m_2.A0("JsonPackageData")) {
            throw new IllegalArgumentException("Blank serial names are prohibited".toString());
        }
        pb.a_2 builder = new pb.a_2("JsonPackageData");
        pb.a_2.a(builder, "package_name", rb.v0_2.b);
        DESCRIPTOR = new pb.f_2("JsonPackageData", pb.h_2.d, builder.b.size(), ArraysKt.toList(arr), builder);
    }

    @Override
    public final Object b(qb.b_2 decoder) {
        pb.f_2 descriptor = DESCRIPTOR;
        qb.a_2 beginStructure = decoder.j(descriptor);
        String string = null;
        while (true) {
            int index_of = beginStructure.o(descriptor);
            // An index of -1 ends the loop. A repeated index 0 overwrites string, so the last
            // value read wins.
            if (index_of == -1) {
                break;
            }
            if (index_of != 0) {
                throw new ob.d_2(Strings.concat(index_of, "Unknown index "));
            }
            string = beginStructure.k(descriptor, index_of);
        }
        beginStructure.b(descriptor);
        // package_name is required
        if (string == null) {
            // This runs when index 0 never appeared, and it stops before any JsonPackageData is
            // built.
            n8.k_2.l("package_name");
            throw null;
        }
        return new JsonPackageData(string);
    }

    @Override
    public final pb.e_2 c() {
        return DESCRIPTOR;
    }

    @Override
    public final void d(tb.q_2 encoder, Object object) {
        JsonPackageData value = (JsonPackageData) object;
        n8.k_2.e(value, "value");
        pb.f_2 descriptor = DESCRIPTOR;
        tb.q_2 writeStringElement = encoder.a(descriptor);
        // Index 0 is the position of package_name in DESCRIPTOR, which is the only index that b
        // accepts.
        writeStringElement.q(descriptor, 0, value.packageName);
        writeStringElement.r(descriptor);
    }
}
