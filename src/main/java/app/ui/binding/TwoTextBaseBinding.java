/*
 * Abstract holder for a title and a subtitle text view plus a DepartmentHeaderItem viewModel
 * field; it passes 0 to ViewDataBinding, so no observable slots are reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.pos.ui.DepartmentHeaderItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final TextView subtitleText;
    public final TextView titleText;
    public DepartmentHeaderItem viewModel;

    public TwoTextBaseBinding(DataBindingComponent bindingComponent, View root, TextView titleText2, TextView subtitleText2) {
        super(bindingComponent, root, 0);
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }
}
