/*
 * Packs ten small suspend lambda bodies into one SuspendLambda subclass, with caseIndex choosing
 * which body runs: a blocking bridge that runs a block on the caller's dispatcher, lifecycle
 * observer registration, raw connection callbacks, reticle styling, GPU settings menu setup, two
 * app-list searches and an overlay lookup. Callers build an instance through one of the
 * constructors, then invoke it with a receiver and a continuation. invoke calls create to make a
 * fresh instance, then runs invokeSuspend on that copy. caseIndex and block carry into every copy,
 * while input comes from the receiver for cases 0 to 3 and from the constructor for cases 4 to 9.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_SUPER_CLASS",
    "EXPOSED_PARAMETER_TYPE",
    "UNCHECKED_CAST"
)

package app.tasks

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.room.coroutines.RawConnectionAccessor
import aimassist.AimAssistManager
import app.category3.CategoryViewModel
import app.category3.SearchAppListIntent as CategorySearchIntent
import app.category3.UpdateAppListIntent
import com.samsung.android.game.honeyplayplus.databinding.FragmentMainBinding
import app.bridavio.ui.MainFragmentClickListener
import app.overlay.OverlayManager
import app.ui.ViewUtilsKt
import app.work2.ContextUtils
import aim.intent.AimAssistViewModel
import aim.intent.SearchAppListIntent
import aim.intent.UpdateAppListAction
import app.gpu.GpuSupportChecker
import com.samsung.android.game.honeyplayplus.aim.ui.ReticleOverlayView
import com.samsung.android.game.honeyplayplus.main.ui.MainFragment
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Several suspend lambda bodies sharing one class; [caseIndex] selects the body that runs.
 */
