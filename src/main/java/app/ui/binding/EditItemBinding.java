/*
 * Binds a product editing row to a ProductListItem. Four EditText inputs show and write back the
 * item's maximum, minimum, quantity and quantity-step LiveData, and a title shows the stock type's
 * localized name. Setters and LiveData callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings() then takes and clears those bits under the lock and refreshes only the views
 * whose masks match. Each watcher pushes edited text back into its LiveData. Clicks on the row and
 * on the action button reach the listener through _internalCallbackOnClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.item.ItemManagementView;
import app.item.ProductListItem;
import callback.ClickCallback;
import mk.ebar.management.data.model.TranslatableModel;

public final class EditItemBinding extends EditorBindingBase implements ClickCallback.Listener {

    /**
     * Maps four view ids to array slots 7 to 10, so mapBindings puts those views there among the
     * 11 slots it fills.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The four watchers belong to firstInput through fourthInput in order. They copy text into
     * maxQuantity, minQuantity, quantity and quantityStep respectively, and do nothing while
     * viewModel is null.
     */
    public final androidx.databinding.InverseBindingListener firstWatcher;
    public final androidx.databinding.InverseBindingListener secondWatcher;
    public final androidx.databinding.InverseBindingListener thirdWatcher;
    public final androidx.databinding.InverseBindingListener fourthWatcher;
    /**
     * Pending-work bits: 1 is quantity, 2 is quantityStep, 4 is minQuantity, 8 is maxQuantity, 16
     * is the view model, 32 is the listener and 64 is a full rebind. Outside the constructor it is
     * only read or changed inside synchronized (this).
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    /**
     * Click source ids are 2 for the action button and 1 for the root layout; both are resolved in
     * _internalCallbackOnClick.
     */
    public final ClickCallback onClickDeleteListener;
    public final ClickCallback onClickRootListener;

    /**
     * Marks quantity (bit 1) only when local field 0 reports field id 0. Any other field id leaves
     * the flags alone and returns false.
     */
    public final boolean onFirstChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Same rule for local field 1, quantityStep, which sets bit 2.
     */
    public final boolean onSecondChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Handles local field 2, minQuantity, and sets bit 4. Field 3, maxQuantity, is handled inline
     * in onFieldChange with bit 8.
     */
    public final boolean onFourthChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    static {
        SparseIntArray sparseIntArray;
        sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428323, 7);
        sViewsWithIds.put(2131428349, 8);
        sViewsWithIds.put(2131428350, 9);
        sViewsWithIds.put(2131428351, 10);
    }

    /**
     * Builds the binding for an inflated root. mapBindings fills 11 view slots and uses
     * sViewsWithIds for slots 7 to 10.
     */
    public EditItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Views are mapped once, before the superclass is constructed.
    private EditItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot order is 6 action button, 4 firstInput, 3 secondInput, 2 thirdInput, 5 fourthInput
        // and 1 titleView. Slot 0, the root ConstraintLayout, is read further down.
        super(bindingComponent, root, (ImageButton) views[6], (EditText) views[4],
              (EditText) views[3], (EditText) views[2],
              (EditText) views[5], (TextView) views[1]);
        // The remaining mapped views are static labels; only their types are checked.
        TextView firstLabel = (TextView) views[7];
        TextView secondLabel = (TextView) views[8];
        TextView thirdLabel = (TextView) views[9];
        TextView fourthLabel = (TextView) views[10];
        // The watcher reads viewModel through EditorBindingBase when the text changes, so it
        // writes to whichever model is bound at that moment, not the one present at construction.
        this.firstWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                String textBinding = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(((EditorBindingBase) EditItemBinding.this).firstInput);
                ProductListItem mViewModel = ((EditorBindingBase) EditItemBinding.this).viewModel;
                if (mViewModel != null) {
                    // This LiveData is the one executeBindings registers as local field 3, whose
                    // changes set bit 8 and refresh firstInput.
                    mViewModel.getMaxQuantity().setValue(textBinding);
                }
            }
        };
        this.secondWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                String textBinding = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(((EditorBindingBase) EditItemBinding.this).secondInput);
                ProductListItem mViewModel = ((EditorBindingBase) EditItemBinding.this).viewModel;
                if (mViewModel != null) {
                    // minQuantity is registered as local field 2 (bit 4) and shown in secondInput.
                    mViewModel.getMinQuantity().setValue(textBinding);
                }
            }
        };
        this.thirdWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                String textBinding = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(((EditorBindingBase) EditItemBinding.this).thirdInput);
                ProductListItem mViewModel = ((EditorBindingBase) EditItemBinding.this).viewModel;
                if (mViewModel != null) {
                    // quantity is registered as local field 0 (bit 1) and shown in thirdInput.
                    mViewModel.getQuantity().setValue(textBinding);
                }
            }
        };
        this.fourthWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                String textBinding = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(((EditorBindingBase) EditItemBinding.this).fourthInput);
                ProductListItem mViewModel = ((EditorBindingBase) EditItemBinding.this).viewModel;
                if (mViewModel != null) {
                    // quantityStep is registered as local field 1 (bit 2) and shown in
                    // fourthInput.
                    mViewModel.getQuantityStep().setValue(textBinding);
                }
            }
        };
        // The invalidateAll() call at the end of the constructor replaces this value with 64.
        this.dirtyFlags = -1L;
        // Clears the tag on each bound view and on the root layout; setRootTag then attaches this
        // binding to the root.
        this.actionButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Both callbacks must exist before invalidateAll(), because the first executeBindings()
        // pass installs them on the button and the root layout.
        this.onClickDeleteListener = new ClickCallback(this, 2);
        this.onClickRootListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Source 1 calls onItemClick with the clicked view and source 2 calls onDeleteClick; any other
     * id does nothing. The view model is passed even when null, but a null listener drops the
     * click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View v) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                ProductListItem m = this.viewModel;
                var l = this.listener;
                if (l != null) {
                    l.onDeleteClick(m);
                }
            }
        } else {

                ProductListItem m = this.viewModel;
                var l = this.listener;
                if (l != null) {
                    l.onItemClick(v, m);
                }

        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing the flags together under the lock means any change that arrives
            // during this pass sets fresh bits and stays pending for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductListItem m = this.viewModel;
        String quantityStr = null;
        String qtyStepStr = null;
        String minQtyStr = null;
        String maxQtyStr = null;
        String title = null;
        // 0x5f covers bits 1, 2, 4, 8, 16 and 64, so values are read only for a field change, a
        // new model or a full rebind. A listener-only change (bit 32) skips this whole block.
        if ((dirty & 0x5f) != 0) {
            // For example, a quantity change gives dirty = 1. Then 1 & 0x51 is nonzero, so
            // quantity is re-read and re-registered, while 1 & 0x52, 0x54, 0x58 and 0x50 are all
            // zero and the other inputs are left alone.
            if ((dirty & 0x51) != 0) {
                androidx.lifecycle.LiveData quantity = null;
                if (m != null) {
                    quantity = m.getQuantity();
                }
                // Local field 0 is paired with quantity here, and onFieldChange maps field 0 back to bit 1.
                // The call happens even when quantity is null.
                updateLiveDataRegistration(0, quantity);
                if (quantity != null) {
                    quantityStr = (String) quantity.getValue();
                }
            }
            if ((dirty & 0x52) != 0) {
                androidx.lifecycle.LiveData quantityStep = null;
                if (m != null) {
                    quantityStep = m.getQuantityStep();
                }
                // When the model is null, the registration for slot 1 is made with null, just as
                // for slot 0 above.
                updateLiveDataRegistration(1, quantityStep);
                if (quantityStep != null) {
                    qtyStepStr = (String) quantityStep.getValue();
                }
            }
            if ((dirty & 0x54) != 0) {
                androidx.lifecycle.LiveData min = null;
                if (m != null) {
                    min = m.getMinQuantity();
                }
                updateLiveDataRegistration(2, min);
                if (min != null) {
                    minQtyStr = (String) min.getValue();
                }
            }
            if ((dirty & 0x58) != 0) {
                androidx.lifecycle.LiveData max = null;
                if (m != null) {
                    max = m.getMaxQuantity();
                }
                updateLiveDataRegistration(3, max);
                if (max != null) {
                    maxQtyStr = (String) max.getValue();
                }
            }
            // The title depends only on a new model (16) or a full rebind (64). The stock type is
            // not observed, so a later change to it appears only when one of those bits is set.
            if ((dirty & 0x50) != 0) {
                TranslatableModel pr = null;
                if (m != null) {
                    pr = m.getStockType();
                }
                if (pr != null) {
                    title = pr.getLocalizedName();
                }
            }
        }
        // Only invalidateAll() sets bit 64. Click callbacks and watchers are therefore installed
        // on the first pass and after each invalidateAll(), never on field changes.
        if ((dirty & 0x40) != 0) {
            this.actionButton.setOnClickListener(this.onClickDeleteListener);
            // TextViewBindingAdapter.d receives each input with its own watcher: firstInput with
            // firstWatcher, and so on down to fourthInput.
            androidx.databinding.adapters.TextViewBindingAdapter.d(this.firstInput, this.firstWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.d(this.secondInput, this.secondWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.d(this.thirdInput, this.thirdWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.d(this.fourthInput, this.fourthWatcher);
            this.rootLayout.setOnClickListener(this.onClickRootListener);
        }
        // Each input is written only when its own bit, 16 or 64 is set, so an edit in one field
        // does not rewrite the others. With no model or no LiveData, the text is set to null.
        if ((dirty & 0x58) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, maxQtyStr);
        }
        if ((dirty & 0x54) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, minQtyStr);
        }
        if ((dirty & 0x51) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, quantityStr);
        }
        if ((dirty & 0x52) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthInput, qtyStepStr);
        }
        if ((dirty & 0x50) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Stays true while any bit is waiting for executeBindings(), including the listener bit
        // 32.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them. Bit 64 alone matches every mask in
            // executeBindings(), so the next pass refreshes everything.
            this.dirtyFlags = 64L;
        }
        requestRebindInternal();
    }

    /**
     * Local fields 0 to 3 are quantity, quantityStep, minQuantity and maxQuantity as registered in
     * executeBindings(), mapped to bits 1, 2, 4 and 8. Any other id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        boolean onFirstChangedFlag = false;
        boolean onSecondChangedFlag = false;
        boolean onFourthChangedFlag = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    // Observed fields are always LiveData instances.
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    if (i != 0) {
                        return false;
                    }
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                } else {
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    onFourthChangedFlag = onFourthChanged(i);
                    return onFourthChangedFlag;
                }
            } else {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                onSecondChangedFlag = onSecondChanged(i);
                return onSecondChangedFlag;
            }
        } else {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            onFirstChangedFlag = onFirstChanged(i);
            return onFirstChangedFlag;
        }
    }

    /**
     * Variable id 7 binds the view model and sets bit 16, and id 4 is passed to setListener. Every
     * other id returns false without changing anything.
     */
    @Override
    public final boolean setVariable(int i, Object object) {
        if (7 != i) {
            if (4 == i) {
                setListener((app.item.ItemManagementView) object);
                return true;
            }
            return false;
        }
        // A value that is not a ProductListItem throws ClassCastException here. A null value is
        // accepted, and on the next pass it clears every bound text.
        this.viewModel = (ProductListItem) object;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
        return true;
    }

    /**
     * Bit 32 is in no executeBindings() mask, so a new listener changes no view. Clicks read
     * this.listener when they happen, so the new listener applies to the next click.
     */
    public final void setListener(ItemManagementView listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(4);
        requestRebindInternal();
    }
}
