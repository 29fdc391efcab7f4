/*
 * Wraps a nullable error code string in its own type, unchanged.
 */
package app.printer3

class ErrorCodeHolder(val errorCode : String?) {
}
