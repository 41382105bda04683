/*
 * Callbacks that an order list item reports to: a plain item click, a QR order click carrying the
 * fragment manager and receipt, and release.
 */
package app.orders;

import android.view.View;

import app.ui.ItemEventListener;
import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.UniqueItem;

public interface ReceiptOrderItemCallbacks extends ItemEventListener {
    @Override
    void onItemClick(View view, UniqueItem uniqueItem);

    void onQrOrderClicked(View view, androidx.fragment.app.FragmentManager fragmentHost, Receipt receipt);

    @Override
    void release();
}
