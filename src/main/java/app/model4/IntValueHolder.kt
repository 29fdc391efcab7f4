package app.model4

import java.io.Serializable

/**
 * Serializable holder for three optional integer values.
 */
class IntValueHolder : Serializable {
    /**
     * All three values stay null until they are assigned.
     */
    var firstValue: Int? = null
    var secondValue: Int? = null
    var thirdValue: Int? = null

    companion object
}
