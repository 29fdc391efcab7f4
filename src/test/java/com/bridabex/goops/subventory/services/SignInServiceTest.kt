package com.bridabex.goops.subventory.services

import android.os.Looper
import app.accounts.StoreManager
import app.model2.StoreReportModel
import app.util2.TokenStore
import backend.LocalBackend
import com.bridabex.goops.subventory.SubWayApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sign-in through the app's SignInService against the local backend (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
class SignInServiceTest {

    @Test
    fun signedInStoreKeepsTheTokenTheBackendIssued() {
        val mark = LocalBackend.get().mark()
        val (result, error) = signIn("subway", "1234", LocalBackend.get().accessCode("1234"))
        assertNull(error)
        assertTrue(result is SignInService.AccessRightsResult)
        val reply = LocalBackend.get().await("POST", "/goops/signin", mark, 0, null)!!.reply
        val token = JSONObject(reply).getJSONObject("results").getString("token")
        assertEquals(token, TokenStore.loadSubventoryToken(RuntimeEnvironment.getApplication()).valueData)
    }

    @Test
    fun wrongAccessCodeIsRefusedAndNoTokenIsKept() {
        val before = TokenStore.loadSubventoryToken(RuntimeEnvironment.getApplication()).valueData
        val (result, error) = signIn("subway", "1234", "1111")
        assertNull(result)
        assertNotNull(error)
        assertEquals(before, TokenStore.loadSubventoryToken(RuntimeEnvironment.getApplication()).valueData)
    }

    companion object {
        /** Runs the main looper until done (Retrofit answers on OkHttp threads, Rx and coroutines post to the main looper). */
        fun pumpUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        /** Signs a store in as the sign-in form hands it over (tenant, store, access code); the callback's result and error. */
        fun signIn(tenant: String, store: String, code: String): Pair<Any?, Any?> {
            val report = StoreReportModel().apply {
                storeName = tenant; storeNumber = tenant; region = store; reportId = code; reportDate = ""; status = ""
            }
            var outcome: Pair<Any?, Any?>? = null
            SignInService().signIn(RuntimeEnvironment.getApplication(), report, object : VarargHandler() {
                override fun onResult(vararg arguments: Any?) {
                    outcome = Pair(arguments[0], arguments[1])
                }
            }, null)
            pumpUntil { outcome != null }
            return outcome!!
        }

        /** Makes the signed-in store the current one, as the store pick does (StoreActivity.applySelectedStore, StoreManager.activateStore). */
        fun pickStore(number: String) {
            val store = StoreManager.findStoreByNumber(number)
            StoreManager.setCurrentStore(RuntimeEnvironment.getApplication(), store)
            SubWayApplication.setStoreInfo(store.fetchName(), store.fetchShortName())
        }
    }
}
