/*
 * Adapts an optional no-argument callback into a Boolean-taking function that ignores its
 * argument.
 */
package app.prepping

import kotlin.jvm.functions.Function1

internal class BooleanCompletionCallback(
    private val callback: (() -> Unit)?
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        callback?.invoke()
    }
}
