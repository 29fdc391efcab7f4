/*
 * Maps a week prediction response to a handler that takes an error string and a results list. A
 * 200 status gives the results, a 404 gives an empty list, any other code gives that code as text,
 * and a network failure gives the string "error".
 */
package app.prepping

import android.util.Log
import com.bridabex.goops.entity.RetrofitResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class WeekPredictionCallback(
	private val handler: Function2<String?, ArrayList<HashMap<String, Any>>?, Unit>?
) : Callback<RetrofitResponse<ArrayList<HashMap<String, Any>>>> {
	override fun onResponse(
		call: Call<RetrofitResponse<ArrayList<HashMap<String, Any>>>>?,
		response: Response<RetrofitResponse<ArrayList<HashMap<String, Any>>>>?
	) {
		Log.e("week pred", response?.body()?.results.toString())
		if (response != null && response.code() == 200) {
			this.handler?.invoke(null, response.body()?.results)
		} else if (response != null && response.code() == 404) {
			this.handler?.invoke(null, ArrayList<HashMap<String, Any>>())
		} else {
			// When the response itself is null, the code is null and this passes the text "null".
			this.handler?.invoke(response?.code().toString(), null)
		}
	}

	override fun onFailure(
		call: Call<RetrofitResponse<ArrayList<HashMap<String, Any>>>>?,
		t: Throwable?
	) {
		this.handler?.invoke("error", null)
	}
}
