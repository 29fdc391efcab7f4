/*
 * Reports an operation's outcome as a success message or an exception.
 */
package print.labels

interface ResultCallback {
    fun onSuccess(message: String)
    fun onError(error: Exception)
}
