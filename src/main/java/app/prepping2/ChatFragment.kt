/*
 * Collects contact details and a problem description from a support form, checks them, and opens a
 * Freshchat conversation tagged "subopsmain" that starts with that message. A click on start runs
 * validateInputs, which saves the name, email and phone to AppPreferences as each one passes. If
 * the fragment believes it is online, startChat then asks about notifications before
 * startFreshchatConversation sends the user data, user properties and first message to Freshchat.
 * A NetworkCallback registered in onCreate and removed in onDestroy keeps the connected flag up to
 * date from a set of available networks. onViewCreated fills the form from saved preferences and
 * the store display number, and the lifecycle hooks report to the host activity through its
 * listener.
 */
package app.prepping2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.prepping.StoreManager
import app.util2.AppPreferences
import app.util2.DialogHelper
import app.util2.Utilities
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatMessage
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import menu.MainMenuFragment

class ChatFragment : MainMenuFragment() {

    /**
     * Assigned by the cast in onAttach, which runs before onResume and onStop read it.
     */
    private lateinit var parentListener: ErrorReportingFragment.ActionListener
    private var parentView: LinearLayout? = null

    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Networks reported by onAvailable and not yet lost; onLosing and onLost derive the connected
     * flag from this set.
     */
    private val availableNetworks = mutableSetOf<Network>()
    /**
     * Overwritten in onCreate from the active network info and then by the callback; it is read
     * only when start is clicked.
     */
    private var connected = true
    /**
     * Read once when the fragment is constructed; while it is false, onViewCreated shows and
     * colours the intro banner.
     */
    private var chatIntroHidden = SubWayApplication.firstRunDone

    /**
     * Validation runs first, so a form with an empty field never reaches the connectivity check or
     * any dialog.
     */
    fun onStartChatClicked() {
        if (validateInputs()) {
            if (connected) {
                startChat()
            } else {
                // The positive button runs retryStartChatCallback, which calls startChat without
                // reading connected again; the negative button has no callback.
                DialogHelper.showDialog(activity, getString(R.string.chat_no_internet_alert_title),
                        getString(R.string.chat_no_internet_alert), getString(R.string.ok),
                        getString(R.string.cancel), Handler.Callback { msg -> retryStartChatCallback(this) }, null)
            }
        }
    }

    /**
     * Reads every field when the user clicks, so the dialog lambdas capture exactly the values
     * that validateInputs just checked.
     */
    private fun startChat() {
        val name = requireView().findViewById<EditText>(R.id.contactNameEdit).text.toString()
        val location = requireView().findViewById<EditText>(R.id.locationEdit).text.toString()
        val email = requireView().findViewById<EditText>(R.id.emailEdit).text.toString()
        val phone = requireView().findViewById<EditText>(R.id.phoneEdit).text.toString()
        val message = requireView().findViewById<EditText>(R.id.problemEdit).text.toString()
        context?.let {
            // With notifications on, a single OK starts the conversation. With them off, Settings
            // only opens the settings screen and does not start the chat, while OK starts it.
            if (NotificationManagerCompat.from(it).areNotificationsEnabled()) {
                DialogHelper.showOk(activity, getString(R.string.freshchat_start_with_notif_title),
                        getString(R.string.freshchat_start_with_notif_message), Handler.Callback { msg -> startFreshchatConversation(name, email, phone, location, this, message) })
            } else {
                DialogHelper.showDialog(activity, getString(R.string.freshchat_start_without_notif_title),
                        getString(R.string.freshchat_start_without_notif_message), getString(R.string.settings), getString(R.string.ok),
                        Handler.Callback { msg -> openAppSettingsCallback(this) }, Handler.Callback { msg ->
                    startFreshchatConversation(name, email, phone, location, this, message)
                })
            }
        }
    }

    /**
     * Returns false, the Handler.Callback result for a message it did not handle, as the other
     * dialog callbacks here also do.
     */
    private fun openAppSettingsCallback(chatFragment: ChatFragment): Boolean {
        // Passes the "alert" channel id, so on API 26 and later the settings screen for that
        // channel opens instead of the app-wide one.
        chatFragment.openNotificationSettings("alert", chatFragment.activity)
        return false
    }


