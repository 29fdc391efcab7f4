/*
 * Reads every user session row through SQLDelight. The no-argument getUserSessions passes a
 * UserSession constructor mapper to the generic overload, which builds a Query over the session
 * listener list and decodes each cursor row.
 */
package db.session

import app.db.model.UserSession
import app.db.model.UserSessionQueries

internal class SessionQueries(
  private val database: Database,
  private val driver: com.squareup.sqldelight.db.SqlDriver,
) : com.squareup.sqldelight.TransacterImpl(driver),
    UserSessionQueries {
  private val sessionInternalListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  private val expiryInternalListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  /**
   * The lambda hands its arguments to the constructor by position, so their order must match the
   * UserSession parameter order.
   */
  override fun getUserSessions(): com.squareup.sqldelight.Query<UserSession> = getUserSessions { key, creationDate,
      expiryDate, userName, userId ->
    UserSession(
      key,
      creationDate,
      expiryDate,
      userName,
      userId
    )
  }

  fun <T : Any> getUserSessions(mapper: (
    key: String,
    creationDate: cr.b_2,
    expiryDate: cr.b_2,
    userName: String,
    userId: cf.c_2?
  ) -> T): com.squareup.sqldelight.Query<T> {
    // SELECT * is read by column index: key, two dates stored as doubles that the adapters decode,
    // user name, then a user id that is decoded only when present. The non-null assertions throw
    // if any of the first four columns is null.
    return com.squareup.sqldelight.Query(802850353, sessionInternalListeners, driver, "UserSession.sq",
        "selectSession", "SELECT * FROM userSession") { cursor ->
      mapper(
        cursor.getString(0)!!,
        database.userSessionAdapter.creationDateAdapter.decode(cursor.getDouble(1)!!),
        database.userSessionAdapter.expiryDateAdapter.decode(cursor.getDouble(2)!!),
        cursor.getString(3)!!,
        cursor.getString(4)?.let { database.userSessionAdapter.userIdAdapter.decode(it) }
      )
    }
  }

}
