package app.checklist.upload

import android.content.Context
import app.checklist.ModuleType
import app.user.AppConfig
import checklist.ChecklistEnvironment
import checklist.UserAgentInterceptor
import com.google.gson.GsonBuilder
import com.bridabex.checklist.service.retrofit.NomeLocalDateTimeConverter
import com.bridabex.checklist.service.retrofit.NomeLocalTimeConverter
import com.bridabex.checklist.service.retrofit.NomeQueryParams
import com.bridabex.checklist.service.retrofit.NomeQueryResponse
import dt.a0_2
import dt.e0_2
import dt.z_2
import java.util.concurrent.TimeUnit
import lw.h_2
import rw.b_2
import rw.v_2
import uw.i_2
import uw.o_2

interface SyncService {

    @o_2("api/v2.0/sync/querychecklist")
    fun queryChecklist(@uw.a_2 body: NomeQueryParams, @i_2("Authorization") bearer: String): b_2<NomeQueryResponse>

    /**
     * Everything is sent as headers. appModuleName defaults to the Checklist module name.
     */
    @o_2("api/v1.0/sync/successsync")
    fun successfulSync(
        @i_2("serialNumber") serialNumber: String,
        @i_2("failedToSync") failedToSync: String? = null,
        @i_2("appModuleName") appModuleName: String = ModuleType.Checklist.moduleName,
    ): b_2<e0_2>

    companion object SyncServiceFactory {

        fun createService(context: Context,
                          environment: ChecklistEnvironment,
                          sessionProvider: AppConfig): SyncService {
            // SyncHeaderInterceptor is added before UserAgentInterceptor, the reverse of the order
            // in ChecklistService.
            val client = z_2.a_2()
                .a(SyncHeaderInterceptor(context, sessionProvider))
                .a(UserAgentInterceptor(context))
                .d(1, TimeUnit.MINUTES)
                .K(1, TimeUnit.MINUTES)

            if (environment.useHttp1_1) {
                client.J(object : ArrayList<a0_2>() {
                    init {
                        add(a0_2.HTTP_1_1)
                    }
                })
            }
            // Only two converters are registered, one fewer than ChecklistService, so a type
            // handled there by LocalDateConverter has no custom converter here.
            val gson = GsonBuilder()
                .c()
                .d(h_2::class.java, NomeLocalDateTimeConverter())
                .d(lw.i_2::class.java, NomeLocalTimeConverter())
                .create()
            return v_2.b_2()
                .g(client.b())
                .b(tw.a_2.g(gson))
                .d(environment.nomeBaseUrl)
                .e()
                .b(SyncService::class.java)
        }
    }
}
