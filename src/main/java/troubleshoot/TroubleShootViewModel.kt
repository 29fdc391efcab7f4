/*
 * Runs a layered connection check (local network, then internet, then server) and publishes each
 * result as LiveData for a screen to observe. Every setter finds the status entry with the
 * matching ConnectionType2 in the checker's getStatuses list, changes its activeState and
 * republishes the whole list. A down result cascades: network down marks internet down, which
 * marks server down. retestConnection sets every entry to LOADING and runs only the local network
 * check, while the internet and server checks are separate public calls launched in
 * viewModelScope.
 */
package troubleshoot

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connection.ConnectionState2
import app.connection.ConnectionStatus
import app.connection.ConnectionType2
import app.network3.ConnectivityChecker
import app.util2.AppLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TroubleShootViewModel : ViewModel() {
    private val repository = ConnectivityChecker()
    /**
     * Republished after every state change so observers redraw the full status list.
     */
    val connectionStates: MutableLiveData<List<ConnectionStatus>> = MutableLiveData<List<ConnectionStatus>>()

    val networkState = MutableLiveData<Boolean>()
    val internetState = MutableLiveData<Boolean>()

    // Result of the last server check; only used inside this view model
    private val serverState = MutableLiveData<Boolean>()

    /**
     * Uses postValue, so it can run from the IO context that hasActiveInternetConnection calls
     * checkInternet in.
     */
    private fun setInternetDown() {
        // If no entry has this type, only the LiveData values and the log change.
        repository.getStatuses().find { it.type == ConnectionType2.INTERNET_AVAILABLE }?.let {
            it.activeState = ConnectionState2.DOWN

        }
        AppLogger.logScreenEvent("Internet test complete", "Internet is DOWN", "")
        // without internet the server cannot be reached either
        setServerDown()
        connectionStates.postValue(repository.getStatuses())
        internetState.postValue(false)
    }


    private fun setInternetUp() {
        repository.getStatuses().find { it.type == ConnectionType2.INTERNET_AVAILABLE }?.let {
            it.activeState = ConnectionState2.UP

        }
        connectionStates.postValue(repository.getStatuses())
        internetState.postValue(true)
        AppLogger.logScreenEvent("Internet test complete", "Internet is UP", "")
    }

    /**
     * Uses setValue, so it must run on the main thread; the list posted by the cascading
     * setInternetDown and setServerDown arrives after this synchronous update, so observers
     * receive the list more than once.
     */
    private fun setNetworkDown() {
        repository.getStatuses().find { it.type == ConnectionType2.NETWORK_AVAILABLE }?.let {
            it.activeState = ConnectionState2.DOWN

        }
        //treat an offline network state as a no internet state
        setInternetDown()
        connectionStates.value = repository.getStatuses()
        networkState.value = false
        AppLogger.logScreenEvent("Network test complete", "Network is DOWN", "")
    }

    /**
     * Only marks the network entry; internet and server entries keep their current state until
     * their own checks run.
     */
    private fun setNetworkUp() {
        repository.getStatuses().find { it.type == ConnectionType2.NETWORK_AVAILABLE }?.let {
            it.activeState = ConnectionState2.UP
        }
        connectionStates.value = repository.getStatuses()
        networkState.value = true

        AppLogger.logScreenEvent("Network test complete", "Network is UP", "")
    }

    private fun setServerDown() {
        repository.getStatuses().find { it.type == ConnectionType2.SERVER_ALIVE }?.let {
            it.activeState = ConnectionState2.DOWN

        }
        AppLogger.logScreenEvent("Server test complete", "Server is DOWN", "")
        connectionStates.postValue(repository.getStatuses())
        serverState.postValue(false)
    }

    private fun setServerUp() {
        repository.getStatuses().find {it.type == ConnectionType2.SERVER_ALIVE}?.let {
            it.activeState = ConnectionState2.UP
        }
        connectionStates.postValue(repository.getStatuses())
        serverState.postValue(true)
        AppLogger.logScreenEvent("Server test complete", "Server is UP", "")
    }

    /**
     * Republishes the current list without running any check; main thread only, since it uses
     * setValue.
     */
    fun refreshResults() {
        connectionStates.value = repository.getStatuses()
    }

    /**
     * The launch is tied to viewModelScope, so it is cancelled when the view model is cleared; the
     * callback result alone picks up or down.
     */
    fun hasActiveInternetConnection() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.checkInternet { result ->
                    if (result) {
                        setInternetUp()
                    } else {
                        setInternetDown()
                    }
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    fun checkNetworkConnectivity(context: Context?) {
        // A null context, or a service that is not a ConnectivityManager, is treated as no network
        // and cascades to internet and server down.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: run { setNetworkDown(); return }
        // API 23 and above reads the active network's capabilities; older versions fall back to
        // the deprecated NetworkInfo, which the Suppress annotation covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val network = connectivityManager.activeNetwork
            val networkCapability = connectivityManager.getNetworkCapabilities(network)
            if (network == null || networkCapability == null) {
                setNetworkDown()
                return
            }

            when {
                networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    setNetworkUp()
                }
                networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    setNetworkUp()
                }
                networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    setNetworkUp()
                }
                networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                    setNetworkUp()
                }
                else -> {
                    setNetworkDown()
                }
            }
        } else {
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo?.isConnected == true) {
                setNetworkUp()
            } else {
                setNetworkDown()
            }
        }
    }

    fun checkServerAlive() {

        // Runs when the coroutine fails with an exception, so a thrown error is shown as server
        // down instead of leaving the entry unchanged.
        val handler = CoroutineExceptionHandler {
                coroutineContext, exception ->
            println("Caught $exception with suppressed ${exception.suppressed.contentToString()}")
            setServerDown()
        }

        //NOTE: in this case the exception handler WILL catch any exceptions thrown in the coroutine context
        // this is because we are launching the coroutine with the handler provided
        viewModelScope.launch(handler) {
            try {
                repository.checkServer { result ->
                    if(result) {
                        setServerUp()
                    }
                    else
                        setServerDown()
                }
            }catch (e: Exception) {
                e.printStackTrace()
                throw e
            }

        }
    }

    fun retestConnection( context: Context?) {
        // Every entry shows LOADING first; only the network check runs here, so internet and
        // server stay LOADING unless the network is down or their own checks are called.
        repository.getStatuses().forEach {
            it.activeState =
                ConnectionState2.LOADING
        }
        AppLogger.logScreenEvent("Test connection button clicked [btnRetestConnection]", "Help tools dialog", "")
        connectionStates.value = repository.getStatuses()

        checkNetworkConnectivity(context)
    }


}
