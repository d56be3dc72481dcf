/*
 * Converts JsonData to and from any kotlinx.serialization format, using a descriptor of three
 * required elements built once in the static block. The element order package_name,
 * gamepad_setting, feature_flags fixes the indices used by deserialize and serialize. It also
 * fixes the bits 0x1, 0x2 and 0x4 that the masked JsonData constructor checks. The nested
 * feature_flags element is handled by FeatureFlagsSerializer, which in turn delegates to
 * FeatureFlagSerializer.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class JsonDataSerializer implements kotlinx.serialization.internal.GeneratedSerializer<Object> {

    public static final JsonDataSerializer INSTANCE;
    public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

    static {
        JsonDataSerializer instance = new JsonDataSerializer();
        INSTANCE = instance;
        // The count 3 must match the addElement calls below, and false keeps each element
        // required.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor dataDesc = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.samsung.android.game.honeyplayplus.data.JsonData", instance, 3);
        dataDesc.addElement("package_name", false);
        dataDesc.addElement("gamepad_setting", false);
        dataDesc.addElement("feature_flags", false);
        descriptor = dataDesc;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer<?>[] childSerializers() {
        kotlinx.serialization.internal.StringSerializer ss = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer<?>[]{ss, ss, FeatureFlagsSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder input) {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder comp = input.beginStructure(desc);
        boolean hasMore = true;
        int flagIndex = 0;
        String packageName = null;
        String gamepadSetting = null;
        FeatureFlags featureFlags = null;
        // The loop ends only when the decoder returns -1. A repeated element overwrites the
        // earlier value without error.
        while (hasMore) {
            int elemIndex = comp.decodeElementIndex(desc);
            if (elemIndex == -1) {
                hasMore = false;
                continue;
            }
            if (elemIndex == 0) {
                packageName = comp.decodeStringElement(desc, 0);
                flagIndex |= 0x1;
                continue;
            }
            if (elemIndex == 1) {
                gamepadSetting = comp.decodeStringElement(desc, 1);
                flagIndex |= 0x2;
                continue;
            }
            if (elemIndex == 2) {
                // The value already decoded is passed in as the previous one when feature_flags
                // appears again.
                featureFlags = (FeatureFlags)comp.decodeSerializableElement(desc, 2, FeatureFlagsSerializer.INSTANCE, featureFlags);
                flagIndex |= 0x4;
                continue;
            }
            // Unknown indices stop decoding instead of being skipped.
            throw new kotlinx.serialization.UnknownFieldException(elemIndex);
        }
        comp.endStructure(desc);
        // Missing fields are caught here by the mask. Reading all three gives 0x7 and passes,
        // while any gap throws an error naming the absent elements.
        return new JsonData(flagIndex, packageName, gamepadSetting, featureFlags);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder output, Object value) {
        JsonData data = (JsonData) value;
        Intrinsics.checkNotNullParameter(data, "value");
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder comp = output.beginStructure(desc);
        // The strings are written before the nested object, matching index order 0, 1, 2.
        comp.encodeStringElement(desc, 0, data.packageName);
        comp.encodeStringElement(desc, 1, data.gamepadSetting);
        comp.encodeSerializableElement(desc, 2, FeatureFlagsSerializer.INSTANCE, data.featureFlags);
        comp.endStructure(desc);
    }
}
