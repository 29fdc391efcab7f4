/*
 * Tags a result as loading, success with data, or failure with error.
 */
package app.util4

sealed class Result<out T> {
    class Loading<T> : Result<T>()
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure<T>(val error: T) : Result<T>()
}
