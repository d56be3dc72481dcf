package com.samsung.android.game.honeyplayplus.gamepad.velrito.dialog

import android.accessibilityservice.AccessibilityService
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import detection.DialogCheckRunnable
import detection.GameSessionState

/**
 * Accessibility Service 기반 블로킹 다이얼로그 감지
 *
 * 처리 로직:
 * 1. WINDOW_STATE_CHANGED 이벤트 감지
 * 2. 현재 게임 / GMS / Play Store 패키지의 이벤트만 처리
 * 3. 블로킹 다이얼로그 감지 시 오버레이 숨김
 *
 * - 오버레이 윈도우 제외 (현재 앱의 오버레이는 무시)
 * - 패키지명 및 텍스트 패턴 기반 필터링
 */
class DialogDetectionAccessibilityService : AccessibilityService() {

    /**
     * Runs on the main looper, so every posted check runs on the same thread as the accessibility
     * callbacks and never overlaps another check.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val checkDialogTask = DialogCheckRunnable(this, 0)
    /** 주기 체크 - onServiceConnected에서 시작 */
    private val periodicCheckTask = DialogCheckRunnable(this, 1)

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event == null) return

        // With no game session, every event is dropped and the overlay state is left as it was.
        val currentPackage = GameSessionState.currentGamePackage ?: return

        // WINDOW_STATE_CHANGED 이벤트만 처리 (다이얼로그/창 상태 변경)
        if (event.eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            return
        }

        val eventPackage = event.packageName?.toString() ?: return

        // 1. 게임 패키지 변화: 즉시 체크
        // 2. GMS/Play Store 창: 게임 위에 떠있는 블로킹 다이얼로그 가능성 → 즉시 숨김 + 지연 체크
        if (eventPackage != currentPackage &&
            eventPackage != GMS_PACKAGE &&
            eventPackage != PLAY_STORE_PACKAGE) {
            return  // 다른 앱의 정상적인 이벤트는 무시
        }

        Log.i(TAG, "onAccessibilityEvent: type=WINDOW_STATE_CHANGED pkg=$eventPackage game=$currentPackage")

        if (eventPackage == GMS_PACKAGE || eventPackage == PLAY_STORE_PACKAGE) {
            // GMS 다이얼로그/Play Store가 감지되면 즉시 오버레이 숨김 후 지연 재확인
            Log.i(TAG, "onAccessibilityEvent: gms/play store window appeared, hiding overlay")
            // The overlay is hidden before the delayed check so it never covers the GMS or Play
            // Store window during the 500 ms wait. The later check can show it again.
            GameSessionState.setOverlayHidden(true)
            // Removing first keeps at most one recheck queued. Each new event restarts the 500 ms
            // wait, so a burst of events leads to a single check.
            handler.removeCallbacks(checkDialogTask)
            handler.postDelayed(checkDialogTask, 500L)
        } else {
            checkForBlockingDialog()
        }
    }

    override fun onDestroy() {
        handler.removeCallbacks(checkDialogTask)
        handler.removeCallbacks(periodicCheckTask)
        super.onDestroy()
    }

    override fun onInterrupt() {
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        Log.i(TAG, "onServiceConnected: Dialog detection service ready - start periodic check")
        // 주기 체크 시작 (2초 후부터)
        handler.removeCallbacks(periodicCheckTask)
        handler.postDelayed(periodicCheckTask, 2000L)
    }

    /**
     * 블로킹 다이얼로그 여부를 확인하고 오버레이 표시 상태를 갱신합니다.
     * - windows API로 전체 윈도우 탐색 (Play Games 다이얼로그가 별도 윈도우로 올라와도 감지)
     * - windows가 없으면 rootInActiveWindow 폴백
     * - 다이얼로그 있으면 오버레이 숨김 + 500ms 후 재체크
     */
    fun checkForBlockingDialog() {
        val currentPackage = GameSessionState.currentGamePackage ?: return

        try {
            val allWindows = windows
            var hasBlockingDialog = false

            // A null or empty window list falls back to the active window root alone. Dialogs in
            // other windows are then only found if they hold focus.
            if (allWindows.isNullOrEmpty()) {
                // windows API 없으면 rootInActiveWindow 사용 (폴백)
                val root = rootInActiveWindow
                if (root != null && isBlockingDialogWindow(root, currentPackage)) {
                    hasBlockingDialog = true
                    Log.i(TAG, "checkForBlockingDialog: dialog found in rootInActiveWindow")
                }
            } else {
                // 전체 윈도우 탐색: gms 다이얼로그, Play Store 등 별도 윈도우도 감지
                for ((i, window) in allWindows.withIndex()) {
                    val root = window.root ?: continue
                    val pkg = root.packageName?.toString() ?: "?"
                    if (isBlockingDialogWindow(root, currentPackage)) {
                        hasBlockingDialog = true
                        Log.i(TAG, "checkForBlockingDialog: dialog found in window[$i] pkg=$pkg")
                        // The first match is enough because the result does not depend on which
                        // window matched.
                        break
                    }
                }
            }

            Log.i(TAG, "checkForBlockingDialog: hasBlockingDialog=$hasBlockingDialog windows=${allWindows?.size ?: 0}")
            // Any check that finds no match shows the overlay again, including after an earlier
            // GMS event hid it.
            GameSessionState.setOverlayHidden(hasBlockingDialog)

            // While a dialog stays up, the check repeats every 500 ms. It stops at the first check
            // that finds none.
            if (hasBlockingDialog) {
                // 다이얼로그가 있으면 오버레이 숨기고 500ms 후 재체크
                handler.removeCallbacks(checkDialogTask)
                handler.postDelayed(checkDialogTask, 500L)
            } else {
                // 다이얼로그 없음: 재체크 중단
                handler.removeCallbacks(checkDialogTask)
            }
        } catch (e: Throwable) {
            // Failures are logged here and never reach the main looper. If the failure comes
            // before the state update, the overlay state and any queued recheck are left
            // unchanged.
            Log.e(TAG, "checkForBlockingDialog failed", e)
        }
    }

    /**
     * 주어진 윈도우 루트가 블로킹 다이얼로그인지 판별
     * - 자신의 오버레이 윈도우는 제외 (오버레이가 게임 다이얼로그로 오인되는 방지)
     * - gms/play store 윈도우는 모두 블로킹으로 판정
     * - 게임 윈도우는 contentDesc/text 패턴으로 Play Games 팝업 여부 검증
     */
    private fun isBlockingDialogWindow(root: AccessibilityNodeInfo, gamePackage: String): Boolean {
        val pkg = root.packageName?.toString() ?: return false

        // 자신의 오버레이 윈도우는 무시
        if (pkg == applicationContext.packageName) return false

        // gms / Play Store: 게임 실행 중이면 무조건 블로킹으로 간주
        if (pkg == GMS_PACKAGE || pkg == PLAY_STORE_PACKAGE) {
            Log.i(TAG, "isBlockingDialogWindow: foreground pkg=$pkg, hide overlay")
            return true
        }

        // 현재 게임 패키지 내 Play Games 팝업 요소 검색 (contentDesc/text 패턴 매칭)
        if (pkg == gamePackage) {
            val gameNode = findGameNode(root)
            if (gameNode != null) return true
        }

        return false
    }

    /**
     * 깊이 우선 탐색으로 Play Games 팝업 요소를 찾습니다.
     */
    private fun findGameNode(node: AccessibilityNodeInfo?): AccessibilityNodeInfo? {
        // Preorder depth-first search: a node's own text is tested before its children, and the
        // first match wins. A null child is skipped by this check.
        if (node == null) return null

        // 현재 노드의 text/contentDescription을 각 제목과 대조
        val content = node.text?.toString()?.trim() ?: ""
        val desc = node.contentDescription?.toString()?.trim() ?: ""

        for (title in gameTitles) {
            // Case-insensitive substring test, so a label such as "Sign in to play games now" also
            // matches.
            if (content.contains(title, ignoreCase = true) || desc.contains(title, ignoreCase = true)) {
                return node // 일치하면 해당 노드 반환 (게임 요소 발견)
            }
        }

        // 재귀 호출로 자식 노드 탐색
        for (i in 0 until node.childCount) {
            val result = findGameNode(node.getChild(i))
            if (result != null) return result
        }

        return null
    }

    companion object {
        private const val TAG = "DialogDetectionA11y"
        private const val GMS_PACKAGE = "com.google.android.gms"
        private const val PLAY_STORE_PACKAGE = "com.android.vending"
        // Play Games 관련 텍스트 패턴 (대소문자 무시)
        private val gameTitles: Set<String> = setOf(
            "Google Play Games",
            "Play Games",
            "Select a Play Games profile",
            "Play Games profile"
        )
    }
}
