/*
 * Concrete ConfirmDialogBinding that wires the two buttons to the handler and feeds the message
 * view the emptiness of the view model's paid receipts list. Setters and the live data observer
 * each OR a bit into mDirtyFlags and request a rebind. executeBindings() takes and clears those
 * bits and touches only the views whose mask they hit. Bit 0x1 is a paid receipts value change,
 * 0x2 the handler, 0x4 the view model and 0x8 a full invalidation; the handler itself is read only
 * when a click arrives, by ClickCallback source id 1 or 2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.database.SwitchableLiveData;
import app.receipt.OrderActionsFragment;
import app.receipt3.ReceiptViewModel3;
import callback.ClickCallback;
import app.util2.ViewBindingsKt;

public final class EmptyStateBinding2 extends ConfirmDialogBinding implements ClickCallback.Listener {

    // dirty flag
    public long mDirtyFlags = -1L;
    // listeners
    public final ClickCallback firstCallback;
    public final ClickCallback secondCallback;

    public EmptyStateBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots for this layout: the root layout at 0, the message at 1,
        // cancel at 2 and confirm at 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private EmptyStateBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        firstCallback = new ClickCallback(this, 1);
        secondCallback = new ClickCallback(this, 2);
        // Sets bit 0x8 so the first executeBindings() attaches the listeners and reads the paid
        // receipts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Id 14 must be an OrderActionsFragment and 16 a ReceiptViewModel3, or the cast throws;
        // every other id returns false.
        if (14 == variableId) {
            // The handler is read at click time and feeds no view, so bit 0x2 is in no mask in
            // executeBindings().
            mHandler = (OrderActionsFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(14);
            requestRebindInternal();
            return true;
        }
        if (16 == variableId) {
            setViewModel((ReceiptViewModel3) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 lies in the 0xd mask, so a new view model makes the next pass re-read paidReceipts
     * and re-register it, while the click listeners stay as they are.
     */
    public final void setViewModel(ReceiptViewModel3 viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 marks bit 0x1; any other pair is ignored and returns
        // false.
        if (localFieldId == 0) {
            SwitchableLiveData viewModelPaidReceipts = (SwitchableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        // viewModel
        ReceiptViewModel3 viewModel = mViewModel;
        // 0xd keeps bits 0x1, 0x4 and 0x8. Example: after setViewModel() alone dirtyFlags is 0x4,
        // 0x4 & 0xd is 0x4, so the visibility is recomputed; after setting only the handler it is
        // 0x2, the result is 0 and no view is touched.
        long paidReceiptsDirtyFlags = 0xdL & dirtyFlags;
        // viewModel.paidReceipts.getValue()?.isEmpty()
        boolean viewModelPaidReceiptsDIsEmpty = false;

        if (paidReceiptsDirtyFlags != 0L) {
                // viewModel.paidReceipts.getValue()
                List viewModelPaidReceiptsD = null;
                // viewModel.paidReceipts
                androidx.lifecycle.LiveData viewModelPaidReceipts;
                // With no view model, null is registered, which drops any earlier observation held
                // on field 0.
                if (viewModel != null) {
                    // read viewModel.paidReceipts
                    viewModelPaidReceipts = viewModel.getPaidReceipts();
                } else {
                    viewModelPaidReceipts = null;
                }
                // Registers the paid receipts live data as local field 0, the id onFieldChange() maps to bit
                // 0x1.
                updateLiveDataRegistration(0, viewModelPaidReceipts);

                if (viewModelPaidReceipts != null) {
                    // read viewModel.paidReceipts.getValue()
                    viewModelPaidReceiptsD = (List) viewModelPaidReceipts.getValue();
                }

                // A missing view model, live data or value leaves the flag false; only a non-null
                // empty list yields true.
                if (viewModelPaidReceiptsD != null) {
                    // read viewModel.paidReceipts.getValue()?.isEmpty()
                    viewModelPaidReceiptsDIsEmpty = viewModelPaidReceiptsD.isEmpty();
                }
        }
        // Listeners are attached only on a full invalidation, since the callback objects never
        // change; confirm gets source id 2 and cancel source id 1.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.confirmButton.setOnClickListener(this.secondCallback);
            this.cancelButton.setOnClickListener(this.firstCallback);
        }
        if (paidReceiptsDirtyFlags != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.messageView, viewModelPaidReceiptsDIsEmpty);
        }
    }

    /**
     * mHandler is read once so the chosen case sees a single reference; with no handler set a
     * click does nothing. Id 1 comes from cancel and leads to onNewOrderClick(), id 2 from confirm
     * and leads to onReserveClick().
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // handler
        OrderActionsFragment handler = mHandler;

        switch(sourceId) {
            case 1: {
                if (handler != null) {
                    handler.onNewOrderClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (handler != null) {
                    handler.onReserveClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
