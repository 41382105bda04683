/*
 * Sizes the order-items dialog and its grid to the number of items, with one column per item,
 * clamped to between one and three.
 */
package app.order.edit;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import mk.ebar.management.R;

public final class SpanLayoutRunnable implements Runnable {
    public final List items;
    public final OrderItemsDialogFragment listener;
    public final int columnWidth;
    public final GridLayoutManager layoutManager;

    public SpanLayoutRunnable(List items, OrderItemsDialogFragment listener, int columnWidth, GridLayoutManager layoutManager) {
        this.items = items;
        this.listener = listener;
        this.columnWidth = columnWidth;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        // between one and three columns, one per item
        int itemCount = items.size();
        if (itemCount > 3) {
            itemCount = 3;
        }
        if (itemCount < 1) {
            itemCount = 1;
        }
        final OrderItemsDialogFragment fragment = listener;
        // The dp_50 dimension in pixels for this display, added once to the dialog width.
        int dialogPad = fragment.getResources().getDimensionPixelSize(R.dimen.dp_50);
        // For 5 items with columnWidth 300 and a padding of 150, the span count is 3 and the width
        // is 1050. An empty list still gives 1 span.
        int spanCount = itemCount;
        final Dialog dialog = fragment.getDialog();
        // Without a dialog or a window, only the span count changes.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The height wraps its content, so only the width is set here.
                window.setLayout(columnWidth * spanCount + dialogPad, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        layoutManager.setSpanCount(spanCount);
    }
}
