/*
 * Hosts a sliding left menu and a main frame in which the sign-in, about, settings, support and
 * chat pages are swapped in. It also decides, on start and resume, whether to show sign-in or hand
 * off to store selection or the main operations screen. onCreate subscribes to event-bus sync
 * events, builds the menu and observes update and connection state. Once resetSession has armed
 * resumeCheck, onResume runs setStartupScene, which either signs out and shows sign-in or goes
 * through checkStoreSetup and openStoreSelection to start another activity and finish this one.
 * Menu clicks flow through onMenuItemClick, navigateToItem, swapFragment and setCheckedMenuItem,
 * while blockTouches swallows touches during menu animations. The companion flags are shared by
 * every instance and keep their values across activity recreation.
 */
package com.bridabex.goops.subventory.main

import app.adapters.MenuItemAdapter
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.events.EventBus
import callbacks.PermissionCallback
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu
import com.bridabex.goops.entity.MenuHomeModel
import com.bridabex.goops.entity.MenuItemModel
import com.bridabex.goops.entity.StoreGoOps
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.settings.fragments.SettingsFragment
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.subventory.leftMenu.StoreActivity
import com.bridabex.goops.subventory.services.SignInService
import com.bridabex.goops.utilities.CenteredTitleToolbar
import com.bridabex.goops.views.activities.OpsBaseActivity
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.goops.views.fragments.HomeFragment
import com.bridabex.goops.views.fragments.SISignInFragment
import com.bridabex.goops.views.fragments.SupportFragment
import com.bridabex.goops.views.fragments.aboutfragment.ApplicationInfoFragment
import com.bridabex.subops.R
import com.bridabex.users.widget.UserSessionToolbar
import app.connection.ConnectionState2 as ConnectionState
import app.connection.ConnectionType2 as ConnectionType
import app.database.RealmService
import app.devsettings.SettingsDetailsFragment
import app.printer3.GoHomeFlag
import app.printer3.SyncCompletedEvent
import app.printer3.SyncErrorEvent
import app.prepping2.BarcodeScanDialog
import app.prepping2.ChatFragment
import app.prepping2.ErrorReportingFragment
import app.util4.BrandFlags
import app.util2.Utilities
import app.prepping.ConfigurationRepository
import app.prepping.OfflineDataManager
import com.bridabex.goops.interfaces.SyncListener
import app.ui.PermissionRequest
import app.prepping.StoreManager as StoreRepository
import app.model.Account
import app.model.Product3
import app.model.Site
import app.model.Store2
import app.network2.ConnectivityObserver
import permission.PermissionRequester
import app.preferences.AppPreferences
import app.callback.RefreshCallback
import app.accounts.AccountManager
import app.accounts.StoreManager
import app.accounts.SyncScheduler
import troubleshoot.TroubleShootViewModel
import app.update.UpdateInfo
import app.update.UpdateStore
import app.util2.AppLogger
import app.util2.Constants
import app.util2.FragmentHelper
import app.util2.ProgressDialogManager
import util.SessionPreferences
import app.util2.TokenStore

