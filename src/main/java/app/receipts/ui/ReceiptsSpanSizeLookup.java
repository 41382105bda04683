/*
 * Tells the grid how many columns each position of the receipts list spans, reading the item at
 * that position from the view model's combined list.
 */
package app.receipts.ui;

import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

public final class ReceiptsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final UniformReceiptsFragment owner;

    public ReceiptsSpanSizeLookup(UniformReceiptsFragment uniformReceiptsFragment) {
        this.owner = uniformReceiptsFragment;
    }

    // Table items take one span, every other item fills the whole row
    @Override
    public final int getSpanSize(int position) {
        UniformReceiptsFragment uniformReceiptsFragment = this.owner;
        List combinedTables = (List) uniformReceiptsFragment.createViewModel().combinedTables.getValue();
        // A missing list, or a position past its end, falls back to the full row width. For
        // example, with getMaxItemsInRow() of 4, table items sit four per row and every other item
        // takes all four spans.
        if (combinedTables != null) {
            UniqueItemBase item = (UniqueItemBase) CollectionsKt.getOrNull(combinedTables, position);
            return item != null ? (item instanceof UniformReceiptsTableItem ? 1 : uniformReceiptsFragment.getMaxItemsInRow()) : uniformReceiptsFragment.getMaxItemsInRow();
        }
        return uniformReceiptsFragment.getMaxItemsInRow();
    }
}
