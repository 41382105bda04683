/*
 * Abstract binding for a menu item group row: delete and edit image buttons, an enabled check box,
 * an icon, a spinner, and name and price text views, with a MenuItemGroupItem and a click listener
 * as variables. The base gets one observed local field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import app.menu.editor.MenuItemGroupItemClickListener;
import mk.ebar.management.data.model.MenuItemGroupItem;

public abstract class MenuItemGroupBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final ImageButton deleteButton;
    public final CheckBox enabledCheckBox;
    public final ImageView iconView;
    public final AppCompatSpinner spinner;
    public final TextView nameView;
    public final TextView priceView;
    public final ImageButton editButton;
    // variables
    public MenuItemGroupItem mMenuItemGroup;
    public MenuItemGroupItemClickListener mListAdapter;

    public MenuItemGroupBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageButton delete, CheckBox enabled, ImageView icon,
            AppCompatSpinner spinner, TextView name, TextView price, ImageButton edit) {
        super(_bindingComponent, _root, 1);
        this.deleteButton = delete;
        this.enabledCheckBox = enabled;
        this.iconView = icon;
        this.spinner = spinner;
        this.nameView = name;
        this.priceView = price;
        this.editButton = edit;
    }

    public static final int viewIdDefault = 0;

    /**
     * Public and not final, so it is assigned from outside the binding.
     */
    public androidx.lifecycle.LiveData<Boolean> mVisibleLiveData;
}
