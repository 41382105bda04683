/*
 * Holds the views of a list screen row: two image buttons, two icons, a recycler view and a title.
 * It also has settable header and list fields typed GroupItemOrderItem and OrderItemClickHandler.
 * Subclasses pass the views in constructor order, and inflate() builds the layout through
 * inflateInternal() with no binding component, returning whatever binding the library creates for
 * it.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.order.edit.GroupItemOrderItem;
import app.order.edit.OrderItemClickHandler;

public abstract class ListScreenBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int NONE;

    public final ImageButton addButton;

    public final ImageButton backButton;

    public final ImageView leftIcon;

    public final RecyclerView recyclerView;

    public final ImageView rightIcon;

    public final TextView titleView;

    public GroupItemOrderItem headerViewModel;

    public OrderItemClickHandler listViewModel;

    static {
        NONE = 0;
    }

    public ListScreenBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageButton imageButton, ImageButton imageButton2, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, TextView textView) {
        // Zero observable slots, so no live value can be registered through this base.
        super(dataBindingComponent, view, 0);
        this.backButton = imageButton;
        this.addButton = imageButton2;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.recyclerView = recyclerView;
        this.titleView = textView;
    }

    /**
     * The result is typed as this base class, so a caller that needs the concrete subclass must
     * cast it.
     */
    public static ListScreenBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_group_item_order_item, root, attachToRoot, null);
    }
}
