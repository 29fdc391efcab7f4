/*
 * Builds Retrofit clients for the base URL of the environment from
 * EnvironmentMigrator.requireEnvironment, read again each time a client is built. Both clients add
 * a user agent interceptor and basic HTTP logging, convert JSON with Gson and use RxJava 2 call
 * adapters. createAuthenticatedService also adds device information headers, while createService
 * parses leniently. forContext returns the first kind, or null without a context.
 */
package download

import android.content.Context
import app.download.UserAgentInterceptor
import app.prepping.EnvironmentMigrator
import com.google.gson.GsonBuilder
import com.bridabex.goops.subventory.SubWayApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ApiClients {

    companion object Instance {
        /**
         * The portal client that sends the device headers, built for the environment active now;
         * null when there is no context to build it with.
         */
        fun forContext(context: Context?): Retrofit? = context?.let { createAuthenticatedService(it) }

        /**
         * Interceptors run in the order added: device headers, then user agent, then logging. The
         * device interceptor uses the given context, the user agent the application context. A new
         * OkHttpClient is built on each call.
         */
        fun createAuthenticatedService(context: Context): Retrofit {
            // BASIC logs only the request and response lines, not headers or bodies, so the device
            // headers are not written to the log.
            val hhl = okhttp3.logging.HttpLoggingInterceptor()
            hhl.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC)
            val c = OkHttpClient.Builder()
                .addInterceptor(
                    DeviceInfoInterceptor(
                        context
                    )
                )
                .addInterceptor(UserAgentInterceptor(SubWayApplication.getAppContext()))
                .addInterceptor(hhl).build()
            return Retrofit.Builder()
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .baseUrl(
                    EnvironmentMigrator.requireEnvironment().zyBaseUrl
                )
                .client(c)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        }

        fun createService(context: Context): Retrofit {
            val hhl = okhttp3.logging.HttpLoggingInterceptor()
            hhl.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC)
            val c = OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(SubWayApplication.getAppContext()))
                .addInterceptor(hhl).build()
            // Lenient Gson lets this client read JSON that strict parsing would reject, for
            // example unquoted names.
            val gson = GsonBuilder()
                .setLenient()
                .create()
            return Retrofit.Builder()
                .addConverterFactory(
                    retrofit2.converter.gson.GsonConverterFactory.create(gson)
                )
                .baseUrl(
                    EnvironmentMigrator.requireEnvironment().zyBaseUrl
                )
                .client(c)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        }
    }
}
