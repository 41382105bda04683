/*
 * Binds the QR registration screen. The constructor maps the layout's views into the base's
 * scanner and button fields, and executeBindings attaches the button listener for whatever
 * activity setActivity or setVariable last stored. A dirty-flag word, read and written only while
 * synchronized on the binding, records whether a rebind is pending. Setters set a bit and request
 * a rebind, and executeBindings clears the word.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.budiyev.android.codescanner.CodeScannerView;

import androidx.databinding.DataBindingComponent;
import mk.ebar.management.R;
import mk.ebar.management.ui.qr.QRScannerActivity;

/**
 * Binding of activity_register_table_code: the QR scanner view and its button, found by id. The
 * activity variable (id 1) is the screen: the button starts its scanning again (after a refused code the camera stops).
 */
public final class ActivityRegisterTableCodeBinding extends QrScannerBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array: the scanner goes to 1 and the button to
     * 2. Slot 0 is the root frame the constructor untags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scanner_view, 1);
        sViewsWithIds.put(R.id.scanner_button, 2);
    }

    /**
     * Starts at -1 (all bits set), so the binding counts as pending until the first
     * executeBindings. Bit 0x1 marks a new activity and 0x2 a full invalidate.
     */
    public long mDirtyFlags = -1L;

    public ActivityRegisterTableCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, filled from the layout through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityRegisterTableCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the button before the scanner, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, (Button) bindings[2], (CodeScannerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind attaches the button's listener.
        invalidateAll();
    }

    @Override
    public final void setActivity(QRScannerActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebindInternal();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        final QRScannerActivity scanner = activity;
        // A null activity clears the listener. The lambda captures the local copy, so a later
        // setActivity takes effect only at the next rebind.
        button.setOnClickListener(scanner == null ? null : v -> scanner.startScanning());
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them.
            mDirtyFlags = 0x2L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable. Any other id returns false, so the caller knows it was not
        // taken.
        if (variableId == 1) {
            setActivity((QRScannerActivity) variable);
            return true;
        }
        return false;
    }
}
