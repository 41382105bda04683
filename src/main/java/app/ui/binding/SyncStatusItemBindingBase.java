/*
 * Base of the sync status row binding: it holds deviceViewModel and syncInfo for the subclass and
 * passes the binding component and the local field count straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import app.devices.DeviceViewModel;
import app.pos.ui2.PosProductionSyncInfo;
import androidx.databinding.ViewDataBinding;

public abstract class SyncStatusItemBindingBase extends ViewDataBinding {
    public static final int LAYOUT_ID;

    public DeviceViewModel deviceViewModel;
    public PosProductionSyncInfo syncInfo;

    static {
        LAYOUT_ID = 0;
    }

    public SyncStatusItemBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
