package app.pos.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.collections.CollectionUtils3;

import java.util.List;

public final class SectionSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final List<?> items;
    public final int spanCount;

    public SectionSpanLookup(int spanCount, List items) {
        this.items = items;
        this.spanCount = spanCount;
    }

    /**
     * A SimpleTitledItem takes one cell. Headers, other types and a null item take the
     * whole row.
     */
    @Override
    public final int getSpanSize(int position) {
        Object item = CollectionUtils3.getOrNull(position, items);
        if (item instanceof ListItemHeader) {
            return spanCount;
        }
        if (item instanceof SimpleTitledItem) {
            return 1;
        }
        return spanCount;
    }
}
