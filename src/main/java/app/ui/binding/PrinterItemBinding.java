/*
 * Binds one printer row to a DeviceItem and a FiscalPrinterActions callback. executeBindings reads
 * the item's items LiveData, which holds a PrinterStatusInfo, its statusLiveData count and its
 * status mediator text, and derives icons, alpha, texts and visibility from where the PrinterState
 * falls in enum order. Dirty bits are 0x1 items, 0x2 statusLiveData, 0x4 status mediator, 0x8 new
 * item, 0x10 new printer callback and 0x20 the initial bind; higher bits are set only on the local
 * copy during a pass to record branch results. A click or long click on itemLayout hands the item
 * and its current status to the callback.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util2.ContextDrawables;
import app.pos.ui.DeviceItem;
import app.pos.ui.FiscalPrinterActions;
import mk.ebar.management.pos.ui.PrinterState;
import app.pos.ui.PrinterStatusInfo;
import callback.ClickCallback;
import app.util2.AppUtils;
import app.util2.ViewBindingsKt;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import fiscal.protocol.DeviceRecord;


public final class PrinterItemBinding extends PrinterDetailBindingBase implements ClickCallback.Listener {

    public long dirtyFlags = -1L;
    public final ConstraintLayout itemLayout;
    public final TextView addressText;
    public final ImageView statusIcon;
    public final TextView statusMessage;
    public final TextView detailText2;
    public final ImageView warningIcon;
    /**
     * Source ids: the long-click callback sends 2 and the click callback sends 1.
     */
    public final ClickCallback longClickCallback;
    public final ClickCallback clickCallback;

    public PrinterItemBinding(DataBindingComponent bindingComponent, View view) {
        // Eighteen views are collected and no view-id map is passed, so every slot is found
        // through its binding tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, null));
    }

    private PrinterItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives the views it declares; the remaining slots are kept in this
        // class's own fields below.
        super(bindingComponent, view, (ImageView) bindings[12], (ImageView) bindings[2], (ImageView) bindings[4],
                (ImageView) bindings[6], (ImageView) bindings[15], (ProgressBar) bindings[13], (TextView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[14], (View) bindings[3], (View) bindings[5]);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.fifthIcon.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.itemLayout = (ConstraintLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.addressText = (TextView) bindings[10];
        this.addressText.setTag(null);
        this.statusIcon = (ImageView) bindings[11];
        this.statusIcon.setTag(null);
        this.statusMessage = (TextView) bindings[16];
        this.statusMessage.setTag(null);
        this.detailText2 = (TextView) bindings[17];
        this.detailText2.setTag(null);
        this.warningIcon = (ImageView) bindings[7];
        this.warningIcon.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.titleText.setTag(null);
        this.footerView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(view);
        this.longClickCallback = new ClickCallback(this, 2);
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both cases need a callback, an item and its items LiveData; the status passed is read at
        // click time and may be null if the LiveData holds no value.
        switch (sourceId) {
            case 2: {
                FiscalPrinterActions printerHandler = this.printerHandler;
                DeviceItem deviceItem = this.handler;
                if (printerHandler != null && deviceItem != null) {
                    LiveData items = deviceItem.items;
                    if (items != null) {
                        printerHandler.onEscPrinterLongClick(deviceItem, (PrinterStatusInfo) items.getValue());
                    }
                }
                break;
            }
            case 1: {
                FiscalPrinterActions printerHandler = this.printerHandler;
                DeviceItem deviceItem = this.handler;
                if (printerHandler != null && deviceItem != null) {
                    LiveData items = deviceItem.items;
                    if (items != null) {
                        printerHandler.onEscPrinterClick(deviceItem, (PrinterStatusInfo) items.getValue());
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        // Takes and clears the flags under the lock; changes during the pass set new bits and
        // request another pass.
        synchronized (this) { dirtyFlagsLocal = dirtyFlags; dirtyFlags = 0; }
        final DeviceItem handler = this.handler;

        // These defaults stay in place when the item or its status is missing, so the status views
        // get false, null or 0.
        boolean showStatusText = false;
        boolean pastAdapterError = false;
        Drawable firstIconDrawable = null;
        boolean usable = false;
        boolean adapterOkPrinterError = false;
        boolean notUsable = false;
        int statusTextRes = 0;
        Drawable statusIconDrawable = null;
        boolean pastCheckingPort = false;
        boolean hasLastError = false;
        String statusText = null;
        String lastErrorText = null;
        boolean pastCheckingConnection = false;
        String address = null;
        boolean ready = false;
        String title = null;
        String statusMessageText = null;
        float thirdIconAlpha = 0.0F;
        int fifthIconRes = 0;
        int iconRes = 0;
        Drawable fourthIconDrawable = null;
        boolean notReady = false;
        // Mask 0x2f covers every bit but 0x10: the printer callback is read only when a click
        // happens, so replacing it changes no view.
        if ((dirtyFlagsLocal & 0x2fL) != 0) {
            // Mask 0x28 (new item or initial bind) covers the item's own fields, which are not
            // observed.
            if ((dirtyFlagsLocal & 0x28L) != 0) {
                boolean active = false;
                if (handler != null) {
                    title = handler.departmentName;
                    address = handler.getAddress();
                    iconRes = handler.getIconRes();
                    active = handler.isActive();
                }
                if ((dirtyFlagsLocal & 0x28L) != 0) {
                    dirtyFlagsLocal |= active ? 0x80L : 0x40L;
                }
                // The fourth icon's drawable is chosen only by whether the item is active.
                fourthIconDrawable = ContextDrawables.getDrawable(fourthIcon.getContext(),
                        active ? 2131231254 : 2131231230);
            }
            // Mask 0x2b covers items, statusLiveData, a new item and the initial bind, the inputs
            // that decide ready.
            if ((dirtyFlagsLocal & 0x2bL) != 0) {
                LiveData items = null;
                if (handler != null) {
                    items = handler.items;
                }
                // Slot 0 routes changes of items to onChangeHandlerItems.
                updateLiveDataRegistration(0, items);

                PrinterStatusInfo statusInfo = null;
                if (items != null) {
                    statusInfo = (PrinterStatusInfo) items.getValue();
                }

                // Mask 0x29 leaves out 0x2, so a change of the count alone does not recompute
                // status-derived values.
                if ((dirtyFlagsLocal & 0x29L) != 0) {
                    boolean checkingPort = false;
                    boolean upToAdapterError = false;
                    boolean pastPortError = false;
                    DeviceRecord lastError = null;
                    if (statusInfo != null) {
                        usable = statusInfo.isUsable();
                        // compareTo on the enum uses declaration order: states at or before READY,
                        // plus PRINTER_ERROR, show the status title.
                        showStatusText = statusInfo.getStatus().compareTo(PrinterState.READY) <= 0
                                || statusInfo.getStatus() == PrinterState.PRINTER_ERROR;
                        checkingPort = statusInfo.getStatus() == PrinterState.CHECKING_PORT;
                        int ordinal = statusInfo.getStatus().ordinal();
                        // Ordinals 2 to 6 select a string resource, ordinal 6 also depending on
                        // isNull; every other ordinal gives 0.
                        statusTextRes = ordinal == 2 ? 2132017652
                                : ordinal == 3 ? 2132017646
                                : ordinal == 4 ? 2132017650
                                : ordinal == 5 ? 2132017623
                                : ordinal == 6 ? (statusInfo.isNull() ? 2132017653 : 2132017654)
                                : 0;
                        // These thresholds depend on the order of PrinterState constants;
                        // reordering them changes which views show.
                        pastAdapterError = statusInfo.getStatus().compareTo(PrinterState.ADAPTER_OK_PRINTER_ERROR) > 0;
                        upToAdapterError = statusInfo.getStatus().compareTo(PrinterState.ADAPTER_OK_PRINTER_ERROR) <= 0;
                        pastPortError = statusInfo.getStatus().compareTo(PrinterState.PORT_ERROR) > 0;
                        statusText = statusInfo.getInfo();
                        DeviceRecord record = statusInfo.getLastError();
                        if (record != null) {
                            // seconds elapsed since the last error was recorded
                            long seconds = (AppUtils.nowMillis() - record.timestamp.longValue()) / 1000;
                            String value = record.value;
                            String label = record.label;
                            // The message combines the elapsed seconds, the record's value and its
                            // label in parentheses.
                            lastErrorText = "\u043f\u0440\u0435\u0434 " + seconds + " \u0441\u0435\u043a: " + value
                                    + " (" + label + ")";
                        } else {
                            // With no last error the text is empty, and hasLastError hides
                            // detailText2 as well.
                            lastErrorText = "";
                        }
                        adapterOkPrinterError = statusInfo.getStatus() == PrinterState.ADAPTER_OK_PRINTER_ERROR;
                        pastCheckingConnection = statusInfo.getStatus().compareTo(PrinterState.CHECKING_CONNECTION) > 0;
                        pastCheckingPort = statusInfo.getStatus().compareTo(PrinterState.CHECKING_PORT) > 0;
                        lastError = statusInfo.getLastError();
                        int ordinal1 = statusInfo.getStatus().ordinal();
                        // The fifth icon gets an image only for ordinals 3 and 4; 0 clears it.
                        fifthIconRes = ordinal1 == 3 ? 2131230960 : ordinal1 == 4 ? 2131231187 : 0;
                    }
                    if ((dirtyFlagsLocal & 0x29L) != 0) {
                        // Bit 0x200 records usable for the local pass; it is read below to decide
                        // whether the fourth icon is enabled.
                        dirtyFlagsLocal |= usable ? 0x200L : 0x100L;
                    }
                    if ((dirtyFlagsLocal & 0x29L) != 0) {
                        dirtyFlagsLocal |= checkingPort ? 0x8000L : 0x4000L;
                    }
                    if ((dirtyFlagsLocal & 0x29L) != 0) {
                        dirtyFlagsLocal |= upToAdapterError ? 0x800L : 0x400L;
                    }
                    if ((dirtyFlagsLocal & 0x29L) != 0) {
                        dirtyFlagsLocal |= pastPortError ? 0x20000L : 0x10000L;
                    }
                    notUsable = !usable;
                    // The third icon is dimmed to 0.3 while the port is being checked and fully
                    // opaque otherwise.
                    thirdIconAlpha = checkingPort ? 0.3F : 1.0F;
                    // The first icon and the status icon choose between the same two drawables,
                    // but by different thresholds: up to ADAPTER_OK_PRINTER_ERROR for the first
                    // and past PORT_ERROR for the status icon.
                    if (upToAdapterError) {
                        firstIconDrawable = ContextDrawables.getDrawable(firstIcon.getContext(), 2131230947);
                    } else {
                        firstIconDrawable = ContextDrawables.getDrawable(firstIcon.getContext(), 2131230977);
                    }
                    if (pastPortError) {
                        statusIconDrawable = ContextDrawables.getDrawable(statusIcon.getContext(), 2131230947);
                    } else {
                        statusIconDrawable = ContextDrawables.getDrawable(statusIcon.getContext(), 2131230977);
                    }
                    hasLastError = lastError != null;
                }
                // ready is computed in any 0x2b pass; it stays false when there is no status.
                if (statusInfo != null) {
                    ready = statusInfo.getStatus().compareTo(PrinterState.READY) <= 0;
                }
                if ((dirtyFlagsLocal & 0x2bL) != 0) {
                    // Bit 0x2000 records ready and gates the count read below, so the count is
                    // read only in passes where the printer is ready.
                    dirtyFlagsLocal |= ready ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlagsLocal & 0x29L) != 0) {
                    // notReady is only needed by the 0x29 block that applies it.
                    notReady = !ready;
                }
            }
            // Mask 0x2c (mediator, new item, initial bind) refreshes the status message text,
            // observed through slot 2.
            if ((dirtyFlagsLocal & 0x2cL) != 0) {
                LiveData statusMediator = null;
                if (handler != null) {
                    statusMediator = handler.getStatusMediator();
                }
                updateLiveDataRegistration(2, statusMediator);
                if (statusMediator != null) {
                    statusMessageText = (String) statusMediator.getValue();
                }
            }
        }
        // Taken with the !usable check below, the fourth icon is enabled only when the status is
        // usable and not ADAPTER_OK_PRINTER_ERROR; for example a usable printer in that state gets
        // alpha 0.2.
        boolean fourthIconEnabled = false;
        if ((dirtyFlagsLocal & 0x200L) != 0) {
            fourthIconEnabled = !adapterOkPrinterError;
        }
        boolean hasCount = false;
        if ((dirtyFlagsLocal & 0x2000L) != 0) {
            LiveData statusLiveData = null;
            if (handler != null) {
                statusLiveData = handler.statusLiveData;
            }
            updateLiveDataRegistration(1, statusLiveData);
            // Slot 1 observes the count; safeUnbox turns a null value into 0, so a missing count
            // counts as none.
            hasCount = ViewDataBinding.safeUnbox(statusLiveData != null ? (Integer) statusLiveData.getValue() : null) > 0;
        }
        long statusFlags = dirtyFlagsLocal & 0x29L;
        float fourthIconAlpha = 0.0F;
        if (statusFlags != 0) {
            if (!usable) {
                fourthIconEnabled = false;
            }
            if (statusFlags != 0) {
                dirtyFlagsLocal |= fourthIconEnabled ? 0x80000L : 0x40000L;
            }
            // Enabled gives full opacity, disabled 0.2.
            fourthIconAlpha = fourthIconEnabled ? 1.0F : 0.2F;
        }
        long itemsFlags = dirtyFlagsLocal & 0x2bL;
        // The status message shows only when the printer is ready and the count is above zero;
        // when ready is false hasCount keeps its default false.
        boolean showStatusMessage = itemsFlags != 0 && ready && hasCount;
        // Status-derived views are written only in passes whose flags touched the status inputs.
        if ((dirtyFlagsLocal & 0x29L) != 0) {
            this.firstIcon.setImageDrawable(firstIconDrawable);
            ViewBindingsKt.setVisibleOrGone(this.firstIcon, pastCheckingConnection);
            ViewBindingsKt.setVisibleOrGone(this.secondIcon, notReady);
            ViewBindingsKt.setVisibleOrGone(this.thirdIcon, pastAdapterError);
            ViewBindingsKt.setImageResourceOrClear(this.fifthIcon, fifthIconRes);
            ViewBindingsKt.setVisibleOrGone(this.fifthIcon, ready);
            ViewBindingsKt.setVisibleOrGone(this.addressText, notReady);
            this.statusIcon.setImageDrawable(statusIconDrawable);
            ViewBindingsKt.setVisibleOrGone(this.statusIcon, pastCheckingPort);
            this.detailText2.setText(lastErrorText);
            ViewBindingsKt.setVisibleOrGone(this.detailText2, hasLastError);
            ViewBindingsKt.setVisibleOrGone(this.warningIcon, adapterOkPrinterError);
            ViewBindingsKt.setVisibleOrGone(this.progressBar, notUsable);
            TextViewBindingAdapter.setText(this.subtitleText, statusText);
            ViewBindingsKt.setVisibleOrGone(this.subtitleText, notReady);
            ViewBindingsKt.setVisibleOrGone(this.detailText, pastAdapterError);
            ViewBindingsKt.setVisibleOrGone(this.titleText, showStatusText);
            ViewBindingsKt.setTextResource(this.titleText, statusTextRes);
            ViewBindingsKt.setVisibleOrGone(this.footerView, pastAdapterError);
            ViewBindingsKt.setVisibleOrGone(this.dividerView, notReady);
            // The alpha values are applied only when ViewDataBinding.SDK_INT is at least 11.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.thirdIcon.setAlpha(thirdIconAlpha);
                this.fourthIcon.setAlpha(fourthIconAlpha);
            }
        }
        // The item's own fields are written only when the item is new or on the initial bind.
        if ((dirtyFlagsLocal & 0x28L) != 0) {
            ViewBindingsKt.setImageResourceOrClear(this.thirdIcon, iconRes);
            this.fourthIcon.setImageDrawable(fourthIconDrawable);
            TextViewBindingAdapter.setText(this.addressText, address);
            TextViewBindingAdapter.setText(this.detailText, title);
        }
        // Listeners are attached once, on the initial bind.
        if ((dirtyFlagsLocal & 0x20L) != 0) {
            this.itemLayout.setOnClickListener(clickCallback);
            ViewBindingsKt.setLongClickListener(this.itemLayout, longClickCallback);
        }
        // Text and visibility of statusMessage use different masks: text follows the mediator,
        // visibility follows ready and the count.
        if ((dirtyFlagsLocal & 0x2cL) != 0) {
            this.statusMessage.setText(statusMessageText);
        }
        if (itemsFlags != 0) {
            ViewBindingsKt.setVisibleOrGone(this.statusMessage, showStatusMessage);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20, replacing any pending bits; every mask above includes 0x20, so a full
            // pass follows.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot mapping: 0 is items, 1 is statusLiveData and 2 is the status mediator; only fieldId
        // 0 marks a bit.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2) {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x4L;
                            return true;
                        }
                    }
                }
                return false;
            }
            return onChangeHandlerStatusLiveData(fieldId);
        }
        return onChangeHandlerItems(fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 7 sets the item and id 4 the printer callback; any other id is rejected with
        // false.
        if (7 == variableId) {
            // The field is set before the bit so the next pass sees the new item.
            this.handler = (DeviceItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(7);
            requestRebind();
            return true;
        }
        if (4 == variableId) {
            setPrinterCallback((FiscalPrinterActions) variable);
            return true;
        }
        return false;
    }

    public final boolean onChangeHandlerStatusLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeHandlerItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final void setPrinterCallback(FiscalPrinterActions printerCallback) {
        this.printerHandler = printerCallback;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
