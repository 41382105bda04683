/*
 * Holds the live configuration, text configuration and employee profile shared by POS
 * repositories, and reaches the database through the sync controller's components. The config
 * aliases below all return the same configs object, so observers of any of them see one stream.
 * Virtual tables are looked up by table-name id and name and created on first use.
 */
package app.pos

import android.content.Context
import app.database.SwitchableLiveData
import app.util2.nextId
import app.util2.postOrSetValue
import kotlinx.coroutines.Job
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigTxt
import mk.ebar.management.data.model.RestaurantConfigTxtType
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.data.model.VirtualTableType

abstract class BaseRepository internal constructor(val context: Context, val container: RestaurantSyncController) {
    var scope: Job? = null

    @JvmField val configs = SwitchableLiveData<Map<RestaurantConfigType, RestaurantConfig>>()

    val txtConfigs = SwitchableLiveData<Map<RestaurantConfigTxtType, RestaurantConfigTxt>>()

    val employeeProfile = SwitchableLiveData<EmployeeProfile>()

    /**
     * Resolved on each call rather than cached, so it always reads what the controller's
     * components currently hold.
     */
    fun getDatabase(): AppDatabase {
        return container.components.database
    }

    val database: AppDatabase
        @JvmName("database") get() = getDatabase()

    /** The restaurant's configs and text configs under the names the POS code reads them by. */
    val restaurantConfig get() = configs

    val restaurantConfigTxt get() = txtConfigs

    val restaurantConfigs get() = configs

    val configsLiveData get() = configs

    /** The session's sync controller, as the settings dialogs name it. */
    val appRepository: RestaurantSyncController get() = container

    /**
     * Returns the found virtual table's value for this id and name; otherwise inserts a table with
     * a fresh id, empty strings, zero and both flags true, and returns what insert gives back.
     */
    fun getOrCreateVirtualTable(tableNameId: Long, name: String): Long {
        return getDatabase().restaurantTableDao.getVirtual(tableNameId, name)
                ?: getDatabase().restaurantTableDao.insert(RestaurantTable(nextId(), tableNameId, "", 0L, name, "", true, true))
    }

    fun getOrCreateVirtualTable(tableNameId: Long, type: VirtualTableType): Long {
        return getOrCreateVirtualTable(tableNameId, type.name)
    }

    /**
     * Kotlin runs initializers in textual order, so this block must stay after txtConfigs; placed
     * above it, it would touch a null field. It gives text-config observers an empty map before
     * any load.
     */
    init {
        val value= mapOf<RestaurantConfigTxtType, RestaurantConfigTxt>()
        this.txtConfigs.postOrSetValue(value)
    }
}
