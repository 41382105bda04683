/*
 * Builds the flat list the tables screen shows from restaurant configs, the employee profile and
 * the table list. The list runs floor by floor: a ReorderableItem header, then a TableGroupItem
 * for each group holding that group's tables, then, for users who can manage tables, an IdItem
 * after each floor and one FooterItem at the end. The previous result is kept so that group items
 * from the last build are reused, with their LiveData updated in place instead of replaced. The
 * build yields an empty list until every input and the presenter's config are non-null.
 */
package app.tables

import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.data.model.canManageTables

class TableListBuilder(presenter: TablesPresenter) : Function3<Map<RestaurantConfigType, RestaurantConfig>?, EmployeeProfile?, List<RestaurantTable>?, List<BaseItem>> {

    private val presenter: TablesPresenter

    private var lastItems: List<BaseItem> = emptyList()

    init {
        this.presenter = presenter
    }

    /**
     * Example for a manager with floor 1 (groups A, B) and floor 2 (group A): [Floor1, Group1A,
     * Group1B, Id1, Floor2, Group2A, Id2, Footer]. Without manage rights the IdItems, the Footer
     * and the add-table entries are left out.
     */
    override fun invoke(restaurantConfigs: Map<RestaurantConfigType, RestaurantConfig>?, profile: EmployeeProfile?, tables: List<RestaurantTable>?): List<BaseItem> {
        if (restaurantConfigs == null) return emptyList()
        if (profile == null) return emptyList()
        if (tables == null) return emptyList()
        val config = this.presenter.config
        if (config == null) return emptyList()
        val res = ArrayList<BaseItem>()
        // The permission is worked out once per build and then applied to every header, table and
        // group.
        val canManageTables = restaurantConfigs.canManageTables(profile.employee)
        // groupBy keeps the order in which keys are first met, so floors and groups follow the
        // order of the incoming table list, not their key values.
        val groupByFloor = tables.groupBy { it.floor }
        for (entry in groupByFloor.entries) {
            val floorId = entry.key
            res.add(ReorderableItem(floorId, MutableLiveData(canManageTables)))
            val byGroup = entry.value.groupBy { it.group }

            for (tableGroups in byGroup.entries) {
                val serverGroup = tableGroups.key
                val serverTables = tableGroups.value.sortedWith(TablesPresenter.DisplayIndexComparator()).map { table ->
                    TableItem(table, canManageTables) as ListItem
                }

                // The add-table entry always comes after the sorted tables of its group.
                val items = if (canManageTables) {
                    serverTables + AddTableItem(floorId, serverGroup)
                } else {
                    serverTables
                }

                // Reuse the last build's group item for this floor, group and handler
                val tableGroupItem = lastItems.filterIsInstance<TableGroupItem>().firstOrNull { tableGroup ->
                    tableGroup.floorId == floorId && tableGroup.group == serverGroup && tableGroup.eventsListener == config
                }
                // A group item is matched on floor, group and the same config handler. If the
                // config handler changes, every group item is built anew.
                if (tableGroupItem != null) {
                    // If the reused item's tables LiveData is null, the new tables are not stored,
                    // but the item is still added.
                    tableGroupItem.tables?.value = items
                    tableGroupItem.canManage.value = canManageTables
                    res.add(tableGroupItem)
                } else {
                    res.add(TableGroupItem(floorId, serverGroup, MutableLiveData(items), config, MutableLiveData(canManageTables), this.presenter.canManageTables))
                }
            }
            if (canManageTables) {
                res.add(IdItem(floorId))
            }
        }
        if (canManageTables) {
            res.add(FooterItem())
        }
        // The early returns leave lastItems as it was, so reuse carries over builds that returned
        // nothing.
        lastItems = res
        return res
    }
}
