/*
 * Models one stored user session with a multi-line text form; the nested class holds adapters for
 * its two date columns and its UUID column.
 */
package app.db.model

import java.util.UUID
import java.util.Date
import com.squareup.sqldelight.ColumnAdapter

data class UserSession(val key: String, val creationDate: Date, val expiryDate: Date, val userName: String,
                val userId: UUID?
            ) {
                /**
                 * trimMargin drops the leading whitespace and the | from each line.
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
                internal class UserSessionAdapters(val creationDateAdapter: ColumnAdapter<Date, Double>,
                        val expiryDateAdapter: ColumnAdapter<Date, Double>, val userIdAdapter: ColumnAdapter<UUID, String>)
            }
