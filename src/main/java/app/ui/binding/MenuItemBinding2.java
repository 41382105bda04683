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

/**
 * Row binding for an IconItem. It shows the item name as an icon and the icon's label as the
 * subtitle, and forwards row clicks to the listener.
 */
public final class MenuItemBinding2 extends SelectorBinding implements ClickCallback.Listener {
    /**
     * Bits: 0x1 listener, 0x2 entry, 0x4 full rebind.
     */
    public long dirtyFlags;
    public final @NonNull LinearLayout rootLayout;

    public final @NonNull ClickCallback rowClickListener;
    public final @NonNull TextView titleText;
    public final @NonNull TextView subtitleText;

    public MenuItemBinding2(final @NonNull b0.e_2 c, final @NonNull View v) {
        this(c, v, b0.l_2.j(c, v, 3, null, null));
    }

    private MenuItemBinding2(final b0.e_2 c, final View v, final Object[] array) {
        super(c, v, 0);
        // Every bit stays pending until h() at the end of the constructor sets just 0x4.
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout) array[0]).setTag((Object) null);
        (this.titleText = (TextView) array[1]).setTag((Object) null);
        (this.subtitleText = (TextView) array[2]).setTag((Object) null);
        this.q(v);
        this.rowClickListener = new ClickCallback(this, 1);
        // Runs after rowClickListener is assigned, because the 0x4 pass attaches it.
        this.h();
    }
    
    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.m();
    }
    
    @Override
    public final boolean k(final int n, final int n2, final Object o) {
        return false;
    }
    
    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final IconItem dialogModel = this.dialogModel;
        // Only entry or full-rebind bits (0x6) refresh the text. A listener change (0x1) alone
        // updates no view, since the listener is read at click time.
        final long modelFlags = 0x6L & dirtyFlags;
        String name = null;
        String label = null;
        if (modelFlags != 0x0L) {
            FAIconSpec iconSpec = null;
            if (dialogModel != null) {
                iconSpec = dialogModel.getIconSpec();
                name = dialogModel.getName();
            }
            // A null model or null icon spec leaves both texts null.
            if (iconSpec != null) {
                label = iconSpec.getLabel();
            }
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.rowClickListener);
        }
        if (modelFlags != 0x0L) {
            FontAwesomeKt.setIcon(this.titleText, name);
            c0.g_2.c(this.subtitleText, label);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        final AnimationEndAction dialogListener = this.dialogListener;
        final IconItem dialogModel = this.dialogModel;
        if (dialogListener != null) {
            dialogListener.onItemClick(view, dialogModel);
        }
    }
    
    @Override
    public final boolean r(final int n, final Object o) {
        if (4 == n) {
            this.dialogListener = (AnimationEndAction) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.a(4);
            this.m();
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
        this.a(7);
        this.m();
    }
}
