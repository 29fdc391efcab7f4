/*
 * Declares a Retrofit GET call that fetches an absolute URL as a raw response body.
 */
package app.download3

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface DownloadService {
    @GET
    fun fetchFile(@Url fileUrl: String): Call<ResponseBody>
}
