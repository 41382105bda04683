/*
 * Holds the views of a list screen with an app bar, a toolbar, a title, a progress bar and two
 * wrappable lists, plus references to a list model and a fragment. The constructor only stores the
 * views it is given, and no binding logic lives here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.restaurant.RestaurantPickerFragment;
import app.restaurant.RestaurantPickerViewModel;
import mk.ebar.management.ui.views.WrappableRecyclerView;

public abstract class AppBarListBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final WrappableRecyclerView primaryList;
    public final WrappableRecyclerView secondaryList;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final Toolbar toolbar;
    public RestaurantPickerViewModel listModel;
    public RestaurantPickerFragment appBarModel;

    public AppBarListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppBarLayout appBar, WrappableRecyclerView primaryList, WrappableRecyclerView secondaryList, ProgressBar progressBar, TextView titleView, Toolbar toolbar) {
        // Reserves four observable slots in the base class for a subclass to register observed
        // data in.
        super(bindingComponent, root, 4);

        this.appBar = appBar;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }
}
