/*
 * Builds a ProfileItem for one profile id from its saved state, name and list of top names. It
 * adds a click action bound to that id and the resolved device address.
 */
package app.overlay

import android.os.Build
import android.util.Log
import app.ui.overlay.ProfileItem

/**
 * 프로필의 저장 여부, 이름, 목록을 조회해 프로필 정보(`ProfileItem`)를 반환한다.
 */
internal suspend fun OverlayManager.saveProfileItem(profileId: Int): ProfileItem {
    val isSaved = isProfileSaved(profileId)
    val message = "⭐ 프로파일 $profileId: isSaved=$isSaved"
    val buildType = Build.TYPE
    if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
        Log.d("HPP:" + "OverlayManager", message)
    }
    val profileName = fetchProfileName(profileId)
    val topProfiles = loadTopNames(profileId, isSaved)
    // A null device address becomes an empty string.
    return ProfileItem(profileId, profileName, topProfiles, isSaved, ProfileClickAction(profileId, resolveDeviceAddress() ?: "", this))
}
