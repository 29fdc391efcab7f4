package download

import android.content.Context
import app.download.UserAgentInterceptor
import app.prepping.EnvironmentMigrator
import com.google.gson.e_2
import com.bridabex.goops.subventory.SubWayApplication
import dt.z_2
import rw.v_2
import sw.h_2

class ApiClients {

    companion object {
        /**
         * Unlike createService, this adds DeviceInfoInterceptor before UserAgentInterceptor, so
         * its requests also carry the device headers.
         */
        fun createAuthenticatedService(context: Context): v_2 {
            val hhl = st.a_2()
            hhl.b(st.a_2.a_3.BASIC)
            val c = z_2.a_2()
                .a(
                    DeviceInfoInterceptor(
                        context
                    )
                )
                .a(UserAgentInterceptor(SubWayApplication.getAppContext()))
                .a(hhl).b()
            // The base URL is read from the environment at creation. A service built earlier keeps
            // its old URL after the environment changes.
            return v_2.b_2()
                .b(tw.a_2.f())
                .d(
                    EnvironmentMigrator.requireEnvironment().baseUrl
                )
                .g(c)
                .a(h_2.d()).e()
        }

        fun createService(context: Context): v_2 {
            val hhl = st.a_2()
            hhl.b(st.a_2.a_3.BASIC)
            val c = z_2.a_2().a(UserAgentInterceptor(SubWayApplication.getAppContext()))
                .a(hhl).b()
            // A new Gson instance is configured on every call.
            val gson = e_2()
                .h()
                .b()
            // The base URL comes from the current environment when the service is built.
            return v_2.b_2()
                .b(
                    tw.a_2.g(gson)
                )
                .d(
                    EnvironmentMigrator.requireEnvironment().baseUrl
                )
                .g(c)
                .a(h_2.d()).e()
        }
    }
}
