/*
 * Adapts a Retrofit callback to a two-argument handler. The handler receives the results list
 * paired with the raw HTTP status code, plus an error text. It is called once per response or
 * failure.
 */
package app.prepping

import com.bridabex.goops.entity.RetrofitResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HashMapResultsCallback(
    private val handler: Function2<Pair<ArrayList<HashMap<String, Any>>?, Int?>, String, Unit>?
) : Callback<RetrofitResponse<ArrayList<HashMap<String, Any>>>> {
    override fun onResponse(
        call: Call<RetrofitResponse<ArrayList<HashMap<String, Any>>>>?,
        response: Response<RetrofitResponse<ArrayList<HashMap<String, Any>>>>?
    ) {
        val handler2 = this.handler
        // The body results and the status code may each be null, and a missing error body gives an
        // empty string rather than null.
        handler2?.invoke(
            Pair(response?.body()?.results, response?.raw()?.code),
            response?.errorBody()?.string() ?: ""
        )
    }

    override fun onFailure(
        call: Call<RetrofitResponse<ArrayList<HashMap<String, Any>>>>?,
        t: Throwable?
    ) {
        // On a network failure both pair values are null, which sets it apart from any response
        // that has a status code.
        this.handler?.invoke(Pair(null, null), t?.localizedMessage ?: "")
    }
}
