/*
 * Value holder for an installed app's package name, label and icon, plus a profile id and a
 * profile name that the constructor sets to 0 and an empty string. equals compares all five fields
 * in declaration order. hashCode folds the same five fields together with a multiplier of 31, so
 * the two methods stay consistent with each other.
 */
package app.model2;


import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo
{
    public final String packageName;
    public final String label;
    public final Drawable iconDrawable;
    /**
     * profileId is the only non-final field, and equals and hashCode both read it, so changing it
     * after the object is stored in a hash-based collection changes its hash.
     */
    public int profileId;
    public final String profileName;

    /**
     * Only label is null-checked here, but hashCode calls hashCode on packageName and iconDrawable
     * directly, so both must also be non-null.
     */
    public AppInfo(String packageName, String label, Drawable iconDrawable)
    {
        Intrinsics.checkNotNullParameter(label, "label");
        this.packageName = packageName;
        this.label = label;
        this.iconDrawable = iconDrawable;
        this.profileId = 0;
        this.profileName = "";
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof AppInfo))
        {
            return false;
        }
        AppInfo appInfo = (AppInfo) obj;
        if (!Intrinsics.areEqual(this.packageName, appInfo.packageName))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, appInfo.label))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconDrawable, appInfo.iconDrawable))
        {
            return false;
        }
        if (this.profileId != appInfo.profileId)
        {
            return false;
        }
        return Intrinsics.areEqual(this.profileName, appInfo.profileName);
    }

    @Override
    public final int hashCode()
    {
        int hash = this.packageName.hashCode() * 31;
        int labelHash = (hash + this.label.hashCode()) * 31;
        int iconHash = (this.iconDrawable.hashCode() + labelHash) * 31;
        int profileIdHash = (iconHash + Integer.hashCode(this.profileId)) * 31;
        return this.profileName.hashCode() + profileIdHash;
    }

    @Override
    public final String toString()
    {
        return new StringBuilder("AppInfo(packageName=").append(this.packageName).append(", label=").append(this.label).append(", iconDrawable=")
                .append(this.iconDrawable).append(", profileId=").append(this.profileId).append(", profileName=").append(this.profileName).append(")").toString();
    }
}
