/*
 * Hands out the shared FeatureFlagsSerializer singleton through FeatureFlags.Companion.
 */
package app.remote;

public final class FeatureFlagsCompanion {

    public FeatureFlagsCompanion() {
    }

    public final kotlinx.serialization.KSerializer<Object> serializer() {
        return FeatureFlagsSerializer.INSTANCE;
    }
}
