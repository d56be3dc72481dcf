/*
 * Runs one of thirteen small coroutine bodies, chosen by caseIndex, on a receiver object whose
 * type depends on that index. Each body calls at most one suspending function and then finishes.
 * invoke makes a fresh copy through create and starts it with Unit. invokeSuspend runs the chosen
 * body. label records whether the body has already passed its suspend call. When the body resumes,
 * the value of that suspend call comes back as the outcome and is returned or used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.tasks

import app.model.ProfileEntry
import android.os.Build
import android.util.Log
import androidx.lifecycle.c1_2
import androidx.room.util.performSuspending
import androidx.work.CoroutineWorker
import kotlin.KotlinNothingValueException
import kotlin.coroutines.Continuation
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.PadDetailFragment
import com.samsung.android.game.honeyplayplus.gpusetting.ui.GpuSettingsFragment
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Deferred
import coroutine.support.GameEventManager
import app.gpu.GpuSupportChecker
import kotlinx.coroutines.flow.Flow
import app.prirafen.AccountSession
import app.prirafen.InstalledGamesSuspendAction
import kotlinx.coroutines.flow.collect
import mainstate.MainViewModel
import mainstate.StartEventCollector
import app.functional.ActionFunction as AxisEventAction
import app.core2.ProfileMappingDao
import app.remote.InputContextHolder
import app.remote.LocalRepository
import app.braroria.IntroFastForwardLoadCoroutine
import androidx.room.InvalidationTracker
import androidx.room.TriggerBasedInvalidationTracker

/**
 * It extends a SuspendLambda of arity 2 and implements Function2 over CoroutineScope, so launch,
 * async or withContext can start it as a scope block. Index values 0 to 11 pick their own case,
 * and any other value runs the final case.
 */
