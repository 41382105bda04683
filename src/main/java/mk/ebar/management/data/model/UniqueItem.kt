package mk.ebar.management.data.model

/**
 * Interface for checking if two items are the same.
 */

interface UniqueItem {

    /**
     * Items count as the same whenever their codes are equal, even across different types.
     */
    val itemIdCode: Long

    /**
     * @return true if the two items represent the same object
     */
    fun isSameItem(other: UniqueItem): Boolean = itemIdCode == other.itemIdCode

}
