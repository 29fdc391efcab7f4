package app.db.model

import cf.c_2
import cr.b_2
import ic.a_2

/**
 * Being a data class, equals and hashCode cover all five properties; only userId may be null.
 */
data class UserSession(val key: String, val creationDate: b_2, val expiryDate: b_2, val userName: String,
                val userId: c_2?
            ) {
                /**
                 * trimMargin drops each line's leading '|', and a null userId prints as "null".
                 */
                override fun toString(): String = """
  |UserSession [
  |  key: $key
  |  creationDate: $creationDate
  |  expiryDate: $expiryDate
  |  userName: $userName
  |  userId: $userId
  |]
  """.trimMargin()
                /**
                 * A nested class, not inner, so it holds no UserSession reference.
                 */
                internal class UserSessionAdapters(val creationDateAdapter: a_2<b_2, Double>,
                        val expiryDateAdapter: a_2<b_2, Double>, val userIdAdapter: a_2<c_2, String>)
            }
