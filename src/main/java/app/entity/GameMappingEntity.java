/*
 * A field-less value type: any two instances are equal, hashCode is built only from constants and
 * so matches for all instances, and toString returns fixed default text.
 */
package app.entity;


public final class GameMappingEntity {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GameMappingEntity);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true) + StringFormatter.hashInt(0, Integer.hashCode(0) * 887503681, 31);
    }

    @Override
    public final String toString() {
        return "GameMappingEntity(id=0, packageName=, appName=, DeviceAddress=, DeviceUUID=, ProfileID=, ProfileIndex=0, onoff=true)";
    }
}
