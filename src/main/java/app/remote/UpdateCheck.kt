package app.remote

import com.samsung.android.game.honeyplayplus.data.stub.StubUtil
import com.samsung.android.game.honeyplayplus.data.stub.updatecheck.StubUpdateChecker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The start's update-check job: a coroutine body running [updateCheck] on the holder's context. */
class UpdateCheck(private val holder: InputContextHolder, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = holder.updateCheck()
}

/**
 * 依次检查本应用自身与 OND 包的更新。
 */
suspend fun InputContextHolder.updateCheck() {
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
