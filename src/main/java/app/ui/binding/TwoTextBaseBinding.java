package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.pos.ui.DepartmentHeaderItem;
import b0.e_2;
import b0.l_2;

/**
 * Base for a title and subtitle header bound to a DepartmentHeaderItem; it passes 0 to the
 * superclass.
 */
public abstract class TwoTextBaseBinding extends l_2 {
    public static final int layoutId = 0;
    public final TextView subtitleText;
    public final TextView titleText;
    public DepartmentHeaderItem viewModel;

    public TwoTextBaseBinding(e_2 bindingComponent, View root, TextView titleText2, TextView subtitleText2) {
        super(bindingComponent, root, 0);
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }
}
