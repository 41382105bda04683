/*
 * Holds the views of a restaurant list screen: an action button, an icon, a progress bar, three
 * lists, a spinner, a title and a toolbar, plus a view model and a fragment reference. The
 * constructor stores the resolved views and does nothing else, leaving the binding work to a
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.pos.ui2.RestaurantFragment;
import app.pos.ui2.RestaurantItemViewModel;

public abstract class ListScreenBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton actionButton;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final RecyclerView itemList;
    public final RecyclerView gridList;
    public final RecyclerView footerList;
    public final AppCompatSpinner spinner;
    public final TextView titleView;
    public final Toolbar toolbar;
    public RestaurantItemViewModel viewModel;
    public RestaurantFragment listModel;

    public ListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageButton actionButton, ImageView iconView, ProgressBar progressBar, RecyclerView itemList, RecyclerView gridList, RecyclerView footerList, AppCompatSpinner spinner, TextView titleView, Toolbar toolbar) {
        // Seven observable slots are reserved here, so a subclass may register observed data in
        // slots 0 to 6.
        super(bindingComponent, root, 7);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.gridList = gridList;
        this.footerList = footerList;
        this.spinner = spinner;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }
}
