/*
 * Abstract binding base for a customer row, with an ImageView and three labels in final fields. A
 * Customer and a DatabaseItemListener are left in public fields for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.pos.ui.DatabaseItemListener;
import mk.ebar.management.data.model.Customer;

public abstract class ItemCustomerBinding extends androidx.databinding.ViewDataBinding {
    public ItemCustomerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root,
            ImageView Image,TextView LabelA,TextView LabelB,TextView LabelC) {
        // Reserves a single local field slot in ViewDataBinding.
        super(_bindingComponent, root, 1);
        this.mImage = Image;
        this.mLabelA = LabelA;
        this.mLabelB = LabelB;
        this.mLabelC = LabelC;
    }
    public final ImageView mImage;
    public final TextView mLabelA;
    public final TextView mLabelB;
    public final TextView mLabelC;
    public DatabaseItemListener mModel;
    public Customer mCustomer;
    public static final int sDefaultIndex = 0;
}
