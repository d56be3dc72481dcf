/*
 * Hands out the shared JsonDataSerializer singleton through JsonData.Companion.
 */
package app.remote;

public final class JsonDataCompanion {

    public JsonDataCompanion() {
    }

    public final kotlinx.serialization.KSerializer<Object> serializer() {
        return JsonDataSerializer.INSTANCE;
    }
}
