package app.download3

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit

object ServiceFactory {
    /**
     * Each call builds a new client, so every created service gets its own client with the 30- and
     * 10-second limits.
     */
    private fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .K(30, TimeUnit.SECONDS)
            .d(10, TimeUnit.SECONDS)
            .b()
    }

    fun <T> createService(serviceClass: Class<T>, baseUrl: String): T {
        return Retrofit.Builder()
            .d(baseUrl)
            .g(createClient())
            .e()
            .b(serviceClass)
    }
}
