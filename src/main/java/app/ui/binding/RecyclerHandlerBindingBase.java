/*
 * Base binding for a layout with a single RecyclerView driven by a PosViewModel. Subclasses must
 * implement setHandler and can register up to two observables.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.restaurant.stock.PosViewModel;

public abstract class RecyclerHandlerBindingBase extends ViewDataBinding {
    public PosViewModel handler;

    public abstract void setHandler(PosViewModel handler);


    public RecyclerHandlerBindingBase(final DataBindingComponent _bindingComponent, View _root,
         final RecyclerView recyclerView) {
        super(_bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
    }
    public final RecyclerView recyclerView;

}
