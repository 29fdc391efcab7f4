package app.prepping

import android.content.Context
import com.bridabex.goops.entity.PreppingSettings.PreppingSettingsModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Callback that handles the result of fetching settings from the current store
 * before copying them to other stores. If the fetch succeeded, launches a coroutine
 * that stores the settings for each other store in turn, then invokes the completion
 * callback with the last error (if any).
 *
 * @param errorMsgRef   A shared reference holding the latest error message
 * @param callback      The completion callback invoked with the error string or null
 * @param storeNumbers  The list of all store numbers that are candidates for copying
 * @param currentStore  The store number to exclude from the copy target list
 * @param context       The [Context] passed to [PreppingScheduler.storePreppingSettings]
 */
internal class CopySettingsResultCallback(
    private val errorMsgRef: Ref.ObjectRef<String?>,
    private val callback: (String?) -> Unit,
    private val storeNumbers: List<String>,
    private val currentStore: String?,
    private val context: Context,
) {

    /**
     * Called after settings have been fetched from the current store. If the fetch returned
     * settings and a store number, stores the settings for each other store one after another
     * using [PreppingScheduler.storePreppingSettings], then invokes [callback] with the
     * latest error string. Otherwise, only invokes the callback with the error.
     *
     * @param resultHashMap A [Pair] of the settings list and the store number they were
     *        fetched from.
     * @param errorMsg      The error message reported by the fetch.
     */
    fun onCopyResult(
        resultHashMap: Pair<ArrayList<PreppingSettingsModel>?, String?>,
        errorMsg: String,
    ) {
        val storeNumber = resultHashMap.second
        val data = resultHashMap.first
        // The fetch message is recorded before the checks, so the early return below still reports
        // it.
        errorMsgRef.element = errorMsg
        // An empty list counts as having nothing to copy. The callback fires at once and no
        // coroutine is started.
        if (data.isNullOrEmpty() || storeNumber == null) {
            callback(errorMsgRef.element)
            return
        }

        PreppingScheduler.scope2.launch(PreppingScheduler.scope) {
            // Each store's save is awaited before the next one starts, so stores are written one
            // after another.
            var saveError: String? = null
            storeNumbers.forEach { it ->
                if (it != currentStore) {
                    // A failed save is kept until a later failure replaces it, so the latest error
                    // reaches the callback even when later stores succeed.
                    val saveResult = PreppingScheduler.scope2.async(PreppingScheduler.dispatcher) {
                        PreppingScheduler.storePreppingSettings(
                            context = context,
                            storeNumber = it,
                            settings = data,
                        )
                    }.await()
                    if (saveResult != null) saveError = saveResult
                    errorMsgRef.element = saveError
                }
            }
            // The callback runs inside the coroutine, only after every other store has been
            // processed.
            callback(errorMsgRef.element)
        }
    }
}
