/*
 * Binds one restaurant table row: the table code and name come from a TableItem, the image
 * button's visibility from a LiveData<Boolean>, and clicks and long clicks go to an
 * OrderViewModel. The constructor maps the tagged views, creates two ClickCallback objects and
 * calls invalidateAll(). Setters store values in inherited fields, OR a dirty bit and request a
 * rebind, and the observed LiveData sets bit 0x1 through onFieldChange(). executeBindings() copies
 * and clears the bits under the lock and touches only the views whose mask matches.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.tables.OrderViewModel;
import app.tables.TableItem;
import callback.ClickCallback;
import app.util2.ViewBindingsKt;
import mk.ebar.management.data.model.RestaurantTable;

/**
 * Binds a TableItem row. Dirty bits: 0x1 loading holder set or changed, 0x2 filterSource set, 0x4
 * item set, 0x8 full rebind from invalidateAll().
 */
public final class ItemRestaurantTableBinding extends ImageButtonBinding implements ClickCallback.Listener {

    /**
     * Every bit is set until the constructor's invalidateAll() replaces them with 0x8.
     */
    public long mDirtyFlags = -1L;

    public final TextView mCodeText;

    public final ClickCallback mLongClickCallback;
    public final ClickCallback mCallback;

    public ItemRestaurantTableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings with four slots and no id table fills the array from the root's tags. The
        // casts below read index 0 as the ConstraintLayout, 1 as the label, 2 as the code text and
        // 3 as the image button.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemRestaurantTableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                root,
                (ImageButton) bindings[3],
                (TextView) bindings[1],
                bindingComponent);

        ConstraintLayout node0 = (ConstraintLayout) bindings[0];
        // Once each view has been picked up by mapBindings, its binding tag is cleared.
        node0.setTag(null);
        this.mCodeText = (TextView) bindings[2];
        this.mCodeText.setTag(null);
        this.label.setTag(null);
        this.button.setTag(null);

        setRootTag(root);

        // Source ids 2 and 1 are what _internalCallbackOnClick() switches on to tell a long click
        // from a click.
        mLongClickCallback = new ClickCallback(this, 2);
        mCallback = new ClickCallback(this, 1);

        // Runs last so both callbacks exist before bit 0x8 is set, and bit 0x8 is the only one
        // that attaches them in executeBindings().
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch(sourceId) {
            case 2: {
                // Values are read at click time, so a click uses the current filterSource and
                // item. With no filterSource the click does nothing, and a null item is passed on
                // as it is.
                OrderViewModel p = filterSource;
                TableItem t = dataSource;
                if (p != null) {
                    p.onItemLongClick(callbackArg, t);
                }
                break;
            }
            case 1: {
                OrderViewModel p = filterSource;
                TableItem t = dataSource;
                if (p != null) {
                    p.onItemClick(callbackArg, t);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long field;
        synchronized (this){
            field = this.mDirtyFlags;

            this.mDirtyFlags = 0L;
        }

        TableItem _dataSource = this.dataSource;
        androidx.lifecycle.LiveData<Boolean> _enabledData = this.enabledData;
        // bits 2 and 3: item or full rebind
        long itemFlags = field & 0xcL;
        Boolean _enabled = null;
        String _tableCode;
        String _tableName;

        if (itemFlags != 0L) {
            // A null item or a null table, with bit 0x4 or 0x8 set, clears both texts.
            RestaurantTable _dataSourceTable = _dataSource != null ? _dataSource.getTable() : null;
            if (_dataSourceTable != null) {
                _tableCode = _dataSourceTable.getCode();
                _tableName = _dataSourceTable.getName();
            } else {
                _tableName = null;
                _tableCode = null;
            }
        } else {
            _tableName = null;
            _tableCode = null;
        }
        // bits 0 and 3: loading or full rebind
        long loadingFlags = field & 0x9L;
        // Example: after setLoading() alone the flags are 0x1, so itemFlags = 0x1 & 0xc = 0 and
        // the texts stay untouched, while loadingFlags = 0x1 & 0x9 = 0x1 updates the button. A
        // null LiveData leaves _enabled null.
        if (loadingFlags != 0L && _enabledData != null) {
            _enabled = _enabledData.getValue();
        }
        if (itemFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCodeText, _tableCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, _tableName);
        }
        // Listeners are attached only on a full rebind, because the views and callbacks never
        // change after construction.
        if ((field & 0x8L) != 0L) {
            this.label.setOnClickListener(mCallback);
            ViewBindingsKt.setLongClickListener(this.label, mLongClickCallback);
        }
        if (loadingFlags != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.button, _enabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops pending bits, but 0x8 is in both masks, so the
            // next pass recomputes everything.
            mDirtyFlags = 0x8L;
        }
        requestRebindInternal();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 4, 7 and 9 are accepted; any other id returns false and changes nothing.
        if (4 == variableId) {
            this.filterSource = (OrderViewModel) variable;
            synchronized(this) {
                // None of the masks in executeBindings() include bit 0x2, so a new filterSource is only used
                // when the click callbacks read it.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
        }
        else if (7 == variableId) {
            setItem((TableItem) variable);
        }
        else if (9 == variableId) {
            setLoading((androidx.lifecycle.LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setItem(TableItem item) {
        this.dataSource = item;
        synchronized(this) {
            // Bit 0x4 alone passes only the 0xc mask, so the button visibility is left as it was.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }

    public final void setLoading(androidx.lifecycle.LiveData<Boolean> loading) {
        // Slot 0 is the one onFieldChange() routes to onChangeLoading, so the two must change together.
        updateLiveDataRegistration(0, loading);
        this.enabledData = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebindInternal();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, the loading LiveData, is observed; any other slot returns false.
                return onChangeLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<Boolean> object, int fieldId) {
        // Returning true asks ViewDataBinding to schedule a rebind, so this method only needs to
        // set bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
