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

    companion object {
        /**
         * Unlike createService, this adds DeviceInfoInterceptor before UserAgentInterceptor, so
         * its requests also carry the device headers.
         */
        fun createAuthenticatedService(context: Context): Retrofit {
            val hhl = okhttp3.logging.HttpLoggingInterceptor()
            hhl.b(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC)
            val c = OkHttpClient.Builder()
                .a(
                    DeviceInfoInterceptor(
                        context
                    )
                )
                .a(UserAgentInterceptor(SubWayApplication.getAppContext()))
                .a(hhl).b()
            // The base URL is read from the environment at creation. A service built earlier keeps
            // its old URL after the environment changes.
            return Retrofit.Builder()
                .b(retrofit2.converter.gson.GsonConverterFactory.create())
                .d(
                    EnvironmentMigrator.requireEnvironment().baseUrl
                )
                .g(c)
                .a(RxJava2CallAdapterFactory.create()).e()
        }

        fun createService(context: Context): Retrofit {
            val hhl = okhttp3.logging.HttpLoggingInterceptor()
            hhl.b(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC)
            val c = OkHttpClient.Builder().a(UserAgentInterceptor(SubWayApplication.getAppContext()))
                .a(hhl).b()
            // A new Gson instance is configured on every call.
            val gson = GsonBuilder()
                .h()
                .b()
            // The base URL comes from the current environment when the service is built.
            return Retrofit.Builder()
                .b(
                    retrofit2.converter.gson.GsonConverterFactory.create(gson)
                )
                .d(
                    EnvironmentMigrator.requireEnvironment().baseUrl
                )
                .g(c)
                .a(RxJava2CallAdapterFactory.create()).e()
        }
    }
}
