package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.pos.ui.DepartmentHeaderItem;

public final class TextValueBinding extends TwoTextBaseBinding {
    public long dirtyFlags;

    /**
     * The mask is read and cleared under the lock and the views are updated outside it. A bit set
     * in the meantime waits for the next pass.
     */
    @Override
    public final void b() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        DepartmentHeaderItem header = this.viewModel;
        // 0x3 joins bit 0x1, set by r(), and bit 0x2, set by h(). A null header writes null and 0
        // to the views.
        long changed = dirty & 0x3L;
        String name;
        int textId;
        if (changed != 0L && header != null) {
            name = header.departmentName;
            textId = header.departmentId;
        } else {
            name = null;
            textId = 0;
        }
        if (changed != 0L) {
            c0.g_2.c(this.titleText, name);
            this.subtitleText.setText(textId);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean r(int variableId, Object value) {
        // Variable 7 is the header. Any other id is rejected with false and changes nothing.
        if (7 == variableId) {
            this.viewModel = (DepartmentHeaderItem) value;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            a(7);
            m();
            return true;
        }
        return false;
    }

    public TextValueBinding(b0.e_2 bindingComponent, View view, TextView titleText, TextView subtitleText) {
        super(bindingComponent, view, titleText, subtitleText);
    }
}
