/*
 * Binds a toolbar layout to a LoginViewModel. The save button's visibility follows a loading flow,
 * the progress bar a progress flow, and the toolbar title a formatted title flow. Each flow sits
 * in its own observable slot, so a change in one sets one dirty bit and executeBindings() redraws
 * only that view. A new view model sets bit 16, which redraws all three. The save button's click
 * goes through _internalCallbackOnClick() to the RestaurantsFragment handler.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.restaurant.LoginViewModel;
import app.restaurant.RestaurantsFragment;
import app.util2.ViewBindingsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import callback.ClickCallback;

import com.google.android.material.appbar.AppBarLayout;

public final class ProductEditToolbarBinding extends AppBarBinding implements ClickCallback.Listener {
    /**
     * Puts the view with this id at index 4 of the mapped array; the constructor casts that entry
     * to the AppBarLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClickCallback clickHandler;
    public long dirtyFlags;
    public final Button saveButton;

    static {
        sViewsWithIds.put(2131427435, 4);
    }

    public ProductEditToolbarBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private ProductEditToolbarBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Indices from mapBindings(): 0 root layout, 1 toolbar, 2 progress bar, 3 save button, 4
        // app bar.
        super(component, view, ((AppBarLayout) objArr[4]), ((ProgressBar) objArr[2]), ((Toolbar) objArr[1]));
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        Button button = (Button) objArr[3];
        this.saveButton = button;
        button.setTag(null);
        this.progressBar.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        this.clickHandler = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // The handler is read at click time; while it is null, a click does nothing.
        RestaurantsFragment restaurantsFragment = this.mSaveHandler;
        if (restaurantsFragment != null) {
            restaurantsFragment.openDepartments();
        }
    }

    @Override
    public final void executeBindings() {
        String string;
        int id = 0;
        Boolean visible = null;
        long textId;
        synchronized (this) {
            textId = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginViewModel loginViewModel = this.mEditState;
        // Mask 55 = 1|2|4|16|32, every bit except the handler's bit 8. No view depends on the
        // handler, because it is read only on click.
        if ((textId & 55) != 0) {
            // Mask 49 = 1|16|32. The loading flow is registered in slot 0, so its changes reach
            // onFieldChange() as local field 0.
            if ((textId & 49) != 0) {
                LiveData loading = loginViewModel != null ? loginViewModel.getLoading() : null;
                updateLiveDataRegistration(0, loading);
                visible = loading != null ? (Boolean) loading.getValue() : null;
            }
            // Mask 50 = 2|16|32, meaning a title-flow change, a new view model or the initial
            // bind. The title value, which may be null, is formatted into a string resource using
            // the toolbar's resources.
            if ((textId & 50) != 0) {
                LiveData title = loginViewModel != null ? loginViewModel.title : null;
                updateLiveDataRegistration(1, title);
                String titleValue = title != null ? (String) title.getValue() : null;
                string = this.toolbar.getResources().getString(2132018150, titleValue);
            } else {
                string = null;
            }
            // Mask 52 = 4|16|32 for the progress flow. safeUnbox turns a null value into 0, so a
            // null view model resets the bar to 0.
            if ((textId & 52) != 0) {
                LiveData progress = loginViewModel != null ? loginViewModel.getProgress() : null;
                updateLiveDataRegistration(2, progress);
                id = ViewDataBinding.safeUnbox(progress != null ? (Integer) progress.getValue() : null);
            }
        } else {
            string = null;
        }
        // Only the initial bind installs the click listener.
        if ((32 & textId) != 0) {
            this.saveButton.setOnClickListener(this.clickHandler);
        }
        if ((textId & 49) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.saveButton, visible);
        }
        if ((52 & textId) != 0) {
            this.progressBar.setProgress(id);
        }
        if ((textId & 50) != 0) {
            this.toolbar.setTitle(string);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask of executeBindings(), so the first pass registers all three
            // flows and draws every view.
            this.dirtyFlags = 32L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the loading flow, slot 1 the title and slot 2 the progress, so their
        // changes map to bits 1, 2 and 4.
        if (localFieldId == 0) {
            return updateTitleFlag(fieldId);
        }
        if (localFieldId == 1) {
            return updateProgressFlag(fieldId);
        }
        // Other slots, and field ids other than 0, are ignored and request no rebind.
        if (localFieldId != 2 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 14 stores the save handler and sets bit 8; id 16 goes to setEditState(); any other id
        // returns false.
        if (14 == variableId) {
            this.mSaveHandler = (RestaurantsFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(14);
            requestRebindInternal();
            return true;
        }
        if (16 != variableId) {
            return false;
        }
        setEditState((LoginViewModel) variable);
        return true;
    }

    /**
     * Sets bit 2, which mask 50 reads together with the title flow. Example: a title change calls
     * onFieldChange(1, flow, 0), leaving flags at 2, so only the toolbar title is redrawn.
     */
    public final boolean updateProgressFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
        }
    }

    /**
     * Sets bit 1, the bit that mask 49 reads together with the loading flow; only field id 0
     * counts.
     */
    public final boolean updateTitleFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    public final void setEditState(LoginViewModel loginViewModel) {
        // Bit 16 makes executeBindings() re-register and re-read all three flows of the new view model.
        this.mEditState = loginViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(16);
        requestRebindInternal();
    }
}
