/*
 * Abstract base with one RecyclerView and a ReceiptListFragment listener set through the abstract
 * setListener(); it reserves one observation slot for a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.receipt2.ReceiptListFragment;

/** Data binding wiring for OrderRecycler. */
public abstract class OrderRecyclerBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;
    public OrderRecyclerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }
    public abstract void setListener(ReceiptListFragment listener);

    public ReceiptListFragment listener;

}
