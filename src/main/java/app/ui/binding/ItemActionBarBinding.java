/*
 * Abstract binding base for a row with a button, an image button and a text view, all in final
 * fields. Two public variable fields come with it: an InventoryCounterViewModel in mListener and
 * an InventoryCounterFragment in mModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.inventory.ui.InventoryCounterFragment;
import app.inventory.ui.InventoryCounterViewModel;

public abstract class ItemActionBarBinding extends androidx.databinding.ViewDataBinding {
    public ItemActionBarBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root,
            Button Button,ImageButton ImageButton,TextView Text) {
        // Reserves two local field slots in ViewDataBinding for observables.
        super(_bindingComponent, root, 2);
        this.mButton = Button;
        this.mImageButton = ImageButton;
        this.mText = Text;
    }
    public final Button mButton;
    public final ImageButton mImageButton;
    public final TextView mText;
    public InventoryCounterViewModel mListener;
    public InventoryCounterFragment mModel;
}
