// Stands for kotlinx.serialization's StructureKind (pb.h_2; d = StructureKind.CLASS), as the
// app.remote serializers pass it to pb.f_2.
package pb;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

public final class h_2 {
    public static final h_2 d = new h_2(StructureKind.CLASS.INSTANCE);

    public final SerialKind kind;

    private h_2(SerialKind kind) {
        this.kind = kind;
    }
}
