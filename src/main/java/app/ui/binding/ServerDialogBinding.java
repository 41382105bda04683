/*
 * Concrete binding for a printer settings dialog: it mirrors seven LiveData values of a
 * PrinterSettingsDialog into inputs, text views and enabled or visible states, writes the three
 * inputs back to their LiveData, and turns nine button clicks into dialog actions. The dialog
 * arrives through setViewModel; executeBindings then fetches each LiveData from it, observes it in
 * a numbered slot and reads its value. A change in slot k sets bit 1<<k in dirtyFlags through
 * onFieldChange, bit 0x80 marks a new dialog and 0x100 a full rebind, and each view update checks
 * a mask joining its own bit with 0x180.
 */
package app.ui.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;
import app.ui.BaseDialog;
import mk.ebar.management.R;
import app.pos.ui.ClickAction;
import app.pos.ui.DailyReportCoroutine;
import app.pos.ui.DismissClickListener;
import app.pos.ui.FiscalSetupCoroutine;
import app.pos.ui.FiscalTestCoroutine;
import app.pos.ui.PositiveClickListener;
import app.pos.ui.PrinterSettingsDialog;
import app.pos.ui.TaxConfigChecker;
import app.pos.ui.TestPrintCoroutine;
import app.util2.AppUtils;
import app.util2.ViewBindingsKt;

/**
 * The eight action buttons, spinner, addressText and dialog are inherited fields, filled through
 * the superclass constructor and setViewModel.
 */
public final class ServerDialogBinding extends DispatchContext implements ClickCallback.Listener {
    public long dirtyFlags;

    /**
     * Each ClickCallback carries the id that _internalCallbackOnClick switches on, so these
     * callbacks differ only in that id.
     */
    public final @NonNull ClickCallback taxConfigCallback;
    public final @NonNull ClickCallback fiscalTestCallback;
    public final @NonNull ClickCallback resetConfigCallback;
    public final @NonNull ClickCallback dailyReportCallback;
    public final @NonNull ClickCallback confirmCallback;
    public final @NonNull ClickCallback testPrintCallback;
    public final @NonNull ClickCallback fiscalSetupCallback;
    public final @NonNull ClickCallback closeCallback;
    public final @NonNull ClickCallback testPrintHalfCallback;

    public final @NonNull EditText firstInput;
    public final @NonNull EditText secondInput;
    public final @NonNull EditText thirdInput;

    /**
     * Two-way binding listeners: each copies its EditText's current text into the matching
     * MutableLiveData of the dialog.
     */
    public final @NonNull androidx.databinding.InverseBindingListener firstInputListener;
    public final @NonNull androidx.databinding.InverseBindingListener secondInputListener;
    public final @NonNull androidx.databinding.InverseBindingListener thirdInputListener;

    public final @NonNull ProgressBar progressBar;
    public final @NonNull LinearLayout primaryLayout;
    public final @NonNull LinearLayout secondaryLayout;
    public final @NonNull TextView titleText;
    public final @NonNull Button submitButton;

    public static final SparseIntArray viewIdToIndex;

    static {
        // Tells mapBindings to place the views with ids button2 and progressBar at slots 19 and 20
        // of the 21-slot array.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.button2, 19);
        viewIdToIndex.put(R.id.progressBar, 20);
    }

    public ServerDialogBinding(final @NonNull androidx.databinding.DataBindingComponent c, final @NonNull View v) {
        // 21 is the size of the array of mapped views that the private constructor unpacks by
        // index.
        this(c, v, androidx.databinding.ViewDataBinding.mapBindings(c, v, 21, null, ServerDialogBinding.viewIdToIndex));
    }

