/*
 * Row matched only by key; its id is key times 9999999999, so key 2 gives 19999999998.
 */
package app.tables

class IdItem(val key: Long): BaseItem() {
    override fun areItemsTheSame(other: BaseItem) =
            (other as? IdItem)?.let { it.key == this.key } ?: equals(other)

    override val itemIdCode: Long get() = 9999999999 * key
}
