/*
 * Wraps a private read-only boolean that callers read through isGoHome.
 */
package app.printer3

class GoHomeFlag(private val goHome : Boolean) {
    public fun isGoHome(): Boolean {
        return goHome
    }
}
