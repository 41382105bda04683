/*
 * Sets a view's left or right margin, truncating the float to whole pixels; a view whose layout
 * params are not MarginLayoutParams is left unchanged.
 */
package app.receipts.ui

import android.view.View
import android.view.ViewGroup
import mk.ebar.management.data.model.UniqueItem

object ViewMarginBindings {
    fun <T: UniqueItem> setLeftMargin(view: View, margin: Float) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = margin.toInt()
    }

    fun <T: UniqueItem> setRightMargin(view: View, margin: Float) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = margin.toInt()
    }
}
