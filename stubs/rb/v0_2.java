// Stands for kotlinx.serialization's StringSerializer (rb.v0_2; b = its descriptor), as
// app.remote.JsonPackageDataSerializer2 adds its string element.
package rb;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class v0_2 {
    public static final SerialDescriptor b = StringSerializer.INSTANCE.getDescriptor();

    private v0_2() {
    }
}
