/*
 * Converts FeatureFlags to and from structured input using a one-element descriptor, and hands the
 * nested gamepad object to FeatureFlagSerializer. Decoding gathers the element and a bit mask in a
 * loop, and the masked FeatureFlags constructor then rejects input where gamepad never appeared.
 * Encoding writes the single element through the same nested serializer, so the two descriptors
 * together define the full nested shape.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlagsSerializer implements kotlinx.serialization.internal.GeneratedSerializer<Object> {

    public static final FeatureFlagsSerializer INSTANCE;
    public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

    static {
        FeatureFlagsSerializer instance = new FeatureFlagsSerializer();
        INSTANCE = instance;
        // The count 1 matches the single addElement call, and false makes gamepad required.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor flagsDesc = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.samsung.android.game.honeyplayplus.data.FeatureFlags", instance, 1);
        flagsDesc.addElement("gamepad", false);
        descriptor = flagsDesc;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer<?>[] childSerializers() {
        return new kotlinx.serialization.KSerializer<?>[]{FeatureFlagSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder input) {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder comp = input.beginStructure(desc);
        boolean hasMore = true;
        int flagIndex = 0;
        FeatureFlag gamepad = null;
        while (hasMore) {
            int elemIndex = comp.decodeElementIndex(desc);
            if (elemIndex == -1) {
                hasMore = false;
                continue;
            }
            if (elemIndex == 0) {
                // The current value is passed in as the previous one, so for a repeated gamepad
                // element the nested serializer is given the earlier result.
                gamepad = (FeatureFlag)comp.decodeSerializableElement(desc, 0, FeatureFlagSerializer.INSTANCE, gamepad);
                flagIndex |= 0x1;
                continue;
            }
            // Only index 0 is defined, and any other index stops decoding with an error.
            throw new kotlinx.serialization.UnknownFieldException(elemIndex);
        }
        comp.endStructure(desc);
        // Empty input leaves the mask at 0, so the constructor throws a missing-field error for
        // gamepad.
        return new FeatureFlags(flagIndex, gamepad);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder output, Object value) {
        FeatureFlags flags = (FeatureFlags) value;
        Intrinsics.checkNotNullParameter(flags, "value");
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder comp = output.beginStructure(desc);
        comp.encodeSerializableElement(desc, 0, FeatureFlagSerializer.INSTANCE, flags.gamepad);
        comp.endStructure(desc);
    }
}
