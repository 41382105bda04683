/*
 * Drives a ProgressBar from an Integer LiveData, count. setVariable() registers count in
 * observation slot 0, onFieldChange() marks 0x1 when it emits, and executeBindings() maps the
 * value to progress, indeterminate mode and visibility. Bits: 0x1 is count and 0x2 is a full
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.ViewBindingsKt;

public final class ProgressBarBinding extends LoadingOverlayBinding {

    /**
     * Two views without binding expressions map to indexes 2 and 3 of the four-slot array; only
     * the views at indexes 0 and 1 are stored.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131427585, 2);
        sViewsWithIds.put(2131427833, 3);
    }
    // views
    public final ProgressBar progressBar;

    public ProgressBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ProgressBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Overwrites the all-ones start value with 0x2, so the first executeBindings() after the constructor rebinds
     * everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1l << 1;
        }
        requestRebindInternal();
    }
    /**
     * Slot 0 is count; a change in its field 0 marks 0x1 so executeBindings() reads it again.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1l;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 15 is count. It goes to slot 0, matching the slot onFieldChange() handles.
        if (15 == variableId) {
            androidx.lifecycle.LiveData modelCount = (androidx.lifecycle.LiveData) variable;
            // Registering before storing moves the slot-0 observation from any earlier LiveData to
            // this one, so its later emissions mark 0x1.
            updateLiveDataRegistration(0, modelCount);
            this.count = modelCount;
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            notifyPropertyChanged(15);
            requestRebindInternal();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Integer> modelCount = this.count;
        // 0x3 means a count change or a full rebind.
        long countDirty = dirtyFlags & 0x3l;
        boolean progressBarIndeterminate = false;
        int progress;
        boolean progressBarVisibility;
        if (countDirty != 0) {
            // safeUnbox() turns a null LiveData or a null value into 0, which gives a visible
            // determinate bar at progress 0.
            int value = androidx.databinding.ViewDataBinding.safeUnbox(modelCount != null ? modelCount.getValue() : null);
            // Worked values: 40 gives progress 40, visible; -1 gives progress 0, indeterminate and
            // visible; -2 gives progress 0 and hidden.
            progress = Math.max(value, 0);
            // -1 shows an indeterminate bar, anything below -1 hides it
            progressBarVisibility = value > -2;
            if (value == -1) {
                progressBarIndeterminate = true;
            }
        } else {
            progress = 0;
            progressBarVisibility = false;
        }
        if (countDirty != 0) {
            // All three setters run together on every count pass, so indeterminate mode is
            // switched off again once the value leaves -1.
            this.progressBar.setIndeterminate(progressBarIndeterminate);
            this.progressBar.setProgress(progress);
            ViewBindingsKt.setVisibleOrGone(this.progressBar, progressBarVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;


}
