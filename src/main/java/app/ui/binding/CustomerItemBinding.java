/*
 * Binds one customer row: a picture, three text labels and a row click that goes to a
 * DatabaseItemListener together with the bound customer. setVariable and setCustomer store the
 * model or customer, set a dirty bit and request a rebind. executeBindings then takes and clears
 * the bits under the lock and updates only the views whose bits were set. One label shows a
 * description LiveData that the customer builds from the model's database, and onFieldChange marks
 * it dirty when that source emits. The constructor calls invalidateAll last, so the first pass
 * attaches the click listener.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.pos.ui.DatabaseItemListener;
import app.util2.ViewBindingsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import androidx.appcompat.content.res.AppCompatResources;
import mk.ebar.management.data.AppDatabase;
import mk.ebar.management.data.model.Customer;

public final class CustomerItemBinding extends ItemCustomerBinding implements ClickCallback.Listener {
    public final ConstraintLayout rootLayout;
    public final ClickCallback callback;
    /**
     * Starts as -1, but the constructor's invalidateAll replaces it with the initial-bind bit
     * before any pass runs.
     */
    public long dirtyFlags = -1;

    public CustomerItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's five views into an array, and the private constructor
        // casts and assigns them by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private CustomerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.mImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.mLabelA.setTag(null);
        this.mLabelB.setTag(null);
        this.mLabelC.setTag(null);
        setRootTag(root);
        // Id 1 is the only callback id here, and _internalCallbackOnClick ignores the id.
        this.callback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so only bit 8 is pending afterwards; executeBindings() treats that bit
            // as the initial bind that attaches the row click listener.
            this.dirtyFlags = 8;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            if (j == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 4 is the model and id 7 the customer; any other id returns false, so the caller
        // learns this layout has no such variable.
        if (4 == variableId) {
            this.mModel = (DatabaseItemListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return true;
        }
        if (7 == variableId) {
            setCustomer((Customer) variable);
            return true;
        }
        return false;
    }

    public final void setCustomer(Customer Customer) {
        this.mCustomer = Customer;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the description source passed to updateLiveDataRegistration(0, ...) in executeBindings(); only field id 0 marks it
        // dirty, as bit 1.
        if (localFieldId == 0) {
            LiveData liveData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The model and customer are read at click time, so the click uses whatever is bound then.
        // A null customer is passed on as is, and a null model makes the click do nothing.
        DatabaseItemListener databaseItemListener = this.mModel;
        Customer customer = this.mCustomer;
        if (databaseItemListener != null) {
            databaseItemListener.onItemClick(view, customer);
        }
    }

    @Override
    public final void executeBindings() {
        DatabaseItemListener databaseItemListener;
        long j;
        String str;
        Drawable drawable;
        String str2;
        String str3 = null;
        String str4;
        boolean isLegalEntity;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Dirty bits: 1 = description, 2 = model, 4 = customer, 8 = initial bind.
        databaseItemListener = this.mModel;
        Customer customer = this.mCustomer;
        int i = 2131231196;
        int i2 = 2131230932;
        int i3 = 0;
        // Mask 15 covers every dirty bit, so the description source is looked up again after any
        // change; it depends on both the customer and the model's database.
        long j2 = j & 15;
        if (j2 != 0) {
            AppDatabase database = databaseItemListener != null ? databaseItemListener.getDatabase() : null;
            LiveData<String> liveDataSource;
            if (customer != null) {
                liveDataSource = customer.getDescription(database);
            } else {
                liveDataSource = null;
            }
            // Points observed slot 0 at the current source, so its later emissions come back
            // through onFieldChange.
            updateLiveDataRegistration(0, liveDataSource);
            str4 = liveDataSource != null ? liveDataSource.getValue() : null;
            // Mask 12 is the customer or initial-bind bit; only those refresh the picture and the
            // other two labels.
            long j3 = j & 12;
            if (j3 != 0) {
                if (customer != null) {
                    str3 = customer.getInfo();
                    str2 = customer.getLocalName();
                    isLegalEntity = customer.isLegalEntity();
                    str = customer.getPicture();
                } else {
                    str = null;
                    str2 = null;
                    isLegalEntity = false;
                }
                if (j3 != 0) {
                    // Sets bit 32 for a legal entity (160 = 128 + 32) or bit 16 otherwise (80 = 64
                    // + 16), and the checks below use it to keep one of the two resource ids.
                    // Example: with isLegalEntity true, bit 32 keeps i2, i is zeroed, and i3
                    // becomes i2, the same id the drawable was chosen with.
                    j |= isLegalEntity ? 160 : 80;
                }
                Context context = this.mImage.getContext();
                drawable = isLegalEntity ? AppCompatResources.getDrawable(context, 2131230932) : AppCompatResources.getDrawable(context, 2131231196);
            } else {
                isLegalEntity = false;
                str = null;
                str2 = null;
                drawable = null;
            }
        } else {
            isLegalEntity = false;
            str2 = null;
            str4 = null;
            str = null;
            drawable = null;
        }
        if ((j & 32) == 0) {
            i2 = 0;
        }
        if ((j & 16) == 0) {
            i = 0;
        }
        long j4 = j & 12;
        if (j4 != 0) {
            i3 = isLegalEntity ? i2 : i;
        }
        if (j4 != 0) {
            // The picture string, the drawable chosen above and its matching resource id all go to
            // loadImage together.
            ViewBindingsKt.loadImage(this.mImage, str, drawable, i3, null, null);
            TextViewBindingAdapter.setText(this.mLabelB, str3);
            TextViewBindingAdapter.setText(this.mLabelC, str2);
        }
        // Only the initial bind attaches the listener; later passes keep the same callback object.
        if ((j & 8) != 0) {
            this.rootLayout.setOnClickListener(this.callback);
        }
        if ((j & 15) != 0) {
            TextViewBindingAdapter.setText(this.mLabelA, str4);
        }
    }
}