    /**
     * Uses the official extras on API 26 and later, and the "app_package"/"app_uid" extras below
     * that; a null context starts nothing.
     */
    private fun openNotificationSettings(channelId: String?, context: Context?) {
        val intent = Intent()
        context?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (channelId != null) {
                    intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
                } else {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                }
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, it.packageName)
            } else {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", it.packageName)
                intent.putExtra("app_uid", it.applicationInfo.uid)
            }
            it.startActivity(intent)
        }
    }

    private fun startFreshchatConversation(name: String, email: String, phone: String, location: String,
                                           chatFragment: ChatFragment, message: String): Boolean {
        val user = Freshchat.getInstance(SubWayApplication.getAppContext()).user
        // Splits at the first space: "Ana Maria Lopez" gives first name "Ana" and last name "Maria
        // Lopez". A name with no space (-1) or a leading space (0) takes the else branch and
        // becomes the whole first name.
        val index = name.indexOf(" ", 0, false)
        if (index > 0) {
            val firstName = name.substring(0, index)
            // The trim drops the leading space and any character up to ' ', so "Ana " yields an
            // empty rest and an empty last name.
            val rest = name.substring(index).trim { it <= ' ' }
            user.firstName = firstName
            user.lastName = if (rest.isNotEmpty()) rest else ""
        } else {
            user.firstName = name
            user.lastName = ""
        }
        user
                .setEmail(email)
                .setPhone(null, phone)
        // Writes the changed user object back to the Freshchat instance after the email and phone
        // are set.
        Freshchat.getInstance(SubWayApplication.getAppContext()).user = user

        // user properties
        val userPropertyMap: HashMap<String, String> = HashMap()
        // The location field's text goes under the "storeNumber" key.
        userPropertyMap["storeNumber"] = location
        userPropertyMap["appName"] = Utilities.getInstance().getAppName(chatFragment.context)
        Freshchat.getInstance(SubWayApplication.getAppContext()).setUserProperties(userPropertyMap)

        // This tag matches the filter at 134, so the conversation screen lists only threads tagged
        // "subopsmain".
        val ticketMessage = FreshchatMessage().setTag("subopsmain").setMessage(message)
        Freshchat.sendMessage(SubWayApplication.getAppContext(), ticketMessage)

        // conversation options
        val conversationOptions = ConversationOptions()
        conversationOptions.filterByTags(listOf("subopsmain"), null)
        // If the fragment no longer has an activity, the message has still been sent but no
        // conversation screen opens.
        activity?.let { Freshchat.showConversations(it, conversationOptions) }

        return false
    }

    private fun retryStartChatCallback(chatFragment: ChatFragment): Boolean {
        chatFragment.startChat()
        return false
    }

    /**
     * Checks the fields in form order and stops at the first empty one with its own message. Name,
     * email and phone are saved as soon as each passes: with name "Ana" and an empty email, the
     * name is saved, the email prompt appears and false is returned. Location and problem are
     * never saved.
     */
    private fun validateInputs(): Boolean {
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.contactNameEdit).text.toString())) {
            DialogHelper.showMessage(activity, getString(R.string.required_entry), getString(R.string.please_provide_a_contact_name_))
            return false
        } else {
            AppPreferences.getInstance(context).setChatUserName(requireView().findViewById<EditText>(R.id.contactNameEdit).text.toString())
        }
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.locationEdit).text.toString())) {
            DialogHelper.showMessage(activity, getString(R.string.required_entry), getString(R.string.please_provide_a_location))
            return false
        }
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.emailEdit).text.toString())) {
            DialogHelper.showMessage(activity, getString(R.string.required_entry), getString(R.string.please_provide_a_contact_email_address_))
            return false
        } else {
            AppPreferences.getInstance(context).setUserEmail(context, requireView().findViewById<EditText>(R.id.emailEdit).text.toString())
        }
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.phoneEdit).text.toString())) {
            DialogHelper.showMessage(activity, getString(R.string.required_entry), getString(R.string.please_provide_a_phone_number))
            return false
        } else {
            AppPreferences.getInstance(context).setUserPhone(context, requireView().findViewById<EditText>(R.id.phoneEdit).text.toString())
        }
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.problemEdit).text.toString())) {
            DialogHelper.showMessage(activity, getString(R.string.required_entry), getString(R.string.please_indicate_the_problem))
            return false
        }
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host activity does not implement the listener, the exception is rethrown with
            // a message that names the activity.
            parentListener = activity as ErrorReportingFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement MvvmFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance keeps its registered callback and network set across configuration
        // changes, so its onCreate and onDestroy pair up only once.
        retainInstance = true
        connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        connected = connectivityManager?.activeNetworkInfo?.isConnected ?: false
        // Asks for callbacks on networks using Wi-Fi, cellular or Ethernet transport.
        val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .build()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                availableNetworks.add(network)
                connected = true
            }

            // Marks offline as soon as the last network is about to go, not only once it is lost.
            override fun onLosing(network: Network, maxMsToLive: Int) {
                // With {wifi, cell} and wifi losing, this gives true; with only {wifi}, it gives
                // false, before onLost removes wifi.
                connected = availableNetworks.any { it != network }
            }

            override fun onLost(network: Network) {
                availableNetworks.remove(network)
                // Removing the lost network and then testing for emptiness keeps connected true
                // while any other tracked network remains.
                connected = availableNetworks.isNotEmpty()
            }

            override fun onUnavailable() {
                connected = false
            }
        }
        networkCallback = callback
        // Registered once per instance; onDestroy removes the same callback object.
        connectivityManager?.registerNetworkCallback(request, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.support_chat_fragment, container, false)
        parentView = v.findViewById(R.id.parentView)
        // On API 23 and later, sets dark status bar icons over a white status bar to match this
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = activity?.window
            val decorView = window?.decorView
            if (activity != null && window != null && decorView != null) {
                val wic = WindowInsetsControllerCompat(window, decorView)
                wic.setAppearanceLightStatusBars(true)
                window.statusBarColor = Color.WHITE
            }
        }
        return v
    }

    override fun onDestroy() {
        super.onDestroy()
        networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
    }

    override fun onResume() {
        super.onResume()
        val label = getString(R.string.start_chat)
        // On every resume, pushes the start-chat label, the details and submit states, and a fixed
        // count of 18 to the host.
        parentListener.onLabelChanged(label)
        parentListener.onShowDetails()
        parentListener.onSubmitPressed()
        parentListener.onCountChanged(18)
    }

    override fun onStop() {
        super.onStop()
        // Tells the host through onPrintStarted every time the fragment stops.
        parentListener.onPrintStarted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prefills location with the store display number; it is null when there is no context.
        requireView().findViewById<TextView>(R.id.locationEdit).text = getContext()?.let {
            StoreManager.getDisplayNumber(
                it
            )
        }
        // Prefills name, phone and email from the values validateInputs saved on an earlier
        // attempt.
        requireView().findViewById<EditText>(R.id.contactNameEdit).setText(AppPreferences.getInstance(context).getChatUserName())
        requireView().findViewById<EditText>(R.id.phoneEdit).setText(AppPreferences.getInstance(context).getUserPhone())
        requireView().findViewById<EditText>(R.id.emailEdit).setText(AppPreferences.getInstance(context).getUserEmail())
        // The intro banner gets its hard-coded text and orange/black colours only while the first
        // run is not done.
        if (!chatIntroHidden) {
            val chatIntro = requireView().findViewById<TextView>(R.id.chatIntroText)
            chatIntro?.text = "Before we begin chatting..."
            context?.let {
                chatIntro?.setBackgroundColor(ContextCompat.getColor(it, R.color.orange))
                chatIntro?.setTextColor(ContextCompat.getColor(it, R.color.black))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
