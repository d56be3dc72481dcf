// Stands for kotlinx.serialization's Decoder (qb.b_2; j = beginStructure), as the app.remote
// serializers read through it; it wraps a real Decoder.
package qb;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public final class b_2 {
    public final Decoder real;

    public b_2(Decoder real) {
        this.real = real;
    }

    public a_2 j(SerialDescriptor descriptor) {
        return new a_2(real.beginStructure(descriptor));
    }
}
