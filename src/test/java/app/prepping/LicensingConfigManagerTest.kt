/*
 * Signs a store in against the local backend, then asks LicensingConfigManager for the store's
 * licences. The test waits for the answer to come to the callback, then checks that every module
 * is turned off. It also waits until LicensingInfo has saved the same configuration, and checks
 * that no models licence is reported.
 */
package app.prepping

import backend.LocalBackend
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.entity.sync.LicensingModuleConfiguration
import com.bridabex.goops.subventory.services.SignInServiceTest.Companion.pickStore
import com.bridabex.goops.subventory.services.SignInServiceTest.Companion.pumpUntil
import com.bridabex.goops.subventory.services.SignInServiceTest.Companion.signIn
import com.bridabex.goops.views.fragments.LicensingInfoCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The licences of a signed-in store, as the local backend (a refusing licence server) answers them. */
@RunWith(RobolectricTestRunner::class)
class LicensingConfigManagerTest {

    /**
     * Each of the seven modules' enabled flag, or null when a module is absent. Comparing with
     * seven false values therefore also needs every module to be present.
     */
    private fun modules(c: LicensingModuleConfiguration) =
        listOf(c.prepping, c.labeling, c.timers, c.customLabels, c.checklist, c.media, c.mediaLibrary).map { it?.enabled }

    @Test
    fun everyModuleComesBackUnlicensed() {
        val context = RuntimeEnvironment.getApplication()
        signIn("subway", "1234", LocalBackend.get().accessCode("1234"))
        pickStore("1234")
        var answer: Pair<LicensingModuleConfiguration?, String?>? = null
        LicensingConfigManager(context).fetchLicensingInfo(LicensingInfoCallback { answer = it })
        // pumpUntil runs pending work until the callback has stored a pair.
        pumpUntil { answer != null }
        val served = answer!!.first!!
        assertEquals(List(7) { false }, modules(served))
        assertEquals(false, served.prepOnlyLicense)
        // Saving happens apart from the callback, so the test waits until the stored licences
        // equal the served ones.
        pumpUntil { LicensingInfo.getLicenses(context) == served }
        assertEquals(false, LicensingInfo.hasBridaBexModels())
    }
}
