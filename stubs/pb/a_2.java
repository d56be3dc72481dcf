// Stands for kotlinx.serialization's ClassSerialDescriptorBuilder (pb.a_2; b = its element names,
// a = element(..) with its defaults), as the app.remote serializers fill it. It keeps the real
// builder (field real) so that pb.f_2 builds the real descriptor from it; b is the real builder's
// own name list (internal in Kotlin, public on the JVM), so it counts every element added.
package pb;

import java.util.Collections;
import java.util.List;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class a_2 {
    public final ClassSerialDescriptorBuilder real;
    public final List<String> b;

    public a_2(String serialName) {
        this.real = new ClassSerialDescriptorBuilder(serialName);
        this.b = real.getElementNames$kotlinx_serialization_core();
    }

    public static void a(a_2 builder, String elementName, SerialDescriptor descriptor) {
        builder.real.element(elementName, descriptor, Collections.emptyList(), false);
    }
}
