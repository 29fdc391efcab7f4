/*
 * Robolectric tests that drive the main activity's switch-user dialog as a user would. Each test
 * opens the dialog with showSessionDialog, taps an operator's row, types a PIN on the dialog's own
 * keypad and presses Sign in. It then reads the signed-in operator's name back from
 * SessionTimeout. The helpers at the bottom share this path: mainScreen or direct store and token
 * setup, then addUser or rows upserted into the users database, then pick or row, then signIn.
 * Every step ends in idle(), so the fragment transactions and results it posts have run before the
 * next view lookup.
 */
package app.nome.ui

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.accounts.StoreManager
import app.util2.TokenStore
import app.util4.TerminalPrefs
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.goops.views.fragments.SISignInFragmentTest
import com.bridabex.subops.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.SessionTimeout

@RunWith(RobolectricTestRunner::class)
class SwitchUsersDialogTest {

    /**
     * A getter, so each use returns the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Used only as a helper: its signInToTheMainScreen gives the intent that opens the main screen
     * after a store sign-in, and its signOut ends that session.
     */
    private val launcher = SISignInFragmentTest()

    /**
     * Five rounds, with 20 ms of sleep between each idle, give work on other threads time to post
     * its results to the main looper, so those results run too; a single idle could return before
     * they arrive.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Runs after every test, including a failed one, so no operator session carries over into the
     * next test.
     */
    @After
    fun signOut() = launcher.signOut()

