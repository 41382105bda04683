package app.employees.ui

import mk.ebar.management.data.model.UniqueItem

/**
 * Row kinds of the identification (ID card) screen.
 */
enum class IdentificationItemType {
    EMPLOYEE_PROFILE,
    ROLE_EMPLOYEES,
    USER_PROGRAM,
    IDENTIFICATION_USER_PROGRAM,
    IDENTIFICATION_USER_PROGRAM_CREDIT;

    /** A row's id: its item's id in the type's own range, so rows of two types never share one. */
    fun selector(value: UniqueItem): Long = (ordinal.toLong() shl 48) + value.itemIdCode
}
