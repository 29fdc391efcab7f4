/*
 * Room DAO for Modules, declaring nothing beyond what BaseDao supplies.
 */
package app.roles

import androidx.room.Dao
import com.bridabex.goops.database.BaseDao
import com.bridabex.goops.nome.models.Modules

@Dao
abstract class ModulesDao: BaseDao<Modules> {

}