    @Test
    fun anOperatorAddedWithALetteredPinSwitchesBackInByTypingItOnTheKeypad() {
        val host = mainScreen()
        addUser(host, "Cara", "Diaz", "E3", "C1357")
        assertEquals("Cara Diaz", SessionTimeout(app).getOperatorName())
        addUser(host, "Bob", "Ray", "E2", "B2468")
        assertEquals("Bob Ray", SessionTimeout(app).getOperatorName())

        // The empty lambda is the callback that showSessionDialog takes; this test only needs the
        // dialog to be on screen.
        host.showSessionDialog {}
        idle()
        // This types CLR, C, 1, 3, 5, 7 and then presses Sign in, switching the session from Bob
        // back to Cara.
        signIn(pick(host, "Cara Diaz"), "C1357")
        assertEquals("Cara Diaz", SessionTimeout(app).getOperatorName())
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-xhdpi")
    fun atTabletSizeTheDialogSettles() {
        val host = mainScreen()
        host.showSessionDialog {}
        // Task by task, so that a layout asking for the next on each pass ends here, not in a hang.
        val looper = shadowOf(Looper.getMainLooper())
        // At most 1000 tasks run; if layout keeps posting more work, the loop stops and the isIdle
        // assertion below fails instead of the test never ending.
        repeat(1000) { if (!looper.isIdle) looper.runOneTask() }
        assertTrue(looper.isIdle)
        // The dialog is found by its tag, and its keypad must end up laid out and visible at this
        // screen size.
        assertTrue((host.supportFragmentManager.findFragmentByTag("SwitchUsersDialog") as SwitchUsersDialog).requireView().findViewById<View>(R.id.keypadLayout).isShown)
    }

    @Test
    fun aWrongPinIsRefused() {
        // Sets the current store directly, without the launcher's sign-in form.
        StoreManager.setCurrentStore(app, StoreManager.createStore(null, "1234", "1234"))
        // With this preference on, tapping an operator who has a PIN asks for it instead of
        // switching at once.
        TerminalPrefs.get2(app).setBoolean("PREFS_USER_MANAGEMENT_ENFORCE_PIN_CONFIG", true)
        // The saved tokens stand for a signed-in operators' portal, as in mainScreen.
        TokenStore.loadToken(app).saveToken(app, "nome")
        TokenStore.loadRefreshToken(app).saveRefreshToken(app, "refresh")
        // The users database may hold other tests' users.
        AppDatabase.getAppDatabase(app).nomeUsersDao().upsertUsers(listOf(NomeUser().apply {
            // The PIN is numbers only, so it can be typed with the digit keys alone.
            id = "pinUser"; firstName = "Ann"; lastName = "Lee"; employeeId = "E1"; storeNumber = "1234"; type = 1; pin = "1357"
        }))
        // Built without an intent, because the store and tokens are already saved.
        val host = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()
        host.showSessionDialog {}
        idle()
        val dialog = pick(host, "Ann Lee")
        // A wrong PIN: the operator stays the same, and the dialog must stay added so the same
        // instance can take the second try.
        signIn(dialog, "2468")
        assertNotEquals("Ann Lee", SessionTimeout(app).getOperatorName())
        assertTrue(dialog.isAdded)
        // signIn presses CLR first, so the rejected digits are cleared before the right PIN is
        // typed.
        signIn(dialog, "1357")
        assertEquals("Ann Lee", SessionTimeout(app).getOperatorName())
    }

    @Test
    fun aChangePinDialogRecreatedWithItsScreenStillChangesTheUsersPin() {
        StoreManager.setCurrentStore(app, StoreManager.createStore(null, "1234", "1234"))
        val users = AppDatabase.getAppDatabase(app).nomeUsersDao()
        users.upsertUsers(listOf(NomeUser().apply {
            id = "pinChanger"; firstName = "Gus"; lastName = "Moe"; employeeId = "E6"; storeNumber = "1234"; type = 1; pin = "A1234"
        }))
        val controller = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup()
        // The dialog gets the user as it is stored, and it is shown under a tag so it can be found
        // again after the rebuild.
        ChangeUserPinDialog.newInstance(users.getUserById("pinChanger")).show(controller.get().supportFragmentManager, "ChangeUserPinDialog")
        idle()
        // recreate destroys the activity and builds a new one. The restored dialog must therefore
        // be looked up through controller.get(), not through the old instance.
        controller.recreate()
        idle()
        val view = (controller.get().supportFragmentManager.findFragmentByTag("ChangeUserPinDialog") as ChangeUserPinDialog).requireView()
        // The header showing the user's name proves that the user came back with the restored
        // dialog.
        assertEquals("Gus Moe", view.findViewById<TextView>(R.id.edit_user_header).text.toString())
        view.findViewById<EditText>(R.id.et_current_pin).setText("A1234")
        view.findViewById<EditText>(R.id.et_change_pin).setText("B5678")
        // The current PIN typed here matches the stored one, so the save is accepted.
        view.findViewById<Button>(R.id.btnSave).performClick()
        idle()
        // Read back from the database, not the view, so the new PIN must have been written.
        assertEquals("B5678", users.getUserById("pinChanger").pin)
    }

    @Test
    fun anOperatorWhoNeedsAPinIsAskedForItWhenTapped() {
        // A store sign-in only, with no operators' portal: a type 1 operator needs the PIN.
        val start = launcher.signInToTheMainScreen()
        // This is set after the launcher's sign-in and before the activity starts, so the new main
        // screen sees it.
        TerminalPrefs.get2(app).setBoolean("PREFS_USER_MANAGEMENT_ENFORCE_PIN_CONFIG", true)
        AppDatabase.getAppDatabase(app).nomeUsersDao().upsertUsers(listOf(NomeUser().apply {
            id = "deeFox"; firstName = "Dee"; lastName = "Fox"; employeeId = "E4"; storeNumber = "1234"; type = 1; pin = "C1357"
        }))
        // Starting from the intent the launcher gave keeps the store sign-in.
        val host = Robolectric.buildActivity(SubOpsMainActivity::class.java, start).setup().get()
        host.showSessionDialog {}
        idle()
        // row only returns a row that is laid out and at least partly visible on screen.
        row(host, "Dee Fox").performClick()
        idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("SwitchUsersDialog") as SwitchUsersDialog
        assertNotEquals("Dee Fox", SessionTimeout(app).getOperatorName())
        // Tapping the row did not switch the operator; it brought up the keypad for the PIN.
        assertTrue(dialog.requireView().findViewById<View>(R.id.keypadLayout).isShown)
        signIn(dialog, "C9999")
        val refused = ArrayList<View>()
        // findViewsWithText searches the whole dialog window for any view whose text contains the
        // incorrect-PIN message.
        dialog.requireDialog().window!!.decorView.findViewsWithText(refused, app.getString(R.string.pin_incorrect), View.FIND_VIEWS_WITH_TEXT)
        assertTrue(refused.isNotEmpty())
        assertNotEquals("Dee Fox", SessionTimeout(app).getOperatorName())
        signIn(dialog, "C1357")
        assertEquals("Dee Fox", SessionTimeout(app).getOperatorName())
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-xhdpi")
    fun atTabletSizeTheUsersShowAsRowsWithThePinEntryInView() {
        val host = mainScreen()
        addUser(host, "Eve", "Hart", "E5", "D4680")
        host.showSessionDialog {}
        idle()
        // Called only for its check: row throws if no visible row in any of the three lists shows
        // Eve Hart.
        row(host, "Eve Hart")
        val view = (host.supportFragmentManager.findFragmentByTag("SwitchUsersDialog") as SwitchUsersDialog).requireView()
        // getGlobalVisibleRect returns false when none of the view is visible on screen.
        listOf(R.id.enterPinEditText, R.id.keypadLayout, R.id.signInButton).forEach { assertTrue(view.findViewById<View>(it).getGlobalVisibleRect(Rect())) }
    }

    /**
     * The main screen that a sign-in typed into the launcher's form opens, with operator PINs
     * required and the operators' portal signed in.
     */
    private fun mainScreen(): SubOpsMainActivity {
        val start = launcher.signInToTheMainScreen()
        TerminalPrefs.get2(app).setBoolean("PREFS_USER_MANAGEMENT_ENFORCE_PIN_CONFIG", true)
        TokenStore.loadToken(app).saveToken(app, "nome")
        TokenStore.loadRefreshToken(app).saveRefreshToken(app, "refresh")
        // Opened with the intent from the sign-in, after the preference and tokens are saved, so
        // the activity reads them when it starts.
        return Robolectric.buildActivity(SubOpsMainActivity::class.java, start).setup().get()
    }

    /** Adds the operator through the users dialog's Add user form, which starts their session. */
    private fun addUser(host: SubOpsMainActivity, firstName: String, lastName: String, employeeId: String, pin: String) {
        // The Add user button lives in the users dialog, so that dialog is opened first.
        host.showSessionDialog {}
        idle()
        (host.supportFragmentManager.findFragmentByTag("SwitchUsersDialog") as SwitchUsersDialog).requireView().findViewById<Button>(R.id.addUserButton).performClick()
        idle()
        // Found by tag only after idle, since the click shows this dialog through a fragment
        // transaction.
        val add = host.supportFragmentManager.findFragmentByTag("AddEditUserDialog") as AddEditUserDialog
        mapOf(R.id.et_first_name to firstName, R.id.et_last_name to lastName, R.id.et_employee_id to employeeId, R.id.et_pin to pin)
            .forEach { (id, text) -> add.requireView().findViewById<EditText>(id).setText(text) }
        add.requireView().findViewById<Button>(R.id.btn_save).performClick()
        idle()
    }

    /** Taps the user's row in the users dialog on show. */
    private fun pick(host: SubOpsMainActivity, name: String): SwitchUsersDialog {
        // Only the first list is searched, so the operator must appear there.
        val dialog = host.supportFragmentManager.findFragmentByTag("SwitchUsersDialog") as SwitchUsersDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.firstUsersList)
        // Tall enough for every row, however many users the store has.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        // Laying the list out at this size makes it bind a view holder for each position.
        // findViewHolderForAdapterPosition returns null for any position that is not bound, and
        // the !! below would then throw.
        list.layout(0, 0, 800, 20000)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.nameText).text == name }.performClick()
        idle()
        return dialog
    }

    /** The user's row as the users dialog lays it out, on screen. */
    private fun row(host: SubOpsMainActivity, name: String): View {
        // Unlike pick, this searches all three lists. It looks only at children that are already
        // laid out, so it does not measure or lay out anything itself.
        val view = (host.supportFragmentManager.findFragmentByTag("SwitchUsersDialog") as SwitchUsersDialog).requireView()
        return listOf(R.id.firstUsersList, R.id.secondUsersList, R.id.thirdUsersList).map { view.findViewById<RecyclerView>(it) }
            .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .first { it.findViewById<TextView>(R.id.nameText).text == name && it.getGlobalVisibleRect(Rect()) }
    }

    /** Types the PIN on the dialog's keypad, then Sign in. */
    private fun signIn(dialog: SwitchUsersDialog, pin: String) {
        val view = dialog.requireView()
        // Each touchable in the keypad is cast to Button and keyed by its label; if two keys share
        // a label, the last one wins.
        val keys = view.findViewById<ViewGroup>(R.id.keypadLayout).touchables.associateBy { (it as Button).text.toString() }
        (listOf("CLR") + pin.map { it.toString() }).forEach { keys.getValue(it).performClick() }
        view.findViewById<Button>(R.id.signInButton).performClick()
        // After idle, callers can read the session or the dialog's state as the sign-in left it.
        idle()
    }
}