class SuspendLambdaBlock private constructor(
    private val caseIndex: Int,
    private val block: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * Holds the value the chosen body reads. create sets it for cases 0 to 3, and the
     * four-argument constructor fixes it for cases 4 to 9. It stays null until one of those
     * assigns it.
     */
    private var input: Any? = null

    /**
     * Case 0: block is the two-argument function that runs later against the scope passed as
     * receiver.
     */
    constructor(
        block: (Any?, Any?) -> Any?,
        completion: Continuation<Any?>?
    ) : this(0, block, completion)

    /**
     * Case 1: block is the lifecycle scope whose lifecycle gets observed.
     */
    constructor(
        scope: LifecycleCoroutineScopeImpl,
        completion: Continuation<Any?>?
    ) : this(1, scope, completion)

    /**
     * The caller picks the index; create uses this form for cases 2 and 3, where block receives a
     * raw connection.
     */
    constructor(
        completion: Continuation<Any?>?,
        block: (Any?) -> Any?,
        caseIndex: Int
    ) : this(caseIndex, block, completion)

    /**
     * Used when the data is known at build time, so the receiver passed to invoke is not needed by
     * the body.
     */
    constructor(
        input: Any?,
        block: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : this(caseIndex, block, completion) {
        this.input = input
    }

    /**
     * Builds the instance that actually runs, with completion as its continuation. For example, a
     * case 2 instance called with a connection accessor yields a new case 2 instance whose input
     * is that accessor.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (caseIndex) {
            0 -> {
                val cont = SuspendLambdaBlock(block as (Any?, Any?) -> Any?, continuation)
                cont.input = value
                return cont
            }
            1 -> {
                val cont = SuspendLambdaBlock(block as LifecycleCoroutineScopeImpl, continuation)
                cont.input = value
                return cont
            }
            2 -> {
                val cont = SuspendLambdaBlock(continuation, block as (Any?) -> Any?, 2)
                cont.input = value
                return cont
            }
            3 -> {
                val cont = SuspendLambdaBlock(continuation, block as (Any?) -> Any?, 3)
                cont.input = value
                return cont
            }
            // Here value is ignored and this instance's own input is reused. Any index above 8, or
            // a negative one, falls to the else branch and becomes 9.
            4 -> return SuspendLambdaBlock(input, block, continuation, 4)
            5 -> return SuspendLambdaBlock(input, block, continuation, 5)
            6 -> return SuspendLambdaBlock(input, block, continuation, 6)
            7 -> return SuspendLambdaBlock(input, block, continuation, 7)
            8 -> return SuspendLambdaBlock(input, block, continuation, 8)
            else -> return SuspendLambdaBlock(input, block, continuation, 9)
        }
    }

    /**
     * p2 must be a Continuation, or the cast throws ClassCastException. Cases 0, 2, 3 and 9 return
     * invokeSuspend's result. Cases 1 and 4 to 8 discard it and return Unit.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as SuspendLambdaBlock
        when (caseIndex) {
            0, 2, 3 -> return lambda.invokeSuspend(Result.success(Unit))
            1, 4, 5, 6, 7, 8 -> {
                lambda.invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> return lambda.invokeSuspend(Result.success(Unit))
        }
    }

    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result before any body runs.
        result.getOrThrow()
        when (caseIndex) {
            0 -> {
                // Runs the block on the caller's dispatcher and blocks until its result is
                // available, ignoring thread interruptions while waiting.
                val scope = input as CoroutineScope
                // The input scope must carry an interceptor; a scope without one throws
                // NullPointerException here.
                val interceptor = scope.coroutineContext[ContinuationInterceptor]!!
                val deferred = CompletableDeferred<Any?>()
                // UNDISPATCHED starts the launched coroutine on the current thread right away, up
                // to its first suspension, instead of queueing it. That coroutine is given the
                // deferred and the block.
                GlobalScope.launch(
                    interceptor,
                    CoroutineStart.UNDISPATCHED,
                    DeferredCompleteLambda(deferred, block as (Any?, Any?) -> Any?, null)
                        as suspend CoroutineScope.() -> Unit
                )
                // If the deferred is already complete, the loop is skipped and the value is read
                // directly. Otherwise runBlocking waits on the same interceptor. An
                // InterruptedException restarts the wait instead of propagating, so this thread
                // stays blocked until a result exists.
                while (!deferred.isCompleted) {
                    try {
                        return runBlocking(
                            interceptor,
                            DeferredAwaitLambda(deferred, null, 0) as suspend CoroutineScope.() -> Any?
                        )
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
                return deferred.getCompleted()
            }
            1 -> {
                // Observes the lifecycle once it has been initialized, otherwise cancels the scope.
                val scope = input as CoroutineScope
                val lifecycleScope = block as LifecycleCoroutineScopeImpl
                val lifecycle = lifecycleScope.lifecycle
                // Any state from INITIALIZED upward registers the scope as an observer. Only
                // DESTROYED, the single lower state, cancels the receiver scope's context instead.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(lifecycleScope)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                return Unit
            }
            2 -> {
                // Cases 2 and 3 run the same body: the accessor's raw connection goes to block,
                // and block's return value becomes the result.
                val connection = (input as RawConnectionAccessor).rawConnection
                return (block as (Any?) -> Any?).invoke(connection)
            }
            3 -> {
                val connection = (input as RawConnectionAccessor).rawConnection
                return (block as (Any?) -> Any?).invoke(connection)
            }
            4 -> {
                // Copies the manager's reticle type, color, size, alpha and stroke width onto the
                // view. The debug log line is written only on eng and userdebug builds.
                val manager = input as AimAssistManager
                val view = block as ReticleOverlayView
                val type = Build.TYPE
                if (type != null && (type == "eng" || type == "userdebug")) {
                    Log.d("HPP:" + "AimAssistManager", "applyReticleToView: Applying settings to view")
                }
                view.reticleType = manager.reticleType
                view.color = manager.color
                view.setSize(manager.size)
                view.setReticleAlpha(manager.reticleAlpha)
                view.strokeWidth = manager.strokeWidth
                return Unit
            }
            5 -> {
                (input as (Any?) -> Any?).invoke((block as Ref.ObjectRef<*>).element)
                return Unit
            }
            6 -> {
                val fragment = input as MainFragment
                // A detached fragment is only logged, and the menu is not touched.
                if (!fragment.isAdded) {
                    Log.w("HPP:" + "MainFragment", "initGpuSettingsMenu: Fragment not attached")
                } else {
                    val menu: View = (block as FragmentMainBinding).gpuSettingsMenu
                    val supportedType = GpuSupportChecker.gpuControlPanelSupportedType
                    // Type 0 hides the menu. Type 1 shows it only when ContextUtils reports the
                    // panel available, and otherwise leaves visibility unchanged. Type 2 always
                    // shows it. Any other value hides it and logs an error. Both paths that show
                    // the menu also round its corners and attach a MainFragmentClickListener with
                    // index 5.
                    when (supportedType) {
                        0 -> {
                            menu.visibility = View.GONE
                            val type = Build.TYPE
                            if (type != null && (type == "eng" || type == "userdebug")) {
                                Log.d("HPP:" + "MainFragment", "initGpuSettingsMenu: UNSUPPORTED_MODEL")
                            }
                        }
                        1 -> {
                            val context: Context = menu.context
                            if (ContextUtils.isGpuControlPanelAvailable(context)) {
                                menu.visibility = View.VISIBLE
                                ViewUtilsKt.setRoundedCorners(menu, fragment.requireContext())
                                menu.setOnClickListener(MainFragmentClickListener(fragment, 5))
                            }
                        }
                        2 -> {
                            menu.visibility = View.VISIBLE
                            ViewUtilsKt.setRoundedCorners(menu, fragment.requireContext())
                            menu.setOnClickListener(MainFragmentClickListener(fragment, 5))
                        }
                        else -> {
                            menu.visibility = View.GONE
                            val message = "initGpuSettingsMenu: undefined gpuControlPanelSupportedType=$supportedType"
                            Log.e("HPP:" + "MainFragment", message)
                        }
                    }
                }
                return Unit
            }
            7 -> {
                // The raw query is logged and passed to filterApps, and the filtered list replaces
                // the view model's UI state.
                val query = (input as SearchAppListIntent).query
                val message = "handleSearchAppList: query=[$query]"
                Log.i("HPP:" + "AimAssistViewModel", message)
                val viewModel = block as AimAssistViewModel
                viewModel.uiState.value = UpdateAppListAction(viewModel.filterApps(query))
                return Unit
            }
            8 -> {
                val query = (input as CategorySearchIntent).query
                val message = "handleSearchAppListIntent: query=[$query]"
                Log.i("HPP:" + "CategoryViewModel", message)
                val viewModel = block as CategoryViewModel
                // The query is stored on the view model first, then the filtered categories are
                // posted as the next UI event.
                viewModel.searchQuery = query
                viewModel.uiEvents.value = UpdateAppListIntent(viewModel.filterCategories(query))
                return Unit
            }
            else -> {
                // Returns the overlays entry for the key held in block.
                return (input as OverlayManager).overlays[block as String]
            }
        }
    }
}
