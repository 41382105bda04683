/*
 * Abstract binding holding a button and a RecyclerView, plus an OrderViewModel kept in decoration
 * and an OrderDialogFragment kept in adapter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.orders.OrderDialogFragment;
import app.orders.OrderViewModel;

public abstract class RecyclerBinding2 extends androidx.databinding.ViewDataBinding {

    public OrderViewModel decoration;
    public OrderDialogFragment adapter;
    public final Button button;
    public final RecyclerView recyclerView;

    /**
     * Takes the root first and the binding component last, unlike the other bindings here. It
     * declares one local field.
     */
    public RecyclerBinding2(View _root, Button button, RecyclerView recyclerView, androidx.databinding.DataBindingComponent _bindingComponent) {
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.recyclerView = recyclerView;
    }
}
