/*
 * Declares the Room DAO for IdentificationLog rows, adding nothing beyond BaseDao.
 */
package mk.ebar.management.data.model.identification

import androidx.room.Dao
import mk.ebar.management.data.model.BaseDao

@Dao
interface IdentificationLogDao : BaseDao<IdentificationLog>
