/*
 * Describes a profile by numeric id and name, with flags for whether it can be edited and whether
 * it is being removed. Only isRemoving can change after construction. Because equals and hashCode
 * both include it, toggling it changes both equality and hash.
 */
package app.model2;


import kotlin.jvm.internal.Intrinsics;


public final class MappedProfile
{
    public final int id;
    public final String name;
    public final boolean isMutable;
    public boolean isRemoving;

    public MappedProfile(int id, String name, boolean isMutable, boolean isRemoving)
    {
        // name must be non-null; the check throws before any field is assigned, and hashCode later
        // calls name.hashCode() relying on it.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.isMutable = isMutable;
        this.isRemoving = isRemoving;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof MappedProfile))
        {
            return false;
        }
        MappedProfile mappedProfile = (MappedProfile) obj;
        if (this.id != mappedProfile.id)
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, mappedProfile.name))
        {
            return false;
        }
        if (this.isMutable != mappedProfile.isMutable)
        {
            return false;
        }
        return this.isRemoving == mappedProfile.isRemoving;
    }

    @Override
    public final int hashCode()
    {
        // Example: id 2 gives 62 here, before name, isMutable and isRemoving are folded in with
        // further multiplications by 31.
        int hash = Integer.hashCode(this.id) * 31;
        int nameHash = (hash + this.name.hashCode()) * 31;
        int mutableHash = (nameHash + Boolean.hashCode(this.isMutable)) * 31;
        return Boolean.hashCode(this.isRemoving) + mutableHash;
    }

    @Override
    public final String toString()
    {
        return "MappedProfile(id=" + this.id + ", name=" + this.name + ", isMutable=" + this.isMutable + ", isRemoving=" + this.isRemoving + ")";
    }
}
