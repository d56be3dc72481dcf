package app.remote;

/**
 * Gives access to FeatureFlags' serializer; every call returns the same shared instance.
 */
public final class FeatureFlagsCompanion {

    public FeatureFlagsCompanion() {
    }

    public final ob.a_2 serializer() {
        return FeatureFlagsSerializer.INSTANCE;
    }
}
