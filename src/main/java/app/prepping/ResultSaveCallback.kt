/*
 * Wraps a result callback so each response is first saved as JSON to the store's config file and
 * then forwarded.
 */
package app.prepping

import android.content.Context
import com.google.gson.Gson
import kotlin.jvm.functions.Function2
import app.util4.ConfigFileStore

internal class ResultSaveCallback(
    private val context: Context,
    private val callback: (String?, ArrayList<HashMap<String, Any?>>?) -> Unit
) : Function2<String?, ArrayList<HashMap<String, Any?>>?, Unit> {
    override fun invoke(error: String?, result: ArrayList<HashMap<String, Any?>>?) {
        val gson = Gson()

        // Store the result, or an empty list when the request failed
        if (error === null && result != null) {
            ConfigFileStore.writeSubOpsFile(gson.toJson(result), context, PreppingScheduler.getStoreNumber(context))
            callback.invoke(null, result)
        } else {
            ConfigFileStore.writeSubOpsFile(gson.toJson(ArrayList<Any?>()), context, PreppingScheduler.getStoreNumber(context))
            callback.invoke("error", null)
        }
    }
}
