/*
 * Handles a sync result string. The literal "error" is passed on to the handler unchanged. Any
 * other value turns on the store filter and, when the value is non-null, is saved as the prep
 * settings etag along with the current time as the last check date; the handler then receives null
 * to signal success.
 */
package app.prepping

import android.content.Context
import app.preferences.AppPreferences

class ErrorAwareStringCallback(
    private val handler: Function1<String?, Unit>?,
    private val context: Context
) : Function1<String?, Unit> {
    override fun invoke(sync: String?) {
        if (sync == "error") {
            this.handler?.invoke("error")
        } else {
            PreppingScheduler.setStoreFilter(this.context, true)
            if (sync != null) {
                AppPreferences.factory.get(this.context).prepSettingsEtag = sync
                AppPreferences.factory.get(this.context).setEtagLastCheckDate(System.currentTimeMillis())
            }
            this.handler?.invoke(null)
        }
    }
}
