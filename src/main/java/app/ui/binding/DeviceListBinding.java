/*
 * Binds a ConnectorDialog to a device list layout. The device's adapter receiver supplies LiveData
 * for the found devices and for scan progress, which fill the RecyclerView and the progress bar,
 * and the device's title resource fills the status text. Setting the device, or a change in either
 * LiveData, sets a dirty bit and schedules a rebind. executeBindings then reads and clears all
 * bits at once and updates only the views whose bits are set. A click on the action button goes
 * through mCallback1 to _internalCallbackOnClick, which dismisses the dialog.
 */
package app.ui.binding;

import android.content.BroadcastReceiver;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.pos.ui.ConnectorDialog;
import app.pos.ui.FiscalPrinterItem;
import app.pos.ui.ItemListAdapter;
import app.printer.discovery.DeviceScanner2;
import app.ui.RecyclerViewBinder;
import callback.ClickCallback;
import app.util2.ViewBindingsKt;

import java.util.List;

public final class DeviceListBinding extends DeviceItemBaseBinding implements ClickCallback.Listener  {

    public final RecyclerView mboundView3;
    public final ClickCallback mCallback1;

    public DeviceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's five tagged views into an array indexed by tag number,
        // and the private constructor unpacks that array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private DeviceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[4]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            );
        // The binding tags are needed only by mapBindings. Clearing them leaves each view's tag
        // free for other code.
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        // Links the root view to this binding, so the binding can be found again from the view.
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick. This class has only one
        // click source, so it never checks the id.
        mCallback1 = new ClickCallback(this, 1);
        // Replaces the all-ones initial flags with 0x8 and schedules the first bind. Every mask in
        // executeBindings includes 0x8, so that first pass runs every branch.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copied to a local first, so the null check and the call use the same object even if
        // setDevice runs in between. With no device, a click does nothing.
        ConnectorDialog device = mDevice;
        if (device != null) {
            device.dismiss();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that setters and observers use when they set bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 is the only variable id this layout accepts. Any other id returns false, which tells
        // the caller the variable does not belong to this layout.
        if (13 == variableId) {
            setDevice((ConnectorDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setDevice(ConnectorDialog Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Bit 0x4 is in the list mask 0xd, the progress mask 0xe and the title mask 0xc, so a
            // new device refreshes all three views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls: 0 is the device list and 1 is
        // progress. fieldId 0 is the whole-value change a LiveData reports. Returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceDevices(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        // Bit 0x2 is in mask 0xe but not in 0xd or 0xc. A progress tick therefore
                        // updates only the progress bar, and the list and title are left alone.
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Bit 0x1 is only in mask 0xd, so a new device list rebinds the RecyclerView and nothing else.
     */
    public final boolean onChangeDeviceDevices(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. This drops any pending bits, which loses nothing because
            // every mask contains 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebindInternal();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits and causes another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int deviceProgressValue = 0;
        boolean deviceProgressVisible = false;
        List<FiscalPrinterItem> deviceDevicesValue = null;
        int deviceTitleRes = 0;
        ConnectorDialog device = mDevice;
        ItemListAdapter deviceConnectionListener = null;
        // 0xf is the union of every bit, so nothing is looked up when no relevant bit is set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0 && device != null) {
                deviceConnectionListener = device.connectionListener;
            }
            // Read whenever a device exists, because both LiveData objects come from this
            // receiver.
            BroadcastReceiver deviceAdapterReceiver = null;
            if (device != null) {
                deviceAdapterReceiver = device.adapterReceiver;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<List<FiscalPrinterItem>> deviceDevices = null;
                if (deviceAdapterReceiver != null) {
                    // Requires the receiver to be a DeviceScanner2. Any other BroadcastReceiver
                    // type throws ClassCastException here.
                    deviceDevices = ((DeviceScanner2) deviceAdapterReceiver).getDevicesLiveData();
                }
                // Slot ids here must match the cases in onFieldChange, or holder changes would set the wrong
                // bit.
                updateLiveDataRegistration(0, deviceDevices);
                if (deviceDevices != null) {
                    // The value may still be null before the first emission, and it is passed on
                    // as null.
                    deviceDevicesValue = deviceDevices.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Integer> deviceProgress = null;
                if (deviceAdapterReceiver != null) {
                    deviceProgress = ((DeviceScanner2) deviceAdapterReceiver).getProgress();
                }
                // Passing null here removes the observer on any earlier progress LiveData, so a
                // replaced device stops driving this bar.
                updateLiveDataRegistration(1, deviceProgress);
                // safeUnbox turns a missing value into 0. With no progress yet, the value is 0,
                // which is not 255, so the bar shows at zero.
                deviceProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(deviceProgress != null ? deviceProgress.getValue() : null);
                // a progress of 255 hides the bar
                deviceProgressVisible = deviceProgressValue != 255;
            }
            if ((dirtyFlags & 0xcL) != 0 && device != null) {
                // Stays 0 when there is no device, and the status text is then cleared below.
                deviceTitleRes = device.getTitleRes();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is set only on the invalidate pass.
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no device, both the list and the listener are null.
            RecyclerViewBinder.setupRecyclerView(this.mboundView3, deviceDevicesValue, deviceConnectionListener, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBar.setProgress(deviceProgressValue);
            ViewBindingsKt.setVisibleOrGone(this.progressBar, deviceProgressVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A resource id of 0 is invalid, and setText(0) would throw
            // Resources.NotFoundException, so the text is cleared instead.
            if (deviceTitleRes != 0) {
                this.statusText.setText(deviceTitleRes);
            } else {
                this.statusText.setText((CharSequence) null);
            }
        }
    }

    /**
     * All ones at first, so hasPendingBindings() is true until the first executeBindings() clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device.adapterReceiver.devicesLiveData
        flag 1 (0x2L): device.adapterReceiver.progress
        flag 2 (0x4L): device
        flag 3 (0x8L): null
    flag mapping end*/
}
