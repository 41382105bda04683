/*
 * Abstract binding over a filter panel with a title, a clear and a reset button, a RecyclerView,
 * two spinners and a count text. It also has public slots for a menu-group model, a loading
 * LiveData and a group click handler. No inflate helper is declared, so every instance is built
 * through a subclass constructor with views already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.editor.MenuItemGroupClickHandler;
import app.menu.editor.MenuItemGroupWithItemsWithAdapter;

public abstract class FilterPanelBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public MenuItemGroupWithItemsWithAdapter filterModel;
    public androidx.lifecycle.LiveData<Boolean> loadingState;
    public MenuItemGroupClickHandler filterHandler;
    public final TextView titleView;
    public final ImageButton clearButton;
    public final RecyclerView filterList;
    public final AppCompatSpinner sortSpinner;
    public final AppCompatSpinner categorySpinner;
    public final TextView countView;
    public final ImageButton resetButton;

    public FilterPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView titleView, ImageButton clearButton,
            RecyclerView filterList, AppCompatSpinner sortSpinner, AppCompatSpinner categorySpinner,
            TextView countView, ImageButton resetButton) {
        // The 1 is the number of observable local fields the base class allocates; loadingState is
        // the class's only LiveData slot.
        super(bindingComponent, view, 1);
        this.titleView = titleView;
        this.clearButton = clearButton;
        this.filterList = filterList;
        this.sortSpinner = sortSpinner;
        this.categorySpinner = categorySpinner;
        this.countView = countView;
        this.resetButton = resetButton;
    }
}
