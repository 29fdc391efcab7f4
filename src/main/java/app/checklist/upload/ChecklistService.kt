package app.checklist.upload

import android.content.Context
import app.user.AppConfig
import checklist.ChecklistEnvironment
import checklist.UserAgentInterceptor
import com.google.gson.GsonBuilder
import com.bridabex.checklist.service.retrofit.ImageUploadResponse
import com.bridabex.checklist.service.retrofit.LocalDateConverter
import com.bridabex.checklist.service.retrofit.LocalDateTimeConverter
import com.bridabex.checklist.service.retrofit.LocalTimeConverter
import com.bridabex.checklist.service.retrofit.QueryParams
import com.bridabex.checklist.service.retrofit.QueryResponse
import com.bridabex.checklist.service.retrofit.UpdateRequest
import com.bridabex.checklist.service.retrofit.UpdateResponse
import dt.a0_2
import dt.c0_2
import dt.z_2
import java.util.concurrent.TimeUnit
import lw.g_2
import lw.h_2
import rw.b_2
import rw.v_2
import uw.i_2
import uw.o_2

/**
 * Paths resolve against the factory's base URL: createService uses baseUrl and
 * createServiceForStore uses webAdminUrl.
 */
interface ChecklistService {
    @o_2("checklist-web/api/media/file")
    fun uploadMedia(@uw.a_2 body: c0_2): b_2<ImageUploadResponse>

    @o_2("checklist/query")
    fun queryChecklist(@uw.a_2 body: QueryParams, @i_2("accountId") accountId: Int): b_2<QueryResponse>

    @o_2("checklist/update")
    fun updateChecklist(@uw.a_2 body: UpdateRequest): b_2<UpdateResponse>

    companion object ChecklistServiceFactory {

        // HeaderInterceptor is built without a storeKey here, so no storeKey header is sent. Both
        // duration settings are 1 minute, against 5 in createServiceForStore.
        fun createService(context: Context,
                          environment: ChecklistEnvironment,
                          sessionProvider: AppConfig): ChecklistService {
            val client = z_2.a_2()
                .a(UserAgentInterceptor(context))
                .a(HeaderInterceptor(context, "application/json", sessionProvider))
                .d(1, TimeUnit.MINUTES)
                .K(1, TimeUnit.MINUTES)
            // useHttp1_1 passes a list holding only HTTP_1_1, so no other protocol is offered.
            if (environment.useHttp1_1) {
                client.J(object : ArrayList<a0_2>() {
                    init {
                        add(a0_2.HTTP_1_1)
                    }
                })
            }
            // The three date and time converters registered here must match those in
            // createServiceForStore, or the two services would read the same types differently.
            val gson = GsonBuilder()
                .c()
                .d(h_2::class.java,
                    LocalDateTimeConverter()
                )
                .d(lw.i_2::class.java,
                    LocalTimeConverter()
                )
                .d(g_2::class.java,
                    LocalDateConverter()
                )
                .create()
            return v_2.b_2()
                .g(client.b())
                .b(tw.a_2.g(gson))
                .d(environment.baseUrl)
                .e()
                .b(ChecklistService::class.java)
        }

        // contentType becomes the File-Extension, accept and Content-Type headers, so it must
        // contain a '/'. A non-empty storeKey is sent as a header.
        fun createServiceForStore(context: Context,
                                  contentType: String,
                                  storeKey: String?,
                                  environment: ChecklistEnvironment,
                                  sessionProvider: AppConfig): ChecklistService {
            val client = z_2.a_2()
                .a(UserAgentInterceptor(context))
                .a(HeaderInterceptor(context, contentType, sessionProvider, storeKey))
                .d(5, TimeUnit.MINUTES)
                .K(5, TimeUnit.MINUTES)
            if (environment.useHttp1_1) {
                client.J(object : ArrayList<a0_2>() {
                    init {
                        add(a0_2.HTTP_1_1)
                    }
                })
            }
            val gson = GsonBuilder()
                .c()
                .d(h_2::class.java,
                    LocalDateTimeConverter()
                )
                .d(lw.i_2::class.java,
                    LocalTimeConverter()
                )
                .d(g_2::class.java,
                    LocalDateConverter()
                )
                .create()
            // Store requests go to webAdminUrl, not baseUrl.
            return v_2.b_2()
                .g(client.b())
                .b(tw.a_2.g(gson))
                .d(environment.webAdminUrl)
                .e()
                .b(ChecklistService::class.java)
        }
    }
}
