package app.pos2;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import app.collections.CollectionUtils3;

import mk.ebar.management.data.model.TableReceipt;

public final class ReceiptSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PosReceiptsFragment fragment;
    public final int spanCount;

    public ReceiptSpanSizeLookup(PosReceiptsFragment posReceiptsFragment, int spanCount) {
        this.fragment = posReceiptsFragment;
        this.spanCount = spanCount;
    }

    // A group spans at most as many columns as it has tables, when that option is on.
    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        PosReceiptsFragment posReceiptsFragment = this.fragment;
        // Items are read at layout time; while they are still null, every position takes the full
        // row.
        List items = (List) posReceiptsFragment.createViewModel().items.getValue();
        if (items != null) {
            KeyedItem keyedItem = (KeyedItem) CollectionUtils3.getOrNull(position, items);
            // Positions past the list end and non-group items fill the whole row.
            if (keyedItem == null || !(keyedItem instanceof PosReceiptsGroup)) {
                return spanCount;
            }
            // With the option off, groups also take the full row.
            if (((Boolean) posReceiptsFragment.getLazyGridWidth().getValue()).booleanValue()) {
                List<TableReceipt> tables = ((PosReceiptsGroup) keyedItem).getTables().getValue();
                // Example: 2 tables in a 4-column grid take 2 columns, 6 tables take 4, and a null
                // or empty table list takes the full row.
                int size = tables != null ? tables.size() : 0;
                if (size > 0 && size <= spanCount) {
                    return size;
                }
                return spanCount;
            }
        }
        return spanCount;
    }
}
