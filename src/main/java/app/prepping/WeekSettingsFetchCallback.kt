/*
 * Reacts to the result of a week settings fetch. Any status other than 200, including a missing
 * one, reports "error". With a 200, sales reports are uploaded and ErrorAwareStringCallback
 * completes the handler.
 */
package app.prepping

import android.content.Context

internal class WeekSettingsFetchCallback(
    private val key: String?,
    private val expectedEtag: String?,
    private val context: Context,
    private val handler: Function1<String?, Unit>?
) : Function2<Pair<ArrayList<HashMap<String, Any>>?, Int?>, String, Unit> {

    override fun invoke(resultHashMap: Pair<ArrayList<HashMap<String, Any>>?, Int?>, errorMessage: String) {
        if (resultHashMap.second != 200) {
            this.handler?.invoke("error")
        } else {
            // When key is set and differs from expectedEtag, nothing is done and the handler is
            // never called.
            if (this.key == null || this.key == this.expectedEtag) {
                SalesReportManager.uploadSalesReports(
                    this.context, ErrorAwareStringCallback(this.handler, this.context)
                )
            }
        }
    }
}
