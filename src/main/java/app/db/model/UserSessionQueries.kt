package app.db.model

import ic.f_2
import ic.b_2

internal interface UserSessionQueries : f_2 {
    /**
     * Returns ic.b_2, not the cr.b_2 used in UserSession.
     */
    fun getUserSessions(): b_2<UserSession>
}
