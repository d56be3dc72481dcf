// Stands for kotlinx.serialization's CompositeDecoder (qb.a_2; o = decodeElementIndex,
// k = decodeStringElement, l = decodeSerializableElement, b = endStructure), as the app.remote
// serializers read through it; it wraps a real CompositeDecoder.
package qb;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class a_2 {
    public final CompositeDecoder real;

    public a_2(CompositeDecoder real) {
        this.real = real;
    }

    public int o(SerialDescriptor descriptor) {
        return real.decodeElementIndex(descriptor);
    }

    public String k(SerialDescriptor descriptor, int index) {
        return real.decodeStringElement(descriptor, index);
    }

    @SuppressWarnings("unchecked")
    public Object l(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        return real.decodeSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public void b(SerialDescriptor descriptor) {
        real.endStructure(descriptor);
    }
}
