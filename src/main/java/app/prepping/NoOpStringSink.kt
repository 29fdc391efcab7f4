/*
 * Defines a string callback that discards whatever value it receives.
 */
package app.prepping

private object NoOpStringSink : Function1<String, Unit> {
    override fun invoke(p0: String) {
    }
}
