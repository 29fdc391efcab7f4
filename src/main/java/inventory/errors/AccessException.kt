/*
 * Wraps an IllegalAccessException as the cause of a general Exception.
 */
package inventory.errors

class AccessException(cause: IllegalAccessException) : Exception(cause) {
}
