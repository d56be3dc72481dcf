/*
 * Converts JsonPackageData to and from any kotlinx.serialization format, using a one-element
 * descriptor built once in the static block along with the shared instance. Decoding loops over
 * element indices until -1 and records in a bit mask whether package_name appeared. The
 * required-field check is left to the masked JsonPackageData constructor. Encoding writes the name
 * as a single string element.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class JsonPackageDataSerializer implements kotlinx.serialization.internal.GeneratedSerializer<Object> {

    public static final JsonPackageDataSerializer INSTANCE;
    public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

    static {
        JsonPackageDataSerializer instance = new JsonPackageDataSerializer();
        INSTANCE = instance;
        // The count 1 matches the one addElement call, and false makes package_name required.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor packageDataDesc = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.samsung.android.game.honeyplayplus.data.JsonPackageData", instance, 1);
        packageDataDesc.addElement("package_name", false);
        descriptor = packageDataDesc;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer<?>[] childSerializers() {
        return new kotlinx.serialization.KSerializer<?>[]{kotlinx.serialization.internal.StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder input) {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder comp = input.beginStructure(desc);
        boolean hasMore = true;
        int flagIndex = 0;
        String packageName = null;
        while (hasMore) {
            int elemIndex = comp.decodeElementIndex(desc);
            if (elemIndex == -1) {
                hasMore = false;
                continue;
            }
            if (elemIndex == 0) {
                // If package_name appears more than once, the last value read is kept.
                packageName = comp.decodeStringElement(desc, 0);
                flagIndex |= 0x1;
                continue;
            }
            // Any index other than 0 or -1 aborts with UnknownFieldException.
            throw new kotlinx.serialization.UnknownFieldException(elemIndex);
        }
        comp.endStructure(desc);
        // Input with no package_name leaves the mask at 0, which the constructor rejects with a
        // missing-field error.
        return new JsonPackageData(flagIndex, packageName);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder output, Object value) {
        JsonPackageData data = (JsonPackageData) value;
        // A null value fails here, after the cast and before any structure is begun.
        Intrinsics.checkNotNullParameter(data, "value");
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder comp = output.beginStructure(desc);
        comp.encodeStringElement(desc, 0, data.packageName);
        comp.endStructure(desc);
    }
}
