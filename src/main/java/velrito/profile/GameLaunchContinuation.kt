/*
 * Launches an installed game from InstalledGamesFragment and then attaches an overlay profile to
 * its session. launchGame starts the game's launch intent, waits 2.5 seconds and then calls
 * restoreProfileAfterLaunch. checkAndRestoreProfile, which GameLaunchContinuation also runs,
 * requires isUsed on the game's usage entry. It then looks up a stored profile by package,
 * selected device and fold state, or otherwise claims a free profile id. Each branch that finds a
 * profile passes it to overlayManager.setGameSession, and exceptions are logged rather than
 * rethrown.
 */
package velrito.profile

import android.content.Intent
import android.os.Build
import android.util.Log
import app.reflection.Logger
import app.ui.FoldUtilsKt
import com.samsung.android.game.honeyplayplus.gamepad.velrito.ui.InstalledGamesFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * The tag is shared by the Log calls, with an HPP: prefix, and by the Logger.log calls, without
 * it.
 */
private const val TAG = "InstalledGamesFragment"

/**
 * Writes debug output only on eng and userdebug builds.
 */
private fun logDebug(msg: String) {
    val type = Build.TYPE
    if (type != null && (type == "eng" || type == "userdebug")) {
        Log.d("HPP:$TAG", msg)
    }
}

private fun logError(msg: String) {
    Log.e("HPP:$TAG", msg)
}

suspend fun InstalledGamesFragment.checkAndRestoreProfile(packageName: String) {
    // A null entity and an isUsed of false both skip the restore, since only true passes the check
    // below.
    try {
        // 게임의 토글 상태를 먼저 확인
        val gameUsage = gameUsageDao.upsertUsage(packageName) as app.usage.GameUsageEntity?
        if (gameUsage?.isUsed != true) {
            logDebug(
                "checkAndRestoreProfile: 게임 $packageName 토글 비활성화 상태 - 프로파일 복원 건너뜀"
            )
            return
        }

        Logger.log(TAG, "checkAndRestoreProfile: 게임 $packageName 토글 활성화 상태 - 프로파일 복원 진행")

        // 선택된 디바이스 정보 가져오기
        val currentDeviceAddress = overlayManager.getSelectedDeviceAddress()

        Logger.log(TAG, "프로파일 확인 시작: packageName=$packageName, deviceAddress=$currentDeviceAddress")

        // The fold state string is the third lookup key, so the same game and device can hold
        // different profiles per fold state.
        val keyName = FoldUtilsKt.foldState(requireContext())
        // runBlocking blocks the current thread until the lookup returns; a null address falls
        // back to default_device here and in the writes below, so reads and writes use the same
        // key.
        val latest = runBlocking {
            overlayProfileRepository.findProfileByAddress(packageName, currentDeviceAddress ?: "default_device", keyName)
        }
        if (latest != null) {
            // 새로운 게임의 프로파일 ID 설정
            val profileId = latest.profileId

            // The session takes its address and uuid from the stored profile, not from the current
            // selection.
            overlayManager.setGameSession(
                profileId = profileId,
                gamePackageName = packageName,
                deviceAddress = latest.deviceAddress,
                deviceName = latest.deviceUuid
            )

            Logger.log(TAG, "게임 정보 설정 완료 - focusin 이벤트에서 오버레이 생성됨")
            return
        } else {
            Logger.log(TAG, "기존 프로파일이 없음, 빈 프로파일 자동 할당 시도")

            val freeProfile = runBlocking {
                findFreeProfile()
            }

            if (freeProfile != null) {
                // 빈 프로파일에 새로운 게임 정보 저장
                val freeProfileId = freeProfile

                runBlocking {
                    // The free slot is stored under the current fold state, as the lookup above reads it.
                    overlayProfileRepository.saveProfile(
                        deviceAddress = currentDeviceAddress ?: "default_device",
                        deviceUuid = "default_uuid", appName = packageName, profileName = "",
                        packageName = packageName,
                        profileId = freeProfileId
                    )
                }

                // 빈 프로파일에 게임 설정
                overlayManager.setGameSession(
                    profileId = freeProfileId,
                    gamePackageName = packageName,
                    deviceAddress = currentDeviceAddress ?: "default_device",
                    deviceName = "default_uuid"
                )

                Logger.log(TAG, "빈 프로파일 할당 완료 - focusin 이벤트에서 오버레이 생성됨")
                return
            } else {
                Logger.log(TAG, "사용 가능한 빈 프로파일이 없음")
                if (runBlocking { awaitSlotsEnabled() }) {
                    return
                }
            }
        }
    } catch (e: Exception) {
        // Any failure along the way, including one inside runBlocking, ends here, so callers never
        // see an exception from this function.
        logError("프로파일 확인 중 오류: ${e.message}")
        // 예외 발생 시에는 focusin 이벤트에서 오버레이가 생성됨
        logDebug("프로파일 확인 중 오류 발생 - focusin 이벤트에서 오버레이 생성됨")
    }
}

suspend fun InstalledGamesFragment.launchGame(packageName: String) {
    try {
        val intent = requireContext().packageManager.getLaunchIntentForPackage(packageName)
        // Without a launch intent the function returns early, and no profile restore is attempted.
        if (intent != null) {
            // Both flags end up on the same intent instance; the let block adds CLEAR_TOP to it
            // after NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).let {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(intent)
            logDebug("게임 실행됨: $packageName")

            // Suspends for 2500 ms between starting the game and the restore step; a cancellation
            // during the wait throws, and the catch below logs it and returns.
            delay(2500)
        } else {
            logError("게임 실행 실패: $packageName")
            return
        }
    } catch (e: Exception) {
        logError("게임 실행 중 오류: ${e.message}")
        return
    }

    // 2단계: 프로파일 확인
    try {
        logDebug("게임 실행 후 프로파일 확인 시작")
        // Restore errors are caught separately, so a failed restore does not affect the game that
        // has already started.
        InstalledGamesFragment.restoreProfileAfterLaunch(this, packageName)
    } catch (e: Exception) {
        logError("게임 실행 중 오류: ${e.message}")
    }
}

/**
 * The profile restore the fragment launches for a game (kind 0): checkAndRestoreProfile above.
 */
class GameLaunchContinuation(
    private val fragment: InstalledGamesFragment,
    private val packageName: String,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; kind 0 runs checkAndRestoreProfile, and any other kind throws
     * IllegalStateException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.checkAndRestoreProfile(packageName)
            else -> throw IllegalStateException("GameLaunchContinuation kind $kind")
        }
    }
}
