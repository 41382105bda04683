/*
 * Holds the views of a revenue statistics screen, plus references to statistics, an employee
 * revenue adapter and a settlement revenue view. The views are a back button, total and count
 * texts, a list, a summary table, and texts for cash, pos, card, tax and discount. The constructor
 * stores the resolved views and does nothing else, so a subclass fills the texts and list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settlement.EmployeeRevenueAdapter;
import app.settlement.SettlementRevenueView;
import mk.ebar.management.data.model.ReceiptStatistics;

public abstract class ReceiptStatisticsBinding extends androidx.databinding.ViewDataBinding {
    public final ImageButton backButton;
    public final TextView totalView;
    public final TextView countView;
    public final RecyclerView recyclerList;
    public final TableLayout summaryTable;
    public final TextView cashView;
    public final TextView posView;
    public final TextView cardView;
    public final TextView taxView;
    public final TextView discountView;
    public ReceiptStatistics statistics;
    public EmployeeRevenueAdapter summaryModel;
    public SettlementRevenueView detailModel;

    public ReceiptStatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ImageButton backButton, TextView totalView, TextView countView, RecyclerView recyclerList, TableLayout summaryTable, TextView cashView, TextView posView, TextView cardView, TextView taxView, TextView discountView) {
        // The observable slot count comes from the caller, unlike the sibling bindings that fix
        // it.
        super(bindingComponent, root, localFieldCount);

        this.backButton = backButton;
        this.totalView = totalView;
        this.countView = countView;
        this.recyclerList = recyclerList;
        this.summaryTable = summaryTable;
        this.cashView = cashView;
        this.posView = posView;
        this.cardView = cardView;
        this.taxView = taxView;
        this.discountView = discountView;
    }
}
