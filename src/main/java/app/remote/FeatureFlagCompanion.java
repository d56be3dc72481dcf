/*
 * Hands out the shared FeatureFlagSerializer singleton to callers that reach it through
 * FeatureFlag.Companion.
 */
package app.remote;

public final class FeatureFlagCompanion {

    public FeatureFlagCompanion() {
    }

    public final kotlinx.serialization.KSerializer<Object> serializer() {
        return FeatureFlagSerializer.INSTANCE;
    }
}
