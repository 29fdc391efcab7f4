/*
 * Builds the Retrofit instance for the zy service. It uses an OkHttp client with user-agent,
 * logging, connection-close and per-request header interceptors, 60-second connect and read
 * timeouts, Gson with a LocalDateTime adapter, and RxJava2 call adapters. The base URL and the
 * HTTP/1.1 switch are read from EnvironmentMigrator.requireEnvironment() only when createRetrofit
 * runs, so an already built Retrofit keeps its server. HeaderInterceptor calls buildHeaders on
 * every request, so store, token, etag and tenant values reflect the state at send time.
 */
package com.bridabex.goops.server

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import retrofit2.converter.gson.GsonConverterFactory
import org.threeten.bp.format.DateTimeFormatter
import app.download.UserAgentInterceptor
import app.format.LabelFormats
import okhttp3.OkHttpClient
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import java.lang.reflect.Type
import okhttp3.logging.HttpLoggingInterceptor
import app.preferences.AppPreferences
import app.prepping.EnvironmentMigrator
import app.prepping.StoreManager
import app.prepping.TenantGoOpsLoader
import retrofit2.Retrofit
import app.util4.AppInfo
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalDate
import app.util2.AppMode
import app.util2.AppPreferences as DeviceSettings
import app.util2.TokenStore
import app.util2.Utilities

object RetrofitClient {

    fun createRetrofit(context: Context, headerType: AppMode): Retrofit {
        val loggingInterceptor = HttpLoggingInterceptor()
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees each request before the Connection header and the device and app
        // headers are attached.
        val builder = OkHttpClient.Builder().apply {
            addInterceptor(UserAgentInterceptor(context))
            addInterceptor(loggingInterceptor)
            addInterceptor(ConnectionCloseInterceptor())
            connectTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)

            addInterceptor(UserAgentInterceptor(context))
            addInterceptor(HeaderInterceptor(
                context,
                "application/json",
                headerType))

            // When the active environment asks for HTTP/1.1, the client is limited to that
            // protocol instead of negotiating HTTP/2.
            if (EnvironmentMigrator.requireEnvironment().useHttp1_1) {
                protocols(listOf(Protocol.HTTP_1_1)).build()
            }
        }

