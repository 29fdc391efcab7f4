/*
 * Checks that UserDefaultManager keeps settings apart per current store: values set while one
 * store is current read back for it, and another store still sees the defaults.
 */
package app.prepping

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.accounts.StoreManager as Stores

@RunWith(RobolectricTestRunner::class)
class UserDefaultManagerTest {
    /**
     * Makes the given store current; every later getValue and setValue in the test acts on the
     * store set last.
     */
    private fun signIn(number: String) =
        Stores.setCurrentStore(RuntimeEnvironment.getApplication(), Stores.createStore(null, number, number))

    @Test
    fun settingsSetForTheCurrentStoreReadBackWhileAnotherStoreKeepsTheDefaults() {
        signIn("1234")
        assertEquals("2.0", UserDefaultManager.getValue("USER_DEFAULTS_GOLABEL_FIRMWARE_VERSION"))

        UserDefaultManager.setValue("USER_DEFAULTS_GOLABEL_FIRMWARE_VERSION", "3.1")
        UserDefaultManager.setValue("USER_DEFAULTS_SUBTEMP_ENABLED", true)
        assertEquals("3.1", UserDefaultManager.getValue("USER_DEFAULTS_GOLABEL_FIRMWARE_VERSION"))
        assertEquals(true, UserDefaultManager.getValue("USER_DEFAULTS_SUBTEMP_ENABLED"))

        // Store 5678 has none of 1234's values, so both keys fall back to their defaults: "2.0"
        // and false.
        signIn("5678")
        assertEquals("2.0", UserDefaultManager.getValue("USER_DEFAULTS_GOLABEL_FIRMWARE_VERSION"))
        assertEquals(false, UserDefaultManager.getValue("USER_DEFAULTS_SUBTEMP_ENABLED"))
    }
}