class CoroutineBlock(
    val receiver: Any?,
    completion: Continuation<*>?,
    val caseIndex: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    // ProfilesLoader starts kind 10 without a completion.
    constructor(receiver: Any?, caseIndex: Int) : this(receiver, null, caseIndex)

    // 0 before the first run, 1 once the block has passed its single suspension point
    var label = 0

    // Starts a suspend call with this block as its continuation: the call's value, or
    // COROUTINE_SUSPENDED, after which the value comes back through invokeSuspend.
    private fun call(body: suspend () -> Any?): Any? = (body as (Continuation<Any?>) -> Any?).invoke(this)

    /**
     * Each call returns a fresh instance with label 0. A receiver of the wrong type fails here
     * with ClassCastException, and any caseIndex above 11 is treated as the TriggerBasedInvalidationTracker case.
     */
    override fun create(result: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The result argument holds the scope when invoke calls this, and it is dropped, so no
        // body can reach the calling scope.
        return when (caseIndex) {
            0 -> CoroutineBlock(receiver as Deferred<*>, completion, 0)
            1 -> CoroutineBlock(receiver as GameEventManager, completion, 1)
            2 -> CoroutineBlock(receiver as GpuSettingsFragment, completion, 2)
            3 -> CoroutineBlock(receiver as AccountSession, completion, 3)
            4 -> CoroutineBlock(receiver as MainViewModel, completion, 4)
            5 -> CoroutineBlock(receiver as MainActivity, completion, 5)
            6 -> CoroutineBlock(receiver as Flow<*>, completion, 6)
            7 -> CoroutineBlock(receiver as PadDetailFragment, completion, 7)
            8 -> CoroutineBlock(receiver as CoroutineWorker, completion, 8)
            9 -> CoroutineBlock(receiver as InputContextHolder, completion, 9)
            10 -> CoroutineBlock(receiver as LocalRepository, completion, 10)
            11 -> CoroutineBlock(receiver as InvalidationTracker, completion, 11)
            else -> CoroutineBlock(receiver as TriggerBasedInvalidationTracker, completion, 12)
        }
    }

    /**
     * The instance this is called on works as a template. The work runs on a new copy, so the
     * template's label stays at 0 and it can be started again.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        val outcome = (create(scope, completion) as CoroutineBlock).invokeSuspend(Result.success(Unit))
        // the start-event collection never completes normally
        return if (caseIndex == 4) CoroutineSingletons.COROUTINE_SUSPENDED else outcome
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Any label other than 0 or 1 means invokeSuspend was reached without going through
        // create. Such a state cannot be resumed.
        val resumed = when (label) {
            0 -> false
            1 -> true
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // On the first run this is Unit. On resume it is the suspend call's value. A failed call
        // throws here and ends the coroutine with that exception.
        val result = outcome.getOrThrow()
        return when (caseIndex) {
            // If await finishes without suspending, its value is returned at once. Otherwise the
            // same value arrives later as result.
            0 -> if (resumed) result else {
                label = 1
                call { (receiver as Deferred<*>).await() }
            }

            // Comparing with COROUTINE_SUSPENDED throws away the call's own value, so the body
            // completes with Unit whether or not it suspended.
            1 -> if (resumed) Unit else {
                label = 1
                if (call { (receiver as GameEventManager).subscribeToGosGameEvents() } === suspended) suspended else Unit
            }

            2 -> if (resumed) Unit else {
                // requireContext throws if the fragment is not attached when the block first runs.
                val holder = c1_2((receiver as GpuSettingsFragment).requireContext())
                label = 1
                if (call { holder.j() } === suspended) suspended else Unit
            }

            3 -> if (resumed) result else {
                // The launched action is handed stateHolder, and this block waits only on that
                // deferred. The block's value is therefore whatever the action completes it with.
                // If the action never completes it, the block stays suspended.
                val stateHolder = CompletableDeferred<app.prirafen.SamsungAccountData>()

                // The launch uses a new scope on the IO dispatcher with its own job, so cancelling
                // this coroutine does not cancel the action.
                CoroutineScope(Dispatchers.IO).launch(
                    block = InstalledGamesSuspendAction(receiver as AccountSession, stateHolder) as suspend CoroutineScope.() -> Unit
                )

                label = 1
                call { stateHolder.await() }
            }

            4 -> {
                if (resumed) {
                    // This is reached only if the collection returns, which this body treats as
                    // impossible.
                    throw KotlinNothingValueException()
                }

                val buildType = Build.TYPE

                // The debug log is written only on "eng" and "userdebug" builds.
                if (buildType != null) when {
                    buildType == "eng" ||
                    buildType == "userdebug" -> {
                        Log.d("HPP:" + "MainViewModel", "handleOnStart:")
                    }
                }

                val viewModel = receiver as MainViewModel
                val events = viewModel.repository.permissionGranted
                // The collector gets every value that permissionGranted emits for as long as the
                // collection runs.
                val collector = StartEventCollector(0, viewModel)

                label = 1
                call { events.collect(collector) }

                suspended
            }

            5 -> {
                val activity = receiver as MainActivity

                if (!resumed) {
                    label = 1
                    // The intro work runs on the IO dispatcher. Everything after this point runs
                    // only once it has completed, either directly or after a resume.
                    if (call { withContext(Dispatchers.IO, IntroFastForwardLoadCoroutine(activity, null, 3) as suspend CoroutineScope.() -> Any?) } === suspended) {
                        return suspended
                    }
                }
                // updateUi comes before setLoaded(true), and both come before the requirement
                // checks.
                activity.updateUi()
                activity.getViewModel().setLoaded(true)

                // Only one handler ever runs. For example, if the primary check is false, only
                // handlePrimaryRequirement runs and the secondary check is skipped.
                if (!activity.checkPrimaryRequirement()) {
                    activity.handlePrimaryRequirement()
                } else if (!activity.checkSecondaryRequirement()) {
                    activity.handleSecondaryRequirement()
                }

                Unit
            }

            6 -> if (resumed) Unit else {
                label = 1
                if (call { (receiver as Flow<*>).collect() } === suspended) suspended else Unit
            }

            7 -> {
                val fragment = receiver as PadDetailFragment

                // On resume, result holds the loaded profiles. On the first run, they come from
                // the direct return of the await.
                val list = if (resumed) result else {
                    val repo = fragment.viewModel.localRepo

                    label = 1
                    val loaded = call {
                        // loadProfiles runs in a separate scope on the IO dispatcher, so
                        // cancelling this coroutine does not cancel the load.
                        CoroutineScope(Dispatchers.IO).async { repo.loadProfiles() }
                    .await() }
                    if (loaded === suspended) {
                        return suspended
                    }
                    loaded
                }

                // A result that is not a List fails with ClassCastException before anything is
                // posted.
                fragment.viewModel.message.setValue((list as List<ProfileEntry>).toList())

                Unit
            }

            // Unlike most cases, this one returns doWork's own result rather than Unit.
            8 -> if (resumed) result else {
                label = 1
                call { (receiver as CoroutineWorker).doWork() }
            }

            9 -> if (resumed) Unit else {
                // The context is read before suspending, so the check uses the holder's context as
                // it was at that moment.
                val context = (receiver as InputContextHolder).context
                label = 1
                if (call { GpuSupportChecker.check(context) } === suspended) suspended else Unit
            }

            10 -> if (resumed) Unit else {
                val db = (receiver as LocalRepository).getDatabase()
                label = 1
                // The value returned by performSuspending is thrown away. Only its completion
                // matters.
                if (call { performSuspending(db.database, false, true, AxisEventAction(15) as (Any?) -> Any?) } === suspended) suspended else Unit
            }

            11 -> if (resumed) Unit else {
                label = 1
                // This case and the final one differ only in which tracker method they await.
                if (call { (receiver as InvalidationTracker).sync() } === suspended) suspended else Unit
            }

            else -> if (resumed) Unit else {
                label = 1
                if (call { (receiver as TriggerBasedInvalidationTracker).syncTriggers() } === suspended) suspended else Unit
            }
        }
    }
}
