/*
 * Abstract data binding that holds one caption text view and a StockItemRow view model. It passes
 * zero to the base constructor as its count of observed local fields, so no live data is
 * registered for change tracking.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.order.edit.StockItemRow;

public abstract class CaptionBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final TextView captionView;
    // variables
    public StockItemRow mViewModel;

    public CaptionBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView caption) {
        super(_bindingComponent, _root, 0);
        this.captionView = caption;
    }

    public static final int viewIdDefault = 0;

    /**
     * Inflates the layout through the base class with no binding component, passing the parent and
     * attachToRoot through unchanged.
     */
    public static CaptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_order_stock_item_none, root, attachToRoot, null);
    }
}
