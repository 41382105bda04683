/*
 * Abstract base for a product row binding. It holds delete and duplicate buttons, name and price
 * text views, and two variables, the ProductItem2 and its DuplicableItemManagementView listener,
 * which ProductItemCardBinding sets and reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.item.DuplicableItemManagementView;
import app.item.ProductItem2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBinding extends ViewDataBinding {
    public final ImageButton deleteButton;
    public final ImageButton duplicateButton;
    public ProductItem2 mItem;
    public DuplicableItemManagementView mListener;
    public final TextView nameText;
    public final TextView priceText;

    public static final int DEFAULT_FLAG = 0;

    public ProductItemBinding(DataBindingComponent component, View view, ImageButton imageButton, ImageButton imageButton2, TextView textView, TextView textView2) {
        // Reserves no observable slots; changes arrive only through the variables.
        super(component, view, 0);
        this.deleteButton = imageButton;
        this.duplicateButton = imageButton2;
        this.nameText = textView;
        this.priceText = textView2;
    }
}
