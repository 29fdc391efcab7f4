package app.nome.ui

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
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.SessionTimeout

@RunWith(RobolectricTestRunner::class)
class SwitchUsersDialogTest {

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun anOperatorAddedWithAPinSwitchesIn() {
        val app = RuntimeEnvironment.getApplication()
        StoreManager.setCurrentStore(app, StoreManager.createStore(null, "1234", "1234"))
        TerminalPrefs.get2(app).setBoolean("PREFS_USER_MANAGEMENT_ENFORCE_PIN_CONFIG", true)
        TokenStore.loadToken(app).saveToken(app, "nome")
        TokenStore.loadRefreshToken(app).saveRefreshToken(app, "refresh")
        val host = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()
        val session = SessionTimeout(app)

        host.showSessionDialog {}
        idle()
        var dialog = host.supportFragmentManager.findFragmentByTag("SwitchUsersDialog") as SwitchUsersDialog
        dialog.requireView().findViewById<Button>(R.id.addUserButton).performClick()
        idle()
        val add = host.supportFragmentManager.findFragmentByTag("AddEditUserDialog") as AddEditUserDialog
        mapOf(R.id.et_first_name to "Bob", R.id.et_last_name to "Ray", R.id.et_employee_id to "E2", R.id.et_pin to "B2468")
            .forEach { (id, text) -> add.requireView().findViewById<EditText>(id).setText(text) }
        add.requireView().findViewById<Button>(R.id.btn_save).performClick()
        idle()
        assertEquals("Bob Ray", session.getOperatorName())
    }

    @Test
    fun aWrongPinIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        StoreManager.setCurrentStore(app, StoreManager.createStore(null, "1234", "1234"))
        TerminalPrefs.get2(app).setBoolean("PREFS_USER_MANAGEMENT_ENFORCE_PIN_CONFIG", true)
        TokenStore.loadToken(app).saveToken(app, "nome")
        TokenStore.loadRefreshToken(app).saveRefreshToken(app, "refresh")
        // The users database may hold other tests' users.
        AppDatabase.getAppDatabase(app).nomeUsersDao().upsertUsers(listOf(NomeUser().apply {
            id = "pinUser"; firstName = "Ann"; lastName = "Lee"; employeeId = "E1"; storeNumber = "1234"; type = 1; pin = "1357"
        }))
        val host = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()
        host.showSessionDialog {}
        idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("SwitchUsersDialog") as SwitchUsersDialog
        val view = dialog.requireView()
        val list = view.findViewById<RecyclerView>(R.id.firstUsersList)
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 800)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.nameText).text == "Ann Lee" }.performClick()
        idle()
        val keys = view.findViewById<ViewGroup>(R.id.keypadLayout).touchables.associateBy { (it as Button).text.toString() }
        fun signIn(pin: String) {
            (listOf("CLR") + pin.map { it.toString() }).forEach { keys.getValue(it).performClick() }
            view.findViewById<Button>(R.id.signInButton).performClick()
            idle()
        }
        signIn("2468")
        assertNotEquals("Ann Lee", SessionTimeout(app).getOperatorName())
        assertTrue(dialog.isAdded)
        signIn("1357")
        assertEquals("Ann Lee", SessionTimeout(app).getOperatorName())
    }
}
