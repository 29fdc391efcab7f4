/*
 * Looks up the valid ranges for one store number off the main thread and passes the list to a
 * callback on the main thread. An empty list is used when nothing was received.
 */
package app.store

import android.os.AsyncTask
import app.units.StoreSettingsService
import app.units.ValidRange
import com.bridabex.goops.subventory.SubWayApplication

class StoreListTask(
    private val storeNumber: String,
    private val completion: (validRanges: List<ValidRange>) -> Unit
) : AsyncTask<Void, Void, List<ValidRange>?>() {

    override fun doInBackground(vararg voids: Void?): List<ValidRange>? {
        var vRanges: List<ValidRange>? = null
        val ctx = SubWayApplication.getAppContext()
        val service = StoreSettingsService.create(ctx)
        // vRanges holds whatever the callback has assigned by the time getValidRanges returns;
        // otherwise it stays null.
        service.getValidRanges(ctx, storeNumber) { ranges ->
            vRanges = ranges
        }
        return vRanges
    }

    override fun onPostExecute(result: List<ValidRange>?) {
        super.onPostExecute(result)
        result?.let {
            completion(it)
        } ?: completion(listOf())
    }
}
