/*
 * Unchecked exception with a message, so callers need not declare it.
 */
package app.model4

class ValidationException(message: String) : RuntimeException(message)
