/*
 * Shows a support portal in a WebView and a toolbar popup offering email and, when the portal
 * settings allow it, chat. onAttach takes three callback interfaces from the host activity.
 * onCreateView builds the view model and the popup, picks supportUrl from brand flags and login
 * state, and loads it with store, token, app and tenant headers. The WebView client reports each
 * history change to the host through onUrlChanged, and reloads the portal when a signed-in user
 * lands on the login page. Menu picks reach the host through OnSupportFragmentInteractionListener.
 */
package com.bridabex.goops.views.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ListPopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import app.adapters.SupportMenuAdapter
import app.prepping.StoreManager
import app.prepping.TenantGoOpsLoader
import app.prepping.UnreadCountHolder
import app.prepping2.ErrorReportingFragment
import app.repository.SupportSettings
import app.util2.AppMode
import app.util2.AppPreferences
import app.util2.TokenStore
import app.util4.BrandFlags.isAccuopsEnabled
import app.util4.BrandFlags.isGoopsEnabled
import app.util4.BrandFlags.isSubopsEnabled
import app.util4.BrandFlags.isUserLoggedIn
import app.util2.Utilities
import app.util4.dpToPixelsInt
import app.viewmodel.PortalViewModel
import app.viewmodel.factory.PortalSettingsViewModelFactory

import com.bridabex.goops.entity.SupportMenuItem
import com.bridabex.goops.entity.SupportMenuItemId
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.subventory.services.ApiRequests
import com.bridabex.subops.R


/**
 * Show support menu and allows user to send email or start chat to support.
 * This also displays support page.
 */
class   SupportFragment : ErrorReportingFragment() {

    //region members

    private var toolbarCallback: ToolbarCallback? = null
    /**
     * Set in onAttach from the host activity; the cast there throws if the activity lacks the
     * interface.
     */
    private var supportListener: OnSupportFragmentInteractionListener? = null
    /**
     * lateinit: it is read in onCreateView, onUrlChanged and onDestroy, so onAttach must run first
     * or access throws UninitializedPropertyAccessException.
     */
    private lateinit var parentListener: ActionListener
    private var webView: WebView? = null
    /**
     * Assigned in onCreateView before setupMenuPopup, which reads it through isChatAvailable.
     */
    private lateinit var portalSettingsViewModel: PortalViewModel
    private var popupWindow: ListPopupWindow? = null
    private var menuAdapter: SupportMenuAdapter? = null
    /**
     * Stays null until onCreateOptionsMenu finds the badge view, so unread updates arriving before
     * that only reach the popup row.
     */
    private var unreadBadge: TextView? = null
    private var mLoggedIn: Boolean = SubWayApplication.firstRunDone
    /**
     * Built at construction, using the application context for its label; this item is always
     * added to the popup.
     */
    private val emailMenuItem = SupportMenuItem(
        SupportMenuItemId.SEND_EMAIL_TO_SUPPORT,
        SubWayApplication.getAppContext().getString(R.string.send_email_to_support),
        R.drawable.email_support
    )

    /**
     * Empty until onCreateView sets it; loadPortalUrl and shouldGoBackOnUrl both read it.
     */
    private var supportUrl: String = ""

    /**
     * Unlike the email item, its unreadCount is changed by observeUnreadCount.
     */
    private val chatMenuItem = SupportMenuItem(
        SupportMenuItemId.CHAT_WITH_SUPPORT,
        SubWayApplication.getAppContext().getString(R.string.chat_with_support),
        R.drawable.ic_chat_support
    )

    //endregion members

    //region util methods

    private fun shouldGoBackOnUrl(url: String): Boolean {
        // False when the WebView has no history, when either check matches url, or when url
        // equals supportUrl.
        return webView?.canGoBack() == true &&
                !url.endsWith("/support/home", true) &&
                !url.startsWith("https://helpdesk.example") &&
                url != supportUrl
    }

    /**
     * Does nothing when the fragment has no context, leaving popupWindow and menuAdapter null so
     * the toolbar click shows nothing.
     */
    private fun setupMenuPopup() {
        context?.let {
            popupWindow = ListPopupWindow(it).apply {
                // 250 dp is converted to pixels for the current screen density.
                width = dpToPixelsInt(250)
            }
            val menuItems = ArrayList<SupportMenuItem>().apply {
                add(emailMenuItem)
                if (isChatAvailable()) {
                    add(chatMenuItem)
                }
            }

            menuAdapter = SupportMenuAdapter(menuItems) { itemId ->
                handleMenuItem(itemId)
                // Dismissing after handling closes the popup on every pick.
                popupWindow?.dismiss()
            }

            popupWindow?.setAdapter(menuAdapter)
        }
    }


