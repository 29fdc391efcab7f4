package app.units

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The store settings calls under StoreSettingsService's base URL ("SubTempService/"); paths have
 * no leading slash so they resolve under it, as InventoryApi's do.
 */
interface StoreSettingsApi {

    @GET("store/{storeNumber}/settings")
    fun getSettings(
        @Path("storeNumber") storeNumber: String?,
        @Header("token") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Call<ResponseBody>

    /** Answers {"status": "success", "result": {"validRanges": {"ranges": [...]}}}. */
    @GET("store/{storeNumber}/validRanges")
    fun getValidRanges(
        @Path("storeNumber") storeNumber: String,
        @Header("token") token: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Call<ResponseBody>
}
