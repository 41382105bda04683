package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.budiyev.android.codescanner.CodeScannerView;

import b0.e_2;
import mk.ebar.management.R;
import mk.ebar.management.ui.qr.QRScannerActivity;

/**
 * Binding of activity_register_table_code: the QR scanner view and its button, found by id. The
 * activity variable (id 1) is the screen: the button starts its scanning again (after a refused code the camera stops).
 */
public final class ActivityRegisterTableCodeBinding extends QrScannerBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scanner_view, 1);
        sViewsWithIds.put(R.id.scanner_button, 2);
    }

    public long mDirtyFlags = -1L;

    public ActivityRegisterTableCodeBinding(e_2 bindingComponent, View root) {
        this(bindingComponent, root, j(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityRegisterTableCodeBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[2], (CodeScannerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        q(root);
        h();
    }

    @Override
    public final void setActivity(QRScannerActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(1);
        m();
    }

    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        final QRScannerActivity scanner = activity;
        button.setOnClickListener(scanner == null ? null : v -> scanner.startScanning());
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean r(int variableId, Object variable) {
        if (variableId == 1) {
            setActivity((QRScannerActivity) variable);
            return true;
        }
        return false;
    }
}
