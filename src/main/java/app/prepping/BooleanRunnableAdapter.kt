/*
 * Drops the Boolean argument and invokes the callback only when it is non-null.
 */
package app.prepping

private class BooleanRunnableAdapter(private val callback: Function0<Unit>?) : Function1<Boolean, Unit> {
	override fun invoke(p1: Boolean) {
		if (callback != null) {
			callback.invoke()
		}
	}
}
