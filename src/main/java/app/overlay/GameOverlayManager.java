package app.overlay;

import android.os.Build;
import android.util.Log;

import java.util.LinkedHashMap;

/**
 * 게임 오버레이 인스턴스 관리 클래스
 * 책임: 게임별 오버레이 데이터를 관리 - 버튼/조이스틱을 게임 단위로 카운팅하고 정보 저장 (메모리 기반)
 */
public final class GameOverlayManager {
    /**
     * Counts live only in memory. Every change replaces the map entry with a new GameOverlayInfo
     * rather than editing the stored one. Putting an existing package again keeps its place in the
     * LinkedHashMap order.
     */
    private static final String TAG = "HPP:GameOverlayManager";

    // 게임별 오버레이 정보 맵 (패키지명 -> 오버레이 정보) - 메모리 기반 임시 저장
    public final LinkedHashMap<String, GameOverlayInfo> gameOverlays = new LinkedHashMap<>();

    /**
     * 버튼 추가 (게임 단위)
     * 역할: 지정된 게임의 버튼 갯수를 증가시키고 정보 저장
     * @param packageName 게임 패키지명
     */
    public final void addButton(String packageName) {
        GameOverlayInfo gameInfo = gameOverlays.get(packageName);
        if (gameInfo == null) {
            Log.w(TAG, "게임 오버레이 정보가 없음: " + packageName + " - 자동 초기화");
            // An unknown package gets an entry first, so the add is not dropped.
            ensureState(packageName);
            gameInfo = gameOverlays.get(packageName);
            if (gameInfo == null) {
                return;
            }
        }
        incrementButtons(gameInfo);
    }

    /**
     * Works from the info passed in, not from the map. An info that is no longer the stored one
     * bases the count on old values and overwrites newer ones. No limit is checked here;
     * canAddButton holds the cap.
     */
    public final void incrementButtons(GameOverlayInfo gameInfo) {
        String packageName = gameInfo.packageName;
        int newButtonCount = gameInfo.buttonCount + 1;

        // 불변 업데이트 - 새 객체 생성
        gameOverlays.put(packageName, GameOverlayInfo.copy$default(gameInfo, 0, newButtonCount, 0, 0, null, 59));

        logDebug("버튼 추가됨: " + packageName + " (총 버튼: " + newButtonCount + ")");
    }

    /**
     * 버튼 제거 (게임 단위)
     * 역할: 지정된 게임의 버튼 갯수를 감소시킴
     * @param packageName 게임 패키지명
     */
    public final void removeButton(String packageName) {
        // Unlike addButton, an unknown package is not created here.
        GameOverlayInfo gameInfo = gameOverlays.get(packageName);
        if (gameInfo == null) {
            Log.w(TAG, "게임 오버레이 정보가 없음: " + packageName + " - 제거 건너뜀");
            return;
        }

        // Floors at zero, so removing from a game with 0 buttons keeps 0 rather than -1.
        int newButtonCount = Math.max(0, gameInfo.buttonCount - 1);

        // 불변 업데이트 - 새 객체 생성
        gameOverlays.put(packageName, GameOverlayInfo.copy$default(gameInfo, 0, newButtonCount, 0, 0, null, 59));

        logDebug("버튼 제거됨: " + packageName + " (총 버튼: " + newButtonCount + ")");
    }

    /**
     * 조이스틱 추가 (게임 단위)
     * 역할: 지정된 게임의 조이스틱 갯수를 증가시키고 좌우 갯수도 업데이트
     * @param packageName 게임 패키지명
     * @param joystickPosition 조이스틱 위치 ("L" 또는 "R")
     * @param joystickText 조이스틱 텍스트
     */
    public final void addStick(String packageName, String joystickPosition, String joystickText) {
        GameOverlayInfo gameInfo = gameOverlays.get(packageName);
        if (gameInfo == null) {
            Log.w(TAG, "게임 오버레이 정보가 없음: " + packageName + " - 자동 초기화");
            ensureState(packageName);
            gameInfo = gameOverlays.get(packageName);
            if (gameInfo == null) {
                return;
            }
        }
        incrementStick(gameInfo, joystickPosition, joystickText);
    }

