/*
 * Base binding for a menu item editor row. It holds the close, remove and view buttons, the active
 * and default checkboxes, the name and price inputs, a spinner, a thumbnail with its text, and a
 * hint. It takes three kinds of input: a plain MenuItem, LiveData holders for the item and for the
 * enabled state, and a MenuItemClickListener stored as mValidator. The class only stores views and
 * variables. Reading them and observing the LiveData is left to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.menu.editor.MenuItemClickListener;

import mk.ebar.management.data.model.MenuItem;

public abstract class MenuItemEditBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID;

    public final ImageButton closeBtn;
    public final CheckBox isActive;
    public final CheckBox isDefault;
    public final EditText name;
    public final EditText price;
    public final ImageButton remove;
    public final ConstraintLayout rootView;
    public final AppCompatSpinner spinner;
    public final ImageView thumb;
    public final TextView thumbText;
    public final TextView hintText;
    public final ImageButton view;

    public MenuItem mMenuItem;
    /**
     * Kept apart from mMenuItem. This field is a LiveData holder, while mMenuItem is a plain MenuItem,
     * so setting one leaves the other untouched.
     */
    public LiveData<MenuItem> mmenuItem;
    /**
     * A LiveData holder like mmenuItem, so a subclass must register it in one of the two slots for
     * its changes to reach the views.
     */
    public LiveData<Boolean> mEnabled;
    public MenuItemClickListener mValidator;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Views are passed by position. name and price are both EditText, isActive and isDefault are
     * both CheckBox, and four arguments are ImageButtons, so a swap still compiles.
     */
    public MenuItemEditBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                   ImageButton closeBtn, CheckBox isActive, CheckBox isDefault,
                                   EditText name, EditText price, ImageButton remove,
                                   ConstraintLayout rootView, AppCompatSpinner spinner,
                                   ImageView thumb, TextView thumbText, TextView hintText,
                                   ImageButton view) {
        // Two local field slots. The class holds two LiveData variables, mmenuItem and mEnabled.
        super(_bindingComponent, _root, 2);
        this.closeBtn = closeBtn;
        this.isActive = isActive;
        this.isDefault = isDefault;
        this.name = name;
        this.price = price;
        this.remove = remove;
        this.rootView = rootView;
        this.spinner = spinner;
        this.thumb = thumb;
        this.thumbText = thumbText;
        this.hintText = hintText;
        this.view = view;
    }
}
