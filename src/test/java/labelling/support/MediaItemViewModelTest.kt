/*
 * Seeds Room tables through their DAOs, then checks that MediaItemViewModel.queryMedias, given a
 * store, a category and an item name, returns that item's media sorted by name. The seeded data is
 * built so that only two rows should pass.
 */
package labelling.support

import app.viewmodel2.ItemViewModelFactory
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.database.media.NomeMediaCategory
import com.bridabex.goops.database.media.NomeMediaItemAssoc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaItemViewModelTest {
    /**
     * Builds a NomeMedia for store "7" unless another store is given, with file name "<id>.pdf"
     * and the removed flag in seventh place.
     */
    private fun media(id: String, name: String, category: String, removed: Boolean = false, store: String = "7") =
        NomeMedia(id, name, "$id.pdf", null, store, "pdf", removed, null, 10L, category)

    @Test
    fun anItemsMediaOfACategoryAreListedByNameLeavingOutRemovedAndOtherMedia() {
        val app = RuntimeEnvironment.getApplication()
        val db = AppDatabase.getAppDatabase(app)
        // runBlocking waits until every insert is done, so the view model is built only after the
        // data exists.
        runBlocking(Dispatchers.IO) {
            db.nomeMediaCategoryDao().insertAll(listOf("hygiene", "tools").map { NomeMediaCategory(it, it, "", false, null, "", "7", "") })
            db.nomeItemDao().insertAll(listOf(NomeItem("item", "tuna"), NomeItem("item2", "ham")))
            db.nomeMediaDao().insertAll(listOf(media("m1", "Wash hands", "hygiene"), media("m2", "Apron", "hygiene"),
                media("m3", "Old gloves", "hygiene", removed = true), media("m4", "Slicer", "tools"),
                media("m5", "Hairnet", "hygiene"), media("m6", "Aprons 8", "hygiene", store = "8"), media("m7", "Boots", "hygiene")))
            // Only m7's association has its last flag set, and m5 is tied to "ham" instead of
            // "tuna".
            db.nomeMediaItemAssocDao().insertAll(listOf("m1", "m2", "m3", "m4", "m6").map { NomeMediaItemAssoc(it, "item", "tuna", false) } +
                NomeMediaItemAssoc("m5", "item2", "ham", false) + NomeMediaItemAssoc("m7", "item", "tuna", true))
        }
        val viewModel = ItemViewModelFactory(app).create(MediaItemViewModel::class.java)

        val listed = viewModel.queryMedias("7", "hygiene", "tuna")

        // Trace of the seven media. m3 is removed, m4 is in "tools", m5 belongs to "ham", m6 is in
        // store "8" and m7 has the flagged association, so only m1 and m2 remain. They were
        // inserted as m1 then m2, yet the result is expected in name order, "Apron" before "Wash
        // hands".
        assertEquals(listOf("Apron", "Wash hands"), listed.map { it.name })
    }
}
