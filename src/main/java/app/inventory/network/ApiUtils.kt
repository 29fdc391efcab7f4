package app.inventory.network

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class ApiUtils {
    companion object {
        /**
         * Call a suspend block of code in a try/catch and handles any exception by returning a generic result in
         * case of error and contains the result otherwise.
         *
         * @param apiCall the fetcher method
         * @returns a value of [ApiResult]
         */
        @Suppress("TooGenericExceptionCaught")
        suspend fun <T : Any> safeApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> T): ApiResult<T> {
            // The outer catch returns CancellationError instead of rethrowing, so the caller gets
            // a result even when the coroutine is cancelled.
            return try {
                withContext(dispatcher) {
                    // Catches everything apiCall throws, including a CancellationException, which
                    // ends up as a GenericError because it is not an IOException.
                    try {
                        ApiResult.Success(apiCall())
                    } catch (throwable: Throwable) {
                        // SocketTimeoutException is an IOException, so timeouts land in
                        // NetworkError; anything else becomes GenericError with code left null.
                        when (throwable) {
                            is IOException -> ApiResult.NetworkError(throwable)
                            else -> {
                                ApiResult.GenericError(exception = throwable)
                            }
                        }
                    }
                }
            } catch (cancellation: CancellationException) {
                // only a cancellation escaping the dispatcher switch ends up here
                ApiResult.CancellationError(cancellation)
            }
        }
    }

    /**
     * Represents a result emitted by calling an API
     */
    sealed class ApiResult<out T> {
        data class Success<out T>(val value: T) : ApiResult<T>()

        /**
         * Any other failure of the call
         */
        data class GenericError(val code: Int? = null, val exception: Throwable) : ApiResult<Nothing>()

        /**
         * Connection error or timeout
         */
        data class NetworkError(val exception: IOException) : ApiResult<Nothing>()

        /**
         * The call was cancelled
         */
        data class CancellationError(val exception: CancellationException) : ApiResult<Nothing>()
    }
}
