/*
 * List footer row; every FooterItem matches any other and shares the fixed id -999.
 */
package app.tables

class FooterItem: BaseItem() {
    override fun areItemsTheSame(other: BaseItem) = other is FooterItem

    override val itemIdCode: Long get() = -999
}
