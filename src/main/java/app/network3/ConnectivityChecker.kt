/*
 * Runs three connectivity checks and keeps the status rows that display them. getStatuses lazily
 * builds one ConnectionStatus each for network, internet and server, all starting in LOADING.
 * checkInternet opens an HTTP connection to a public endpoint and reports on the calling thread.
 * checkServer calls the portal API's isAlive endpoint asynchronously through Retrofit and reports
 * whether the reply body reads YES!. Each check reports only through the Boolean listener it is
 * given; neither one updates the cached rows.
 */
package app.network3

import app.connection.ConnectionState2
import app.connection.ConnectionStatus
import app.connection.ConnectionType2
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import download.ApiClients
import download.PortalApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection
import java.net.URL

class ConnectivityChecker {
    /**
     * The Retrofit service is built once per checker, from the application context.
     */
    private val api = ApiClients.createService(SubWayApplication.getAppContext()).create(PortalApi::class.java)
    private var cachedStatuses: ArrayList<ConnectionStatus>? = null

    fun getStatuses(): List<ConnectionStatus> {
        // The list is built only on the first call; later calls return that same list object
        // instead of rebuilding it.
        if (cachedStatuses == null) {
            cachedStatuses = ArrayList()
            cachedStatuses?.add(
                ConnectionStatus(
                    ConnectionType2.NETWORK_AVAILABLE,
                    SubWayApplication.getAppContext().getString(R.string.network_status),
                    ConnectionState2.LOADING
                )
            )
            cachedStatuses?.add(
                ConnectionStatus(
                    ConnectionType2.INTERNET_AVAILABLE,
                    SubWayApplication.getAppContext().getString(R.string.internet_status),
                    ConnectionState2.LOADING
                )
            )
            cachedStatuses?.add(
                ConnectionStatus(
                    ConnectionType2.SERVER_ALIVE,
                    SubWayApplication.getAppContext().getString(R.string.server_status),
                    ConnectionState2.LOADING
                )
            )
        }
        return cachedStatuses ?: ArrayList()
    }

    fun checkInternet(listener: (Boolean) -> Unit) {
        try {
            val url = URL("https://clients1.google.com/generate_204")
            val connection = url.openConnection() as HttpURLConnection
            connection.setRequestProperty("User-Agent", "Test")
            connection.setRequestProperty("Connection", "close")
            connection.connectTimeout = 2000
            // connect blocks the calling thread, and connectTimeout limits only the connecting
            // step to 2000 ms. The response code is never read, so any connection that opens
            // counts as true.
            connection.connect()
            listener(true)
        } catch (e: Exception) {
            e.printStackTrace()
            println("Caught ${e.toString()} with suppressed ${e.suppressed.contentToString()}")
            listener(false)
        }
    }

    /**
     * When isAlive gives no call, the listener is never called.
     */
    fun checkServer(listener: (Boolean) -> Unit) {
        api?.isAlive()?.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    // A null body turns into the string "null" here and so yields false; the
                    // comparison ignores case, so "yes!" also passes.
                    if (response.body().toString().equals("YES!", ignoreCase = true)) {
                        listener(true)
                    } else {
                        listener(false)
                    }
                } else {
                    listener(false)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                listener(false)
            }
        })
    }
}
