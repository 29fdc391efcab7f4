/*
 * Builds Retrofit service proxies, each with its own new OkHttp client that has a 10-second
 * connect timeout and a 30-second read timeout.
 */
package app.download3

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit

object ServiceFactory {
    private fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Retrofit's builder rejects a baseUrl that is malformed or whose path does not end in "/".
     */
    fun <T> createService(serviceClass: Class<T>, baseUrl: String): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createClient())
            .build()
            .create(serviceClass)
    }
}
