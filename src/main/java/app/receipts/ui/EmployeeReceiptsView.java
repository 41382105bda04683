/*
 * Declares the callbacks and accessors a receipts screen offers to its adapter. These are click
 * and long-click handlers for receipts, employee groups and order creation, plus the repository,
 * the lifecycle owner and the row width.
 */
package app.receipts.ui;

import app.pos.OrderViewModel;

import app.ui.ItemEventListener;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.TableReceipt;
import mk.ebar.management.data.model.UniqueItem;

public interface EmployeeReceiptsView extends ItemEventListener {

    OrderViewModel getRepository();

    LifecycleOwner getLifecycleOwner();

    int getMaxItemsInRow();

    @Override
    void release();

    void onHideGroupClick(View view, UniformTablesReceiptsGroup group, EmployeeProfile profile);

    void onItemClick(View view, TableReceipt receipt);

    void onEmployeeReceiptsClick(View view, TableReceipt receipt);

    /**
     * As with Android long-click listeners, the boolean reports whether the long click was
     * consumed.
     */
    boolean onEmployeeReceiptsLongClick(View view, TableReceipt receipt);

    @Override
    void onItemClick(View view, UniqueItem item);

    boolean onItemLongClick(View view, TableReceipt receipt);

    void onCreateOrderClick(View view, long id);
}
