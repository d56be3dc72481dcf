/*
 * Value object, a ProfileUiEvent, that pairs a profile string with its key list. Both are
 * null-checked at construction, so equals, hashCode and toString use them without guards.
 */
package app.rensatra;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileData extends ProfileUiEvent {
    public final String profile;
    public final List keyList;

    public ProfileData(String profile, List keyList) {
        super();
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(keyList, "keyList");
        this.profile = profile;
        // The list is stored as given, so any later change made through another reference shows up
        // here and alters the hash.
        this.keyList = keyList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileData)) {
            return false;
        }
        ProfileData profileData = (ProfileData) other;
        if (!Intrinsics.areEqual(this.profile, profileData.profile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyList, profileData.keyList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.profile.hashCode() * 31;
        // For example, profile "a" with an empty list hashes to 97*31 + 1 = 3008.
        return result + this.keyList.hashCode();
    }

    @Override
    public String toString() {
        return "ProfileData(profile=" + this.profile + ", keyList=" + this.keyList + ")";
    }
}
