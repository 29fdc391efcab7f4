/*
 * Does nothing with each value; saveTenants subscribes with it to discard results.
 */
package app.repository

internal object EmptyConsumer : (Unit?) -> Unit {
    public override fun invoke(`t`: Unit?) {
    }

}
