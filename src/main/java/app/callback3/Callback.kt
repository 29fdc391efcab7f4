/*
 * Abstract callback type whose subclasses put their action in run().
 */
package app.callback3

abstract class Callback {
    abstract fun run()
}
