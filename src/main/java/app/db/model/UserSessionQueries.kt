package app.db.model

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.Query

internal interface UserSessionQueries : Transacter {
    /**
     * Returns a SQLDelight Query, not a date.
     */
    fun getUserSessions(): Query<UserSession>
}
