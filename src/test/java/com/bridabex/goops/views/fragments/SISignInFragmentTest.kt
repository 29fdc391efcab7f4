/*
 * Robolectric tests that drive the store sign-in screens against the in-process LocalBackend and
 * then check what the backend recorded and what the app stored. Each test starts with signInPage,
 * fills the fields through signIn, and uses storeList to accept the licence and open the store
 * picker; tapping a row there starts the main screen. Activities are never linked to each other:
 * started() takes each screen's intent from the shadow application's queue, and the test builds
 * the activity from it. The sign-in state lives in process-wide instances, so every test runs as a
 * first sign-in and is signed out afterwards.
 */
package com.bridabex.goops.views.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.accounts.StoreManager
import app.prepping.OfflineDataManager
import app.prepping2.SignOutDialogFragment
import app.util2.TokenStore
import app.util2.Utilities
import app.util4.ConfigFileStore
import app.util4.TerminalPrefs
import backend.LocalBackend
import com.bridabex.goops.subventory.leftMenu.StoreActivity
import com.bridabex.goops.subventory.leftMenu.StoreDetailsActivity
import com.bridabex.goops.subventory.main.MainActivity
import com.bridabex.goops.subventory.services.SignInService
import com.bridabex.goops.subventory.signinviews.LaunchViewActivity
import com.bridabex.goops.subventory.signinviews.LicenseAgreementActivity
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SISignInFragmentTest {
    /**
     * A getter, so the application is looked up on each access instead of being stored with the
     * test instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend.get()

    @Test
    fun firstSignInAcceptsTheLicenceThenTheChosenStoreOpensTheMainScreen() {
        signInToTheMainScreen()
        // The backend must have recorded version 1.0 of the agreement as accepted for store 1234,
        // which only happens through the licence screen's accept path in storeList.
        assertEquals("1.0", backend.acceptedAgreement("1234"))
        assertEquals("1234", StoreManager.getCurrentStore(app).fetchName())
        // A first GET of the store's licences path must already have been recorded, so this
        // assertion passes a zero wait.
        assertNotNull(backend.await("GET", "/common/stores/1234/licenses", 1, 0, null))
    }

    @Test
    fun theChosenStoresMainScreenShowsATilePerEnabledSectionAndItsTimerTemplate() {
        val home = Robolectric.buildActivity(SubOpsMainActivity::class.java, signInToTheMainScreen()).setup().get()
        // Waits until the home grid's adapter holds six items, the number of tiles this backend's
        // store enables.
        idleUntil("six tiles") { home.findViewById<RecyclerView>(R.id.recyclerViewHomeItems)?.adapter?.itemCount == 6 }
        home.openModule(12)
        idle()
        home.findViewById<View>(R.id.toolbar_right_button).performClick()
        idleUntil("template picker") { home.supportFragmentManager.findFragmentByTag("TimerTemplateDialogFragment2")?.view != null }
        val picker = home.supportFragmentManager.findFragmentByTag("TimerTemplateDialogFragment2")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // An exact 4000-pixel spec forces the picker to lay out enough rows for the template to be
        // found without scrolling.
        val tall = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        idleUntil("the store's template") {
            // Measuring and laying out again on each poll picks up rows that the adapter receives
            // after an earlier pass.
            picker.measure(tall, tall)
            picker.layout(0, 0, 4000, 4000)
            (0 until picker.childCount).any { picker.getChildAt(it).findViewById<TextView>(R.id.templateName).text == "Custom timer" }
        }
        // The timers screen's sync runs in a process-wide manager: it ends before the next test signs in.
        idleUntil("sync end") { !OfflineDataManager.isSyncInProgress }
    }

    @Test
    fun aRelaunchResumesTheStoreWhoseMainScreenSwitchesTheStoreAndSignsOut() {
        signInToTheMainScreen()
        // The relaunch builds the sign-in activity with no intent, and that activity is expected
        // to start the main screen for the stored store.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = Robolectric.buildActivity(SubOpsMainActivity::class.java, started(SubOpsMainActivity::class.java)).setup().get()

        home.findViewById<View>(R.id.sub_ops_page_title).performClick()
        // Tapping the page title starts the store switcher, which is built from its queued intent.
        val switch = Robolectric.buildActivity(StoreActivity::class.java, started(StoreActivity::class.java)).setup().get()
        val list = switch.findViewById<ListView>(R.id.storeTableListView)
        idleUntil("store row") { list.childCount > 1 }
        list.getChildAt(1).performClick()
        // Picking another store starts the main screen again, and this call waits for it, which
        // also removes it from the queue.
        started(SubOpsMainActivity::class.java)

        home.findViewById<View>(R.id.toolbar_right_button).performClick()
        idle()
        (home.supportFragmentManager.findFragmentByTag("SignOut") as SignOutDialogFragment).requireView()
            .findViewById<View>(R.id.ButtonSignOutConfirm).performClick()
        // Confirming the sign-out must lead to the launcher, after which both the token and the
        // current store are gone.
        started(LaunchViewActivity::class.java)
        assertNull(TokenStore.loadSubventoryToken(app).valueData)
        assertNull(StoreManager.getCurrentStore(app))
    }

    @Test
    fun aForcedLogoutSendsTheNextScreenBackToTheLauncherWithTheLicenceMessage() {
        signInToTheMainScreen()
        // The forced logout clears the session, so the next sign-in activity built must send the
        // user to the launcher.
        Utilities.logout(app, true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The launcher intent must carry SHOW_LICENSE_MESSAGE set to true; a missing extra reads
        // as false and fails the test.
        assertTrue(started(LaunchViewActivity::class.java).getBooleanExtra("SHOW_LICENSE_MESSAGE", false))
        assertNull(TokenStore.loadSubventoryToken(app).valueData)
    }

    @Test
    fun aWrongAccessCodeShowsTheServersRefusalAndSignsNothingIn() {
        val main = signInPage()
        signIn(main, "1234", "0000")
        val field = main.findViewById<EditText>(R.id.si_brand_id)
        idleUntil("refusal") { field.error != null }
        // The error text is passed as the assertion message, so a failure shows what the field
        // actually displayed.
        assertTrue(field.error.toString(), field.error.contains("failure"))
        assertNull(TokenStore.loadSubventoryToken(app).valueData)
    }

    @Test
    fun aDeclinedLicenceUndoesTheSignIn() {
        val main = signInPage()
        signIn(main, "1234", backend.accessCode("1234"))
        val intent = started(LicenseAgreementActivity::class.java)
        val licence = Robolectric.buildActivity(LicenseAgreementActivity::class.java, intent).setup().get()
        licence.findViewById<View>(R.id.btnCancel).performClick()
        // Robolectric does not pass results between activities built on their own, so the cancel
        // result is handed to the sign-in activity by hand.
        shadowOf(main).receiveResult(intent, shadowOf(licence).resultCode, shadowOf(licence).resultIntent)
        idle()
        assertNull(TokenStore.loadSubventoryToken(app).valueData)
        // After the decline, no further activity may have been started.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theLicenceScreenStoresTheAgreementDocumentUnderItsVersion() {
        val main = signInPage()
        signIn(main, "1234", backend.accessCode("1234"))
        val licence = Robolectric.buildActivity(LicenseAgreementActivity::class.java, started(LicenseAgreementActivity::class.java)).setup().get()
        // The file name joins the agreement version with the pdf extension, so version 1.0 gives
        // license_agreement1.0.pdf.
        val document = File(ConfigFileStore.getSubOpsDirectory(app), "license_agreement1.0.pdf")
        // Without the download, the screen is handed an empty file under that name and shows no document.
        idleUntil("document") { document.length() > 0 || licence.findViewById<View>(R.id.loadingOverlay).visibility == View.GONE }
        assertTrue(document.length() > 0)
    }

    @Test
    fun anAccountListsItsStoresWhoseDetailsResetTheAccessCodeAndWhoMayEditSettingsThenOneIsPicked() {
        val main = signInPage()
        // Clicking this option before filling the sub-brand id, user and password fields makes the
        // sign-in use an account instead of an access code.
        main.findViewById<View>(R.id.si_sub_id_option).performClick()
        main.findViewById<EditText>(R.id.si_sub_brand_id).setText("1234")
        main.findViewById<EditText>(R.id.si_user_id).setText("owner")
        main.findViewById<EditText>(R.id.si_password).setText("secret")
        main.findViewById<View>(R.id.si_sign_in).performClick()
        val list = storeList(main)
        // Rows 1 and 2 are used below, so at least three children must be laid out.
        idleUntil("both stores") { list.childCount > 2 }

        // The access code is read before the reset so that it can be compared with the new one
        // afterwards.
        val code = backend.accessCode("1234")
        list.getChildAt(1).findViewById<View>(R.id.layout_infoIcon).performClick()
        val details = Robolectric.buildActivity(StoreDetailsActivity::class.java, started(StoreDetailsActivity::class.java)).setup().get()
        val rows = details.findViewById<RecyclerView>(R.id.list)
        // Scrolling to the last position binds the footer that holds the reset button.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        idleUntil("details footer") { details.findViewById<View>(R.id.resetAccessCode) != null }

        details.findViewById<View>(R.id.switch_can_store_change_settings).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The switch only counts once the backend has stored the flag; a null flag means it has
        // not been saved yet.
        idleUntil("setting saved") { backend.flag("1234", "allowEditStoreSettings") != null }
        assertTrue(backend.flag("1234", "allowEditStoreSettings").asBoolean)

        details.findViewById<View>(R.id.resetAccessCode).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The details screen finishes once the reset completes, so the backend is only read after
        // that.
        idleUntil("access code reset") { details.isFinishing }
        assertNotEquals(code, backend.accessCode("1234"))

        // Row 2 is the second store, so the current store becomes 4321 instead of 1234.
        list.getChildAt(2).performClick()
        assertTrue(started(SubOpsMainActivity::class.java).getBooleanExtra("SIGN_IN_SYNC", false))
        assertEquals("4321", StoreManager.getCurrentStore(app).fetchName())
    }

    @Test
    fun aStoresDetailsListItsStreetAndCoordinatesOnce() {
        val main = signInPage()
        main.findViewById<View>(R.id.si_sub_id_option).performClick()
        main.findViewById<EditText>(R.id.si_sub_brand_id).setText("1234")
        main.findViewById<EditText>(R.id.si_user_id).setText("owner")
        main.findViewById<EditText>(R.id.si_password).setText("secret")
        main.findViewById<View>(R.id.si_sign_in).performClick()
        val list = storeList(main)
        idleUntil("both stores") { list.childCount > 2 }
        list.getChildAt(1).findViewById<View>(R.id.layout_infoIcon).performClick()
        val details = Robolectric.buildActivity(StoreDetailsActivity::class.java, started(StoreDetailsActivity::class.java)).setup().get()
        val rows = details.findViewById<RecyclerView>(R.id.list)
        // An 8000-pixel exact spec lays out every details row at once, so each title can be
        // counted over the whole list.
        val tall = View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY)
        rows.measure(tall, tall)
        rows.layout(0, 0, 8000, 8000)
        val titles = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
        // Each title must appear exactly once; a duplicated row gives a count of 2 and fails, with
        // the title as the message.
        for (title in listOf("Street", "Latitude", "Longitude")) assertEquals(title, 1, titles.count { it == title })
    }

    /** The sign-in state lives in process-wide instances, which a test leaves as a new process finds them. */
    @After
    fun signOut() = SignInService().signOutFromViewController(app)

    /**
     * Signs store 1234 in with its access code, accepts the licence and picks the store; returns
     * the main screen's start (other screens' tests begin there).
     */
    fun signInToTheMainScreen(): Intent {
        val main = signInPage()
        // The POSTs counted before this sign-in let the next line wait for exactly the one this
        // sign-in sends: after two earlier sign-ins it waits for the third.
        val signIns = seen("/goops/signin")
        signIn(main, "1234", backend.accessCode("1234"))
        // The wait for that request allows up to 30000 and idles the looper while waiting; the
        // request's tenantId header must be subway.
        assertEquals("subway", backend.await("POST", "/goops/signin", signIns + 1, 30000) { idle() }!!.header("tenantId"))
        val list = storeList(main)
        idleUntil("store row") { list.childCount > 1 }
        list.getChildAt(1).performClick()
        // The main screen must be started with SIGN_IN_SYNC set to true.
        return started(SubOpsMainActivity::class.java).also { assertTrue(it.getBooleanExtra("SIGN_IN_SYNC", false)) }
    }

    /** The main screen that signing store 1234 in starts, once its sign-in sync has loaded the store's configuration. */
    fun mainScreen(): SubOpsMainActivity {
        val intent = signInToTheMainScreen()
        // The mark is taken before the main screen is built, so the await below only matches an
        // appsettings request sent after it.
        val mark = backend.mark()
        val home = Robolectric.buildActivity(SubOpsMainActivity::class.java, intent).setup().get()
        assertNotNull(backend.await("GET", "/goventory/stores/1234/appsettings", mark, 30000) { idle() })
        idle()
        return home
    }

    /**
     * The launcher, then the sign-in page it leads to, once the brands are listed. The terminal
     * settings live in a process-wide instance, so an agreement accepted in an earlier test is
     * forgotten first: each test is a first sign-in.
     */
    private fun signInPage(): MainActivity {
        // The approved-agreement preference is overwritten here, before the launcher reads it.
        TerminalPrefs.get2(app).setString("APPROVED_LICENSE_AGREEMENT", "")
        Robolectric.buildActivity(LaunchViewActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java)).setup().get()
        // A null adapter counts as zero, so the wait also covers the spinner before its adapter is
        // set.
        idleUntil("brands") { (main.findViewById<Spinner>(R.id.si_brand).adapter?.count ?: 0) > 0 }
        return main
    }

    private fun signIn(main: MainActivity, store: String, code: String) {
        main.findViewById<EditText>(R.id.si_brand_id).setText(store)
        main.findViewById<EditText>(R.id.si_access_code).setText(code)
        main.findViewById<View>(R.id.si_sign_in).performClick()
    }

    /** Accepts the licence agreement a first sign-in shows; the sign-in sync then offers the stores. */
    private fun storeList(main: MainActivity): ListView {
        // The licence intent is kept so that the licence screen's result can be routed back to the
        // sign-in activity.
        val intent = started(LicenseAgreementActivity::class.java)
        val licence = Robolectric.buildActivity(LicenseAgreementActivity::class.java, intent).setup().get()
        licence.findViewById<View>(R.id.btnAccept).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Waiting for the licence screen to finish ensures its result code and intent are set
        // before they are relayed.
        idleUntil("licence accepted") { licence.isFinishing }
        shadowOf(main).receiveResult(intent, shadowOf(licence).resultCode, shadowOf(licence).resultIntent)
        val stores = Robolectric.buildActivity(StoreActivity::class.java, started(StoreActivity::class.java)).setup().get()
        return stores.findViewById(R.id.storeTableListView)
    }

    /** How many of these requests the server has had so far. */
    private fun seen(path: String) = generateSequence(1) { it + 1 }.takeWhile { backend.await("POST", path, it, 0, null) != null }.count()

    private fun idle() {
        // Moves the main looper forward by 10 ms of simulated time, then sleeps 10 ms of real time
        // so that background threads can deliver their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        // The limit uses wall-clock time, so a condition that never holds fails after about 30
        // seconds instead of hanging the test.
        val end = System.currentTimeMillis() + 30000
        while (!done()) {
            // A timeout throws IllegalStateException with a message naming what was awaited, such
            // as "no refusal".
            check(System.currentTimeMillis() < end) { "no $what" }
            idle()
        }
    }

    /** The next activity of this class that the app starts. */
    private fun started(type: Class<out Activity>): Intent {
        var found: Intent? = null
        idleUntil(type.simpleName) {
            // Reading the queue removes each intent, so any intent of another class read before
            // the match is dropped and later calls cannot find it.
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            found != null
        }
        // The wait only ends once an intent has been found, so this non-null assertion cannot fail
        // here.
        return found!!
    }
}
