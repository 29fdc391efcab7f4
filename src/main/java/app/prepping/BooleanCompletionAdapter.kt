/*
 * Ignores the Boolean result and runs the optional no-argument callback, if one is set.
 */
package app.prepping

private class BooleanCompletionAdapter(private val callback: Function0<Unit>?) :
	Function1<Boolean, Unit> {
		override fun invoke(p1: Boolean) {
			this.callback?.invoke()
		}
	}
