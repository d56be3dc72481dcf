/*
 * Builds one ProfileItem for each of slots 1 through 10 and passes the finished list to
 * updateProfileList on the main dispatcher.
 */
package app.overlay

import app.ui.overlay.ProfileItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * DB에서 프로파일 데이터를 읽어 ProfileItem 리스트 생성
 */
internal suspend fun OverlayManager.loadGameItems(gameSlot: Int, packageName: String) {
    // When updateProfileName returns false, nothing is built and updateProfileList is not called.
    if (!updateProfileName(gameSlot, packageName)) return
    val items = ArrayList<ProfileItem>(10)

    for (i in 1..10) {
        val hasSaved = saveProfile(i)
        val customName = fetchProfileName(i)
        // The result of saveProfile is also passed to loadTopNames for the same slot.
        val topNames = loadTopNames(i, hasSaved)

        items.add(
            ProfileItem(
                i,
                customName,
                topNames,
                hasSaved,
                ProfileClickAction(i, resolveDeviceAddress() ?: "", this),
            )
        )
    }

    // 메인 스레드에서 프로파일 목록 반영
    withContext(Dispatchers.Main) {
        updateProfileList(items)
    }
}
