/*
 * Abstract binding that holds the nine views of the PoS orders screen, from the FrameLayout
 * container to the toolbar. It also holds the PosOrdersViewModel and PoSOrdersActivity variables,
 * whose setters a subclass supplies. The views are fixed at construction, while the two variables
 * stay public and writable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.orders.PosOrdersViewModel;
import mk.ebar.management.ui.pos.PoSOrdersActivity;
import mk.ebar.management.ui.views.MultiStateTextButton;

public abstract class ActivityPosOrdersBinding extends androidx.databinding.ViewDataBinding {
    public ActivityPosOrdersBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root,
            FrameLayout Container,LinearLayout Body,ProgressBar ProgressA,ProgressBar ProgressB,CoordinatorLayout Coordinator,MultiStateTextButton ActionButton,TextView Title,TextView Subtitle,Toolbar Toolbar) {
        // Reserves 13 local field slots in ViewDataBinding for observables a subclass may
        // register.
        super(_bindingComponent, root, 13);
        this.mContainer = Container;
        this.mBody = Body;
        this.mProgressA = ProgressA;
        this.mProgressB = ProgressB;
        this.mCoordinator = Coordinator;
        this.mActionButton = ActionButton;
        this.mTitle = Title;
        this.mSubtitle = Subtitle;
        this.mToolbar = Toolbar;
    }
    public final FrameLayout mContainer;
    public final LinearLayout mBody;
    public final ProgressBar mProgressA;
    public final ProgressBar mProgressB;
    public final CoordinatorLayout mCoordinator;
    public final MultiStateTextButton mActionButton;
    public final TextView mTitle;
    public final TextView mSubtitle;
    public final Toolbar mToolbar;
    /**
     * Assigning mViewModel or mActivity directly skips the abstract setters below.
     */
    public PosOrdersViewModel mViewModel;
    public PoSOrdersActivity mActivity;
    /**
     * Declared abstract, so each concrete subclass decides how a new activity or view model
     * reaches the views.
     */
    public abstract void setActivity(PoSOrdersActivity Activity);
    public abstract void setViewModel(PosOrdersViewModel ViewModel);

    /** The toolbar and the view-mode button under the names PoSOrdersActivity reads them by. */
    public Toolbar getToolbar() {
        return mToolbar;
    }

    public MultiStateTextButton getTablesViewMode() {
        return mActionButton;
    }
}
