/*
 * Supplies the title shown on a tab for one item, given a Context.
 */
package app.ui;

import android.content.Context;

import mk.ebar.management.data.model.UniqueItem;

public interface TabTitleProvider<T extends UniqueItem> {
    String getTabTitle(Context context, T item);
}
