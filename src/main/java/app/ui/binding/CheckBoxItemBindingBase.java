/*
 * Holds the check box view and two settable fields, a click handler and the bound TitledItem. It
 * reserves one observable field slot, which the subclass uses for the item's enabled live value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import app.pos.ui.TitledItem;
import app.ui.ItemEventListener;

public abstract class CheckBoxItemBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int NONE;

    public ItemEventListener clickHandler;

    public final CheckBox checkBox;

    public TitledItem item;

    static {
        NONE = 0;
    }

    public CheckBoxItemBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, CheckBox checkBox2) {
        super(dataBindingComponent, view, 1);
        this.checkBox = checkBox2;
    }
}
