/*
 * Binds a printer setup button: a tap calls onSetUpEscPrinter on the FiscalPrinterActions handler
 * with the current PosItem. Setting either variable only marks a bit (0x1 for the handler, 0x2 for
 * the item) and schedules a pass. executeBindings reacts only to the full-refresh bit 0x4, which
 * attaches the click listener. Both variables are read at tap time, so later changes reach the
 * handler without any view update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import callback.ClickCallback;
import app.pos.ui.FiscalPrinterActions;
import app.pos.ui.PosItem;
import mk.ebar.management.R;

public final class EscPrinterSetupBinding extends EscPrinterSetupBindingBase implements ClickCallback.Listener {
    /**
     * Maps the icon and label view ids to binding slots 2 and 3 so that mapBindings can find those
     * views by id; slots 0 and 1 hold the root layout and the button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.print_icon, 2);
        sViewsWithIds.put(R.id.print_label, 3);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x4.
     */
    public long dirtyFlags = -1L;
    public final ClickCallback clickListener;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x4 matters here. For example, setPrinterItem leaves 0x2, and 2 & 4 = 0, so
        // that pass changes nothing.
        if ((dirtyFlags & 4L) != 0) {
            this.setupButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags!= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 4 carries the handler and id 7 the printer item; any other id returns false, so the
        // caller knows it was not handled.
        if (4 == variableId) {
            this.printerHandler = (FiscalPrinterActions) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        }
        if (7 == variableId) {
            setPrinterItem((PosItem) variable);
            return true;
        }
        return false;
    }

    public final void setPrinterItem(PosItem PrinterItem) {
        this.printerItem = PrinterItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        this.requestRebind();
    }

    public EscPrinterSetupBinding(final DataBindingComponent _bindingComponent, final View _root) {
        // Four slots are mapped: the root, the button, the icon and the label.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
    }

    private EscPrinterSetupBinding(final DataBindingComponent _bindingComponent, final View _root,
            final Object[] bindings) {
        super(_bindingComponent, _root, (Button) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setupButton.setTag(null);
        this.setRootTag(_root);
        this.clickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final FiscalPrinterActions printerHandler = this.printerHandler;
        final PosItem printerItem = this.printerItem;

        // Without a handler the tap is dropped; a null item is passed through unchanged.
        if (printerHandler != null) {
            printerHandler.onSetUpEscPrinter(printerItem);
        }
    }
}
