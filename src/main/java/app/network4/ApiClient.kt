package app.network4

import dt.z_2
import rw.v_2
import sw.h_2

object ApiClient {
    // Builds the service client on top of an HTTP client that logs request and response bodies
    fun createRetrofit(): v_2 {
        val interceptor = st.a_2()
        interceptor.b(st.a_2.a_3.BODY)

        val client = z_2.a_2()
            .a(interceptor).b()

        // Each call builds a new HTTP client and service client; nothing is cached.
        return v_2.b_2()
            .b(tw.a_2.f())
            .d("https://www.api-host.example")
            .g(client)
            .a(h_2.d())
            .e()
    }
}
