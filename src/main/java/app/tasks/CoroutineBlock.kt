package app.tasks

import android.os.Build
import android.util.Log
import androidx.lifecycle.c1_2
import androidx.work.CoroutineWorker
import ba.k0
import c8.Continuation
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.PadDetailFragment
import com.samsung.android.game.honeyplayplus.gpusetting.ui.GpuSettingsFragment
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity
import d8.CoroutineSingletons
import e8.SuspendLambda
import fb.a0_2
import fb.d0_2
import fb.m0_2
import fb.q_2
import coroutine.support.GameEventManager
import app.gpu.GpuSupportChecker
import ib.m_2
import app.prirafen.AccountSession
import app.prirafen.InstalledGamesSuspendAction
import jb.n_2
import mainstate.MainViewModel
import mainstate.StartEventCollector
import mappingactions.AxisEventAction
import app.core2.ProfileMappingDao
import app.remote.InputContextHolder
import app.remote.LocalRepository
import app.braroria.IntroFastForwardLoadCoroutine
import app.work2.s_2
import y1.h_2
import y1.l0_2
import y7.Unit
import app.collection.ResultKt
import app.collection.l_2

/**
 * One suspend lambda shared by thirteen bodies; caseIndex picks the body and fixes the receiver
 * type that each branch casts to.
 */
class CoroutineBlock(
    val receiver: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<a0_2, Continuation<Any?>, Any?> {

    // 0 before the first run, 1 once the block has passed its single suspension point
    var label = 0

    /**
     * Each call returns a fresh instance with label 0. A receiver of the wrong type fails here
     * with ClassCastException, and any caseIndex above 11 is treated as the l0_2 case.
     */
    override fun create(result: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (caseIndex) {
            0 -> CoroutineBlock(receiver as q_2, completion, 0)
            1 -> CoroutineBlock(receiver as GameEventManager, completion, 1)
            2 -> CoroutineBlock(receiver as GpuSettingsFragment, completion, 2)
            3 -> CoroutineBlock(receiver as AccountSession, completion, 3)
            4 -> CoroutineBlock(receiver as MainViewModel, completion, 4)
            5 -> CoroutineBlock(receiver as MainActivity, completion, 5)
            6 -> CoroutineBlock(receiver as m_2, completion, 6)
            7 -> CoroutineBlock(receiver as PadDetailFragment, completion, 7)
            8 -> CoroutineBlock(receiver as CoroutineWorker, completion, 8)
            9 -> CoroutineBlock(receiver as InputContextHolder, completion, 9)
            10 -> CoroutineBlock(receiver as LocalRepository, completion, 10)
            11 -> CoroutineBlock(receiver as h_2, completion, 11)
            else -> CoroutineBlock(receiver as l0_2, completion, 12)
        }
    }

    override fun invoke(scope: a0_2, completion: Continuation<Any?>): Any? {
        // Runs on a new instance, so the label of this object is never reused between starts.
        val outcome = (create(scope, completion) as CoroutineBlock).invokeSuspend(Unit)
        // the start-event collection never completes normally
        return if (caseIndex == 4) CoroutineSingletons.COROUTINE_SUSPENDED else outcome
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val resumed = when (label) {
            0 -> false
            1 -> true
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failure delivered on resume is rethrown here, before any case code runs.
        ResultKt.throwOnFailure(result)
        return when (caseIndex) {
            // The value of p is passed through unchanged. If p suspends, the value arrives later
            // as result.
            0 -> if (resumed) result else {
                // The label is set before the suspending call because the continuation may be
                // resumed before that call returns.
                label = 1
                (receiver as q_2).p(this)
            }

            1 -> if (resumed) Unit else {
                label = 1
                if (GameEventManager.subscribeToGosGameEvents(receiver as GameEventManager, this) === suspended) suspended else Unit
            }

            2 -> if (resumed) Unit else {
                val holder = c1_2((receiver as GpuSettingsFragment).S())
                label = 1
                if (holder.j(this) === suspended) suspended else Unit
            }

            3 -> if (resumed) result else {
                val stateHolder = d0_2.a()

                d0_2.q(
                    d0_2.b(m0_2.b), null, null,
                    InstalledGamesSuspendAction(receiver as AccountSession, stateHolder, null), 3
                )

                label = 1
                stateHolder.p(this)
            }

            4 -> {
                if (resumed) {
                    // This case has no normal continuation after its suspension point, so resuming
                    // it ends in an exception rather than a value.
                    throw k0(0)
                }

                val buildType = Build.TYPE

                // The start log is written only on eng and userdebug builds.
                if (buildType != null) when {
                    buildType == "eng" ||
                    buildType == "userdebug" -> {
                        Log.d("HPP:" + "MainViewModel", "handleOnStart:")
                    }
                }

                val viewModel = receiver as MainViewModel
                val events = viewModel.repository.events
                val collector = StartEventCollector(0, viewModel)

                label = 1
                events.c(collector, this)

                // COROUTINE_SUSPENDED is always returned, whatever c returned.
                suspended
            }

            5 -> {
                val activity = receiver as MainActivity

                // On resume the load is skipped and the UI steps run with the resumed state. If z
                // finishes without suspending, they run in this same call.
                if (!resumed) {
                    label = 1
                    if (d0_2.z(m0_2.b, IntroFastForwardLoadCoroutine(activity, null, 3), this) === suspended) {
                        return suspended
                    }
                }
                activity.updateUi()
                activity.getViewModel().setLoaded(true)

                // The secondary check runs only when the primary one passes, so at most one
                // handler is called.
                if (!activity.checkPrimaryRequirement()) {
                    activity.handlePrimaryRequirement()
                } else if (!activity.checkSecondaryRequirement()) {
                    activity.handleSecondaryRequirement()
                }

                Unit
            }

            6 -> if (resumed) Unit else {
                label = 1
                if ((receiver as m_2).c(n_2.d, this) === suspended) suspended else Unit
            }

            7 -> {
                val fragment = receiver as PadDetailFragment

                // The list comes either from the resumed result or from p returning without
                // suspending.
                val list = if (resumed) result else {
                    val repo = fragment.getViewModel().repository

                    label = 1
                    val loaded = d0_2.e(
                        d0_2.b(m0_2.b),
                        LocalRepositoryLoad(repo, null, 19)
                    ).p(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    loaded
                }

                // The cast fails if the loaded value is not a List.
                fragment.getViewModel().pads.j(l_2.d0(list as List<*>))

                Unit
            }

            8 -> if (resumed) result else {
                label = 1
                (receiver as CoroutineWorker).b(this)
            }

            9 -> if (resumed) Unit else {
                val context = (receiver as InputContextHolder).context
                label = 1
                if (GpuSupportChecker.INSTANCE.check(context, this) === suspended) suspended else Unit
            }

            10 -> if (resumed) Unit else {
                val db = (receiver as LocalRepository).dao.getValue() as ProfileMappingDao
                label = 1
                if (s_2.I(this, AxisEventAction(15), db.database, false, true) === suspended) suspended else Unit
            }

            11 -> if (resumed) Unit else {
                label = 1
                if ((receiver as h_2).a(this) === suspended) suspended else Unit
            }

            else -> if (resumed) Unit else {
                label = 1
                if ((receiver as l0_2).f(this) === suspended) suspended else Unit
            }
        }
    }
}