    // The views are mapped once and handed to the superclass and to this class's own fields.
    private ServerDialogBinding(final androidx.databinding.DataBindingComponent c, final View v, final Object[] array) {
        // The eight buttons, the spinner and one text view go to the superclass constructor, so
        // below they are read through inherited fields such as fiscalTestButton and addressText.
        super(c, v, (Button) array[8], (Button) array[11], (Button) array[12], (Button) array[18], (Button) array[9], (Button) array[14], (Button) array[13], (Button) array[17], (Spinner) array[3], (TextView) array[2]);
        // Marks every bit pending until invalidateAll() at the end of the constructor replaces it with the
        // full-rebind bit.
        this.dirtyFlags = -1L;
        // Clearing each view's tag removes the binding tag that mapBindings used to find it.
        this.fiscalTestButton.setTag((Object) null);
        this.testPrintButton.setTag((Object) null);
        this.testPrintHalfButton.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        this.dailyReportButton.setTag((Object) null);
        this.resetConfigButton.setTag((Object) null);
        this.taxConfigButton.setTag((Object) null);
        this.confirmButton.setTag((Object) null);
        ((LinearLayout) array[0]).setTag((Object) null);
        (this.progressBar = (ProgressBar) array[1]).setTag((Object) null);
        (this.primaryLayout = (LinearLayout) array[10]).setTag((Object) null);
        (this.secondaryLayout = (LinearLayout) array[15]).setTag((Object) null);
        (this.titleText = (TextView) array[16]).setTag((Object) null);
        (this.firstInput = (EditText) array[4]).setTag((Object) null);
        (this.secondInput = (EditText) array[5]).setTag((Object) null);
        (this.thirdInput = (EditText) array[6]).setTag((Object) null);
        (this.submitButton = (Button) array[7]).setTag((Object) null);
        this.spinner.setTag((Object) null);
        this.addressText.setTag((Object) null);
        // Tags the root view so this binding can be looked up from it later.
        this.setRootTag(v);
        // Ids 1 to 9 select the branch in _internalCallbackOnClick: 1 fiscal setup, 2 fiscal test,
        // 3 daily report, 4 and 5 test prints, 6 tax config, 7 reset, 8 confirm, 9 close.
        this.taxConfigCallback = new ClickCallback(this, 6);
        this.fiscalTestCallback = new ClickCallback(this, 2);
        this.resetConfigCallback = new ClickCallback(this, 7);
        this.dailyReportCallback = new ClickCallback(this, 3);
        this.confirmCallback = new ClickCallback(this, 8);
        this.testPrintCallback = new ClickCallback(this, 4);
        this.fiscalSetupCallback = new ClickCallback(this, 1);
        this.closeCallback = new ClickCallback(this, 9);
        this.testPrintHalfCallback = new ClickCallback(this, 5);
        // Runs when the first input's text changes and copies it into the dialog's op-code
        // LiveData, which executeBindings reads back through slot 2; nothing is written when there
        // is no dialog or no LiveData.
        this.firstInputListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                final String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString((TextView) firstInput);
                final PrinterSettingsDialog dialog = ServerDialogBinding.this.dialog;
                if (dialog != null) {
                    final androidx.lifecycle.LiveData opCodeLive = dialog.getOpCodeLive();
                    // The returned LiveData must be a MutableLiveData, since the cast below throws
                    // ClassCastException otherwise.
                    if (opCodeLive != null) {
                        ((androidx.lifecycle.MutableLiveData) opCodeLive).setValue(text);
                    }
                }
            }
        };
        // Same write-back for the second input into the op-pass LiveData, observed in slot 6.
        this.secondInputListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                final String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString((TextView) secondInput);
                final PrinterSettingsDialog dialog = ServerDialogBinding.this.dialog;
                if (dialog != null) {
                    final androidx.lifecycle.LiveData opPassLive = dialog.getOpPassLive();
                    if (opPassLive != null) {
                        ((androidx.lifecycle.MutableLiveData) opPassLive).setValue(text);
                    }
                }
            }
        };
        // Same write-back for the third input into the TCP host LiveData, observed in slot 0.
        this.thirdInputListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                final String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString((TextView) thirdInput);
                final PrinterSettingsDialog dialog = ServerDialogBinding.this.dialog;
                if (dialog != null) {
                    final androidx.lifecycle.LiveData extraLive = dialog.getTcpHostState();
                    if (extraLive != null) {
                        ((androidx.lifecycle.MutableLiveData) extraLive).setValue(text);
                    }
                }
            }
        };
        // Called only after every callback and listener field is assigned, because the 0x100 pass
        // in executeBindings() attaches them to the views.
        this.invalidateAll();
    }

    /**
     * Any set bit, including the 0x100 left by the constructor, means a rebind is still due.
     */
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
            // 256 is 0x100, the full-rebind bit: every mask in executeBindings includes it, so the
            // next pass rereads all LiveData and attaches all listeners.
            this.dirtyFlags = 256L;
        }
        this.requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the slot number that executeBindings passed to updateLiveDataRegistration, and n2
        // is 0 for a LiveData value change; slot k sets bit 1<<k, for example slot 3 (connection
        // state) sets 0x8, and slot 6 is handled inline with bit 0x40. Returning true makes the
        // library schedule a rebind.
        switch (n) {
            case 0: {
                return this.onChangeField0(n2);
            }
            case 1: {
                return this.onChangeField1(n2);
            }
            case 2: {
                return this.onChangeField2(n2);
            }
            case 3: {
                return this.onChangeField3(n2);
            }
            case 4: {
                return this.onChangeField4(n2);
            }
            case 5: {
                return this.onChangeField5(n2);
            }
            case 6: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                        return true;
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
        return false;
    }

    /**
     * Slot 2 (op-code LiveData) maps to bit 0x4; other property ids are ignored.
     */
    public final boolean onChangeField2(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 (connection state) maps to bit 0x8.
     */
    public final boolean onChangeField3(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 (busy flag) maps to bit 0x10.
     */
    public final boolean onChangeField4(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 (message text) maps to bit 0x20.
     */
    public final boolean onChangeField5(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 (TCP host LiveData) maps to bit 0x1.
     */
    public final boolean onChangeField0(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 (printer Uri LiveData) maps to bit 0x2.
     */
    public final boolean onChangeField1(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        boolean enabled = false;
        long dirtyFlags;
        // Takes and clears the pending bits under the lock, so a change that arrives while views
        // are being updated sets a fresh bit and causes another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PrinterSettingsDialog dialog = this.dialog;
        String opPass = null;
        boolean isTcp;
        Boolean busy;
        String error;
        String printerUri;
        String extra;
        String opCode;
        Boolean connected;
        // 0x1FF covers all nine bits; with none set, no LiveData is touched and every value stays
        // null.
        if ((0x1FFL & dirtyFlags) != 0x0L) {
            // isTcp is a plain call, not observed, so it is reread only when the dialog changes or
            // on a full rebind (0x180); a later change in the dialog's answer shows only after one
            // of those bits is set.
            isTcp = (dirtyFlags & 0x180L) != 0x0L && dialog != null ? dialog.isTcp() : false;
            // Mask 0x181 is slot 0's bit plus 0x180, the pattern every block below repeats with
            // its own slot bit.
            if ((dirtyFlags & 0x181L) != 0x0L) {
                androidx.lifecycle.LiveData extraLive;
                if (dialog != null) {
                    extraLive = dialog.getTcpHostState();
                }
                else {
                    extraLive = null;
                }
                // Observes this LiveData in slot 0, replacing whatever was observed there before;
                // passing null, as when there is no dialog, just drops the old observer.
                this.updateLiveDataRegistration(0, extraLive);
                if (extraLive != null) {
                    extra = (String) extraLive.getValue();
                }
                else {
                    extra = null;
                }
            }
            else {
                extra = null;
            }
            if ((dirtyFlags & 0x182L) != 0x0L) {
                androidx.lifecycle.LiveData printerUriLive;
                if (dialog != null) {
                    printerUriLive = dialog.getUriState();
                }
                else {
                    printerUriLive = null;
                }
                this.updateLiveDataRegistration(1, printerUriLive);
                Uri uri;
                if (printerUriLive != null) {
                    uri = (Uri) printerUriLive.getValue();
                }
                else {
                    uri = null;
                }
                String authority;
                String scheme;
                if (uri != null) {
                    authority = uri.getAuthority();
                    scheme = uri.getScheme();
                }
                else {
                    scheme = null;
                    authority = null;
                }
                // Formats the server_address_ string with the Uri's scheme and authority; with no
                // Uri both arguments are passed as null.
                printerUri = this.addressText.getResources().getString(R.string.server_address_, scheme, authority);
            }
            else {
                printerUri = null;
            }
            if ((dirtyFlags & 0x184L) != 0x0L) {
                androidx.lifecycle.LiveData opCodeLive;
                if (dialog != null) {
                    opCodeLive = dialog.getOpCodeLive();
                }
                else {
                    opCodeLive = null;
                }
                this.updateLiveDataRegistration(2, opCodeLive);
                if (opCodeLive != null) {
                    opCode = (String) opCodeLive.getValue();
                }
                else {
                    opCode = null;
                }
            }
            else {
                opCode = null;
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                androidx.lifecycle.LiveData connectedState;
                if (dialog != null) {
                    connectedState = dialog.getConnectionState();
                }
                else {
                    connectedState = null;
                }
                this.updateLiveDataRegistration(3, connectedState);
                if (connectedState != null) {
                    connected = (Boolean) connectedState.getValue();
                }
                else {
                    connected = null;
                }
            }
            else {
                connected = null;
            }
            if ((dirtyFlags & 0x190L) != 0x0L) {
                androidx.lifecycle.LiveData busyLive;
                if (dialog != null) {
                    busyLive = dialog.getBusyLive();
                }
                else {
                    busyLive = null;
                }
                this.updateLiveDataRegistration(4, busyLive);
                if (busyLive != null) {
                    busy = (Boolean) busyLive.getValue();
                }
                else {
                    busy = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing busy value leaves the
                // controls enabled. Example: busy TRUE gives enabled false.
                enabled = !androidx.databinding.ViewDataBinding.safeUnbox(busy);
            }
            else {
                busy = null;
            }
            if ((dirtyFlags & 0x1A0L) != 0x0L) {
                androidx.lifecycle.LiveData errorLive;
                if (dialog != null) {
                    errorLive = dialog.getMessageState();
                }
                else {
                    errorLive = null;
                }
                this.updateLiveDataRegistration(5, errorLive);
                if (errorLive != null) {
                    error = (String) errorLive.getValue();
                }
                else {
                    error = null;
                }
            }
            else {
                error = null;
            }
            if ((dirtyFlags & 0x1C0L) != 0x0L) {
                androidx.lifecycle.LiveData opPassLive;
                if (dialog != null) {
                    opPassLive = dialog.getOpPassLive();
                }
                else {
                    opPassLive = null;
                }
                this.updateLiveDataRegistration(6, opPassLive);
                if (opPassLive != null) {
                    opPass = (String) opPassLive.getValue();
                }
            }
        }
        else {
            connected = null;
            opCode = null;
            opPass = null;
            busy = null;
            extra = null;
            error = null;
            printerUri = null;
            isTcp = false;
        }
        // While busy, the six action buttons, the three inputs, submitButton and the spinner are
        // disabled; closeButton and confirmButton are not in this list.
        if ((dirtyFlags & 0x190L) != 0x0L) {
            this.fiscalTestButton.setEnabled(enabled);
            this.testPrintButton.setEnabled(enabled);
            this.testPrintHalfButton.setEnabled(enabled);
            this.dailyReportButton.setEnabled(enabled);
            this.resetConfigButton.setEnabled(enabled);
            this.taxConfigButton.setEnabled(enabled);
            // progressBar and secondaryLayout take the raw busy value, null included, rather than
            // enabled.
            ViewBindingsKt.setVisibleOrGone(this.progressBar, busy);
            ViewBindingsKt.setVisibleOrGone(this.secondaryLayout, busy);
            this.firstInput.setEnabled(enabled);
            this.secondInput.setEnabled(enabled);
            this.thirdInput.setEnabled(enabled);
            this.submitButton.setEnabled(enabled);
            this.spinner.setEnabled(enabled);
        }
        // Runs only on a full rebind, which the constructor guarantees for the first pass, so
        // listeners are attached once per invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x100L) != 0x0L) {
            this.fiscalTestButton.setOnClickListener(this.fiscalTestCallback);
            this.testPrintButton.setOnClickListener(this.testPrintCallback);
            this.testPrintHalfButton.setOnClickListener(this.testPrintHalfCallback);
            this.closeButton.setOnClickListener(this.closeCallback);
            this.dailyReportButton.setOnClickListener(this.dailyReportCallback);
            this.resetConfigButton.setOnClickListener(this.resetConfigCallback);
            this.taxConfigButton.setOnClickListener(this.taxConfigCallback);
            this.confirmButton.setOnClickListener(this.confirmCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.d(this.firstInput, this.firstInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.d(this.secondInput, this.secondInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.d(this.thirdInput, this.thirdInputListener);
            // submitButton uses callback id 1, the fiscal setup action.
            this.submitButton.setOnClickListener(this.fiscalSetupCallback);
        }
        // The reset button's visibility follows isTcp, which is false when there is no dialog.
        if ((dirtyFlags & 0x180L) != 0x0L) {
            ViewBindingsKt.setVisible(this.resetConfigButton, isTcp);
        }
        if ((dirtyFlags & 0x188L) != 0x0L) {
            ViewBindingsKt.setVisibleOrGone(this.primaryLayout, connected);
        }
        if ((dirtyFlags & 0x1A0L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, error);
        }
        // Writing opCode back into firstInput after its inverse listener stored it does not loop,
        // because TextViewBindingAdapter.setText leaves a TextView alone when its text already
        // matches.
        if ((dirtyFlags & 0x184L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, opCode);
        }
        if ((dirtyFlags & 0x1C0L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, opPass);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, extra);
        }
        if ((dirtyFlags & 0x182L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, printerUri);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // n is the id given to the ClickCallback; every branch does nothing when no dialog is set.
        switch (n) {
            case 1: {
                final PrinterSettingsDialog d1 = this.dialog;
                if (d1 != null) {
                    // Marks the dialog busy with postValue, which is delivered on the main thread
                    // later, before the setup coroutine is launched with the dialog; cases 2 to 6
                    // follow the same order.
                    d1.getBusyLive().postValue(Boolean.TRUE);
                    AppUtils.launchInLifecycleAuto(d1, new FiscalSetupCoroutine(d1, null));
                }
                break;
            }
            case 2: {
                final PrinterSettingsDialog d2 = this.dialog;
                if (d2 != null) {
                    d2.getBusyLive().postValue(Boolean.TRUE);
                    AppUtils.launchInLifecycleAuto(d2, new FiscalTestCoroutine(d2, null));
                    return;
                }
                break;
            }
            case 3: {
                final PrinterSettingsDialog d3 = this.dialog;
                if (d3 != null) {
                    d3.getBusyLive().postValue(Boolean.TRUE);
                    AppUtils.launchInLifecycleAuto(d3, new DailyReportCoroutine(d3, null));
                    return;
                }
                break;
            }
            case 4: {
                final PrinterSettingsDialog d4 = this.dialog;
                if (d4 != null) {
                    d4.getBusyLive().postValue(Boolean.TRUE);
                    // Cases 4 and 5 start the same TestPrintCoroutine and differ only in the
                    // second argument, 0.0 or 0.5.
                    AppUtils.launchInLifecycleAuto(d4, new TestPrintCoroutine(d4, 0.0, null));
                    return;
                }
                break;
            }
            case 5: {
                final PrinterSettingsDialog d5 = this.dialog;
                if (d5 != null) {
                    d5.getBusyLive().postValue(Boolean.TRUE);
                    AppUtils.launchInLifecycleAuto(d5, new TestPrintCoroutine(d5, 0.5, null));
                    return;
                }
                break;
            }
            case 6: {
                final PrinterSettingsDialog d6 = this.dialog;
                if (d6 != null) {
                    d6.getBusyLive().postValue(Boolean.TRUE);
                    AppUtils.launchInLifecycleAuto(d6, new TaxConfigChecker(d6, null));
                    return;
                }
                break;
            }
            case 7: {
                final PrinterSettingsDialog d7 = this.dialog;
                if (d7 != null) {
                    // Reset asks for confirmation first: an alert with OK, cancel and dismiss
                    // buttons, whose OK and cancel handlers receive the settings dialog.
                    final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(d7.getContext());
                    builder.setTitle(R.string.config);
                    builder.setMessage(R.string.reset_printer_config);
                    builder.setPositiveButton(R.string.ok, new PositiveClickListener(d7));
                    builder.setNegativeButton(R.string.cancel, new ClickAction(d7, 0));
                    builder.setNeutralButton(R.string.dismiss, new DismissClickListener());
                    builder.create().show();
                    return;
                }
                break;
            }
            case 8: {
                final PrinterSettingsDialog d8 = this.dialog;
                if (d8 != null) {
                    // Confirm builds the query Uri from the dialog, hands it to the onConfirm
                    // callback and only then dismisses, so the callback runs while the dialog is
                    // still showing.
                    final Uri buildQueryUri = d8.buildQueryUri(null);
                    d8.getOnConfirm().invoke(buildQueryUri);
                    d8.dismiss();
                    return;
                }
                break;
            }
            case 9: {
                // Close only dismisses; no value is passed back.
                final BaseDialog d9 = this.dialog;
                if (d9 != null) {
                    d9.dismiss();
                    return;
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Variable id 13 is the only one this binding accepts; any other id returns false.
        if (13 == n) {
            this.setViewModel((PrinterSettingsDialog) o);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is in every mask of executeBindings, so a new dialog, or null, makes the next pass
     * refetch and re-register all seven LiveData and reread isTcp; with null every slot is
     * unregistered and the inputs and title text receive null.
     */
    @Override
    public final void setViewModel(final @Nullable PrinterSettingsDialog d) {
        this.dialog = d;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebindInternal();
    }
}