        // setDateFormat applies to java.util.Date. LocalDateTime fields go through
        // LocalDateTimeConverter instead.
        val gson = GsonBuilder()
            .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeConverter())
            .setDateFormat(LabelFormats.isoDateTimeDashes)
            .create()

        // Retrofit rejects a base URL whose path does not end with a slash, so zyBaseUrl must keep
        // its trailing slash.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(EnvironmentMigrator.requireEnvironment().zyBaseUrl)
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Everything is read again on each call, so a changed store, token, etag or tenant shows up on
     * the next request without rebuilding the client.
     */
    fun buildHeaders(ctx: Context, acceptHeader: String, headerType: AppMode): Map<String, String> {
        val headers = HashMap<String, String>()
        var storeNumber = StoreManager.getStoreNumber(ctx)
        // A missing store number is sent as an empty storeKey header rather than being dropped.
        if (storeNumber == null) {
            storeNumber = ""
        }

        val appMode = if (DeviceSettings.getInstance(ctx).isDeveloperMode(ctx)) "Debug" else "Release"
        
        // The pattern [^ -~] matches any character outside printable ASCII, from space to tilde,
        // so "Pixel™" is sent as "Pixel?"; OkHttp refuses header values with such characters.
        headers.put(
            "deviceName", Regex("[^ -~]").replace(Utilities.getInstance().getDeviceName(false), "?"))
            
        headers.put(
            "deviceSystemName", Regex("[^ -~]").replace(Utilities.getInstance().getOsName(), "?"))
            
        headers.put(
            "deviceSystemVersion", Regex("[^ -~]").replace(Utilities.getInstance().getAndroidVersion(), "?"))
            
        headers.put(
            "deviceModel", Regex("[^ -~]").replace(Utilities.getInstance().deviceModel(), "?"))
        headers.put("deviceLocalizedModel", Regex("[^ -~]").replace(Utilities.getInstance().deviceLocalizedModel(), "?"))
        headers.put("devicePlatform", Regex("[^ -~]").replace(Build.MODEL, "?"))
        
        // DEFAULT reports the real app name and version name, while the other modes send fixed
        // labels and versions.
        when (headerType) {
            AppMode.DEFAULT -> {
                headers["appName"] = AppInfo.getAppName()
                headers["appVersion"] = Utilities.getInstance().getVersionName(ctx)
            }
            AppMode.GOVENTORY -> {
                headers["appName"] = "GoVentory"
                headers["appVersion"] = "6.3"
                headers["appBuild"] = "0"
            }
            AppMode.MOCKPOSAGENT -> {
                headers["appName"] = "POS Utility"
                headers["appVersion"] = "5.0.3.0"
            }
            else -> {
                headers["appName"] = "SubVentory"
                headers["appVersion"] = "6.3"
            }
        }
        
        headers["appBuild"] = Utilities.getInstance().getVersionCode(ctx)
        headers["appType"] = appMode
        headers["appInstanceId"] = DeviceSettings.getInstance(ctx).getAppInstanceId(ctx)
        headers["storeKey"] = storeNumber
        headers["pushDeviceToken"] = DeviceSettings.getInstance(ctx).pushDeviceToken
        // A missing stored token is sent as an empty BasicAuthentication value.
        headers["BasicAuthentication"] = TokenStore.loadSubventoryToken(ctx).valueData ?: ""
        headers["Etag"] = AppPreferences.get(ctx).etag

        if (!TextUtils.isEmpty(acceptHeader)) {
            headers["accept"] = acceptHeader
        }

        // Without loaded tenant settings, tenantId falls back to the fixed literal below.
        val tenantOps = TenantGoOpsLoader.loadTenantGoOps(ctx)
        if (tenantOps != null) {
            headers["tenantId"] = tenantOps.key
        } else {
            headers["tenantId"] = "YOUR_DEFAULT_TENANT_ID"
        }

        return headers
    }

    /**
     * Created in createRetrofit with application/json as the accept value.
     */
    class HeaderInterceptor(
        private val context: Context,
        private val acceptHeader: String,
        private val headerType: AppMode
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val requestBuilder = original.newBuilder()

            val existingNames = original.headers.names()
            val headersToAdd = buildHeaders(context, acceptHeader, headerType)

            // Headers already set on the request take precedence
            for (key in headersToAdd.keys) {
                // The check uses names already on the original request, so a caller that sets its
                // own tenantId, for example, keeps that value.
                if (!existingNames.contains(key)) {
                    val value = headersToAdd[key]
                    if (value != null) {
                        requestBuilder.addHeader(key, value)
                    }
                }
            }

            // The original method and body are carried over unchanged, so only the headers differ.
            val modifiedRequest = requestBuilder
                .method(original.method, original.body)
                .build()

            return if (headersToAdd.isEmpty()) {
                chain.proceed(original)
            } else {
                chain.proceed(modifiedRequest)
            }
        }
    }

    /**
     * Converts LocalDate in both directions with the LabelFormats.isoDateCopy pattern, and blank
     * strings read back as null.
     */
    class LocalDateConverter : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

        companion object {
            private val dateFormatter = DateTimeFormatter.ofPattern(LabelFormats.isoDateCopy)
        }

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): LocalDate? {
            // Only blank strings become null; any other text that does not fit the pattern makes
            // parse throw a DateTimeParseException.
            val dateString = json.asString
            return if (dateString.isBlank()) {
                null
            } else {
                dateFormatter.parse(json.asString, LocalDate::from)
            }
        }

        override fun serialize(
            src: LocalDate?,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            return JsonPrimitive(dateFormatter.format(src))
        }
    }

    /**
     * Reads with isoDateTimeDashes, the same pattern Gson uses for Date, but writes with
     * isoDateTimeT, so a value read and written back changes pattern whenever the two patterns
     * differ.
     */
    class LocalDateTimeConverter : JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {

        companion object {
            private val serializeFormatter = DateTimeFormatter.ofPattern(LabelFormats.isoDateTimeT)

            private val parseFormatter = DateTimeFormatter.ofPattern(LabelFormats.isoDateTimeDashes)
        }

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): LocalDateTime? {
            val dateString = json.asString
            return if (dateString.isBlank()) {
                null
            } else {
                parseFormatter.parse(json.asString, LocalDateTime::from)
            }
        }

        override fun serialize(
            src: LocalDateTime?,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            return JsonPrimitive(serializeFormatter.format(src))
        }
    }
}
