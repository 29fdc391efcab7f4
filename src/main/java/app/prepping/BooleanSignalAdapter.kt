/*
 * Discards the Boolean value and calls the nullable callback when one is present.
 */
package app.prepping

private class BooleanSignalAdapter(private val callback: Function0<Unit>?) : Function1<Boolean,
	Unit> {
	override fun invoke(p1: Boolean) : Unit {
		this.callback?.invoke()
	}
}
