package app.employees.ui

import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.UniqueItem

/** The header row of one role's employees in the identification list. */
data class RoleEmployeesItem(@JvmField val role: Role) : UniqueItem {

    override val itemIdCode: Long
        get() = role.ordinal.toLong()
}
