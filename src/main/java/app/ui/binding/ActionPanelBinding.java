/*
 * Declares the view references and bound variables for a menu panel layout with a confirm button,
 * a close button, a search field and two lists. A subclass supplies the binding logic. The views
 * arrive already resolved through the constructor, and the three variable fields are plain
 * references that the subclass assigns before it requests a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.receipt3.ReceiptViewModel2;
import pos.ui.MenuViewModel;
import pos.ui.PosMenuFragment;

public abstract class ActionPanelBinding extends androidx.databinding.ViewDataBinding {

    public final Button confirmButton;
    public final ImageButton closeButton;
    public final EditText searchField;
    public final RecyclerView menuList;
    public final RecyclerView orderList;
    public MenuViewModel viewModel;
    public PosMenuFragment fragment;
    public ReceiptViewModel2 posModel;

    public ActionPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button confirmButton, ImageButton closeButton, EditText searchField, RecyclerView menuList, RecyclerView orderList) {
        // The 6 is the number of observable slots reserved in the base class. PosOrdersBinding
        // registers LiveData in slots 0 to 5, so this count must cover every slot it uses.
        super(bindingComponent, root, 6);

        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.searchField = searchField;
        this.menuList = menuList;
        this.orderList = orderList;
    }

    public abstract void setViewModel(MenuViewModel viewModel);
}
