// Stands for kotlinx.serialization's SerialDescriptorImpl (pb.f_2), as the app.remote serializers
// construct it from a filled pb.a_2; it is that real descriptor (internal in Kotlin, public on the
// JVM) and answers for it.
package pb;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Wraps a SerialDescriptorImpl rather than being one, so type checks for that class fail on it.
 */
public final class f_2 implements e_2 {
    private final SerialDescriptor real;

    @SuppressWarnings("unchecked")
    public f_2(String serialName, h_2 kind, int elementsCount, List typeParameters, a_2 builder) {
        this.real = new SerialDescriptorImpl(serialName, kind.kind, elementsCount, typeParameters, builder.real);
    }

    @Override public String getSerialName() { return real.getSerialName(); }
    @Override public SerialKind getKind() { return real.getKind(); }
    @Override public boolean isNullable() { return real.isNullable(); }
    @Override public boolean isInline() { return real.isInline(); }
    @Override public List<Annotation> getAnnotations() { return real.getAnnotations(); }
    @Override public int getElementsCount() { return real.getElementsCount(); }
    @Override public String getElementName(int index) { return real.getElementName(index); }
    @Override public int getElementIndex(String name) { return real.getElementIndex(name); }
    @Override public List<Annotation> getElementAnnotations(int index) { return real.getElementAnnotations(index); }
    @Override public SerialDescriptor getElementDescriptor(int index) { return real.getElementDescriptor(index); }
    @Override public boolean isElementOptional(int index) { return real.isElementOptional(index); }
    /**
     * Compares through the wrapped descriptor, so it also equals that descriptor itself.
     */
    @Override public boolean equals(Object other) { return other instanceof f_2 ? real.equals(((f_2) other).real) : real.equals(other); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}
