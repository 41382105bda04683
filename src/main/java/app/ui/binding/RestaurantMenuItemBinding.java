/*
 * Binds one restaurant menu row: a button showing the menu's localized name and a delete button.
 * Taps on either go to a RestaurantMenuActions model together with the bound menu. setVariable and
 * setRestaurantMenu store values, set dirty bits and request a rebind. executeBindings takes and
 * clears the bits, refreshes the name, and attaches both click listeners on the first pass. No
 * source is observed, so a change inside a menu reaches the view only when the menu is set again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.production.RestaurantMenuActions;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import mk.ebar.management.data.model.RestaurantMenu;

public final class RestaurantMenuItemBinding extends ItemMenuBinding implements ClickCallback.Listener {
    public final Button button;
    public final ImageButton deleteButton;
    public final ClickCallback itemCallback;
    public final ClickCallback deleteCallback;
    public long dirtyFlags = -1;

    public RestaurantMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers three views: index 0 is the root LinearLayout, 1 the name button and
        // 2 the delete button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private RestaurantMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 to the superclass, and onFieldChange() accordingly never reports a change.
        super(bindingComponent, root, 0);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        Button button = (Button) bindings[1];
        this.button = button;
        button.setTag(null);
        ImageButton imageButton = (ImageButton) bindings[2];
        this.deleteButton = imageButton;
        imageButton.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 select onItemClick and onDeleteClick in _internalCallbackOnClick.
        this.itemCallback = new ClickCallback(this, 1);
        this.deleteCallback = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks the initial bind, which attaches the click listeners and also passes the
            // name mask 6.
            this.dirtyFlags = 4;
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
        // Id 4 stores the model (bit 1) and id 7 the menu (bit 2); other ids return false.
        if (4 == variableId) {
            this.mModel = (RestaurantMenuActions) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return true;
        }
        if (7 == variableId) {
            setRestaurantMenu((RestaurantMenu) variable);
            return true;
        }
        return false;
    }

    public final void setRestaurantMenu(RestaurantMenu RestaurantMenu) {
        this.mMenu = RestaurantMenu;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The model and menu are read at click time. A null model makes the tap do nothing, and a
        // null menu is passed on as is.
        if (i == 1) {
            RestaurantMenuActions restaurantMenuActions = this.mModel;
            RestaurantMenu restaurantMenu = this.mMenu;
            if (restaurantMenuActions != null) {
                restaurantMenuActions.onItemClick(view, restaurantMenu);
            }
        } else if (i == 2) {
            RestaurantMenuActions restaurantMenuActions2 = this.mModel;
            RestaurantMenu restaurantMenu2 = this.mMenu;
            if (restaurantMenuActions2 != null) {
                restaurantMenuActions2.onDeleteClick(view, restaurantMenu2);
            }
        }
    }

    @Override
    public final void executeBindings() {
        String str;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Dirty bits: 1 = model, 2 = menu, 4 = initial bind.
        RestaurantMenu restaurantMenu = this.mMenu;
        // Mask 6 is the menu or initial bit. A model change alone (j = 1) touches no view, since
        // the model is read only on click.
        if ((j & 6) == 0 || restaurantMenu == null) {
            str = null;
        } else {
            str = restaurantMenu.getLocalizedName();
        }
        if ((j & 4) != 0) {
            Button button = this.button;
            button.setOnClickListener(this.itemCallback);
            ImageButton imageButton = this.deleteButton;
            imageButton.setOnClickListener(this.deleteCallback);
        }
        // With a null menu, null is passed as the text.
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.button, str);
        }
    }
}
