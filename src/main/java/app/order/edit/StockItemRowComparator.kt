package app.order.edit

/**
 * Orders a main product's ingredient rows as its recipe lists them (the group item's product items);
 * rows the recipe does not name go last.
 */
class StockItemRowComparator(private val item: GroupItemOrderItem) : Comparator<StockItemRow> {
    private val recipe = item.groupItem.product?.items?.map { it.stockTypeId }.orEmpty()

    private fun position(row: StockItemRow) = recipe.indexOf(row.stockItem.stockTypeId).let { if (it < 0) Int.MAX_VALUE else it }

    override fun compare(a: StockItemRow, b: StockItemRow) = position(a).compareTo(position(b))
}
