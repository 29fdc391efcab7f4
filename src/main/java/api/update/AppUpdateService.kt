/*
 * Builds a Retrofit client for a single GET call that fetches the release notes for an app
 * version. The factory builds an OkHttp client whose interceptors add device and app headers and a
 * User-Agent to every request. It then points Retrofit at the base URL held by the storage object.
 */
package api.update

import android.content.Context
import com.google.gson.GsonBuilder
import com.bridabex.appupdate.model.ApiGenericMainResponse
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import storage.DeviceInfo as AppStorage

interface AppUpdateService {

    /**
     * The version value fills the path segment. The two header arguments are sent on this call
     * alongside whatever the interceptors add.
     */
    @GET("/api/v1/appReleaseNote/{appVersion}")
    fun getAppReleaseNote(
        @Header("serialNumber") serialNumber: String,
        @Header("appName") appName: String,
        @Path("appVersion") appVersion: String?,
    ): Call<ApiGenericMainResponse>

    companion object Factory {

        fun create(context: Context, contentProvider: AppStorage): AppUpdateService {
            // Application interceptors run in the order they are added, so HeaderInterceptor
            // handles each request before UserAgentInterceptor. Connect and read each time out
            // after one minute.
            val httpClient = OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor(context, contentProvider))
                .addInterceptor(UserAgentInterceptor(context))
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)

            val retrofit = Retrofit.Builder()
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .baseUrl(contentProvider.baseUrl)
                .build()
            return retrofit.create(AppUpdateService::class.java)
        }
    }
}
