// Stands for kotlinx.serialization's Encoder and CompositeEncoder in one (tb.q_2, the JSON encoder:
// a = beginStructure, q = encodeStringElement, m = encodeSerializableElement, r = endStructure), as
// the app.remote serializers write through it; it wraps a real Encoder or the CompositeEncoder that
// a opened.
package tb;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Each instance wraps one side only, so q, m and r throw NullPointerException on a wrapped
 * Encoder, unlike the JSON encoder, which implements both.
 */
public final class q_2 {
    private final Encoder encoder;
    private final CompositeEncoder composite;

    public q_2(Encoder encoder) {
        this.encoder = encoder;
        this.composite = null;
    }

    private q_2(CompositeEncoder composite) {
        this.encoder = null;
        this.composite = composite;
    }

    public q_2 a(SerialDescriptor descriptor) {
        return new q_2(encoder.beginStructure(descriptor));
    }

    public void q(SerialDescriptor descriptor, int index, String value) {
        composite.encodeStringElement(descriptor, index, value);
    }

    @SuppressWarnings("unchecked")
    public void m(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        composite.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public void r(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }
}
