package data

import app.db.model.UserSession
import app.preferences.AppPreferences
import clock.Clock
import com.bridabex.goops.subventory.SubWayApplication
import io.reactivex.Observable
import permission.SessionTimeout
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The user sessions the session toolbar shows: the signed-in operator's session, kept in the
 * app preferences by SessionTimeout.
 */
object ChecklistViewModel {

    /**
     * Reads the operator's session as a one-item list, or an empty list when no operator is signed
     * in or the session has run out by the clock's time.
     */
    fun query(clock: Clock): () -> List<UserSession> = {
        val context = SubWayApplication.getAppContext()
        val preferences = AppPreferences.get(context)
        val startTime = preferences.operatorStartTime
        val expiryDate = Date(startTime + SessionTimeout(context).getTimeoutSeconds() * 1000)
        if (startTime == 0L || !expiryDate.after(clock.now())) {
            emptyList()
        } else {
            listOf(UserSession(preferences.operatorPublicId, Date(startTime), expiryDate, preferences.operatorName, null))
        }
    }

    /** Runs the query at once and then every second, emitting each result that differs from the last. */
    fun observe(query: () -> List<UserSession>): Observable<List<UserSession>> =
        Observable.interval(0, 1, TimeUnit.SECONDS).map { query() }.distinctUntilChanged()
}
