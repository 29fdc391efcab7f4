/*
 * Retrofit service fetching whatever URL each call passes, returning the raw response body.
 */
package app.network4

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface FileDownloadService {
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>
}