    /**
     * Builds the JSON headers for AppMode.DEFAULT, adds store, token, app name and tenant, then
     * loads supportUrl with them.
     */
    private fun loadPortalUrl() {
        // Prepare the headers
        val headers = ApiRequests.buildHeaders("application/json", AppMode.DEFAULT)
        // A missing store number or token becomes an empty string rather than null.
        headers["StoreKey"] = StoreManager.getStoreNumber(context).orEmpty()
        headers["Token"] = TokenStore.loadSubventoryToken(context).getValueData().orEmpty()
        headers["appName"] = Utilities.getAppName()
        val tenantGoOps = TenantGoOpsLoader.loadTenantGoOps(context)
        // When loadTenantGoOps gives null, tenantId is set to null.
        headers["tenantId"] = tenantGoOps?.key

        // Load the URL with headers
        webView?.loadUrl(supportUrl, headers)
    }

    //endregion util methods

    //region menu actions

    private fun handleMenuItem(id: SupportMenuItemId) {
        // Email passes the portal name from the view model, chat takes no argument, and any other
        // id is ignored.
        when (id) {
            SupportMenuItemId.SEND_EMAIL_TO_SUPPORT -> {
                supportListener?.onEmailRequested(portalSettingsViewModel.getPortalName())
            }

            SupportMenuItemId.CHAT_WITH_SUPPORT -> supportListener?.onChatRequested()

            else -> Unit
        }
    }

    private fun isChatAvailable(): Boolean {
        // The popup's chat row and the unread observer both depend on this same check.
        return portalSettingsViewModel.canShowPortal()
    }

    /**
     * Called from doUpdateVisitedHistory on each history change. For example, a deeper portal page
     * with back history gives onRetryPressed, while loading supportUrl itself gives
     * onSharePressed.
     */
    private fun onUrlChanged(view: WebView?, url: String) {
        val goToRoot = shouldGoBackOnUrl(url)
        if (goToRoot && view?.canGoBack() == true) {
            parentListener.onRetryPressed()
        } else {
            parentListener.onSharePressed()
        }
    }

    /**
     * No-op before the view is created.
     */
    fun goBack() {
        if (webView != null) {
            webView!!.goBack()
        }
    }

    fun getMenuAdapter(): SupportMenuAdapter? {
        return menuAdapter
    }

    /**
     * The fragment is the lifecycle owner, so updates stop when it is destroyed. For example, a
     * count of 3 shows the badge with "3", while 0 hides it. refreshUnreadCount afterwards
     * requests a fresh value.
     */
    fun observeUnreadCount() {
        UnreadCountHolder.getUnreadCount().observe(this) { count ->
            if (count > 0) {
                unreadBadge?.visibility = View.VISIBLE
                unreadBadge?.text = count.toString()
            } else {
                unreadBadge?.visibility = View.GONE
            }
            // Keeps the chat row's count in step with the badge; notifyDataSetChanged redraws the
            // popup list.
            chatMenuItem.unreadCount = count
            menuAdapter?.notifyDataSetChanged()
        }
        UnreadCountHolder.refreshUnreadCount(SubWayApplication.getAppContext())
    }

    //endregion menu action

    //region lifecycle overloads

    override fun onAttach(context: Context) {
        // Each of the three casts must succeed, or attaching fails with ClassCastException.
        super.onAttach(context)
        toolbarCallback = try {
            activity as ToolbarCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement ToolbarRightButtonVisibilityCallback")
        }
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        supportListener = try {
            activity as OnSupportFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnSupportFragmentInteractionListener")
        }
        parentListener = try {
            activity as ActionListener
        } catch (e: ClassCastException) {
            // The Activity doesn't implement the interface, throw exception
            throw ClassCastException("$activity must implement MvvmFragmentListener")
        }
    }

