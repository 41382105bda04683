/*
 * Abstract binding over a receipt toolbar: a LinearLayout, a menu button, a filter button, four
 * plain buttons, a select-all check box and an item RecyclerView. It also has public slots for a
 * ManageReceiptDialog and a ReceiptRefundViewModel handler. No inflate helper is declared, so
 * every instance comes from a subclass constructor that receives these views already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import app.receipt2.ManageReceiptDialog;
import app.receipt2.ReceiptRefundViewModel;

public abstract class ToolbarActionsBinding extends androidx.databinding.ViewDataBinding {
    public ManageReceiptDialog dialog;
    public ReceiptRefundViewModel toolbarHandler;
    public final LinearLayout toolbarLayout;
    public final ImageButton menuButton;
    public final AppCompatImageButton filterButton;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final CheckBox selectAllBox;
    public final RecyclerView itemList;

    public ToolbarActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, LinearLayout toolbarLayout, ImageButton menuButton,
            AppCompatImageButton filterButton, Button firstButton, Button secondButton, Button thirdButton,
            Button fourthButton, CheckBox selectAllBox, RecyclerView itemList) {
        // The base class allocates four observable local fields for this binding; the views
        // themselves are taken as given and only stored.
        super(bindingComponent, view, 4);
        this.toolbarLayout = toolbarLayout;
        this.menuButton = menuButton;
        this.filterButton = filterButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.selectAllBox = selectAllBox;
        this.itemList = itemList;
    }
}
