/*
 * Forwards list item clicks to a selection listener, unwrapping the clicked SearchOption to the
 * SearchItem it wraps.
 */
package app.customersearch;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final OnItemSelectListener bottomSheet;

    public ItemClickHandler(final OnItemSelectListener bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        final Object item;
        SearchOption option;
        item = parent.getItemAtPosition(position);
        // Items that are not a SearchOption, including null, turn into null here, so only clicks
        // on SearchOption entries reach the listener.
        option = item instanceof SearchOption ? (SearchOption) item : null;
        if (option != null) {
            final SearchItem original = option.original;
            this.bottomSheet.onItemSelect(original);
        }
    }
}
