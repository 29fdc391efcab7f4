/*
 * Declares the Retrofit login API and builds its client. createService wires an OkHttp client
 * whose interceptors add a user agent and the app's identity and auth headers. It then binds the
 * interface to the current environment's zyBaseUrl with a lenient Gson converter. The token,
 * tenant and instance id are fixed inside the interceptor when the service is built, so a new
 * service is needed for new values.
 */
package app.download

import android.content.Context
import app.prepping.EnvironmentMigrator
import app.util2.AppMode
import com.google.gson.GsonBuilder
import com.bridabex.goops.service.AuthenticationRequest
import com.bridabex.goops.service.AuthenticationResponse
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

internal interface AuthService {
    companion object {
        fun createService(
            context: Context,
            authToken: String?,
            tenantID: String?,
            appInstanceId: String?,
            headerType: AppMode,
        ): AuthService {
            // Application interceptors run in the order added, so HeaderInterceptor sees the
            // request after UserAgentInterceptor has handled it.
            val okClient = OkHttpClient.Builder()
                .addInterceptor(UserAgentInterceptor(context))
                .addInterceptor(
                    HeaderInterceptor(
                        context = context,
                        acceptHeader = "application/json",
                        authToken = authToken,
                        tenantID = tenantID,
                        appInstanceId = appInstanceId,
                        headerType = headerType,
                    ),
                )
                .build()

            val retrofit: Retrofit = Retrofit.Builder()
                .client(okClient)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .baseUrl(EnvironmentMigrator.requireEnvironment().zyBaseUrl)
                .build()

            return retrofit.create(AuthService::class.java)
        }
    }

    @POST("common-web/api/account/login")
    fun login(@Body params: AuthenticationRequest): Call<AuthenticationResponse>
}
