/*
 * Base binding for a main screen layout. It holds an action menu, a content frame, a footer, two
 * progress bars, a coordinator layout, a toggle button, and title and subtitle text. It stores
 * each view handed to the constructor and exposes two variables, mDetails and mSummary, for a
 * subclass to bind from. It has no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pos.ui.SelectPosReceiptsDialog;
import pos.ui.PosViewModel;

import mk.ebar.management.ui.views.MultiStateTextButton;

public abstract class MainScreenBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ActionMenuView actionMenu;
    public final FrameLayout contentFrame;
    public final LinearLayout footerLayout;
    public final ProgressBar loadingProgress;
    public final ProgressBar syncProgress;
    public final CoordinatorLayout coordinator;
    public final MultiStateTextButton toggleButton;
    public final TextView titleText;
    public final TextView subtitleText;

    public SelectPosReceiptsDialog mDetails;
    public PosViewModel mSummary;

    /**
     * Views are passed by position. loadingProgress and syncProgress share a type, as do titleText
     * and subtitleText, so swapping them compiles without warning.
     */
    public MainScreenBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                 ActionMenuView actionMenu, FrameLayout contentFrame,
                                 LinearLayout footerLayout, ProgressBar loadingProgress,
                                 ProgressBar syncProgress, CoordinatorLayout coordinator,
                                 MultiStateTextButton toggleButton, TextView titleText,
                                 TextView subtitleText) {
        // Reserves twelve observable slots, so a subclass may register observed values under ids 0
        // to 11 and no higher.
        super(_bindingComponent, _root, 12);
        this.actionMenu = actionMenu;
        this.contentFrame = contentFrame;
        this.footerLayout = footerLayout;
        this.loadingProgress = loadingProgress;
        this.syncProgress = syncProgress;
        this.coordinator = coordinator;
        this.toggleButton = toggleButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
