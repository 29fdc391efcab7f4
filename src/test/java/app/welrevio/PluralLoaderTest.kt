/*
 * Runs PluralLoader on a sync payload and checks that each plural lands in Realm as a Setting2
 * row. The row keeps the entry's key, with its format as the summary. Saving a row with an
 * existing id and key then replaces it rather than adding one.
 */
package app.welrevio

import app.database.RealmService
import app.model.Setting2
import app.model.Store2
import app.util2.Logger
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PluralLoaderTest {
    @Test
    fun loadedPluralsAreReadBackFromRealmAndASaveUnderTheSameKeyUpdatesTheRow() {
        val context = RuntimeEnvironment.getApplication()
        val sync = SyncContext(context, Store2(), false)
        // Each entry of ZY_Plurals becomes one row.
        sync.payload = JSONObject("""{"ZY_Plurals":[{"key":"bun","pluralFormat":"%d buns"},{"key":"loaf","pluralFormat":"%d loaves"}]}""")

        PluralLoader(Logger(), ListCache()).load(context, sync)

        val realm = RealmService.getInstance()
        val stored = realm.findAll(Setting2::class.java)
        // Rows come back in payload order, with pluralFormat stored as the summary.
        assertEquals(listOf("bun" to "%d buns", "loaf" to "%d loaves"), stored.map { it.key to it.summary })
        val loafId = stored[1].id
        assertEquals("loaf", realm.findFirstByInt("id", loafId, Setting2::class.java)!!.key)

        // The save reuses the loaded row's id and key.
        realm.saveObject(Setting2().apply { setId(loafId); setKey("loaf"); summary = "%d loaves of bread" })

        // Still two rows: the save replaced the row with that id instead of adding a third.
        assertEquals(2, realm.findAll(Setting2::class.java).size)
        assertEquals("%d loaves of bread", realm.findFirstByInt("id", loafId, Setting2::class.java)!!.summary)
    }
}
