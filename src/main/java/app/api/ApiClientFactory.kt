package app.api

import android.content.Context
import app.util2.AppMode
import com.bridabex.goops.server.RetrofitClient
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ApiClientFactory(private val context: Context, private val headerType: AppMode) {
    companion object {

        /**
         * Execute a suspending API call safely on the provided [dispatcher].
         *
         * The [apiCall] should be a suspending function that returns a value of type [T] or throws
         * an exception.  If the [apiCall] completes successfully the result is wrapped in
         * [ApiResult.Success]. An [IOException] is mapped to [ApiResult.NetworkError], any other
         * throwable to [ApiResult.GenericError] without a code.  A cancellation thrown while
         * switching to the dispatcher is mapped to [ApiResult.CancellationError].
         *
         * @param T the expected response type of the API call.
         * @param dispatcher the dispatcher the API call runs on.
         * @param apiCall a suspending lambda that executes the network call and returns [T].
         * @return an [ApiResult] encapsulating the result or error.
         */
        suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> T): ApiResult<T> {
            return try {
                // Execute the API call on the dispatcher.  Using
                // withContext allows the call to be cancelled if the parent coroutine is
                // cancelled.
                withContext(dispatcher) {
                    // A CancellationException thrown by apiCall itself is caught here and returned
                    // as GenericError. Only a cancellation raised by withContext reaches the outer
                    // catch.
                    try {
                        ApiResult.Success(apiCall())
                    } catch (t: Throwable) {
                        when (t) {
                            // IOExceptions indicate a network problem; wrap them into NetworkError
                            is IOException -> ApiResult.NetworkError(t)
                            // All other throwables are treated as generic errors.
                            else -> ApiResult.GenericError(null, t)
                        }
                    }
                }
            } catch (e: CancellationException) {
                ApiResult.CancellationError(e)
            }
        }
    }

    /**
     * Sealed representation of API call outcomes.  Each variant contains the data or error
     * information from a network call.
     */
    sealed class ApiResult<out T> {
        data class Success<T>(val value: T) : ApiResult<T>()

        data class GenericError(val code: Int?, val exception: Throwable) : ApiResult<Nothing>()

        data class NetworkError(val exception: IOException) : ApiResult<Nothing>()

        data class CancellationError(val exception: CancellationException) : ApiResult<Nothing>()
    }

    /**
     * Creates a [SyncApi] from the Retrofit instance that RetrofitClient builds for the
     * context and header type, or null if there is no Retrofit instance.
     */
    fun getSyncApi(): SyncApi? {
        // Nothing is cached here. Each call asks RetrofitClient for a Retrofit instance again, so
        // callers may want to keep the returned SyncApi.
        return RetrofitClient.createRetrofit(context, headerType)?.create(SyncApi::class.java)
    }

    /**
     * Creates an [ApiService] the same way, or null if there is no Retrofit instance.
     */
    fun getApi(): ApiService? {
        // Same lookup as getSyncApi, repeated on every call.
        return RetrofitClient.createRetrofit(context, headerType)?.create(ApiService::class.java)
    }
}
