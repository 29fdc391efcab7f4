/*
 * Room DAO for Permissions, declaring nothing beyond what BaseDao supplies.
 */
package app.roles

import androidx.room.Dao
import com.bridabex.goops.database.BaseDao
import com.bridabex.goops.nome.models.Permissions

@Dao
abstract class PermissionsDao: BaseDao<Permissions> {


}
