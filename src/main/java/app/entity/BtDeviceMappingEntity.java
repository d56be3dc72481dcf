/*
 * A field-less value type: any two instances are equal, hashCode returns one fixed number for
 * every instance, and toString returns constant text with blank fields.
 */
package app.entity;

public final class BtDeviceMappingEntity {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BtDeviceMappingEntity);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0) * 28629151;
    }

    @Override
    public final String toString() {
        return "BTDeviceMappingEntity(id=0, DeviceName=, DeviceAddress=, DeviceUUID=, PackageNames=, ProfileIDs=)";
    }
}
