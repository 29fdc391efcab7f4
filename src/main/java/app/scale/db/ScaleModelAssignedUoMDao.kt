/*
 * Room DAO for ScaleModelAssignedUoM rows that declares no queries beyond what BaseDao provides.
 */
package app.scale.db

import androidx.room.Dao
import com.bridabex.goops.database.BaseDao
import com.bridabex.goops.scale.entities.ScaleModelAssignedUoM

@Dao
abstract class ScaleModelAssignedUoMDao : BaseDao<ScaleModelAssignedUoM> {

}
