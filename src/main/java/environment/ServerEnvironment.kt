/*
 * Holds the two hostnames the app uses for each named server environment. The companion offers
 * fixed Dev, Staging, Init and Unified instances. Production instances come from forAppFlavor,
 * where the orders hostname is fixed and only the portal hostname depends on the flavor.
 */
package environment

import app.flavor.AppFlavor

/**
 * Server Information
 */
data class ServerEnvironment(val name: String, val zyHostname: String, val portalHostname: String) {

    companion object {

        val dev = ServerEnvironment(
            name = "Dev",
            zyHostname = "https://dev-orders.legacy-host.example/",
            portalHostname = "https://api-dev.legacy-host.example/"
        )

        val staging = ServerEnvironment(
            name = "Staging",
            zyHostname = "https://staging.orders-host.example/",
            portalHostname = "https://api-staging.legacy-host.example/"
        )

        val init = ServerEnvironment(
            name = "Init",
            zyHostname = "https://orders-host.example/",
            portalHostname = "https://api-init.legacy-host.example/"
        )

        /**
         * Unified reuses the Staging orders hostname but pairs it with its own portal hostname.
         */
        val unified = ServerEnvironment(
            name = "Unified",
            zyHostname = "https://staging.orders-host.example/",
            portalHostname = "https://unified-api.staging.orders-host.example/"
        )

        private fun prod(portalHostname: String): ServerEnvironment = ServerEnvironment(
            name = "Prod", zyHostname = "https://orders-host.example/", portalHostname = portalHostname
        )

        /**
         * The when must cover every AppFlavor value to compile, and Go and Sub share one portal
         * hostname.
         */
        fun forAppFlavor(appFlavor: AppFlavor) =
            prod(
                portalHostname = when (appFlavor) {
                    AppFlavor.Boha -> "https://api.partner-host.example/"
                    AppFlavor.Go, AppFlavor.Sub -> "https://api.orders-host.example/"
                }
            )
    }

}
