package app.remote

import com.samsung.android.game.honeyplayplus.data.stub.StubUtil
import com.samsung.android.game.honeyplayplus.data.stub.updatecheck.StubUpdateChecker

/**
 * 依次检查本应用自身与 OND 包的更新。
 */
suspend fun UpdateCheckHolder.updateCheck() {
    val packageName = context.applicationContext.packageName

    // 自身更新检查
    val checker = StubUpdateChecker()
    // The self check runs before the OND check. Each check uses its own checker, and both pass the
    // same false flag.
    checker.checkForUpdate(context, packageName, false, StubUtil.UpdateType.SELF)
    // OND 包更新检查
    val ondChecker = StubUpdateChecker()
    ondChecker.checkForUpdate(context, "com.samsung.gpuwatchapp", false, StubUtil.UpdateType.OND)
}
