/*
 * Declares the handlers an orders screen needs. They cover clicks and long clicks on receipts and
 * employee receipts, hiding a group for an employee, and creating an order. Implementers also
 * expose a lifecycle owner and an OrderViewModel, and release comes from ItemEventListener.
 */
package app.pos2;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.pos.OrderViewModel;

import app.ui.ItemEventListener;

import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.TableReceipt;
import mk.ebar.management.data.model.UniqueItem;

public interface OrdersCallbacks extends ItemEventListener {
    LifecycleOwner getLifecycleOwner();

    OrderViewModel getRepository();

    void onCreateOrderClick(View view, long j);

    void onEmployeeReceiptsClick(View view, TableReceipt tableReceipt);

    boolean onEmployeeReceiptsLongClick(View view, TableReceipt tableReceipt);

    void onHideGroupClick(View view, TablesReceiptsGroups tablesReceiptsGroups, EmployeeProfile employeeProfile);

    void onItemClick(View view, TableReceipt tableReceipt);

    /**
     * This overload takes any UniqueItem, while the other onItemClick takes a TableReceipt
     * directly.
     */
    @Override // app.ui.ItemEventListener
    void onItemClick(View view, UniqueItem uniqueItem);

    boolean onItemLongClick(View view, TableReceipt tableReceipt);

    @Override // app.ui.ItemEventListener
    void release();
}
