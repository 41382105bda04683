/*
 * Wraps an item with a type whose selector yields its id code.
 */
package app.employees.ui

import mk.ebar.management.data.model.UniqueItem

data class UserIdentificationView(val type: IdentificationItemType, val value: UniqueItem): UniqueItem {
    override val itemIdCode: Long
        get() = type.selector(value).run { toLong() }

}
