package download

import com.google.gson.m_2
import com.bridabex.goops.nome.models.AccountInfo
import com.bridabex.goops.nome.models.PortalResponse
import com.bridabex.goops.nome.models.RegisterDeviceInfo
import com.bridabex.goops.nome.models.TerminalSerialInfo
import com.bridabex.goops.nome.models.TokenRefreshModel
import rw.b_2
import rw.u_2
import uw.a_2
import uw.f_2
import uw.n_2
import uw.o_2
import uw.t_2
import zl.i_2

interface PortalApi {

    /**
     * Request bodies are nullable JSON objects.
     */
    @o_2("api/v1.0/terminal/register")
    fun registerTerminal(@a_2 request: m_2?): i_2<PortalResponse<RegisterDeviceInfo>>

    /**
     * Both the wrapper and its body are nullable, so callers must check both for null.
     */
    @o_2("api/v1.0/login/token/refresh")
    suspend fun refreshToken(@uw.i_2("serialNumber") serialNumber: String?, @a_2 terminalAssign: m_2?): u_2<PortalResponse<TokenRefreshModel>?>?

    @f_2("api/v1.0/account")
    fun getAccountInfo(@uw.i_2("Code") accountName: String?): i_2<PortalResponse<AccountInfo>>

    @f_2("api/v1.0/terminal")
    fun getTerminalInfo(@uw.i_2("serialNumber") serialNumber: String?): i_2<PortalResponse<TerminalSerialInfo>>


    /**
     * move is sent as a separate Boolean parameter alongside serialNumber.
     */
    @n_2("api/v1.0/terminal")
    fun updateTerminal(@uw.i_2("serialNumber") serialNumber: String?, @a_2 terminalAssign: m_2?, @t_2("move") move: Boolean): i_2<PortalResponse<TerminalSerialInfo>>

    /**
     * Returns a nullable call whose body is plain text.
     */
    @f_2("api/areyoualive")
    fun isAlive(): b_2<String>?
}