class MainActivity : OpsBaseActivity(), MenuItemAdapter.OnMenuItemClickListener,
    View.OnClickListener, SupportFragment.ToolbarCallback,
    ErrorReportingFragment.ActionListener, SupportFragment.OnSupportFragmentInteractionListener,
    RefreshCallback, SettingsDetailsFragment.SettingsDetailsFragmentListener,
    SISignInFragment.SignInCallback, BarcodeScanDialog.ScanResultListener,
    ConnectivityObserver.Listener, SyncListener {

    /**
     * Application context, assigned in onCreate only after the bus subscription, menu and update
     * observer are set up; openStoreSelection does nothing and onResume skips startup while it is
     * null.
     */
    private var context: Context? = null
    /**
     * Holds the event-bus subscription made in syncStoresAndRefresh; onDestroy disposes it so the
     * handler no longer runs against a destroyed activity.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Refreshed from AccountManager inside a Realm transaction on every resume.
     */
    private var account: Account? = null
    /**
     * Set to 1 on every UpdateStore emission and written as the badge count of the settings item
     * (id 19).
     */
    private var currentPage: Int = 0
    /**
     * Filled in setupMenu with the four entries for positions 22, 19, 17 and 10; navigateToItem
     * looks an entry up by menuPosition to read its comingSoon and licensed flags.
     */
    private val menuHomeItems = ArrayList<MenuHomeModel>()

    // true while the sliding menu is closing; touches are swallowed meanwhile
    private var blockTouches = false
    /**
     * Toolbar child views looked up in setupMenu; each stays null when the layout lacks that id,
     * and every use goes through a safe call.
     */
    private var titleLayout: View? = null
    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null
    private var toolbarImage: ImageView? = null
    private var rightButton: TextView? = null
    private var backButton: ImageView? = null
    private var fingerPrintButton: ImageView? = null

    // we'll be using the menu button to handle navigation
    private var menuButton: ImageButton? = null

    // Sliding Menu pieces
    // main menu view
    private var slidingMenu: SlidingMenu? = null

    // ListView where the menuItems will be displayed
    private var menuListView: ListView? = null
    /**
     * Menu entries after sorting by menuOrder; an adapter position handed to onMenuItemClick or
     * navigateToItem is an index into this array, not a menu id.
     */
    private var menuItems: Array<MenuItemModel>? = null
    private var menuAdapter: MenuItemAdapter? = null

    // holds currentSelected menuItem id
    private var selectedMenuId = 0
    /**
     * Kept so the support back button in the toolbar can call goBack on the support page that is
     * currently shown.
     */
    private var supportFragment: SupportFragment? = null

    /**
     * Read once when the activity is created from SubWayApplication.firstRunDone and never changed
     * here; it selects the tablet branches for the menu width, back handling, toolbar icon and
     * back-stack rules.
     */
    private var isTablet = SubWayApplication.firstRunDone
    private var settingsFragment: SettingsFragment? = null
    /**
     * Forwarded as the SIGN_IN_SYNC extra to the next activity, and gates setLoading so that only
     * a sync started by sign-in moves on to store selection.
     */
    private var signInSync = false
    /** The store access codes of the last sign-in, handed on to store selection. */
    var accessCodeLookup: SignInService.AccessRightsResult? = null

    /**
     * Lets the sign-in flow mark the next sync as part of signing in before setLoading reports its
     * end.
     */
    fun setSignInSync(signInSync: Boolean) {
        this.signInSync = signInSync
    }

    /**
     * Created in onCreate and released in onDestroy; runtime permission results are handed to it
     * before the default handling.
     */
    private var permissionRequester: PermissionRequester? = null
    private var supportBackButton: ImageButton? = null
    private var signInFragment: SISignInFragment? = null
    /**
     * retestConnection is called on every connectivity change, and its connectionStates feed the
     * online or offline icon in onCreate.
     */
    private val viewModel: TroubleShootViewModel by viewModels()

    /**
     * Created lazily on first use; onStart registers this activity as a listener and onStop
     * removes it, so callbacks arrive only while the activity is started.
     */
    private val connectivityObserver: ConnectivityObserver by lazy {
        ConnectivityObserver.getInstance(this)
    }

    /**
     * Orders entries by menuOrder ascending; a null entry or a null order counts as 0.
     */
    class MenuOrderComparator : Comparator<MenuItemModel?> {
        override fun compare(o1: MenuItemModel?, o2: MenuItemModel?): Int {
            return compareValues(o1?.menuOrder ?: 0, o2?.menuOrder ?: 0)
        }
    }

    /**
     * Puts the online or offline icon into the toolbar's hasInternet; when the toolbar is missing
     * or not a CenteredTitleToolbar, nothing changes.
     */
    private fun setLeftMenuState(goodInternet: Boolean) {
        when (toolbar as? CenteredTitleToolbar) {
            null -> return
            else -> when {
                goodInternet -> when (toolbar as? CenteredTitleToolbar) {
                    null -> return
                    else -> (toolbar as? CenteredTitleToolbar)!!
                        .hasInternet = R.drawable.ic_internet_online
                }

                else -> when (toolbar as? CenteredTitleToolbar) {
                    null -> return
                    else -> (toolbar as? CenteredTitleToolbar)!!
                        .hasInternet = R.drawable.ic_internet_offline
                }
            }
        }
    }

    /**
     * Marks only the entry whose id equals menuId as selected and clears the others, then pushes
     * the array back to the adapter; an id that no entry has, such as -9651 from onChatRequested,
     * leaves nothing selected.
     */
    private fun setCheckedMenuItem(menuId: Int) {
        selectedMenuId = menuId
        menuItems?.let {
            for (menuItem in it) {
                if (menuItem != null && menuItem.id != null && menuItem.id == menuId) {
                    menuItem.isSelected = true
                } else if (menuItem != null) {
                    menuItem.isSelected = false
                }
            }
        }
        menuAdapter?.setItems(menuItems)
        // Only a BaseAdapter is told to redraw; setItems alone may not refresh the list.
        if (menuAdapter is BaseAdapter) {
            (menuAdapter as BaseAdapter).notifyDataSetChanged()
        }
    }

    /**
     * Returns false while a SISignInFragment is visible and true otherwise, so checkStoreSetup
     * without updateNeeded does not move to store selection on top of a visible sign-in page.
     */
    private fun checkFragmentsVisible(): Boolean {
        val fragmentsClasses = arrayOf<Class<out Fragment>>(
            SISignInFragment::class.java
        )
        for (clazz in fragmentsClasses) {
            val fragment: Fragment? = FragmentHelper.findFragmentByClass(supportFragmentManager, clazz)
            if (fragment != null && fragment.isVisible) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the main frame with a new sign-in page on a back-stack entry named
     * "SISignInFragment"; commitAllowingStateLoss lets this run after state is saved, but the
     * transaction is then lost if the activity is restored.
     */
    private fun showSignInFragment(showLicense: Boolean) {
        signInFragment = SISignInFragment.newInstance(showLicense)
        signInFragment?.let {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.main_frame, it)
                this.addToBackStack("SISignInFragment")
            }.commitAllowingStateLoss()
        }
    }

    /**
     * Makes the toolbar visible and routes its navigation icon to handleNavigationBack.
     */
    private fun showTitleClickListener() {
        toolbar?.visibility = View.VISIBLE
        toolbar?.setNavigationOnClickListener { handleNavigationBack(this) }
    }

    /**
     * On tablets the navigation icon does nothing; on phones it acts like the system back button.
     */
    private fun handleNavigationBack(mainActivity: MainActivity) {
        if (!mainActivity.isTablet) {
            onBackPressed()
        }
    }

    /**
     * Starts StoreActivity as the top of a cleared task, passing the sign-in sync flag, fromSignIn
     * true and the access codes from the last sign-in, then finishes this activity so back does
     * not return here.
     */
    private fun openStoreActivity() {
        startActivity( Intent( this, StoreActivity::class.java).apply {
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this.putExtra(
                "SIGN_IN_SYNC",
                this@MainActivity.signInSync
            )
            this.putExtra(
                "fromSignIn",
                true
            )
            this.putExtra("AccessCodeLookup", this@MainActivity.accessCodeLookup)
        })
        finish()
    }

    /**
     * Like openStoreActivity, but it starts SubOpsMainActivity and passes only the sign-in sync
     * flag.
     */
    private fun openSubOpsMainActivity() {
        startActivity( Intent( this, SubOpsMainActivity::class.java).apply {
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this.putExtra(
                "SIGN_IN_SYNC",
                this@MainActivity.signInSync
            )
        })
        finish()
    }

    /**
     * Keeps the new instance in settingsFragment as well as returning it.
     */
    private fun createSettingsFragment(): SettingsFragment {
        settingsFragment = SettingsFragment()
        return settingsFragment as SettingsFragment
    }

    /**
     * The result does not come back here; it arrives through viewModel.connectionStates, which
     * onCreate observes.
     */
    private fun checkConnectivityChanged() {
        viewModel.retestConnection(this)
    }

    // Chooses the next screen from the stored store, the token and the sign-in state.
    private fun openStoreSelection() {
        val store: StoreGoOps? = StoreRepository.findStoreGoOps(this)
        // An empty Subventory token together with a stored store goes straight to
        // SubOpsMainActivity, without the logged-in check below.
        if (TextUtils.isEmpty(TokenStore.loadSubventoryToken(context).getValueData()) && store != null) {
            openSubOpsMainActivity()
        } else {
            val context = this.context
            // Nothing happens until onCreate has set context.
            if (context != null) {
                if (Utilities.isLoggedIn(context) && store != null) {
                    // A logged-in user with a store goes to StoreActivity only when kioskMenuEtag
                    // is "0" and the location is a master location; any other combination opens
                    // SubOpsMainActivity.
                    if (AppPreferences.getInstance(this).kioskMenuEtag == "0" &&
                        AppPreferences.getInstance(this).isMasterLocationCode
                    ) {
                        AppLogger.logKeyValue("menuEtag", AppPreferences.getInstance(this).kioskMenuEtag.toString())
                        AppLogger.logKeyValue(
                            "ismasterLocationCode",
                            AppPreferences.getInstance(this).isMasterLocationCode.toString()
                        )
                        openStoreActivity()
                    } else {
                        AppLogger.logKeyValue("startSubOpsMainActivity", "true")
                        openSubOpsMainActivity()
                    }
                } else {
                    // Not logged in, or no stored store: the sign-in page is shown with its
                    // license message.
                    AppLogger.logKeyValue("showSignInFragment", "true")
                    showSignInFragment(true)
                }
            }
        }
    }

    /**
     * Builds the sliding menu, wires the toolbar views to onClick and builds the menu entries;
     * onCreate calls it once, and each call appends four more entries to menuHomeItems.
     */
    private fun setupMenu() {
        val dm = DisplayMetrics()
        // If the display cannot be read, dm keeps width 0 and the behind offset below becomes 0.
        windowManager?.defaultDisplay?.getMetrics(dm)
        val width = dm.widthPixels
        val slideRatio = if (isTablet) 0.3 else 0.6
        // The offset is the width left visible beside the open menu, so the menu covers slideRatio
        // of the screen. Example: a 1080 px phone gives 1080 - 648 = 432, a 648 px menu; a 2000 px
        // tablet gives 2000 - 600 = 1400.
        val resultRatio = width - (width * slideRatio).toInt()
        menuButton = findViewById(R.id.btnMenu)

        // Phones tint the menu icon white; tablets keep the drawable's own colours.
        if (!isTablet) {
            menuButton?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        }

        menuButton?.setOnClickListener(this)
        // The DrawerLayout from the layout is locked, and the SlidingMenu attached below provides
        // the left menu instead.
        findViewById<DrawerLayout?>(R.id.drawer_layout)?.setDrawerLockMode(1)
        slidingMenu = SlidingMenu(this)
        slidingMenu?.setMode(0)
        slidingMenu?.setTouchModeAbove(2)
        slidingMenu?.setShadowWidthRes(R.dimen.shadow_width)
        slidingMenu?.setShadowDrawable(R.drawable.shadowmenu)
        slidingMenu?.setBehindOffset(resultRatio)
        slidingMenu?.setFadeDegree(0.35f)
        slidingMenu?.attachToActivity(this, 1)
        slidingMenu?.setMenu(R.layout.left_menu_frame)

        // Touches are blocked from the moment closing starts until the menu is closed or opened.
        // navigateToItem and swapFragment later replace the closed listener, and each replacement
        // also clears blockTouches so touches are not left blocked.
        slidingMenu?.setOnOpenedListener { this.blockTouches = false }
        slidingMenu?.setOnCloseListener { this.blockTouches = true }
        slidingMenu?.setOnClosedListener { this.blockTouches = false }

        toolbar = findViewById(R.id.toolbar)
        toolbar?.findViewById<LinearLayout>(R.id.toolbar_subtitle)?.visibility = View.GONE
        menuListView = slidingMenu?.findViewById(R.id.left_drawer)
        setSupportActionBar(toolbar)

        toolbar?.findViewById<ImageView>(R.id.image_view_user)?.visibility = View.GONE

        // The user-session bar inside the menu is hidden and the plain left-menu title is shown in
        // its place.
        val userSessionToolbar: UserSessionToolbar? = slidingMenu?.menu?.findViewById(R.id.userSessionToolbar)
        val leftToolbarTitle = findViewById<LinearLayout>(R.id.leftMenuTitle)
        leftToolbarTitle.visibility = View.VISIBLE
        userSessionToolbar?.visibility = View.GONE

        (toolbar as? CenteredTitleToolbar)?.leftMenu = slidingMenu
        rightButton = toolbar?.findViewById(R.id.toolbar_right_button)
        // The right toolbar button only acts when a ChatFragment is the page in the main frame.
        rightButton?.setOnClickListener {
            (supportFragmentManager.findFragmentById(R.id.main_frame) as? ChatFragment)?.onStartChatClicked()
        }
        // The support back, fingerprint, title and back buttons all report to onClick, which tells
        // them apart by view id.
        supportBackButton = toolbar?.findViewById<ImageButton?>(R.id.supportFragmentBackButton)?.apply {
            setOnClickListener(this@MainActivity)
        }

        fingerPrintButton = toolbar?.findViewById<ImageView?>(R.id.fingerPrintButton)?.apply {
            setOnClickListener(this@MainActivity)
        }

        toolbarImage = toolbar?.findViewById(R.id.toolbar_image)
        titleLayout = toolbar?.findViewById<View?>(R.id.layout_toolbar_title)?.apply {
            setOnClickListener(this@MainActivity)
        }

        titleView = toolbar?.findViewById(R.id.toolbar_title)
        backButton = toolbar?.findViewById<ImageView?>(R.id.backButton)?.apply {
            setOnClickListener(this@MainActivity)
        }

        // The positions 22, 19, 17 and 10 are the ids the mapping below and navigateToItem switch
        // on.
        this.menuHomeItems.add(
            MenuHomeModel(true, false, 22, 0, null)
        )

        this.menuHomeItems.add(
            MenuHomeModel(true, false, 19, 0, null)
        )

        this.menuHomeItems.add(
            MenuHomeModel(true, false, 17, 0, null)
        )

        this.menuHomeItems.add(
            MenuHomeModel(true, false, 10, 0, null)
        )

        // Each position becomes an entry with a brand-specific icon, its label, the position as id
        // and a menuOrder; an unknown position maps to null and is dropped. The help entry (17)
        // passes comingSoon false itself instead of copying it from the model.
        val mutableList = menuHomeItems.map { model ->
            when (model.menuPosition) {
                22 -> MenuItemModel(
                    if (BrandFlags.isSubops()) R.drawable.ic_left_menu_logout else R.drawable.ic_logout_ic_left_menu,
                    getString(R.string.sign_in),
                    model.menuPosition,
                    model.comingSoon,
                    menuOrder = 0
                )

                10 -> MenuItemModel(
                    if (BrandFlags.isSubops()) R.drawable.ic_left_menu_about else R.drawable.ic_about_ic_left_menu,
                    getString(R.string.about),
                    model.menuPosition,
                    model.comingSoon,
                    menuOrder = 5
                )

                19 -> MenuItemModel(
                    if (BrandFlags.isSubops()) R.drawable.ic_left_menu_settings else R.drawable.ic_settings_ic_left_menu,
                    getString(R.string.settings),
                    model.menuPosition,
                    model.comingSoon,
                    menuOrder = 4
                )

                17 -> MenuItemModel(
                    if (BrandFlags.isSubops()) R.drawable.ic_left_menu_help else R.drawable.ic_help_ic_left_menu,
                    getString(R.string.help_support),
                    model.menuPosition,
                    false,
                    0,
                    menuOrder = 3
                )

                else -> null
            }
        }.filterNotNull()
        menuItems = mutableList.toTypedArray()

        // Applies the stored selection; selectedMenuId starts at 0, which no entry has, so at
        // first nothing is selected.
        menuItems?.let {
            for (menuItem in it) {
                if (menuItem != null && menuItem.id != null && menuItem.id == selectedMenuId) {
                    menuItem.isSelected = true
                } else if (menuItem != null) {
                    menuItem.isSelected = false
                }
            }
        }

        menuItems?.let {
            if (it.size > 1) {
                // Example: sign-in (order 0), settings (4), help (3) and about (5) sort to
                // sign-in, help, settings, about, so index 0 is sign-in and index 1 is help.
                it.sortWith(MenuOrderComparator())
            }
        }
        // The adapter shares the sorted array, so its row positions match the indices used by
        // onMenuItemClick.
        menuAdapter = MenuItemAdapter(
            this,
            R.layout.menu_subops_row,
            menuItems ?: emptyArray(),
            this
        )
        menuListView?.adapter = menuAdapter
    }

    /**
     * Hides the keyboard, then toggles the menu. Whether authentication is required or not, and
     * with or without fingerprint, every branch does the same single toggle, including when the
     * setting is null.
     */
    private fun closeMenuAndUpdateState() {
        Utilities.hideKeyboard(this)
        val authenticationRequired: Boolean? =
            ConfigurationRepository.getStoredConfiguration(this).isAuthenticationRequiredForMenuButton
        authenticationRequired?.let { required ->
            if (!required) {
                slidingMenu?.toggle()
            } else if (SessionPreferences.getInstance(this).isFingerprintAvailable() &&
                SessionPreferences.getInstance(this).isFingerprintEnabled()
            ) {
                slidingMenu?.toggle()
            } else {
                slidingMenu?.toggle()
            }
        } ?: slidingMenu?.toggle()
    }

    /**
     * Listens to bus events on the main thread: a completed sync shows the syncing dialog, a sync
     * error dismisses it, and a go-home flag reruns checkStoreSetup with updateNeeded true. When
     * there is no bus instance, nothing subscribes.
     */
    private fun syncStoresAndRefresh() {
        val bus = EventBus.getInstance()
        if (bus != null) {
            disposables.add(bus.events
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { event ->
                    when (event) {
                        is SyncCompletedEvent -> ProgressDialogManager.getInstance().show(
                            supportFragmentManager,
                            getString(R.string.syncing_data)
                        )

                        is SyncErrorEvent -> ProgressDialogManager.getInstance().dismiss()

                        is GoHomeFlag -> if (event.isGoHome()) {
                            checkStoreSetup(context, true)
                        }
                    }
                })
        }
    }

    /**
     * With animate true, position is an index into menuItems and is turned into that entry's id.
     * Example: index 1 after sorting is help, so position becomes 17 and the support page opens.
     * With animate false, position is used as an id as it stands.
     */
    private fun navigateToItem(position: Int, animate: Boolean, forceReplace: Boolean) {
        var position: Int = position
        var title: String = ""

        var fragment: Fragment? = null

        var goodNav: Boolean

        when {
            animate -> {
                // menuItems.get throws when the index is out of range, so callers must pass a
                // valid adapter position.
                val item: MenuItemModel? = menuItems?.get(position)
                val itemId: Int? = item?.id

                val model: MenuHomeModel? = menuHomeItems.find { model ->
                    when {
                        null != itemId -> model.menuPosition == itemId.toInt()
                        else -> false
                    }
                }

                position = model?.menuPosition ?: position
                // A page opens only when a home entry with that id exists, is not marked coming
                // soon, and is licensed; a null licensed value counts as licensed.
                goodNav = model != null && model.comingSoon == false && (model.licensed ?: true)

                if (!isTablet) {
                    // On phones the whole back stack is popped (null name with the inclusive flag)
                    // before the new page, so menu navigation starts from a flat stack.
                    supportFragmentManager.popBackStack(null, 1)
                }
            }
            else -> goodNav = true
        }
        if (goodNav) {
            var pageTitle = ""
            when (position) {
                10 -> {
                    fragment = ApplicationInfoFragment()
                    title = ApplicationInfoFragment::class.java.simpleName
                    pageTitle = "About"
                }
                17 -> {
                    showTitleClickListener()
                    hideSubtitle()
                    fragment = SupportFragment()
                    supportFragment = fragment as SupportFragment
                    setHeaderTitle(if (this.isTablet) getString(R.string.help_support) else "")
                    title = SupportFragment::class.java.simpleName
                    pageTitle = "Support"
                }
                19 -> {
                    fragment = createSettingsFragment()
                    title = SettingsFragment::class.java.simpleName
                    pageTitle = "Settings"
                }
                22 -> {
                    val signIn = SISignInFragment()
                    fragment = signIn
                    signInFragment = signIn
                    title = HomeFragment::class.java.simpleName
                    pageTitle = "SignIn"
                }
            }
            // Every page except sign-in makes the toolbar and its navigation icon visible.
            if (position != 22) {
                showTitleClickListener()
            }

            // The click is logged against the page being left, before the swap.
            val currentFragment = supportFragmentManager.findFragmentById(R.id.main_frame)
            if (currentFragment != null) {
                AppLogger.logScreenEvent(
                    "Click on $pageTitle", currentFragment.javaClass.simpleName,
                            if (animate) "From the left menu (drawer)" else ""
                )
            }

            if (animate) {
                val menu = slidingMenu
                when {
                    // When the menu is open, the swap waits until the close animation ends; the
                    // new closed listener also clears blockTouches, because it replaces the one
                    // from setupMenu.
                    menu?.isMenuShowing == true -> {
                        slidingMenu?.toggle()
                        slidingMenu?.setOnClosedListener {
                            blockTouches = false
                            swapFragment(
                                this,
                                fragment,
                                position,
                                menuUpdate = true,
                                replaceFragment = forceReplace,
                                titleTag = title
                            )
                        }
                    }

                    else -> swapFragment(
                        this,
                        fragment,
                        position,
                        menuUpdate = true,
                        replaceFragment = forceReplace,
                        titleTag = title
                    )
                }
            } else {
                swapFragment(
                    this,
                    fragment,
                    position,
                    menuUpdate = true,
                    replaceFragment = forceReplace,
                    titleTag = title
                )
            }
        }
    }

    /**
     * Puts the fragment into the main frame and optionally updates the menu selection. First it
     * resets the closed listener to one that only clears blockTouches, so a deferred swap from
     * navigateToItem runs only once.
     */
    private fun swapFragment(
        activity: MainActivity,
        fragment: Fragment?,
        pos: Int,
        menuUpdate: Boolean,
        replaceFragment: Boolean,
        titleTag: String
    ) {
        val sm: SlidingMenu? = activity.slidingMenu
        sm?.setOnClosedListener {
            activity.blockTouches = false
        }

        // A null fragment, which is what an unknown id gives, or pos 1 skips the transaction; the
        // menu selection is still updated below.
        if (fragment != null && pos != 1) {
            val manager = activity.supportFragmentManager
            val transaction = manager.beginTransaction().replace(
                R.id.main_frame,
                fragment,
                fragment.tag
            )

            val tablet = activity.isTablet
            // The page gets a back-stack entry on tablets only when replaceFragment is set, and on
            // phones only when it is not a HomeFragment and the stack is empty. Example: a phone
            // with an empty stack opening settings adds an entry named "SettingsFragment"; with
            // one entry already there, nothing is added.
            if (
                (tablet && replaceFragment) ||
                (!tablet && fragment !is HomeFragment && activity.supportFragmentManager.backStackEntryCount < 1)
            ) {
                transaction.addToBackStack(titleTag)
            }
            transaction.commitAllowingStateLoss()
        }

        // pos is a menu id at this point, so the matching entry becomes selected.
        if (menuUpdate) {
            activity.setCheckedMenuItem(pos)
        }
    }

    /**
     * With a chat support level above 0, the Freshchat conversation list opens filtered to the
     * "subopsmain" tag; otherwise the in-app chat page replaces the main frame on a back-stack
     * entry and the menu selection is cleared.
     */
    override fun onChatRequested() {
        if (AppPreferences.getInstance(this).getChatSupportLevel() > 0) {
            val freshchatOptions = ConversationOptions()
            val tags = listOf("subopsmain")
            freshchatOptions.filterByTags(tags, null)

            Freshchat.showConversations(this, freshchatOptions)
        }
        else {
            val chatFragment: Fragment = ChatFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_frame, chatFragment, chatFragment.tag)
                .addToBackStack(chatFragment.tag)
                .commitAllowingStateLoss()
            // no menu item has this id, so every item gets deselected
            setCheckedMenuItem(-9651)
        }
    }

    /**
     * Picks the first screen. An empty store number signs out and shows sign-in, logging first if
     * it differs from the saved store. With a token (the main one, or the Subventory one) and at
     * least one authorized store, an existing current store leads to checkStoreSetup and a return,
     * unless this follows sign-in or skipNextStartup is set. A missing current store signs out.
     * Every other path ends on the sign-in page, with the license message when the intent asks for
     * it.
     */
    fun setStartupScene(fromSignIn: Boolean) {
        val currentStore: Store2? = StoreManager.getCurrentStore(this)
        if (currentStore != null) {
            StoreManager.findStoreGoOps(currentStore)
        }
        val loggedInStore: StoreManager.StoreKey =
            if (currentStore != null) StoreManager.StoreKey(currentStore) else StoreManager.StoreKey(null, null)
        val savedStore: StoreManager.StoreKey = SessionPreferences.getInstance(this.context).previousStoreInfo
        if (TextUtils.isEmpty(loggedInStore.number)) {
            if (loggedInStore.number != savedStore.number) {
                AppLogger.logLine("ERROR current store does not match with database store.")
            }
            val signInService = SignInService()
            val simpleName: String = MainActivity::class.java.simpleName
            AppLogger.logScreenEvent(
                "SetStartupScene store number empty", simpleName, "in setStartupScene")
            signInService.signOut(this.context)
        } else {
            val authorizedStores: List<Store2> = StoreManager.getAuthorizedStores()
            // An access-code sign-in keeps only the Subventory token.
            val value: CharSequence? = TokenStore.loadToken(this.context).getValueData() ?: TokenStore.loadSubventoryToken(this.context).getValueData()
            if (value != null && value.length > 0 && authorizedStores.size > 0) {
                startupSceneSet = true
                if (currentStore != null) {
                    if (!fromSignIn && !skipNextStartup) {
                        checkStoreSetup(this.context, true)
                    }
                    return
                }
                val simpleName: String = MainActivity::class.java.simpleName
                AppLogger.logScreenEvent(
                    "SetStartupScene store number empty", simpleName, "in setStartupScene")
                val signInService = SignInService()
                val simpleName2: String = MainActivity::class.java.simpleName
                AppLogger.logScreenEvent(
                    "SetStartupScene current store null", simpleName2, "in setStartupScene")
                signInService.signOut(this.context)
            }
        }
        showSignInFragment(intent
            .getBooleanExtra("SHOW_LICENSE_MESSAGE", false))
    }

    /**
     * Both branches call setStartupScene(false). The first clears skipNextStartup beforehand, so
     * that call sees false and still runs checkStoreSetup.
     */
    private fun startFromResume() {
        if (skipNextStartup) {
            skipNextStartup = false
            setStartupScene(false)
        } else {
            setStartupScene(false)
        }
    }

    override fun setHeaderTitle(title: String) {
        titleView?.text = title
    }

    /**
     * Each emission, whatever its value, sets the settings entry's badge to 1 and redraws the
     * list; the observer follows this activity's lifecycle.
     */
    fun observeUpdates() {
        val updates: LiveData<UpdateInfo> = UpdateStore.updates
        updates.observe(this) { _ ->
            currentPage = 1
            menuItems?.let {
                for (menuItem in it) {
                    if (menuItem != null && menuItem.id != null && menuItem.id == 19) {
                        menuItem.badgeCount = currentPage
                    }
                }
            }
            if (menuAdapter is BaseAdapter) {
                (menuAdapter as BaseAdapter).notifyDataSetChanged()
            }
        }
    }

    /**
     * On tablets this drives the action bar's up arrow; on phones it shows or hides the toolbar's
     * own back image.
     */
    fun setPrintButtonVisible(showBackButton: Boolean) {
        if (this.isTablet) {
            supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton)
        } else if (showBackButton) {
            backButton?.visibility = View.VISIBLE
        } else {
            backButton?.visibility = View.GONE
        }
    }

    override fun onShowDetails() {
        supportBackButton?.visibility = View.VISIBLE
    }

    override fun hideToolbar() {
        if (this.isTablet) {
            toolbar?.visibility = View.GONE
        }
    }

    override fun onFragmentDestroyed() {
        toolbar?.refreshDrawableState()
        toolbar?.invalidate()
    }

    /**
     * The fingerprint button is shown only while the reported state is online.
     */
    override fun onPrinterStateChanged(isOnline: Boolean) {
        if (isOnline) {
            fingerPrintButton?.visibility = View.VISIBLE
        } else {
            fingerPrintButton?.visibility = View.GONE
        }
    }

    /**
     * Menu-button handler. An open menu is toggled closed, and its close listener blocks touches
     * during the animation. Otherwise touches are blocked first and the menu is opened; the opened
     * listener unblocks them.
     */
    fun onComplete() {
        if (slidingMenu?.isMenuShowing == true) {
            slidingMenu?.toggle()
        } else {
            blockTouches = true
            closeMenuAndUpdateState()
        }
    }

    /**
     * Returning true consumes the event, so while blockTouches is set no view below receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (blockTouches) true else super.dispatchTouchEvent(ev)
    }

    override fun onFinishRequested() {
        setPrintButtonVisible(true)
    }

    /**
     * Does nothing without a current store. With updateNeeded it goes straight to
     * openStoreSelection; otherwise only when no sign-in page is visible.
     */
    fun checkStoreSetup(context: Context?, updateNeeded: Boolean) {
        val store: Store2? = StoreManager.getCurrentStore(context)
        if (store != null && (updateNeeded || checkFragmentsVisible())) {
            openStoreSelection()
        }
    }

    override fun onClearPressed() {
        toolbar?.findViewById<Button>(R.id.toolbar_left_button)?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * The reported state is ignored; the view model retests the connection and publishes its own
     * result.
     */
    override fun onStateChanged(state: ConnectivityObserver.ConnectivityState) {
        checkConnectivityChanged()
    }

    fun signInWithFingerprint() {
        signInFragment?.signInWithFingerprint()
    }

    override fun onHideDetails() {
        supportBackButton?.visibility = View.GONE
    }

    /**
     * The page icon is shown only on tablets and is tinted for every brand except Subops.
     */
    override fun onIconChanged(icon: Drawable?) {
        toolbarImage?.setImageDrawable(icon)
        toolbarImage?.visibility = if (isTablet) View.VISIBLE else View.GONE

        if (!BrandFlags.isSubops())
            toolbarImage?.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.page_icon_tint_color
                ),
                PorterDuff.Mode.SRC_IN
            )
        )
    }

    /**
     * Runs the setup steps in order, then assigns context. resetSession runs only on a fresh
     * start, not on restore, and arms resumeCheck so the next onResume runs the startup logic.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissionContext: Fragment? = null
        permissionRequester = PermissionRequester(context, permissionContext, this, Utilities.isKioskMode())
        setContentView(R.layout.menu_top)

        syncStoresAndRefresh()
        setupMenu()
        observeUpdates()
        context = applicationContext
        if (savedInstanceState == null) {
            resetSession()
        }
        // The icon is online only when a SERVER_ALIVE entry exists and its state is UP; a list
        // without that entry shows offline.
        viewModel.connectionStates.observe(this) { connectionList ->
            val server = connectionList.firstOrNull { it.type == ConnectionType.SERVER_ALIVE }
            val goodInternet = server?.activeState == ConnectionState.UP
            setLeftMenuState(goodInternet)
        }
    }

    /**
     * Disposing the composite also disposes any subscription added to it later.
     */
    public override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        permissionRequester = null
    }

    /**
     * Code 1010 reruns store selection when resultCode is RESULT_OK. For the camera prepping code,
     * RESULT_CANCELED shows the permission-denied snackbar. Codes not handled here go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Requests 1007 and 1008 read locationId and productId, each -1 when the extra is absent,
        // and look both up in Realm only when neither is -1.
        if (requestCode == 1007) {
            if (resultCode == RESULT_OK) {
                val locationId = data?.getIntExtra("locationId", -1)
                val productId = data?.getIntExtra("productId", -1)
                if (locationId != -1 && productId != -1) {
                    val location: Site? = RealmService.getInstance()
                        .findFirstByInt("id", locationId, Site::class.java)
                    val product: Product3? = RealmService.getInstance()
                        .findFirstByInt("id", productId, Product3::class.java)
                }
            }
        } else if (requestCode == 1008) {
            if (resultCode == RESULT_OK) {
                val locationId = data?.getIntExtra("locationId", -1)
                val productId = data?.getIntExtra("productId", -1)
                if (locationId != -1 && productId != -1) {
                    val location: Site? = RealmService.getInstance()
                        .findFirstByInt("id", locationId, Site::class.java)
                    val product: Product3? = RealmService.getInstance()
                        .findFirstByInt("id", productId, Product3::class.java)
                }
            }
        } else if (requestCode != PermissionRequest.CAMERA_PREPPING.requestCode) {
            if (requestCode == 1010) {
                if (resultCode == RESULT_OK) {
                    openStoreSelection()
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Camera-prepping results other than RESULT_CANCELED fall through this chain without
            // any action.
            Utilities.showSnackbar(
                findViewById<View>(R.id.main_frame),
                getString(R.string.camera_permission_denied),
                null,
                0,
                PermissionCallbackNoOp()
            )
        }
    }

    /**
     * Snackbar callback that ignores both the action and the dismiss.
     */
    class PermissionCallbackNoOp : PermissionCallback {
        override fun onAction() {}
        override fun onDismiss() {}
    }

    /**
     * Acts only while a SettingsFragment fills the main frame; with any other page, the press is
     * consumed without action. Tablets run the default back handling. Phones close an open details
     * pane by popping the child back stack of the last fragment and hiding detailsFrame.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentById(R.id.main_frame) is SettingsFragment) {
            if (this.isTablet) {
                onBackPressedSuper()
            } else {
                val fragmentList: List<Fragment> = supportFragmentManager.fragments
                if (fragmentList.isNotEmpty() && supportFragmentManager.fragments.size > fragmentList.lastIndex) {
                    setPrintButtonVisible(false)
                    val fragmentManager =
                        supportFragmentManager.fragments[fragmentList.lastIndex].childFragmentManager
                    if (fragmentManager.backStackEntryCount >= 1) {
                        val pos =
                            supportFragmentManager.fragments.first { it is SettingsFragment }
                        if ((pos.view?.findViewById<View>(R.id.detailsFrame) as FrameLayout).visibility == View.VISIBLE) {
                            fragmentManager.popBackStack()
                            (supportFragmentManager.fragments.first { it is SettingsFragment }.view?.findViewById<View>(
                                R.id.detailsFrame
                            ) as FrameLayout).visibility =
                                View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatches the toolbar and menu buttons registered in setupMenu by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // The back image mirrors onBackPressed for settings. For any other page, tablets run
            // the default back handling and phones navigate to index 0, which after sorting is the
            // sign-in entry (id 22).
            R.id.backButton -> {
                if (supportFragmentManager.findFragmentById(R.id.main_frame) is SettingsFragment) {
                    if (isTablet) {
                        onBackPressedSuper()
                    } else {
                        val fragments = supportFragmentManager.fragments
                        if (fragments.isNotEmpty() && supportFragmentManager.fragments.size > fragments.lastIndex) {
                            setPrintButtonVisible(false)
                            val fragmentManager =
                                supportFragmentManager.fragments[fragments.lastIndex].childFragmentManager
                            if (fragmentManager.backStackEntryCount >= 1) {
                                val pos =
                                    supportFragmentManager.fragments.first { it is SettingsFragment }
                                val fl = pos.view?.findViewById<View>(R.id.detailsFrame) as FrameLayout
                                if (fl.visibility == View.VISIBLE) {
                                    fragmentManager.popBackStack()
                                    val settings =
                                        supportFragmentManager.fragments.first { it is SettingsFragment }
                                    val frame =
                                        settings.view?.findViewById<View>(R.id.detailsFrame) as FrameLayout
                                    frame.visibility = View.GONE
                                }
                            }
                        }
                    }
                } else if (isTablet) {
                    onBackPressedSuper()
                } else {
                    navigateToItem(0, true, false)
                }
            }
            R.id.btnMenu -> {
                onComplete()
            }
            R.id.fingerPrintButton -> {
                signInWithFingerprint()
            }
            // A tap on the toolbar title logs the click and shows sign-in without the license
            // message.
            R.id.layout_toolbar_title -> {
                val simpleName: String = javaClass.simpleName
                AppLogger.logScreenEvent("Click on toolbar", simpleName, "")
                showSignInFragment(false)
            }
            R.id.supportFragmentBackButton -> {
                supportFragment?.goBack()
            }
        }
    }

    /**
     * Default back handling, followed by hiding the up arrow or back image.
     */
    private fun onBackPressedSuper() {
        super.onBackPressed()
        setPrintButtonVisible(false)
    }

    /**
     * The requester sees the result before the default handling.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        permissionRequester?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * onCreate has run once context is set. resumeCheck is cleared before startFromResume, so the
     * startup logic runs once per resetSession and not on every resume. The sync alarm is
     * rescheduled on each resume.
     */
    override fun onResume() {
        super.onResume()

        RealmService.getInstance().runTransaction { account = AccountManager.getCurrentAccount(this) }
        if (context != null && resumeCheck) {
            resumeCheck = false
            startFromResume()
        }
        SyncScheduler.scheduleAlarm(this, 5)
    }

    /**
     * Saves a fixed fragment name and whether the save is due to a configuration change.
     */
    public override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putString("fragment", "LocationFragment")
        savedInstanceState.putBoolean("rotate", isChangingConfigurations)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Paired with removeListener in onStop so the observer does not hold a stopped activity.
        connectivityObserver.addListener(this)

    }

    override fun onStop() {
        super.onStop()
        connectivityObserver.removeListener(this)

    }

    /**
     * Shows or hides the menu button.
     */
    override fun onFlagChanged(visible: Boolean) {
        menuButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Opens the page of the clicked menu item unless it is already the selected one.
     */
    override fun onMenuItemClick(index: Int, itemId: Int) {
        // Entry id 15 only toggles the menu. Any other entry navigates, unless it is already the
        // selected entry with the same id. Example: tapping the selected settings entry (19) does
        // nothing, and the menu stays open.
        val clickedItem: MenuItemModel? = menuItems?.get(index)
        if (null == clickedItem || clickedItem.id != 15) {
            if (!(null != clickedItem && clickedItem.id == itemId && clickedItem.isSelected)) {
                navigateToItem(index, true, false)
            }
        } else {
            slidingMenu?.toggle()
        }
    }

    /**
     * Printing hides the back control and the right toolbar button; onSubmitPressed shows the
     * right button again.
     */
    override fun onPrintStarted() {
        setPrintButtonVisible(false)
        rightButton?.visibility = View.GONE
    }

    override fun onStopPressed() {
        setPrintButtonVisible(false)
    }

    /** A sync the user asked for shows the loading dialog and runs even when automatic sync is off. */
    override fun triggerSync(userInitiated: Boolean) {
        // The completion callback ignores both its flag and its message.
        OfflineDataManager.runAutoSync(this, show_loading = userInitiated, forceSync = userInitiated, isManualSync = userInitiated) { _: Boolean, _: String? -> }
    }

    /**
     * Sets the global Constants.tag to a non-empty title. Otherwise the current page's class
     * string is used, such as "class " followed by the qualified name, and with no page the tag is
     * left unchanged.
     */
    fun setTitleFromString(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            Constants.tag = title
        } else {

            // Nothing put a tag onto the FragmentManager BackStack.
            // So use current fragment's class name.
            val currentFragment = supportFragmentManager.findFragmentById(R.id.main_frame)
            if (currentFragment != null) {
                Constants.tag = currentFragment.javaClass.toString()
            }
        }
    }

    override fun onEmailRequested(supportEmailFromPortal: String?) {
        Utilities.sendSupportEmail(this, supportEmailFromPortal)
    }

    /**
     * The empty bodies below accept listener events and drop them.
     */
    fun onActionRequested(action: (() -> Unit)?) {}

    override fun onIndexChanged(position: Int) {}

    override fun onSelectAllPressed() {}

    override fun onRefreshRequested() {}

    override fun onNameChanged(orderId: String) {}

    /**
     * Reports every module as disabled.
     */
    override fun isModuleEnabled(module: String): Boolean {
        return false
    }

    override fun onLoadStarted() {}

    override fun postSessionTime(time: String, timestamp: Long) {}

    override fun onToggleEnabled(isEnabled: Boolean) {}

    override fun onResetPressed() {}

    override fun onWidthChanged(position: Int) {}

    override fun onSessionTimeout() {}

    fun updateUserIds(userID: String, newUserIDList: List<String>) {}

    override fun onMoveToPrintPressed() {}

    override fun onRepairPressed() {}

    override fun onSubmitPressed() {
        rightButton?.visibility = View.VISIBLE
    }

    override fun onDeletePressed() {}

    override fun onEditPressed() {}

    override fun onCancelPressed() {}

    fun isMenuAvailable(): Boolean {
        return true
    }

    override fun onCodeEntered(title: String) {}

    fun hideRightIndicator() {}

    override fun onTemplateAdded(labelTemplate: LabelTemplateModel, numberOfAddedViews: Int?) {}

    override fun onCopyPressed() {}

    override fun onOpenSettings() {}

    /**
     * A retry shows the support back button; onSharePressed hides it again.
     */
    override fun onRetryPressed() {
        supportBackButton?.visibility = View.VISIBLE
    }

    override fun onNoteAdded() {}

    override fun onTitleChanged() {}

    /**
     * When the sync after a sign-in ends, the signed-in stores are offered for selection; with a
     * current store already set, the go-home path chooses the next screen.
     */
    override fun setLoading(loading: Boolean) {
        // Only the change to not loading during a sign-in sync gets past this line;
        // checkStoreSetup with true skips the sign-in visibility check.
        if (loading || !signInSync) return
        if (StoreManager.getCurrentStore(this) != null) checkStoreSetup(this, true) else openStoreActivity()
    }

    override fun onCountChanged(count: Int) {}

    override fun onSharePressed() {
        supportBackButton?.visibility = View.GONE
    }

    fun hideSubtitle() {}

    override fun onRowsChanged(count: Int) {}

    fun onOpen() {}

    fun onTorchButtonClick() {}

    override fun onPreviousPressed() {}

    override fun onUserRemoved(userID: String?) {}

    override fun onLevelChanged(level: Int) {}

    override fun onNextPressed() {}

    override fun onItemRemoved(index: Int) {}

    override fun onSearchChanged(title: String) {}

    /**
     * The right toolbar button shows whatever label it is given.
     */
    override fun onLabelChanged(label: String) {
        rightButton?.text = label
    }

    override fun onSizeChanged(width: Int, height: Int) {}

    /**
     * Process-wide flags shared by every instance and kept across activity recreation: resumeCheck
     * is armed by resetSession and consumed in onResume, and skipNextStartup is set by refreshMenu
     * to suppress one checkStoreSetup call from setStartupScene.
     */
    companion object {
        private var startupSceneSet = false
        private var resumeCheck = false
        private var skipNextStartup = false
        var menuBadgeCount = 0

        /**
         * Arms the startup check for the next resume of any instance; JvmStatic lets Java callers
         * use MainActivity.resetSession().
         */
        @JvmStatic
        fun resetSession() {
            resumeCheck = true
        }

        /**
         * Makes the next setStartupScene with fromSignIn false skip checkStoreSetup, unless
         * startFromResume clears the flag first.
         */
        @JvmStatic
        fun refreshMenu() {
            skipNextStartup = true
        }
    }
}
