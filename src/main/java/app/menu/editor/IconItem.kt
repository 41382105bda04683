/*
 * Icon list entry that pairs an icon name with its spec. Its list id comes from the spec's code,
 * while equality and hashing use both the name and the spec.
 */
package app.menu.editor

import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.utils.FAIconSpec

class IconItem (val name: String,
                val iconSpec: FAIconSpec
) : UniqueItem
{
    override val itemIdCode: Long
        get() =iconSpec.code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconItem) return false
        if (name != other.name) return false
        if (iconSpec != other.iconSpec) return false
        return true
    }
    // Hashes the same two fields that equals compares, so equal items always have equal hashes.
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + iconSpec.hashCode()
        return result
    }
    override fun toString(): String {
        return "IconItem(name=$name, iconSpec=$iconSpec)"
    }
}
