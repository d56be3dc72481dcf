/*
 * Value object, a ProfileScreenEvent, that carries a list of pads and a list of profiles together.
 * Equality and hash cover both lists by content.
 */
package app.rensatra;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GetList extends ProfileScreenEvent {
    public final List padsList;
    public final ArrayList profileList;

    public GetList(List padsList, ArrayList profileList) {
        super();
        // Only padsList is null-checked here. profileList must also be non-null, because equals
        // and hashCode call methods on it directly.
        Intrinsics.checkNotNullParameter(padsList, "padsList");
        this.padsList = padsList;
        this.profileList = profileList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetList)) {
            return false;
        }
        GetList getList = (GetList) other;
        // areEqual accepts null on either side, unlike the direct equals call used for profileList
        // below.
        if (!Intrinsics.areEqual(this.padsList, getList.padsList)) {
            return false;
        }
        if (!this.profileList.equals(getList.profileList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.padsList.hashCode() * 31;
        return result + this.profileList.hashCode();
    }

    @Override
    public String toString() {
        return "GetList(padsList=" + this.padsList + ", profileList=" + this.profileList + ")";
    }
}
