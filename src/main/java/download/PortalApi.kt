/*
 * Retrofit declarations of the portal endpoints, resolved against the base URL of the Retrofit
 * that creates them. Most return RxJava Observables that wrap a PortalResponse. refreshToken is a
 * suspend function that yields the raw Response, and isAlive returns a plain Call. The terminal
 * serial number travels in a header, not in the path.
 */
package download

import com.google.gson.JsonObject
import com.bridabex.goops.nome.models.AccountInfo
import com.bridabex.goops.nome.models.PortalResponse
import com.bridabex.goops.nome.models.RegisterDeviceInfo
import com.bridabex.goops.nome.models.TerminalSerialInfo
import com.bridabex.goops.nome.models.TokenRefreshModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

interface PortalApi {

    @POST("api/v1.0/terminal/register")
    fun registerTerminal(@Body request: JsonObject?): Observable<PortalResponse<RegisterDeviceInfo>>

    @POST("api/v1.0/login/token/refresh")
    suspend fun refreshToken(@retrofit2.http.Header("serialNumber") serialNumber: String?, @Body terminalAssign: JsonObject?): Response<PortalResponse<TokenRefreshModel>?>?

    @GET("api/v1.0/account")
    fun getAccountInfo(@retrofit2.http.Header("Code") accountName: String?): Observable<PortalResponse<AccountInfo>>

    @GET("api/v1.0/terminal")
    fun getTerminalInfo(@retrofit2.http.Header("serialNumber") serialNumber: String?): Observable<PortalResponse<TerminalSerialInfo>>


    /**
     * The move flag is sent as the query parameter move=true or move=false, alongside the JSON
     * body.
     */
    @PATCH("api/v1.0/terminal")
    fun updateTerminal(@retrofit2.http.Header("serialNumber") serialNumber: String?, @Body terminalAssign: JsonObject?, @Query("move") move: Boolean): Observable<PortalResponse<TerminalSerialInfo>>

    @GET("api/areyoualive")
    fun isAlive(): Call<String>?
}
