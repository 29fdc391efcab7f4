/*
 * Signs store 4321 in against LocalBackend, opens module 20 and waits for its first orders fetch,
 * which leaves the list empty. It then puts an order on the backend, sends the orders push
 * broadcast, checks that job 1200 is pending and runs UpdateOrdersJobService's onHandleWork
 * directly. The test passes once a second fetch happens and the list shows the one new order.
 */
package com.bridabex.goops.pushnotification

import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.accounts.StoreManager
import app.util2.TokenStore
import backend.LocalBackend
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PushReceiverTest {
    /**
     * Handed to backend.await so the main looper keeps running while it waits for requests.
     */
    private val idle = Runnable { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun anOrdersPushFetchesTheBackendsNewOrderIntoTheOpenList() {
        val app = RuntimeEnvironment.getApplication()
        val backend = LocalBackend.get()
        StoreManager.setCurrentStore(app, StoreManager.createStore(null, "4321", "4321"))
        // Signs in through the backend's endpoint with the tenant header, using the same store key
        // as the current store.
        val signIn = OkHttpClient().newCall(Request.Builder().url(backend.url() + "goops/signin").header("tenantId", "subway")
            .post("""{"storeKey":"4321","accessCode":"8765"}""".toRequestBody("application/json".toMediaType())).build()).execute()
        // The token is read from results.token and saved, so the app's own requests are signed in.
        TokenStore.loadSubventoryToken(app).saveSubventoryToken(app, JsonParser.parseString(signIn.body!!.string()).asJsonObject["results"].asJsonObject["token"].asString)
        val host = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()
        host.openModule(20)
        // Waits up to 10 seconds for the first orders request of store 4321.
        assertNotNull(backend.await("GET", ".*/Store/4321/OrdersForPeriod", 1, 10_000, idle))
        val list = host.findViewById<RecyclerView>(R.id.delivery_orders_list)
        assertEquals(0, list.adapter?.itemCount)

        // receivedTime is the current time in GMT, in the ISO form ending in Z.
        val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date())
        backend.putOrder("4321", JsonParser.parseString("""{"orderId":"P1","providerName":"Grub Hub","receivedTime":"$now","orderNum":"21"}""").asJsonObject)
        // Aimed at the app's own package, with the update type and the entity list the receiver
        // reads.
        app.sendBroadcast(Intent("pushy.me").setPackage(app.packageName).putExtra("notificationType", "updatesAvailable").putExtra("entitiesToUpdate", "orders"))
        idle.run()
        // The receiver only schedules work; the pending job with id 1200 shows it did.
        assertNotNull(app.getSystemService(JobScheduler::class.java).getPendingJob(1200))
        val job = Robolectric.buildService(UpdateOrdersJobService::class.java).create().get()
        // onHandleWork is not public, so reflection calls it to run the job's work synchronously.
        UpdateOrdersJobService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(job, Intent())

        // The job's work must cause a second orders request.
        assertNotNull(backend.await("GET", ".*/Store/4321/OrdersForPeriod", 2, 10_000, idle))
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds until the fetched order is bound into the list.
        while (list.adapter?.itemCount != 1 && System.currentTimeMillis() < end) { idle.run(); Thread.sleep(20) }
        assertEquals(1, list.adapter?.itemCount)
    }
}
