/*
 * Turns a Retrofit response for prepping settings into a callback that receives the settings list
 * paired with the Etag header, plus an error message. On a response, the message comes from the
 * error body when that body has the expected JSON shape, and is otherwise left empty. On a
 * failure, both pair values are null and the message is the throwable's localized text.
 */
package app.prepping

import com.bridabex.goops.entity.PreppingSettings.PreppingSettingsModel
import com.bridabex.goops.entity.RetrofitResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

internal class PreppingSettingsCallback(
	private val callback: Function2<Pair<ArrayList<PreppingSettingsModel>?, String?>, String, Unit>?
) : Callback<RetrofitResponse<ArrayList<PreppingSettingsModel>>> {
	override fun onResponse(
		call: Call<RetrofitResponse<ArrayList<PreppingSettingsModel>>>?,
		response: Response<RetrofitResponse<ArrayList<PreppingSettingsModel>>>?
	) {
		var errorMessage = ""
		val errorBody: String = response?.errorBody()?.string() ?: ""
		try {
			// Error bodies carry the message in results.errors[0].message
			val errorMessages = (JSONObject(errorBody).getJSONObject(
				"results"
			).getJSONArray("errors").get(0) as JSONObject).getString("message")
			errorMessage = errorMessages
		} catch (e: Exception) {
			// Not the expected error JSON: keep the empty message
		}
		// The results and the Etag are passed on even for error statuses, and either one may be
		// null, so callers must check both.
		callback?.invoke(Pair(response?.body()?.results, response?.headers()?.get("Etag")), errorMessage)
	}

	override fun onFailure(
		call: Call<RetrofitResponse<ArrayList<PreppingSettingsModel>>>?,
		t: Throwable?
	) {
		callback?.invoke(Pair(null, null), t?.localizedMessage ?: "")
	}
}
