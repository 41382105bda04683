package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import app.restaurant.LoginViewModel;
import app.restaurant.RestaurantsFragment;
import b0.e_2;
import b0.l_2;

import com.google.android.material.appbar.AppBarLayout;

/**
 * appBar, progressBar and toolbar are fixed at construction. ProductEditToolbarBinding sets
 * mEditState and mSaveHandler later, and either may be null.
 */
public abstract class AppBarBinding extends l_2 {
    public final AppBarLayout appBar;
    public LoginViewModel mEditState;
    public RestaurantsFragment mSaveHandler;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;

    public AppBarBinding(e_2 component, View view, AppBarLayout appBarLayout, ProgressBar progressBar, Toolbar toolbar) {
        super(component, view, 3);
        this.appBar = appBarLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
