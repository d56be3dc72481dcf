package app.remote;

/**
 * Gives access to JsonPackageData's serializer; every call returns the same shared instance.
 */
public final class JsonPackageDataCompanion {

    public JsonPackageDataCompanion() {
    }

    public final ob.a_2 serializer() {
        return JsonPackageDataSerializer.INSTANCE;
    }
}
