/*
 * Stores tenants as Client records through RealmService and tracks the current tenant in two
 * preference stores. saveTenant looks a tenant up by its key, then renames it or creates it, and
 * records it in both stores. AppPreferences receives the tenant's id2, and UserPreferences
 * receives a JSON form of a TenantGoOps built from it. getCurrentTenant reads the AppPreferences
 * value back and matches it against the Client id field. The stored-key helpers read and write a
 * separate previousTenantId string.
 */
package app.accounts

import android.content.Context
import android.text.TextUtils
import app.database.RealmService
import app.model.Client
import app.util2.AppPreferences
import app.util2.Utilities
import com.bridabex.goops.entity.TenantGoOps
import io.realm.Realm
import app.preferences.AppPreferences as UserPreferences
import java.util.UUID

class TenantRepository {
    companion object {
        private fun createTenant(tenantId: String, name: String): Client? {
            var realmId: Int
            // The new id is the hash of a random UUID string, so it can be any Int, including a
            // negative one.
            realmId = UUID.randomUUID().toString().hashCode()
            // The record is written inside a transaction and then read back by id after it
            // commits.
            RealmService.getInstance().runTransaction(RealmService.TransactionBlock { realm: Realm ->
                updateTenant(realmId, tenantId, name, realm)
            })
            return findById(realmId)
        }

        private fun updateTenant(id: Int, tenantId: String, name: String, realm: Realm?) {
            // Fetches or creates the Client with this id, then sets its key and name; createTenant
            // calls this inside its transaction.
            val client = RealmService.getInstance().getOrCreate(
                Client::class.java, id
            )
            if (client != null) {
                client.key = tenantId
            }
            client!!.name = name
        }

        private fun renameTenant(tenant: Client, name: String, realm: Realm?) {
            // Writing a Realm object needs an open transaction, which findOrCreateTenant supplies.
            tenant.name = name
        }

        private fun findByKey(tenantId: String): Client? {
            // Returns the first Client whose key field equals tenantId, or null.
            return RealmService.getInstance().findFirstByString(
                "key",
                tenantId,
                Client::class.java
            )
        }

        fun saveTenant(ctx: Context, tenantId: String, name: String): Client? {
            var tenant: Client? = null
            // An empty tenantId returns null and leaves both preference stores unchanged.
            if (!TextUtils.isEmpty(tenantId)) {
                tenant = findOrCreateTenant(tenantId, name)
                if (tenant != null) {
                    AppPreferences.getInstance(ctx).setTenantId(ctx, tenant.id2)
                }
            }
            if (tenant != null) {
                UserPreferences.factory.get(ctx).currentTenant = (
                    Utilities.toJson(
                        TenantGoOps(
                            tenant
                        )
                    )
                )
            }
            return tenant
        }

        fun getCurrentTenant(ctx: Context): Client? {
            val tenantId = AppPreferences.getInstance(ctx).tenantId
            return if (tenantId == null) {
                null
            } else findById(tenantId)
        }

        fun getAllTenants(): ArrayList<Client> {
            val accounts = RealmService.getInstance().findAll(Client::class.java)
            // Copies the query results into a plain ArrayList.
            return ArrayList(accounts)
        }

        fun findOrCreateTenant(tenantId: String, name: String): Client? {
            val found = findByKey(tenantId)
            // An existing tenant is renamed in place and the same object is returned; otherwise a
            // new one is created with a random id.
            return if (found != null) {
                RealmService.getInstance()
                    .runTransaction(RealmService.TransactionBlock { realm: Realm? -> renameTenant(found, name, realm) })
                found
            } else {
                createTenant(tenantId, name)
            }
        }

        fun findById(id: Int): Client? {
            return RealmService.getInstance().findFirstByInt(
                "id",
                id,
                Client::class.java
            )
        }

        fun findByKeyIn(key: String, tenants: ArrayList<Client>): Client? {
            // Linear scan of an in-memory list that returns the first tenant with a matching key,
            // or null.
            for (tenant in tenants) {
                if (tenant.key == key) {
                    return tenant
                }
            }
            return null
        }

        fun getStoredKey(ctx: Context): String? {
            return UserPreferences.factory.get(ctx).previousTenantId
        }

        fun clearCurrentTenant(ctx: Context) {
            // Stores null as the tenant id; getCurrentTenant returns null whenever the stored id
            // reads as null.
            AppPreferences.getInstance(ctx).setTenantId(ctx, null)
        }

        fun setStoredKey(ctx: Context, s: String?) {
            // A null key is saved as an empty string.
            UserPreferences.factory.get(ctx).previousTenantId = s ?: ""
        }
    }
}
