/*
 * Immutable profile entry holding an id, a required name, an optional list of game names, a saved
 * flag and a click callback, with equals, hashCode and toString built over those five fields.
 */
package app.ui.overlay;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileItem {
    public final int id;
    public final boolean isSaved;
    public final List gamename;
    public final Function0 onClick;
    public final String name;

    public ProfileItem(int id, String name, List gamename, boolean isSaved, Function0 onClick) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.gamename = gamename;
        this.isSaved = isSaved;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProfileItem) {
                ProfileItem profileItem = (ProfileItem) obj;
                // The callback is compared with its own equals and hashed with its own hashCode
                // without a null check, so onClick must be non-null for equality and hashing to
                // work; gamename may be null.
                if (this.id == profileItem.id && Intrinsics.areEqual(this.name, profileItem.name) && Intrinsics.areEqual(this.gamename, profileItem.gamename) && this.isSaved == profileItem.isSaved && this.onClick.equals(profileItem.onClick)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int nameHash = StringFormatter.hashString(this.name, Integer.hashCode(this.id) * 31, 31);
        List gamenameValue = this.gamename;
        // The hash mixes in a fixed true term that is the same for every instance, so it changes
        // no comparison and keeps equal items hashing alike.
        return this.onClick.hashCode() + PaintFactory.hashBoolean(this.isSaved, PaintFactory.hashBoolean(true, (nameHash + (gamenameValue == null ? 0 : gamenameValue.hashCode())) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "ProfileItem(id=" + this.id + ", name=" + this.name + ", gamename=" + this.gamename + ", isEnabled=true, isSaved=" + this.isSaved + ", onClick=" + this.onClick + ")";
    }
}
