/*
 * Runs suspend blocks at once on the caller's thread instead of dispatching them.
 * startCoroutineUndispatched invokes the block with the completion's thread-context elements
 * installed, restores them afterwards, and forwards an immediate value or exception to the
 * completion. On suspension, resuming is left to the block. runWithSink runs a block directly
 * against a scope coroutine and turns its outcome into that coroutine's final state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    // The block is invoked with the continuation returned here, and every later resume goes to it
    // rather than to completion.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            // Because this runs in finally, the caller's thread context is put back before a
            // thrown exception reaches the catch below.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // COROUTINE_SUSPENDED means the block will resume actualCompletion itself later, so resuming
    // here as well would complete it twice.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs [block] directly in this scope coroutine and returns its final state,
 * or COROUTINE_SUSPENDED while the block or its children are still running.
 */
fun <T, R> ScopeCoroutine<in T>.runWithSink(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = makeCompletingOnce(result)
    // makeCompletingOnce moves the coroutine toward completion. COMPLETING_WAITING_CHILDREN means
    // children are still active, so the final state arrives later and the caller sees a
    // suspension.
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    // A failed final state is rethrown rather than returned, and any other state is unwrapped by
    // unboxState.
    if (state is CompletedExceptionally) {
        throw state.cause
    }
    return state.unboxState()
}
