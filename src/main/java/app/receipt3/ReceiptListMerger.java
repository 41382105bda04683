package app.receipt3;

import app.receipt.ReceiptNote2;
import pos.ui.NullUniqueItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function3;

import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.RestaurantConfigKt;

// Builds the list shown for a receipt: an optional note header, a placeholder, then the receipt items.
public final class ReceiptListMerger implements Function3 {
    public final ReceiptViewModel2 presenter;

    public ReceiptListMerger(ReceiptViewModel2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        List items = (List) p0;
        Receipt receipt = (Receipt) p1;
        Map activeRestaurant = (Map) p2;
        ArrayList result = new ArrayList();

        // Add receipt note header if enabled by restaurant config
        if (receipt != null) {
            if (RestaurantConfigKt.isReceiptNoteEnabled(activeRestaurant)) {
                result.add(new ReceiptNote2(receipt.getId(), receipt.getComment()));
            }
        }

        // If in saving state and items list is null/empty — put an empty placeholder
        if (presenter.isSaving() && (items == null || items.isEmpty()) && receipt != null) {
            result.add(new NullUniqueItem());
        }

        // Append real receipt items if any
        if (items != null && !items.isEmpty()) {
            // Items go after the header, so the note always stays first.
            result.addAll((Collection) items);
        }

        return result;
    }
}
