/*
 * Receives either the loaded account details or an error message.
 */
package app.callback2

import com.bridabex.goops.nome.models.AccountInfo

interface AccountListener {
    fun onAccountLoaded(accountInfo: AccountInfo)
    fun onError(errorMessage: String)
}
