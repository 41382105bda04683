/*
 * Concrete binding for one icon row: it shows an IconItem's name through FontAwesomeKt.setIcon on
 * the first text view and the icon spec's label on the second, and forwards row clicks to an
 * AnimationEndAction listener together with the current item. Setters mark bits in dirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the object lock and
 * updates only the views the set bits cover. Bit 0x1 marks the listener, 0x2 the item and 0x4 a
 * full rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;
import app.menu.editor.IconItem;
import app.menu.editor.AnimationEndAction;

import mk.ebar.management.utils.FAIconSpec;
import mk.ebar.management.utils.FontAwesomeKt;

public final class MenuItemBinding2 extends SelectorBinding implements ClickCallback.Listener {
    public long dirtyFlags;
    public final @NonNull LinearLayout rootLayout;

    public final @NonNull ClickCallback rowClickListener;
    public final @NonNull TextView titleText;
    public final @NonNull TextView subtitleText;

    public MenuItemBinding2(final @NonNull androidx.databinding.DataBindingComponent c, final @NonNull View v) {
        // mapBindings collects the three tagged views of the row into the array that the private
        // constructor unpacks by index.
        this(c, v, androidx.databinding.ViewDataBinding.mapBindings(c, v, 3, null, null));
    }

    private MenuItemBinding2(final androidx.databinding.DataBindingComponent c, final View v, final Object[] array) {
        super(c, v, 0);
        // Every bit stays pending until invalidateAll() at the end of the constructor sets just 0x4.
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout) array[0]).setTag((Object) null);
        (this.titleText = (TextView) array[1]).setTag((Object) null);
        (this.subtitleText = (TextView) array[2]).setTag((Object) null);
        this.setRootTag(v);
        this.rowClickListener = new ClickCallback(this, 1);
        // Runs last so that rowClickListener already exists when the first executeBindings pass
        // attaches it under bit 0x4.
        this.invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebindInternal();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final IconItem dialogModel = this.dialogModel;
        // Bits 0x2 (new item) and 0x4 (full rebind) both require the texts to be refreshed; the
        // listener bit 0x1 alone does not, since the listener is read only at click time. Example:
        // after setEntry, dirtyFlags is 0x2, so the texts change but the click listener is not set
        // again.
        final long modelFlags = 0x6L & dirtyFlags;
        String name = null;
        String label = null;
        if (modelFlags != 0x0L) {
            FAIconSpec iconSpec = null;
            // With no item, name and label stay null and both views receive null.
            if (dialogModel != null) {
                iconSpec = dialogModel.getIconSpec();
                name = dialogModel.getName();
            }
            if (iconSpec != null) {
                label = iconSpec.getLabel();
            }
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.rowClickListener);
        }
        if (modelFlags != 0x0L) {
            FontAwesomeKt.setIcon(this.titleText, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, label);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // Reads the listener and item at click time, so the latest setVariable values apply
        // without a rebind; the item passed on may be null.
        final AnimationEndAction dialogListener = this.dialogListener;
        final IconItem dialogModel = this.dialogModel;
        if (dialogListener != null) {
            dialogListener.onItemClick(view, dialogModel);
        }
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (4 == n) {
            this.dialogListener = (AnimationEndAction) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebindInternal();
            return true;
        }
        if (7 == n) {
            this.setEntry((IconItem) o);
            return true;
        }
        return false;
    }
    
    public final void setEntry(final @Nullable IconItem dialogModel) {
        this.dialogModel = dialogModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebindInternal();
    }
}
