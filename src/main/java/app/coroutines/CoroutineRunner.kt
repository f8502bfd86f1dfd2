/*
 * Starts a suspend block with a receiver directly in the calling thread, without dispatching, and
 * turns its immediate outcome into a result. startUndispatched hands that outcome to a completion
 * continuation. awaitInScope and awaitWithTimeout instead return COROUTINE_SUSPENDED or the final
 * value, after finishing the ScopeCoroutine through makeCompletingOnce. The suppressions let the
 * file call internal kotlinx.coroutines members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

abstract class CoroutineRunner {
    companion object {
        // Runs the block at once in the calling thread, with the completion's context installed
        @JvmStatic
        fun <R, T> startUndispatched(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
            // The continuation returned by the debug-probe hook is the one resumed below.
            val safeCompletion = probeCoroutineCreated(completion)
            val result = try {
                val context = completion.context
                // Installs the completion context's thread-context elements only for the
                // synchronous part of the block, and the finally restores them even when the block
                // throws.
                val oldValue = updateThreadContext(context, null)
                try {
                    block.startCoroutineUninterceptedOrReturn(receiver, safeCompletion)
                } finally {
                    restoreThreadContext(context, oldValue)
                }
            } catch (e: kotlin.Throwable) {
                // An exception thrown before the first suspension fails the completion instead of
                // reaching the caller.
                safeCompletion.resumeWith(Result.failure(e))
                return
            }
            // A suspended block resumes the completion itself later, so only a value returned
            // directly is delivered here.
            if (result !== kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                safeCompletion.resume(result as T)
            }
        }

        @JvmStatic
        fun <R, T> awaitInScope(coroutine: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
            val result = try {
                // The scope coroutine is the continuation, so a later resumption completes it.
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: kotlin.Throwable) {
                // Wrapping the throwable lets makeCompletingOnce record the failure as an ordinary
                // completion state.
                CompletedExceptionally(e)
            }
            return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else {
                // COMPLETING_WAITING_CHILDREN means child jobs are still running, so the caller
                // must suspend until they finish.
                val state = coroutine.makeCompletingOnce(result)
                if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED else {
                    if (state is CompletedExceptionally) {
                        // A failed final state is rethrown to the caller.
                        throw state.cause
                    }
                    state.unboxState()
                }
            }
        }

        @JvmStatic
        fun <R, T> awaitWithTimeout(coroutine: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
            val result = try {
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: kotlin.Throwable) {
                CompletedExceptionally(e)
            }
            return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else {
                val state = coroutine.makeCompletingOnce(result)
                if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED else {
                    if (state is CompletedExceptionally) {
                        // Catch the cause only as a TimeoutCancellationException of this coroutine
                        var cause = state.cause
                        // Any other exception, or a timeout raised for a different coroutine,
                        // propagates, and only this coroutine's own timeout is absorbed.
                        if (cause !is TimeoutCancellationException || (cause.coroutine !== coroutine)) {
                            throw cause
                        }
                        // If the block itself threw, that exception is rethrown; otherwise the
                        // block's value is returned despite the timeout.
                        if (result is CompletedExceptionally)
                            throw result.cause
                        result
                    } else {
                        // otherwise just return result
                        state.unboxState()
                    }
                }
            }
        }
    }
}
