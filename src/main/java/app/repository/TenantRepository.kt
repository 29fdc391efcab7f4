/*
 * Supplies tenant lists and single tenant details from an API service, with a DAO as a local
 * cache. getTenants2 tries the API list first, whose tenants are written to the DAO on an io
 * thread as they arrive, and falls back to the DAO's stored tenants. Either dependency may be
 * null, and calls on a missing one are skipped.
 */
package app.repository

import app.api.ApiService
import com.bridabex.goops.database.entity.Tenant
import com.bridabex.goops.database.entity.TenantInfo
import com.bridabex.goops.database.interfaces.MainDao
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import io.reactivex.Observable

internal class TenantRepository(
    private val api: ApiService?,
    private val tenantDao: MainDao?
) {

    fun clearTenants() {
        tenantDao?.deleteAllTenants()
    }

    // Emits the first list produced by the API source, or by the cached source once the API source completes empty.
    fun getTenants2(appName: String): Observable<List<Tenant>>? {
        val req_Scl: Observable<List<Tenant>>? =
            fetchTenantsFromApi(appName)
        val cacheScl: Observable<List<Tenant>>? = loadCachedTenants()
        // listOfNotNull drops a missing source. firstElement stops after one list, so the cache is
        // read only when the API source completes empty; an API error ends the stream.
        return Observable.concat(listOfNotNull(req_Scl, cacheScl))?.firstElement()?.toObservable()
    }

    private fun loadCachedTenants(): Observable<List<Tenant>>? {
        return tenantDao?.tenants?.toObservable()
    }

    private fun fetchTenantsFromApi(appName: String): Observable<List<Tenant>>? =
        api?.getTenants(appName.lowercase(Locale.getDefault()))
            ?.doOnNext {
                // Exceptions from reading the result or starting the save are printed and
                // swallowed, so the list still reaches map.
                try {
                    saveTenants(it.result.tenants)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ?.map(TenantListExtractor)

    /**
     * Returns at once; the insert runs on the io scheduler and its outcome is discarded.
     */
    private fun saveTenants(tenants: List<Tenant>) {
        Observable.fromCallable { tenantDao?.insertTenants(tenants) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(EmptyConsumer)
    }

    /**
     * The single tenant is not cached.
     */
    fun fetchTenantInfo(tenantId: String): Observable<TenantInfo>? =
        api?.getTenant(tenantId)?.map(TenantInfoExtractor)
}
