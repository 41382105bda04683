/*
 * Binds a product card: name and price come from the item's Product, and the card, duplicate and
 * delete buttons report clicks to a DuplicableItemManagementView. setVariable() records the
 * listener as bit 1 or the item as bit 2, and invalidateAll() sets bit 4. executeBindings()
 * redraws the texts for bit 2 or 4 and attaches the three click handlers only for bit 4. Each
 * handler carries a source id that _internalCallbackOnClick() uses to pick the listener method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.item.DuplicableItemManagementView;
import app.item.ProductItem2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import mk.ebar.management.data.model.Product;

public final class ProductItemCardBinding extends ProductItemBinding implements ClickCallback.Listener {
    public long mDirtyFlags;
    public final ConstraintLayout cardLayout;
    public final ClickCallback clickHandler;
    public final ClickCallback deleteHandler;
    public final ClickCallback duplicateHandler;

    public ProductItemCardBinding(DataBindingComponent bindingComponent, View localized) {
        // Collects six views: 0 card, 1 inner layout, 2 name, 3 price, 4 duplicate button, 5
        // delete button.
        this(bindingComponent, localized, ViewDataBinding.mapBindings(bindingComponent, localized, 6, null, null));
    }

    private ProductItemCardBinding(DataBindingComponent bindingComponent, View localized, Object[] components) {
        super(bindingComponent, localized, ((ImageButton) components[5]), ((ImageButton) components[4]), ((TextView) components[2]), ((TextView) components[3]));
        this.mDirtyFlags = -1L;
        this.deleteButton.setTag(null);
        this.duplicateButton.setTag(null);
        ((CardView) components[0]).setTag(null);
        this.cardLayout = (ConstraintLayout) components[1];
        this.cardLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(localized);
        // Source ids are 1 for the card, 2 for duplicate and 3 for delete; they must match the
        // branches in _internalCallbackOnClick().
        this.deleteHandler = new ClickCallback(this, 3);
        this.clickHandler = new ClickCallback(this, 1);
        this.duplicateHandler = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        DuplicableItemManagementView view;
        // Listener and item are read on each click, so the callback gets the item current at that
        // moment. A null listener drops the click; a null item is passed on as it is.
        if (sourceId == 1) {
            view = this.mListener;
            ProductItem2 productItem = this.mItem;
            if (view != null) {
                view.onItemClick(callbackArg, productItem);
            }
        } else if (sourceId == 2) {
            view = this.mListener;
            ProductItem2 productItem = this.mItem;
            if (view != null) {
                view.onDuplicateClick(productItem);
            }
        } else if (sourceId == 3) {
            DuplicableItemManagementView view2 = this.mListener;
            ProductItem2 productItem = this.mItem;
            if (view2 != null) {
                view2.onDeleteClick(productItem);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long l;
        String price;
        String str;
        synchronized (this) {
            long j3 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            l = j3;
        }
        ProductItem2 productItem2 = this.mItem;
        // Mask 6 = 2|4. Bit 1 alone skips the texts, since the listener is only used when a click
        // occurs.
        if ((l & 6) != 0) {
            Product product = null;
            if (productItem2 != null) {
                product = productItem2.getProduct();
            }
            // With a null item or product, both texts go to setText as null.
            if (product != null) {
                str = product.getName();
                price = product.getDisplayPrice();
            } else {
                str = null;
                price = null;
            }
        } else {
            str = null;
            price = null;
        }
        // Example: after setProduct() alone the flags are 2, so the texts update but no listener
        // is attached again. invalidateAll() gives 4, which does both.
        if ((l & 4) != 0) {
            this.deleteButton.setOnClickListener(this.deleteHandler);
            this.duplicateButton.setOnClickListener(this.duplicateHandler);
            this.cardLayout.setOnClickListener(this.clickHandler);
        }
        if ((l & 6) != 0) {
            TextViewBindingAdapter.setText(this.nameText, str);
            TextViewBindingAdapter.setText(this.priceText, price);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bits; bit 4 already meets both masks.
            this.mDirtyFlags = 4;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 4 is the listener and id 7 the item via setProduct(); any other id returns false.
        if (4 == variableId) {
            this.mListener = (DuplicableItemManagementView) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return true;
        } else if (7 != variableId) {
            return false;
        } else {
            setProduct((ProductItem2) variable);
            return true;
        }
    }

    public final void setProduct(ProductItem2 productItem2) {
        // Bit 2 makes the next executeBindings() re-read the name and display price from this
        // item.
        this.mItem = productItem2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }
}
