/*
 * Completes a settings fetch once the report sync has run. An empty first result reports only the
 * etag. Otherwise the store filter is enabled, and when forceSave is true the settings are ordered
 * into a schedule, the etag and check time are saved, and the schedule is stored as JSON. The
 * callback then receives the etag and the original, unordered settings list.
 */
package app.prepping

import android.content.Context
import app.preferences.AppPreferences
import app.util4.posixLocale
import com.google.gson.Gson
import com.bridabex.goops.entity.PreppingSettings.PreppingSettingsModel
import org.json.JSONArray
import java.util.Calendar
import java.util.Locale

internal class SettingsSaveCallback(
	private val callback: Function3<String?, String?, ArrayList<PreppingSettingsModel>?, Unit>,
	private val etag: String?,
	private val context: Context,
	private val forceSave: Boolean?,
	private val settingsList: ArrayList<PreppingSettingsModel>?,
	private val gson: Gson
) : Function1<Pair<String, String?>, Unit> {
	override fun invoke(result: Pair<String, String?>) {
		if (result.first.isNullOrEmpty()) {
			callback.invoke(null, etag, null)
		} else {
			PreppingScheduler.setStoreFilter(this.context, true)
			// A null forceSave counts as false, so in that case nothing is persisted here.
			if (this.forceSave == true) {
				val orderedPrepSettings = PreppingScheduler.buildPrepSchedule(
					this.settingsList,
					JSONArray(), this.context
				)
				this.etag?.let {
					AppPreferences.factory.get(this.context).prepSettingsEtag = it
				}
				AppPreferences.factory.get(this.context).setEtagLastCheckDate(
					Calendar.getInstance(posixLocale(Locale.getDefault())).timeInMillis)
				PreppingScheduler.saveSettingsJson(
					this.context, this.gson.toJson(orderedPrepSettings)
				)
			}
			this.callback.invoke(null, this.etag, this.settingsList)
		}
	}
}
