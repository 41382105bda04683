/*
 * Base class for id-keyed models: the id is the itemIdCode and the hash code, but equals reduces
 * to Any.equals, so only the same instance is equal.
 */
package mk.ebar.management.data.model

abstract class BaseIdModel : UniqueItem {

    abstract var id: Long

    override val itemIdCode: Long get() {
        return id
    }


    override fun equals(other: Any?): Boolean {
        other as? BaseIdModel ?: return super.equals(other)
        return if (super.equals(other))
            id == other.id
        else
            super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }


}
