/*
 * Checks that TenantRepository with no API service still returns the tenants cached in the
 * database for the given key.
 */
package app.repository

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.Tenant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TenantRepositoryTest {

    @Test
    fun withNoApiServiceTheCachedTenantsAreReturned() {
        val dao = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).agendaDao()
        dao.insertTenants(listOf(Tenant("t1", "Tenant one", 1)))

        // Null for the first argument leaves no API service; blockingFirst takes the first list
        // the stream emits.
        val tenants = TenantRepository(null, dao).getTenants2("subway")!!.blockingFirst()

        assertEquals(listOf("t1"), tenants.map { it.tenantId })
    }
}
