/*
 * Binds one inventory line into a single text view. setVariable stores the item under id 7 and
 * calls invalidateAll, which sets the dirty flag and asks for a rebind. The framework then runs
 * executeBindings, which clears the flag and writes the text. No observable fields are tracked, so
 * a change inside the same item shows only after setVariable or invalidateAll is called again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mk.ebar.management.data.model.InventoryLine;

/**
 * Binding of simple_line_image_item: one line of stock (variable 7, an InventoryLine), its stock
 * type's and warehouse's names, and its quantity.
 */
public final class SimpleLineImageItemBinding extends ViewDataBinding {

    /**
     * Nonzero means a rebind is pending; it is read and written only under the binding's lock.
     */
    public long mDirtyFlags = -1L;

    public final TextView lineText;
    public InventoryLine mItem;

    public SimpleLineImageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root and index 1 the line's text view, as the casts below take them.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        lineText = (TextView) bindings[1];
        lineText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        InventoryLine item = mItem;
        // For stock type Beer, warehouse Bar and quantity 12 the text is "Beer @ Bar: 12"; a null
        // item clears the text.
        lineText.setText(item != null ? item.getStockTypeName() + " @ " + item.getWarehouseName() + ": " + item.getRow().getQuantity() : null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (7 == variableId) {
            mItem = (InventoryLine) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
