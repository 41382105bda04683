/*
 * Models a table's group, floor and assigned staff, turning the comma-separated employee ids and
 * names into a parsed id list and display strings.
 */
package mk.ebar.management.data.model

import java.util.Locale

data class TableEmployees(
    val id: Long,
    val group: String,
    val floor: Long,
    val name: String,
    val employees: String?,
    val employeesIds: String?,
) : UniqueItem {
    override val itemIdCode: Long get() = id

    /**
     * Entries that aren't whole numbers are dropped, so "3,x,5" gives [3, 5] and null gives an
     * empty list.
     */
    val employeeIds: List<Long> = employeesIds?.split(",")?.mapNotNull { it.toLongOrNull() }.orEmpty()
    val displayName: String
        get() = "$group $name"
    val fullDisplayName: String
        get() = "$floor / ${group.uppercase(Locale.getDefault())} $name"

    // With several employees only their first names are shown
    val employeesDisplayText: String
        get() = employees?.let {
            if (employeeIds.size != 1) {
                it.split(",").joinToString(separator = ", ") { name -> name.split(" ").first() }
            } else {
                it
            }
        } ?: ""

    val isNotOccupied: Boolean get() = employees.isNullOrEmpty()
}
