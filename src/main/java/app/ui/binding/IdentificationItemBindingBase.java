/*
 * Base binding for a row of one ImageView and four TextViews, which the constructor stores as
 * final fields, with no observed local fields reserved. listView and userIdProgram are plain
 * public fields that callers or a subclass assign; nothing here tracks their changes or requests a
 * rebind, so assigning them alone does not update the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.employees.ui.IdentificationListView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram;

public abstract class IdentificationItemBindingBase extends ViewDataBinding {
    public static final int LAYOUT_ID;

    public IdentificationListView listView;
    public IdentificationUserIdProgram userIdProgram;
    public final ImageView iconView;
    public final TextView nameText;
    public final TextView codeText;
    public final TextView statusText;
    public final TextView valueText;

    static {
        LAYOUT_ID = 0;
    }

    public IdentificationItemBindingBase(DataBindingComponent bindingComponent, View view,
            ImageView iconView,
            TextView nameText,
            TextView codeText,
            TextView statusText,
            TextView valueText) {
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.nameText = nameText;
        this.codeText = codeText;
        this.statusText = statusText;
        this.valueText = valueText;
    }
}
