/*
 * Supplies a string callback whose invocation ignores its argument entirely.
 */
package app.prepping

private object NoOpStringReceiver : Function1<String, Unit> {
    override fun invoke(p0: String) {
    }
}
