/*
 * Turns a nullable-Int callback into the resume of a suspended coroutine, using 0 for null; the
 * callback must fire only once.
 */
package app.nome.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeIntCallback(
    private val continuation: Continuation<Int>
) : (Int?) -> Unit {
    fun accept(integer: Int?) {
        val intVal = integer ?: 0
        continuation.resume(intVal)
    }

    override fun invoke(integer: Int?) {
        accept(integer)
    }
}
