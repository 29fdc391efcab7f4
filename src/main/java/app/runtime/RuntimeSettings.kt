/*
 * Holds a class-wide level, starting at 7, that only RuntimeSettings itself can reassign.
 */
package app.runtime

class RuntimeSettings {
    companion object {
        var level: Int = 7
            private set
    }
}