    /**
     * In kiosk mode the menu isn't inflated here; if no action_support_email item exists, the safe
     * calls leave unreadBadge null and set no click listener.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        context?.let {
            // Restricted devices do not get the support menu
            if (!Utilities.isKioskMode()) {
                inflater.inflate(R.menu.menu_support, menu)
            }
            unreadBadge =
                menu.findItem(R.id.action_support_email)?.actionView?.findViewById<TextView>(R.id.text_menu_item_badge)
            // Anchoring to the tapped action view places the popup under it on each show.
            menu.findItem(R.id.action_support_email)?.actionView?.setOnClickListener { view ->
                popupWindow?.anchorView = view
                popupWindow?.show()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters: the view model must exist before setupMenuPopup and isChatAvailable read
        // it.
        val portalUiSettings: SupportSettings = SubWayApplication.getPrinterRepo()
        portalSettingsViewModel =
            ViewModelProviders.of(this, PortalSettingsViewModelFactory(portalUiSettings)).get(
                PortalViewModel::class.java
            )
        setHasOptionsMenu(true)
        val view = layoutInflater.inflate(R.layout.fragment_support, container, false)
        setupMenuPopup()

        if (isChatAvailable()) {
            observeUnreadCount()
        }
        context?.let {
            parentListener.onIconChanged(
                ContextCompat.getDrawable(
                    it,
                    if (isAccuopsEnabled()) R.drawable.ic_left_menu_help else R.drawable.ic_support_toolbar_icon
                )
            )
        }

        // Accuops wins regardless of login. A logged-in user with a non-empty portal URL gets that
        // URL. Otherwise Goops or Subops fall back to the fixed knowledge base, and any other
        // brand throws IllegalStateException, failing onCreateView.
        supportUrl = when {
            isAccuopsEnabled() -> "https://knowledge-base.example/kb/ops"

            isUserLoggedIn() &&
                    portalSettingsViewModel.getPortalUrl().isNotEmpty()
            -> portalSettingsViewModel.getPortalUrl()

            isGoopsEnabled() || isSubopsEnabled() ->
                "https://www.vendor.example/kb"

            else -> throw IllegalStateException("We shouldn't reach here ")
        }
        webView = view.findViewById(R.id.webView)
        val bar = view.findViewById<ProgressBar>(R.id.progress_bar)
        webView?.apply {
            // The chrome client drives the progress bar and opens new-window links outside the
            // WebView.
            webChromeClient = SupportChromeClient(bar, this@SupportFragment)
            webViewClient = object : WebViewClient() {
                override fun doUpdateVisitedHistory(
                    view: WebView,
                    url: String,
                    isReload: Boolean
                ) {
                    super.doUpdateVisitedHistory(view, url, isReload)
                    onUrlChanged(view, url)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Returning false lets the WebView load every navigation itself.
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // When signed in outside Accuops and url ends with "/support/login",
                    // the portal is reloaded with the auth headers.
                    if (!isAccuopsEnabled() && AppPreferences.getInstance(this@SupportFragment.context)
                            .isSignedIn && url != null && url.endsWith("/support/login", true)
                    ) {
                        // Clears the back/forward list before reloading with headers, so going
                        // back doesn't return to the login page.
                        webView?.clearHistory()
                        loadPortalUrl()
                    }
                }
            }

        }
        // Needed for onCreateWindow in SupportChromeClient to be called on new-window requests.
        webView?.settings?.setSupportMultipleWindows(true)
        webView?.settings?.javaScriptEnabled = true

        // supportUrl must already be set before this call.
        loadPortalUrl()
        parentListener.onStopPressed()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends the same callback as onUrlChanged's else branch, then tells the toolbar owner the
        // fragment is gone.
        parentListener.onSharePressed()
        toolbarCallback?.onFragmentDestroyed()
    }

    override fun onResume() {
        super.onResume()
        parentListener.onTitleChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //endregion lifecycle overloads

    interface ToolbarCallback {
        fun onFragmentDestroyed()
    }

    interface OnSupportFragmentInteractionListener {
        fun onEmailRequested(portalName: String?)
        fun onChatRequested()
    }

    /**
     * Holds the fragment so it can start activities from its context.
     */
    class SupportChromeClient(
        private val bar: ProgressBar,
        private val fragment: SupportFragment
    ) : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // For a link under the touch, extra holds the link URL.
            val result = view?.hitTestResult
            val data = result?.extra
            if (!TextUtils.isEmpty(data)) {
                val browserIntent =
                    Intent("android.intent.action.VIEW").setData(Uri.parse(data))
                fragment.requireContext().startActivity(browserIntent)
                // Returning false means no WebView window is created; the link opens in an app
                // that handles ACTION_VIEW.
                return false
            }
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }

        /**
         * For example, progress 40 shows the bar and 100 hides it.
         */
        override fun onProgressChanged(view: WebView?, progress: Int) {
            super.onProgressChanged(view, progress)
            bar.progress = progress
            if (progress < 100) {
                bar.visibility = View.VISIBLE
            } else {
                bar.visibility = View.GONE
            }
        }
    }
}