    /**
     * A position other than "L" or "R", null included, still raises the total but neither side, so
     * left plus right can fall below the total. Example: total 1, left 1, right 0, adding "R"
     * gives total 2, right 1.
     */
    public final void incrementStick(GameOverlayInfo gameInfo, String joystickPosition, String joystickText) {
        String packageName = gameInfo.packageName;
        int oldRightCount = gameInfo.rightJoystickCount;
        int oldLeftCount = gameInfo.leftJoystickCount;
        int newJoystickCount = gameInfo.joystickCount + 1;

        int newLeftCount = oldLeftCount;
        int newRightCount = oldRightCount;

        if ("L".equals(joystickPosition)) {
            newLeftCount++;
        } else if ("R".equals(joystickPosition)) {
            newRightCount++;
        }

        LinkedHashMap newJoystickTypes = new LinkedHashMap(gameInfo.joystickTypeCount);

        // A null text leaves the per-type counts unchanged.
        if (joystickText != null) {
            Integer currentCount = (Integer) newJoystickTypes.get(joystickText);
            int count = currentCount != null ? currentCount : 0;
            newJoystickTypes.put(joystickText, count + 1);
        }

        // 불변 업데이트 - 새 객체 생성
        gameOverlays.put(packageName, GameOverlayInfo.copy$default(gameInfo, newJoystickCount, 0, newLeftCount, newRightCount, newJoystickTypes, 5));

        logDebug("조이스틱 추가됨: " + packageName + " (총 조이스틱: " + newJoystickCount + ")");
    }

    /**
     * 조이스틱 제거 (게임 단위)
     * 역할: 지정된 게임의 조이스틱 갯수를 감소시킴
     * @param packageName 게임 패키지명
     */
    public final void removeStick(String packageName, String joystickPosition, String joystickText) {
        GameOverlayInfo gameInfo = gameOverlays.get(packageName);
        if (gameInfo == null) {
            Log.w(TAG, "게임 오버레이 정보가 없음: " + packageName + " - 제거 건너뜀");
            return;
        }

        int newRightCount = gameInfo.rightJoystickCount;
        int newLeftCount = gameInfo.leftJoystickCount;
        // The total and each side floor at zero separately.
        int newJoystickCount = Math.max(0, gameInfo.joystickCount - 1);

        if ("L".equals(joystickPosition)) {
            newLeftCount = Math.max(0, newLeftCount - 1);
        }
        if ("R".equals(joystickPosition)) {
            newRightCount = Math.max(0, newRightCount - 1);
        }

        LinkedHashMap newJoystickTypeCounts = new LinkedHashMap(gameInfo.joystickTypeCount);

        // A text that was never counted still gets an entry, stored as 0. Entries that reach 0
        // stay in the map.
        if (joystickText != null) {
            Integer storedCount = (Integer) newJoystickTypeCounts.get(joystickText);
            int currentCount = storedCount != null ? storedCount : 0;
            int updatedCount = currentCount - 1;
            newJoystickTypeCounts.put(joystickText, Math.max(0, updatedCount));
        }

        // 불변 업데이트 - 새 객체 생성
        gameOverlays.put(packageName, GameOverlayInfo.copy$default(gameInfo, newJoystickCount, 0, newLeftCount, newRightCount, newJoystickTypeCounts, 5));

        logDebug("조이스틱 제거됨: " + packageName + " (총 조이스틱: " + newJoystickCount + ")");
    }

    /**
     * 버튼 추가 가능 여부 확인
     * 역할: 게임별 버튼 갯수를 확인하고 버튼 추가 가능 여부를 반환
     * @param packageName 게임 패키지명
     * @return 버튼 추가 가능하면 true, 불가능하면 false
     */
    public final boolean canAddButton(String packageName) {
        // A game with no entry is created and reported as able to add.
        GameOverlayInfo gameInfo = gameOverlays.get(packageName);
        if (gameInfo == null) {
            Log.w(TAG, "게임 오버레이 정보가 없음: " + packageName + " - 자동 초기화");
            ensureState(packageName);
            return true;
        }

        // 버튼 갯수 확인
        int buttonCount = gameInfo.buttonCount;
        // The limit is 10 inclusive: 9 buttons allows one more, 10 refuses. Joysticks are not
        // counted.
        if (buttonCount >= 10) {
            logDebug("버튼 추가 불가: 최대 갯수 초과 (" + buttonCount + "/" + 10 + ")");
            return false;
        }
        return true;
    }

    /**
     * 게임 오버레이 정보가 없으면 자동으로 초기화
     * @param packageName 게임 패키지명
     */
    public final void ensureState(String packageName) {
        // Keeps an existing entry; resetState replaces it instead.
        if (!gameOverlays.containsKey(packageName)) {
            gameOverlays.put(packageName, new GameOverlayInfo(packageName));
            logDebug("게임 오버레이 정보 초기화: " + packageName);
        }
    }

    /**
     * 게임 오버레이 항목 갯수 리셋
     * @param packageName 게임 패키지명
     */
    public final void resetState(String packageName) {
        // Overwrites any current counts and creates the entry if it is absent.
        gameOverlays.put(packageName, new GameOverlayInfo(packageName));

        logDebug("게임 오버레이 갯수 리셋: " + packageName);
    }

    // 디버그 빌드(eng/userdebug)에서만 로그 출력
    private static void logDebug(String msg) {
        // Only eng and userdebug builds log; a null Build.TYPE logs nothing.
        String type = Build.TYPE;
        if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
            Log.d(TAG, msg);
        }
    }
}
