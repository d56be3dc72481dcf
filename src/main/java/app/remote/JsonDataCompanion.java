package app.remote;

/**
 * Gives access to JsonData's serializer; every call returns the same shared instance.
 */
public final class JsonDataCompanion {

    public JsonDataCompanion() {
    }

    public final ob.a_2 serializer() {
        return JsonDataSerializer.INSTANCE;
    }
}
