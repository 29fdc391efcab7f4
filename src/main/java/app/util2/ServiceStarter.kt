/*
 * Passes the context to KeychainHelper.removeService with the fixed name "SubwayService".
 */
package app.util2

import android.content.Context

class ServiceStarter {
    companion object {
        @JvmStatic
        fun startService(ctx: Context) {
            KeychainHelper.removeService(ctx, "SubwayService")
        }
    }
}
