/*
 * Concrete ConfirmDialogBinding that attaches both buttons to the handler and sets the message
 * view's visibility from whether the paid receipts list is empty. Each setter, and the observer on
 * the paid receipts live data, ORs its own bit into mDirtyFlags and asks for a rebind. The bits
 * are 0x1 for a value change, 0x2 for the handler, 0x4 for the view model and 0x8 for
 * invalidateAll(). executeBindings() clears them in one step and applies only the work whose mask
 * matches, and clicks are routed by callback source id to the handler current at that moment.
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

public final class EmptyStateListBinding extends ConfirmDialogBinding implements ClickCallback.Listener {

    // dirty flag
    public long mDirtyFlags = -1L;
    // listeners
    public final ClickCallback secondCallback;
    public final ClickCallback firstCallback;

    public EmptyStateListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: root layout 0, message 1, cancel 2, confirm 3, matching the casts
        // in the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private EmptyStateListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (TextView) bindings[1]
            );
        // Removes the binding tags mapBindings needed to locate the views.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        secondCallback = new ClickCallback(this, 2);
        firstCallback = new ClickCallback(this, 1);
        // Marks bit 0x8 so the first pass both attaches listeners and computes the message
        // visibility.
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
        // A value of the wrong type for id 14 or 16 throws ClassCastException; unknown ids are not
        // stored and return false.
        if (14 == variableId) {
            // The handler only matters at click time, so bit 0x2 appears in no mask in executeBindings() and
            // sets nothing on the views.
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
     * Bit 0x4 passes the 0xd mask, so the next pass reads paidReceipts from the new model and
     * moves the live data registration to it.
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
        // A change counts only for local field 0 and field id 0, which set bit 0x1; everything
        // else returns false.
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
        // The mask 0xd selects 0x1, 0x4 and 0x8. Example: a paid receipts value change leaves 0x1,
        // 0x1 & 0xd is 0x1, and the visibility is recomputed; a handler change leaves 0x2, which
        // the mask drops.
        long paidReceiptsDirtyFlags = 0xdL & dirtyFlags;
        // viewModel.paidReceipts.getValue()?.isEmpty()
        boolean viewModelPaidReceiptsDIsEmpty = false;

        if (paidReceiptsDirtyFlags != 0L) {
                // viewModel.paidReceipts.getValue()
                List viewModelPaidReceiptsD = null;
                // viewModel.paidReceipts
                androidx.lifecycle.LiveData viewModelPaidReceipts;
                // No view model means null is registered, ending any previous observation on field
                // 0.
                if (viewModel != null) {
                    // read viewModel.paidReceipts
                    viewModelPaidReceipts = viewModel.getPaidReceipts();
                } else {
                    viewModelPaidReceipts = null;
                }
                // Local field 0 is the id onFieldChange() turns into bit 0x1 when the paid receipts value
                // changes.
                updateLiveDataRegistration(0, viewModelPaidReceipts);

                if (viewModelPaidReceipts != null) {
                    // read viewModel.paidReceipts.getValue()
                    viewModelPaidReceiptsD = (List) viewModelPaidReceipts.getValue();
                }

                // Only a non-null, empty list makes the flag true; an absent view model, live data
                // or value keeps it false.
                if (viewModelPaidReceiptsD != null) {
                    // read viewModel.paidReceipts.getValue()?.isEmpty()
                    viewModelPaidReceiptsDIsEmpty = viewModelPaidReceiptsD.isEmpty();
                }
        }
        // The callbacks never change, so they are set only on a full invalidation: confirm takes
        // id 2 and cancel id 1.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.confirmButton.setOnClickListener(this.secondCallback);
            this.cancelButton.setOnClickListener(this.firstCallback);
        }
        if (paidReceiptsDirtyFlags != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.messageView, viewModelPaidReceiptsDIsEmpty);
        }
    }

    /**
     * The handler is read once per click; if none is set the click is dropped. Id 2 is the confirm
     * button and id 1 the cancel button.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // handler
        OrderActionsFragment handler = mHandler;

        switch(sourceId) {
            case 2: {
                if (handler != null) {
                    handler.onReserveClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                if (handler != null) {
                    handler.onNewOrderClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
