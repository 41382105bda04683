/*
 * Holds the view references and two assignable state fields for bindings of one receipt-statistics
 * layout. A subclass fills them through whichever of two constructors matches its layout. Each
 * constructor assigns all nine final view fields, taking the views in a different order and with
 * different widget subtypes, and reports a different count of observed fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.inventory.receiving.detail.ReceivingDetailViewModel;
import app.inventory.receiving.detail.ReceivingDetailFragment;
import mk.ebar.management.ui.views.CenterIconTextView;

public abstract class ReceiptStatisticsBaseBinding extends ViewDataBinding {

    /**
     * Neither constructor assigns viewState or viewModel, so both stay null until a caller sets
     * them directly.
     */
    public ReceivingDetailFragment viewState;

    public ReceivingDetailViewModel viewModel;

    public final TextView actionRow;

    public final TextView categoryText;

    public final TextView detailsRow;

    public final RecyclerView list;

    public final TextView openReceiptsBadge;

    public final TextView extraText;

    public final TextView detailsStatus;

    public final TextView visibleText;

    public final ImageButton optionsButton;

    public ReceiptStatisticsBaseBinding(DataBindingComponent bindingComponent, View root, Button actionRow,
            Button categoryText, EditText detailsRow, RecyclerView list, TextView openReceiptsBadge,
            TextView extraText, EditText detailsStatus, TextView visibleText, ImageButton optionsButton) {
        // The 6 tells the ViewDataBinding superclass how many observable local fields to track.
        // The Button and EditText arguments fit the TextView fields because both classes extend
        // TextView.
        super(bindingComponent, root, 6);
        this.actionRow = actionRow;
        this.categoryText = categoryText;
        this.detailsRow = detailsRow;
        this.list = list;
        this.openReceiptsBadge = openReceiptsBadge;
        this.extraText = extraText;
        this.detailsStatus = detailsStatus;
        this.visibleText = visibleText;
        this.optionsButton = optionsButton;
    }

    public ReceiptStatisticsBaseBinding(DataBindingComponent bindingComponent, View root, ImageButton optionsButton,
            RecyclerView list, CenterIconTextView actionRow, TextView openReceiptsBadge, TextView extraText,
            TextView visibleText, TextView categoryText, TextView detailsRow, TextView detailsStatus) {
        // Assigns the same nine fields from a different argument order and tracks 3 local fields.
        // The CenterIconTextView argument is stored as a plain TextView, which is all the field
        // type allows.
        super(bindingComponent, root, 3);
        this.optionsButton = optionsButton;
        this.list = list;
        this.actionRow = actionRow;
        this.openReceiptsBadge = openReceiptsBadge;
        this.extraText = extraText;
        this.visibleText = visibleText;
        this.categoryText = categoryText;
        this.detailsRow = detailsRow;
        this.detailsStatus = detailsStatus;
    }

}
