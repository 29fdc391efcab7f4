/*
 * Fetches the program settings map for one store number in the background and passes it to a
 * callback on the main thread. An empty HashMap takes the place of a null result.
 */
package app.store

import android.os.AsyncTask
import app.units.StoreProgramSettings
import app.units.StoreSettingsService
import com.bridabex.goops.subventory.SubWayApplication

class StoreMapTask(
    private val storeNumber: String,
    private val completion: (programs: Map<String, StoreProgramSettings>) -> Unit
) : AsyncTask<Void, Void, Map<String, StoreProgramSettings>?>() {

    override fun doInBackground(vararg params: Void): Map<String, StoreProgramSettings>? {
        var programs: Map<String, StoreProgramSettings>? = null
        val ctx = SubWayApplication.getAppContext()
        val service = StoreSettingsService.create(ctx)

        // Only a value that the callback assigns before getStoreSettings returns is passed on.
        // Otherwise programs stays null and onPostExecute substitutes the empty map.
        service.getStoreSettings(ctx, storeNumber) { doc ->
            programs = doc
        }

        return programs
    }

    override fun onPostExecute(result: Map<String, StoreProgramSettings>?) {
        super.onPostExecute(result)
        result?.let {
            completion(it)
        } ?: completion(hashMapOf())
    }
}
