/*
 * Shows a PosProductionSyncInfo as three texts and a tinted icon: the department name, the POS
 * name and a comma-separated list of hosts, with the icon and tint chosen by whether the
 * connection list is non-null and empty. setVariable() for variable 7 stores the info, sets bit 2
 * and requests a rebind, and executeBindings() recomputes all four views whenever bit 2 or the
 * initial bit is set. Nothing is observed, so later changes inside the info show only after it is
 * set again or invalidateAll() runs.
 */
package app.ui.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.devices.DeviceViewModel;
import app.pos.ui2.PosProductionSyncInfo;
import app.util2.ViewBindingsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.data.model.TranslatableModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Bit 2 is syncInfo and bit 4 is the initial pass. deviceViewModel sets no bit and executeBindings() never reads
 * it.
 */
public final class SyncStatusItemBinding extends SyncStatusItemBindingBase {
    /**
     * The all-ones start is replaced by bit 4 when the constructor calls invalidateAll().
     */
    public long dirtyFlags = -1L;

    public final TextView detailText;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;

    public SyncStatusItemBinding(
            DataBindingComponent bindingComponent,
            View view) {
        super(bindingComponent, view, 0);
        // Five views: index 0 is the root LinearLayout, followed by titleText, subtitleText,
        // detailText and iconView.
        Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null);
        LinearLayout layout = (LinearLayout) mapped[0];
        layout.setTag(null);
        titleText = (TextView) mapped[1];
        titleText.setTag(null);
        subtitleText = (TextView) mapped[2];
        subtitleText.setTag(null);
        detailText = (TextView) mapped[3];
        detailText.setTag(null);
        iconView = (ImageView) mapped[4];
        iconView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        PosProductionSyncInfo info = syncInfo;

        int tintRes = 0;
        Drawable icon = null;
        long changed = flags & 6L;
        String position = null, description = null, counts = null;
        if (changed != 0L) {
            TranslatableModel pos = null;
            Object connections = null;
            TranslatableModel department = null;
            if (info != null) {
                pos = info.getPos();
                connections = info.getConnections();
                department = info.getDepartment();
                // hosts of the connections, or of the POS sync URIs when there are no connections
                Iterable<Uri> uris = !((Collection) connections).isEmpty()
                        ? (Iterable<Uri>) connections
                        : (Iterable<Uri>) info.getPos().getSyncUris();
                ArrayList<String> hosts = new ArrayList<>();
                for (Uri uri : uris) {
                    String host = uri.getHost();
                    if (host != null) {
                        hosts.add(host);
                    }
                }
                // The LinkedHashSet drops repeated hosts and keeps first-seen order, so hosts a,
                // b, a give "a, b"; no hosts give an empty string, while a null info leaves
                // description null.
                description = String.join(", ", new java.util.LinkedHashSet<>(hosts));
            }
            position = pos != null ? pos.getLocalizedName() : null;
            // synced holds only for a non-null, empty connection list; a null info gives false and
            // picks the second icon and tint.
            boolean synced = connections != null && ((List) connections).isEmpty();
            if (changed != 0L) {
                flags |= synced ? 80L : 40L;
            }
            if (department != null) {
                counts = department.getLocalizedName();
            }
            // The value goes through getColorFromResource on iconView, so it is a color, not a
            // resource id, by the time it reaches setImageTint.
            tintRes = ViewDataBinding.getColorFromResource(iconView, synced
                    ? 2131101154
                    : 2131099738);
            Context ctx = iconView.getContext();
            icon = synced ? AppCompatResources.getDrawable(ctx, 2131230954)
                          : AppCompatResources.getDrawable(ctx, 2131231186);
        }
        if ((flags & 6L) != 0L) {
            // titleText gets the department name and subtitleText the POS name; each is null when
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, counts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, position);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(detailText, description);
            iconView.setImageDrawable(icon);
            ViewBindingsKt.setImageTint(iconView, tintRes);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 4, which mask 6 still covers.
            dirtyFlags = 4L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (4 == variableId) {
            deviceViewModel = (DeviceViewModel) obj;
            return true;
        }
        if (7 == variableId) {
            // Variable 7 is the only one that marks a bit; ids other than 4 and 7 return false.
            syncInfo = (PosProductionSyncInfo) obj;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(7);
            requestRebindInternal();
            return true;
        }
        return false;
    }
}
