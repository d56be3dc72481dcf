/*
 * Hands out the shared JsonPackageDataSerializer singleton through JsonPackageData.Companion.
 */
package app.remote;

public final class JsonPackageDataCompanion {

    public JsonPackageDataCompanion() {
    }

    public final kotlinx.serialization.KSerializer<Object> serializer() {
        return JsonPackageDataSerializer.INSTANCE;
    }
}
