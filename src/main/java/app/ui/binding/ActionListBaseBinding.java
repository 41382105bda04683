/*
 * Base binding for a layout with one action button and one item list. It stores both views and two
 * variable fields typed as Object, and sizes the observable slot table from the variant argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ActionListBaseBinding extends androidx.databinding.ViewDataBinding {
    public final Button actionButton;
    public final RecyclerView itemList;

    /**
     * Untyped, so a subclass must cast this field before reading members from it.
     */
    public Object mViewModel;
    public Object mPrimaryData;

    public ActionListBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                 Button actionButton, RecyclerView itemList, int variant) {
        // variant 1 observes one local field, every other variant two
        super(_bindingComponent, _root, variant == 1 ? 1 : 2);
        this.actionButton = actionButton;
        this.itemList = itemList;
    }
}
