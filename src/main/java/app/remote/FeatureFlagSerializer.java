/*
 * Converts FeatureFlag to and from any kotlinx.serialization format, using one shared instance and
 * a descriptor built once in the static block. The descriptor's element order fixes three things:
 * the indices 0 to 3 that deserialize and serialize use, and the bits that FeatureFlag's masked
 * constructor checks. All three must change together. Decoding collects the fields and a bit mask
 * in a loop, then leaves it to the constructor to reject incomplete input.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlagSerializer implements kotlinx.serialization.internal.GeneratedSerializer<Object> {

    public static final FeatureFlagSerializer INSTANCE;
    public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

    static {
        FeatureFlagSerializer instance = new FeatureFlagSerializer();
        INSTANCE = instance;
        // The element count 4 must match the number of addElement calls below, and false marks
        // each element as required.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor featureFlagDesc = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.samsung.android.game.honeyplayplus.data.FeatureFlag", instance, 4);
        featureFlagDesc.addElement("available", false);
        featureFlagDesc.addElement("using_pkg_value", false);
        featureFlagDesc.addElement("enabled_by_user", false);
        featureFlagDesc.addElement("user_setting_open", false);
        descriptor = featureFlagDesc;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer<?>[] childSerializers() {
        kotlinx.serialization.internal.BooleanSerializer s = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer<?>[]{s, s, s, s};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder input) {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder comp = input.beginStructure(desc);
        boolean hasMore = true;
        int flagIndex = 0;
        boolean available = false;
        boolean usingPkgValue = false;
        boolean enabledByUser = false;
        boolean userSettingOpen = false;
        // Reads indices until -1 marks the end. A repeated element overwrites the earlier value
        // and sets the same bit again, so duplicates do not fail.
        while (hasMore) {
            int elemIndex = comp.decodeElementIndex(desc);
            if (elemIndex == -1) {
                hasMore = false;
                continue;
            }
            if (elemIndex == 0) {
                available = comp.decodeBooleanElement(desc, 0);
                flagIndex |= 0x1;
                continue;
            }
            if (elemIndex == 1) {
                usingPkgValue = comp.decodeBooleanElement(desc, 1);
                flagIndex |= 0x2;
                continue;
            }
            if (elemIndex == 2) {
                enabledByUser = comp.decodeBooleanElement(desc, 2);
                flagIndex |= 0x4;
                continue;
            }
            if (elemIndex == 3) {
                userSettingOpen = comp.decodeBooleanElement(desc, 3);
                flagIndex |= 0x8;
                continue;
            }
            // Any index outside 0 to 3 aborts decoding instead of skipping the element.
            throw new kotlinx.serialization.UnknownFieldException(elemIndex);
        }
        comp.endStructure(desc);
        // Validation happens in the constructor. Input holding only available and enabled_by_user
        // gives a mask of 0x1 | 0x4 = 0x5, which fails the 0xF check.
        return new FeatureFlag(flagIndex, available, usingPkgValue, enabledByUser, userSettingOpen);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder output, Object value) {
        // A value of the wrong type fails on this cast before the null check runs.
        FeatureFlag flag = (FeatureFlag) value;
        Intrinsics.checkNotNullParameter(flag, "value");
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder comp = output.beginStructure(desc);
        // All four elements are always written in index order, even when they are false.
        comp.encodeBooleanElement(desc, 0, flag.available);
        comp.encodeBooleanElement(desc, 1, flag.usingPkgValue);
        comp.encodeBooleanElement(desc, 2, flag.enabledByUser);
        comp.encodeBooleanElement(desc, 3, flag.userSettingOpen);
        comp.endStructure(desc);
    }
}
