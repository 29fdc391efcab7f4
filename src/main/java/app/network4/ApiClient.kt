package app.network4

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object ApiClient {
    // Builds the service client on top of an HTTP client that logs request and response bodies
    fun createRetrofit(): Retrofit {
        val interceptor = okhttp3.logging.HttpLoggingInterceptor()
        interceptor.b(okhttp3.logging.HttpLoggingInterceptor.Level.BODY)

        val client = OkHttpClient.Builder()
            .a(interceptor).b()

        // Each call builds a new HTTP client and service client; nothing is cached.
        return Retrofit.Builder()
            .b(retrofit2.converter.gson.GsonConverterFactory.create())
            .d("https://www.api-host.example")
            .g(client)
            .a(RxJava2CallAdapterFactory.create())
            .e()
    }
}
