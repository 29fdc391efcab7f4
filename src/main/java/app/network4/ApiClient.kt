package app.network4

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object ApiClient {
    // Builds the service client on top of an HTTP client that logs request and response bodies
    fun createRetrofit(): Retrofit {
        val interceptor = okhttp3.logging.HttpLoggingInterceptor()
        interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY)

        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor).build()

        // Each call builds a new HTTP client and service client; nothing is cached.
        return Retrofit.Builder()
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .baseUrl("https://www.api-host.example")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
