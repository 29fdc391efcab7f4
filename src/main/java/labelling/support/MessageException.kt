package labelling.support

/**
 * Base class carrying an optional message.
 */
open class MessageException(message: String? = null) {

    /**
     * Set once at construction, and null when no message is given.
     */
    val message: String? = message
}
