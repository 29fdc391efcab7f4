/*
 * Robolectric test of the delivery orders screen against a local backend. It signs store 1234 in
 * with a plain HTTP call, stores the returned token, and seeds two orders on the backend. It then
 * opens module 20 on the main activity and checks four things: both orders are listed; the header
 * controls sit above the first row; Accept sends the provider update and stores the acceptance
 * locally; Details loads the order's page from the backend. The main looper only runs when the
 * test idles it, so every wait idles between checks.
 */
package com.bridabex.goops.views.fragments

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.accounts.StoreManager
import app.util2.TokenStore
import backend.LocalBackend
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.SessionTimeout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {

    /**
     * Runs every task queued on the main looper. Posted work such as adapter updates, fragment
     * transactions and LiveData callbacks only runs when a test triggers it here.
     */
    private val idle = Runnable { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Polls for up to ten seconds, idling and then sleeping 20 ms between checks. It returns
     * silently on timeout, so the assertion after each call reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) { idle.run(); Thread.sleep(20) }
    }

    @Test
    fun theStoresOrdersFromTheBackendAreListedAndOneIsAccepted() {
        val app = RuntimeEnvironment.getApplication()
        val backend = LocalBackend.get()
        StoreManager.setCurrentStore(app, StoreManager.createStore(null, "1234", "1234"))
        // Signs in through the backend's HTTP endpoint with the access code the backend issues for
        // store key 1234. The token is read from results.token in the JSON reply.
        val signIn = OkHttpClient().newCall(Request.Builder().url(backend.url() + "goops/signin").header("tenantId", "subway")
            .post("""{"storeKey":"1234","accessCode":"${backend.accessCode("1234")}"}""".toRequestBody("application/json".toMediaType())).build()).execute()
        val token = JsonParser.parseString(signIn.body!!.string()).asJsonObject["results"].asJsonObject["token"].asString
        TokenStore.loadSubventoryToken(app).saveSubventoryToken(app, token)
        // Formats the current time as an ISO-8601 UTC stamp. The literal Z is only correct because
        // the formatter's zone is set to GMT.
        val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date())
        // Two orders, A1 with number 17 and A2 with number 18. Each points to its own HTML
        // document.
        listOf("A1" to 17, "A2" to 18).forEach { (id, number) ->
            backend.putOrder("1234", JsonParser.parseString("""{"orderId":"$id","providerName":"Grub Hub","receivedTime":"$now","orderNum":"$number","htmlPath":"$id.html"}""").asJsonObject)
        }
        // Starts an operator session, so the acceptance can be checked later under the operator's
        // name.
        SessionTimeout(app).startSession("Ann")
        val host = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()

        host.openModule(20)
        idle.run()
        val list = host.findViewById<RecyclerView>(R.id.delivery_orders_list)
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter?.itemCount)
        // The name field, the filter tabs and the refresh icon keep their own strip above the order rows.
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val strip = listOf(R.id.employeeNameTextView, R.id.delivery_orders_filter_pending, R.id.delivery_orders_filter_snoozed,
            R.id.delivery_orders_filter_all, R.id.delivery_orders_refresh).map { host.findViewById<View>(it) }
        // Each strip control's bottom edge, its window top plus its height, must be at or above
        // the first order row's top.
        assertTrue(strip.all { top(it) + it.height <= top(list.findViewHolderForAdapterPosition(0)!!.itemView) })

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.btn_accept_order).performClick()
        // Waits up to ten seconds for the provider update request that the Accept click sends.
        assertNotNull(backend.await("POST", ".*/Store/1234/UpdateProviderOrders/1", 1, 10_000, idle))
        var accepted = emptyList<String?>()
        // The DAO's LiveData is observed forever so its posted rows arrive while the main looper
        // idles. Only rows with status 1 and the session's operator name count.
        AppDatabase.getAppDatabase(app).agendaDao().getDeliveryOrderStatuses("1234")
            .observeForever { rows -> accepted = rows.orEmpty().filter { it.status == 1 && it.employeeName == "Ann" }.map { it.orderId } }
        waitFor { accepted.isNotEmpty() }
        assertEquals(1, accepted.size)

        // Details opens the order's document, which the provider's notification server keeps.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.btn_details_order).performClick()
        idle.run()
        val details = host.supportFragmentManager.findFragmentById(R.id.main_frame)!!.requireView().findViewById<WebView>(R.id.order_details_webview)
        waitFor { shadowOf(details).lastLoadedUrl != null }
        // The same first row is used for Details, but the order of the two orders in the list is
        // not fixed. The URL may therefore end in A1.html or A2.html after the escaped backend
        // base URL.
        assertTrue(shadowOf(details).lastLoadedUrl, shadowOf(details).lastLoadedUrl.matches(Regex(Regex.escape(backend.url()) + "files/A[12]\\.html")))
    }
}
