/*
 * Holds either a success value or the error behind a failure.
 */
package app.util4

sealed class Result2<T> {
    data class Success<T>(val data: T) : Result2<T>()
    data class Failure<T>(val error: Throwable) : Result2<T>()
}
