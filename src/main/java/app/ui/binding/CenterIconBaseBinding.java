/*
 * Abstract holder for a header layout made of a title text, a CenterIconTextView and left and
 * right image buttons, plus PosFragment listener and PosViewModel fields that a subclass binds. It
 * passes 3 to ViewDataBinding, reserving three observable slots for that subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.inventory.ui.PosFragment;
import app.inventory.ui.PosViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.ui.views.CenterIconTextView;

public abstract class CenterIconBaseBinding extends ViewDataBinding {
    public PosFragment listener;
    public final CenterIconTextView centerIconText;
    public final ImageButton leftButton;
    public final ImageButton rightButton;
    public final TextView titleText;
    public PosViewModel viewModel;

    public CenterIconBaseBinding(DataBindingComponent bindingComponent, View root, CenterIconTextView centerIconText2, ImageButton leftButton2, ImageButton rightButton2, TextView titleText2) {
        super(bindingComponent, root, 3);
        this.centerIconText = centerIconText2;
        this.leftButton = leftButton2;
        this.rightButton = rightButton2;
        this.titleText = titleText2;
    }
}
