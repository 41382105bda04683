/*
 * Abstract binding for a login screen. It holds email and password inputs, login and settings
 * buttons, a logo, a progress bar, a container and three text views, along with the LoginActivity
 * and LoginViewModel it is bound to. The constructor only stores the views. A subclass supplies
 * the two setters and the binding updates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.textfield.TextInputEditText;

import app.login.LoginViewModel;
import mk.ebar.management.ui.LoginActivity;

public abstract class LoginBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This class never assigns activity or loginModel, so both start null until a subclass or
     * caller sets them.
     */
    public LoginActivity activity;

    public LoginViewModel loginModel;

    public abstract void setLoginModel(LoginViewModel loginModel);

    public abstract void setActivity(LoginActivity activity);

    public final Button loginButton;

    public final Button settingsButton;

    public final TextInputEditText emailInput;

    public final TextInputEditText passwordInput;

    public final ImageView logoView;

    public final ContentLoadingProgressBar progressBar;

    public final ConstraintLayout container;

    public final TextView errorView;

    public final TextView statusView;

    public final TextView versionView;

    /** The logo behind the form, which LoginActivity fades in as the background. */
    public ImageView getBackground() {
        return logoView;
    }

    public LoginBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Button loginButton, Button settingsButton, TextInputEditText emailInput,
                         TextInputEditText passwordInput, ImageView logoView, ContentLoadingProgressBar progressBar, ConstraintLayout container, TextView errorView, TextView statusView,
                         TextView versionView) {
        // Declares seven local fields that a subclass can observe through onFieldChange. The ten
        // views are fixed here and never replaced.
        super(_bindingComponent, _root, 7);
        this.loginButton = loginButton;
        this.settingsButton = settingsButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.logoView = logoView;
        this.progressBar = progressBar;
        this.container = container;
        this.errorView = errorView;
        this.statusView = statusView;
        this.versionView = versionView;
    }
}
