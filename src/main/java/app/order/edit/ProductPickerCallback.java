/*
 * Receives a product list and lets the user pick one product. A null list does nothing and an
 * empty list shows a long toast. Otherwise a titled dialog lists the product names.
 */
package app.order.edit;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.collections.CollectionUtils;
import mk.ebar.management.R;
import mk.ebar.management.data.model.Product;

public final class ProductPickerCallback implements Function1 {
    public final View view;
    public final OrderItemEventsListener groupHandler;
    public final GroupItemOrderItem itemHandler;

    public ProductPickerCallback(View view, OrderItemEventsListener groupHandler, GroupItemOrderItem itemHandler) {
        this.view = view;
        this.groupHandler = groupHandler;
        this.itemHandler = itemHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        List<Product> products = (List) obj;
        if (products == null) {
            return Unit.INSTANCE;
        }
        if (products.isEmpty()) {
            Toast.makeText(view.getContext(), R.string.empty_filtering_stocks_message, Toast.LENGTH_LONG).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle(R.string.choose_product);

            Iterable<Product> items = products;
            // Sized in advance from the collection's size, or 10 when the size is not known.
            ArrayList names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
            Iterator it = items.iterator();
            while (it.hasNext()) {
                names.add(((Product) it.next()).getName());
            }
            // Names are added in list order, and the same list goes to AddProductClickListener, so
            // row n of the dialog names products.get(n).
            builder.setItems((CharSequence[]) names.toArray(new String[0]), new AddProductClickListener(products, groupHandler, itemHandler));
            builder.create().show();
        }
        return Unit.INSTANCE;
    }
}
