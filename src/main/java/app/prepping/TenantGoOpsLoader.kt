package app.prepping

import android.content.Context
import app.accounts.TenantRepository
import app.preferences.AppPreferences
import app.util2.Utilities
import app.util4.is7Eleven
import com.bridabex.goops.entity.TenantGoOps
import com.bridabex.goops.subventory.SubWayApplication

object TenantGoOpsLoader {
    /** The one instance, as callers written against a singleton holder reach it. */
    @JvmField
    val instance = this


    /**
     * A null context gives null. Preferences are read first, and the repository result is stored
     * back so later calls read it from preferences.
     */
    fun loadTenantGoOps(context: Context?): TenantGoOps? {
        var tenantJson: TenantGoOps? = null
        if (context != null) {
            tenantJson = Utilities.parseTenantGoOps(AppPreferences.getInstance(context).currentTenant)

            if (tenantJson == null) {
                // The repository is given the application context, not the context passed in.
                TenantRepository.getCurrentTenant(SubWayApplication.getAppContext())?.apply {
                    tenantJson = TenantGoOps(this)

                    AppPreferences.getInstance(context).currentTenant = Utilities.toJson(tenantJson)
                }
            }
        }
        return tenantJson
    }

    /** Barcode scanning of counts is offered to the 7-Eleven tenant; null without a tenant. */
    fun isScannerEnabled(context: Context?): Boolean? = loadTenantGoOps(context)?.is7Eleven()
}
