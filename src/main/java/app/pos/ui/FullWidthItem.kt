package app.pos.ui

import mk.ebar.management.data.model.UniqueItem

/**
 * For Grid Layouts you may want some items full width
 */
interface FullWidthItem : UniqueItem {
    /**
     * True when the item should span every column of its grid.
     */
    val fullWidth: Boolean
}
