package app.inventory.ui

import android.view.View
import android.view.ViewGroup
import mk.ebar.management.R

// Removes the children tagged as added here, then adds and tags the given views.
fun replaceTaggedChildren(
    view: ViewGroup,
    children: List<View>?,
) {
    // Walks from the last child down, so removing at index never shifts a child still to be
    // visited.
    for (index in view.childCount -1 downTo  0) {
        val child = view.getChildAt(index)
        if (child.getTag(R.id.user_input) == true) {
            view.removeViewAt(index)
        }
    }
    // A null list only clears the tagged children.
    children ?: return
    for (tagged in children) {
        tagged.setTag(R.id.user_input, true)
        view.addView(tagged)
    }
}
