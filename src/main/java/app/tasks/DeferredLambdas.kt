/*
 * Pairs a launched lambda that fills a CompletableDeferred with one that waits on it.
 * DeferredCompleteLambda hands its own continuation to block, which either returns a value at once
 * or suspends and resumes later. Either way the deferred is completed once the value exists.
 */
package app.tasks

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The launched half of SuspendLambdaBlock case 0: runs the suspend [block] (a lambda taking its
 * receiver and continuation) and completes [deferred] with its result or its failure.
 */
class DeferredCompleteLambda(
    private val deferred: CompletableDeferred<Any?>,
    private val block: (Any?, Any?) -> Any?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            deferred.complete(suspendCoroutineUninterceptedOrReturn<Any?> { block(scope, it) })
        } catch (e: Throwable) {
            // Any Throwable, cancellation included, completes the deferred exceptionally, so
            // DeferredAwaitLambda's await rethrows it instead of waiting on.
            deferred.completeExceptionally(e)
        }
    }
}

/** The blocking half of SuspendLambdaBlock case 0: waits for [deferred] and returns its value. */
class DeferredAwaitLambda(
    private val deferred: Deferred<Any?>,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = deferred.await()
}
