package app.regex

import android.view.View
import android.view.ViewGroup

/** Walks the direct children of [group] in order. */
class ViewChildIterator(private val group: ViewGroup) : Iterator<View> {
    private var index = 0

    override fun hasNext(): Boolean = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
}
