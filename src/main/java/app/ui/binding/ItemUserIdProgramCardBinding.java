/*
 * Binds a UserIdProgram into a clickable card. The constructor maps the views, creates one
 * ClickCallback and calls invalidateAll(). setItem() and the listener branch of setVariable()
 * store a value, OR a dirty bit and request a rebind. executeBindings() copies and clears the bits
 * under the lock, writes the texts when bit 0x2 or 0x4 is set, and attaches the click listener
 * only on a full rebind. Clicks read the listener and item at the moment they happen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.employees.ui.IdentificationListView;
import callback.ClickCallback;
import app.util2.ViewBindingsKt;
import mk.ebar.management.data.model.identification.UserIdProgram;

/**
 * Card for a UserIdProgram. Dirty bits: 0x1 listener set, 0x2 item set, 0x4 full rebind from invalidateAll().
 */
public final class ItemUserIdProgramCardBinding extends ItemUserIdProgramBinding implements ClickCallback.Listener {

    /**
     * Passed to mapBindings so the view with this id lands at index 4 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131427754, 4);
    }

    /**
     * Every bit is set until the constructor's invalidateAll() assigns 0x4.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mRoot;

    public final ClickCallback mCallback;

    public ItemUserIdProgramCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemUserIdProgramCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 becomes mName, 3 becomes mEndTime and 1 becomes mLocalizedName; index 4 is not
        // kept.
        super(
                bindingComponent,
                root,
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]
        );

        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mName.setTag(null);
        this.mEndTime.setTag(null);
        this.mLocalizedName.setTag(null);

        setRootTag(root);

        mCallback = new ClickCallback(this, 1);

        // Runs after mCallback exists, because bit 0x4 is what attaches it to mRoot in executeBindings().
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        IdentificationListView l = mListener;
        UserIdProgram t = mItem;
        // A null listener makes the click do nothing; a null item is passed on as it is.
        if (l != null) {
            l.onUserIdProgramClick(callbackArg, t);
        }
    }

    @Override
    public final void executeBindings() {
        long field;
        synchronized (this){
            field = this.mDirtyFlags;

            this.mDirtyFlags = 0L;
        }

        UserIdProgram item = this.mItem;
        // Example: setting only the listener leaves the flags at 0x1, and 0x1 & 0x6 = 0, so no
        // view is touched; bit 0x1 is in no mask here.
        long itemFlags = field & 0x6L;
        String _itemLocalizedName;
        long _itemEndTime;

        // With a bit set but no item, both texts become null and 0 goes to setDateTimeText().
        if (itemFlags != 0L && item != null) {
            _itemEndTime = item.getEndTime();
            _itemLocalizedName = item.getLocalizedName();
        } else {
            _itemLocalizedName = null;
            _itemEndTime = 0L;
        }

        if ((field & 0x4L) != 0L) {
            this.mRoot.setOnClickListener(mCallback);
        }
        if (itemFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mName, _itemLocalizedName);
            ViewBindingsKt.setDateTimeText(this.mEndTime, _itemEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLocalizedName, _itemLocalizedName);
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
            // Assigns rather than ORs; 0x4 covers both the item mask and the listener attachment,
            // so nothing pending is lost.
            mDirtyFlags = 0x4L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 4 and 7 are accepted; any other id returns false.
        if (4 == variableId) {
            this.mListener = (IdentificationListView) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
        }
        else if (7 == variableId) {
            setItem((UserIdProgram) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setItem(UserIdProgram item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
