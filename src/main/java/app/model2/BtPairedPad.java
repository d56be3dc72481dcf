/*
 * Immutable description of a paired Bluetooth device: its name, uuid, address and connection
 * state. equals compares the three strings in a null-tolerant way. hashCode calls hashCode on each
 * string directly, so all three must be non-null.
 */
package app.model2;


import kotlin.jvm.internal.Intrinsics;

public final class BtPairedPad
{
    public final String name;
    public final String uuid;
    public final String address;
    public final boolean isConnected;

    public BtPairedPad(String name, String uuid, String address, boolean isConnected)
    {
        this.name = name;
        this.uuid = uuid;
        this.address = address;
        this.isConnected = isConnected;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof BtPairedPad))
        {
            return false;
        }
        BtPairedPad btPairedPad = (BtPairedPad) obj;
        if (!Intrinsics.areEqual(this.name, btPairedPad.name))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, btPairedPad.uuid))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, btPairedPad.address))
        {
            return false;
        }
        return this.isConnected == btPairedPad.isConnected;
    }

    @Override
    public final int hashCode()
    {
        int hash = this.name.hashCode() * 31;
        int uuidHash = (hash + this.uuid.hashCode()) * 31;
        int addressHash = (uuidHash + this.address.hashCode()) * 31;
        // Each step multiplies the running value by 31 before adding the next field. For example,
        // with every string hash equal to 0 and isConnected true, the result is 1231, which is the
        // hash of true.
        return Boolean.hashCode(this.isConnected) + addressHash;
    }

    @Override
    public final String toString()
    {
        return new StringBuilder("BTPairedPad(name=").append(this.name).append(", uuid=").append(this.uuid).append(", address=")
                .append(this.address).append(", isConnected=").append(this.isConnected).append(")").toString();
    }
}
