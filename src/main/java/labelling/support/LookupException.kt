/*
 * Exception type that only passes its nullable message on to MessageException.
 */
package labelling.support

class LookupException(msg: String?) : MessageException(msg)
