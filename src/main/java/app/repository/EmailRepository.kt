/*
 * Both send methods build the same multipart body through buildBody and pass it to post, which
 * adds the store number and the stored token. sendEmail reports through a
 * PortalDataManager.ResponseCallback with the raw response text. sendEmailLiveData returns a
 * LiveData that later receives a Result2 holding the status code and text. A missing ApiService
 * fails at once without any request, and a non-2xx answer becomes a failure carrying the code and
 * message.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.prepping.PortalDataManager
import app.util2.AppPreferences
import app.util2.TokenStore
import app.util4.Result2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Sends mail through the store's email endpoint: one multipart request with a "json" part (to,
 * subject, body, bcc, urls, inline file contents) and a part for each attached file.
 */
class EmailRepository(private val context: Context, private val api: ApiService?) {

    /** The server's answer to a sent mail. */
    data class EmailResponse(val code: Int, val message: String)

    private fun buildBody(to: List<String>, subject: String, body: String, bcc: List<String>, urls: List<String>,
                          files: List<File>, fileContents: List<String>?): MultipartBody {
        /**
         * A null fileContents is sent as an empty array, so the "fileContents" field is always
         * present.
         */
        val json = JSONObject()
            .put("to", JSONArray(to))
            .put("subject", subject)
            .put("body", body)
            .put("bcc", JSONArray(bcc))
            .put("urls", JSONArray(urls))
            .put("fileContents", JSONArray(fileContents ?: emptyList<String>()))
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("json", null, json.toString().toRequestBody("application/json".toMediaType()))
        /**
         * Paths that no longer exist are skipped without error. Each remaining file becomes its
         * own "files" part, named after the file.
         */
        files.filter { it.exists() }.forEach {
            builder.addFormDataPart("files", it.name, it.asRequestBody("application/octet-stream".toMediaType()))
        }
        return builder.build()
    }

    /**
     * This is null only when no ApiService was given, and both send methods check for that before
     * enqueueing.
     */
    private fun post(body: MultipartBody): Call<ResponseBody>? = api?.postStoreEmail(
        AppPreferences.getInstance(context).storeNumber ?: "",
        TokenStore.loadSubventoryToken(context).valueData ?: "",
        body
    )

    fun sendEmail(to: List<String>, subject: String, body: String, bcc: List<String>, files: List<File>,
                  callback: PortalDataManager.ResponseCallback) {
        val call = post(buildBody(to, subject, body, bcc, emptyList(), files, null))
        if (call == null) {
            callback.onError(IllegalStateException("No email service"))
            return
        }
        // Retrofit's enqueue runs the request off the calling thread, and the answer comes back in
        // these callbacks.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // Reading body().string() consumes the response body. A successful answer with
                    // no body yields empty text.
                    callback.onResult(response.body()?.string() ?: "")
                } else {
                    callback.onError(IllegalStateException("Email not sent: ${response.code()} ${response.message()}"))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback.onError(t)
            }
        })
    }

    fun sendEmailLiveData(to: List<String>, subject: String, content: String, urls: List<String>, files: List<File>,
                          fileContents: List<String>?): MutableLiveData<Result2<EmailResponse>> {
        val result = MutableLiveData<Result2<EmailResponse>>()
        // Unlike sendEmail, this path passes urls and fileContents and no bcc.
        val call = post(buildBody(to, subject, content, emptyList(), urls, files, fileContents))
        if (call == null) {
            result.postValue(Result2.Failure(IllegalStateException("No email service")))
            return result
        }
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // postValue is used because it may be called from any thread.
                    result.postValue(Result2.Success(EmailResponse(response.code(), response.body()?.string() ?: "")))
                } else {
                    result.postValue(Result2.Failure(IllegalStateException("Email not sent: ${response.code()} ${response.message()}")))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                result.postValue(Result2.Failure(t))
            }
        })
        return result
    }
}
