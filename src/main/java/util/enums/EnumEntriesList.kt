/*
 * Gives a read-only list over an enum entries array, treating each constant's ordinal as its index
 * so lookups need no scan.
 */
package util.enums

import java.io.Serializable
import kotlin.enums.EnumEntries

/**
 * Internal implementation of [kotlin.enums.EnumEntries].
 */
@SinceKotlin("1.8")
class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    override fun contains(element: T): Boolean {
        // An ordinal past the array's end, or a slot holding another constant, gives false.
        return element.ordinal.let { ordinal -> entries.getOrNull(ordinal) == element }
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        // With three entries, ordinal 2 returns 2 if that slot matches; ordinal 5 makes getOrNull
        // return null, giving -1.
        return element.ordinal.let { ordinal -> entries.getOrNull(ordinal) }?.let { if (it == element) element.ordinal else -1 } ?: -1
    }

    override fun lastIndexOf(element: T): Int {
        // The lookup goes only through the ordinal slot, so the last index equals the first.
        return indexOf(element)
    }
}
