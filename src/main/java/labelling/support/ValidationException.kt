/*
 * Exception type that only forwards its nullable message to MessageException.
 */
package labelling.support

class ValidationException(msg: String?) : MessageException(msg)
