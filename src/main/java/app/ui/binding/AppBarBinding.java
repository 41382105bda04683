/*
 * Abstract data-binding base for an app bar layout. It holds the AppBarLayout, ProgressBar and
 * Toolbar, plus two variables, mEditState and mSaveHandler, that a subclass such as
 * ProductEditToolbarBinding fills and reads when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import app.restaurant.LoginViewModel;
import app.restaurant.RestaurantsFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public LoginViewModel mEditState;
    public RestaurantsFragment mSaveHandler;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;

    public AppBarBinding(DataBindingComponent component, View view, AppBarLayout appBarLayout, ProgressBar progressBar, Toolbar toolbar) {
        // Reserves three observable slots, which ProductEditToolbarBinding fills with the loading,
        // title and progress flows.
        super(component, view, 3);
        this.appBar = appBarLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
