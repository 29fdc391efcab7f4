package app.download3

import dt.z_2
import java.util.concurrent.TimeUnit
import rw.v_2

object ServiceFactory {
    /**
     * Each call builds a new client, so every created service gets its own client with the 30- and
     * 10-second limits.
     */
    private fun createClient(): z_2 {
        return z_2.a_2()
            .K(30, TimeUnit.SECONDS)
            .d(10, TimeUnit.SECONDS)
            .b()
    }

    fun <T> createService(serviceClass: Class<T>, baseUrl: String): T {
        return v_2.b_2()
            .d(baseUrl)
            .g(createClient())
            .e()
            .b(serviceClass)
    }
}
