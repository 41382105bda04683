/*
 * For a view and its descendants, gets or creates the holder stored under CUSTOM_VIEW_TAG_LIST and
 * calls onRelease on each of its listeners.
 */
package view.tags

import android.view.View
import androidx.core.view.allViews
import mk.ebar.management.R

fun View.releaseViewTags() {
    // allViews yields the receiver view itself as well as every descendant.
    val viewTags = allViews.iterator()
    for(tag in viewTags) {
        var viewTagsHolder = tag.getTag(R.id.CUSTOM_VIEW_TAG_LIST) as EditTextClickListener?
        if (viewTagsHolder == null) {
            // A view without a holder gets a new one attached, so later lookups find it.
            viewTagsHolder = EditTextClickListener()
            tag.setTag(R.id.CUSTOM_VIEW_TAG_LIST, viewTagsHolder)
        }
        val listeners = viewTagsHolder.getListeners()
        // Notify the listeners from last to first
        for(releaser in listeners.indices.reversed())
            listeners[releaser].onRelease()
    }
}
