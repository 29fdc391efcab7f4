/*
 * Decides what to do with fetched prepping settings and their etag. When neither was fetched, the
 * callback gets all nulls. When a stored etag exists or the two keys differ, it either returns the
 * results directly (when skipSave is true) or first syncs sales reports and lets
 * SettingsSaveCallback finish the work. Otherwise it returns the etag and the settings unchanged.
 */
package app.prepping

import android.content.Context
import com.google.gson.Gson
import com.bridabex.goops.entity.PreppingSettings.PreppingSettingsModel

private class SettingsResolveCallback(
	private val callback: Function3<String?, String?, ArrayList<PreppingSettingsModel>?, Unit>,
	private val storedEtag: String?,
	private val firstKey: String?,
	private val secondKey: String?,
	private val skipSave: Boolean?,
	private val context: Context,
	private val forceSave: Boolean?
) : Function2<Pair<ArrayList<PreppingSettingsModel>?, String?>, String, Unit> {
	override fun invoke(resultHashMap: Pair<ArrayList<PreppingSettingsModel>?, String?>, errorMessage: String) {
		val gson = Gson()
		val etag = resultHashMap.second
		val prepSettings = resultHashMap.first

		if (prepSettings == null && etag == null) {
			this.callback.invoke(null, null, null)
		} else if (this.storedEtag != null || this.firstKey != this.secondKey) {
			if (this.skipSave == true) {
				this.callback.invoke(null, etag, prepSettings)
			} else {
				SalesReportManager.syncReports(
					this.context,
					SettingsSaveCallback(this.callback, etag, this.context, this.forceSave, prepSettings, gson)
				)
			}
		} else {
			this.callback.invoke(null, etag, prepSettings)
		}
	}
}
