/*
 * Wraps a production category as a list entry that can never be selected and is identified by the
 * category id.
 */
package app.item

import mk.ebar.management.data.model.ProductionCategory

class CategoryItem(val category: ProductionCategory) : ManagedItem() {

    override fun isSelectable(): Boolean = false

    override val itemIdCode: Long get() = category.id

    /**
     * Matches only another category item with the same id and name; no other category fields are
     * compared.
     */
    override fun isSameContent(other: ManagedItem): Boolean = (other is CategoryItem)
            && category.id == other.category.id
            && category.name == other.category.name
}
