/*
 * Binds a RestaurantItem to a card that shows the restaurant's logo on a background color, its
 * name, its address and a role text resource. setViewModel() marks 0x2, and executeBindings()
 * pushes all of these on 0x2 or on a full rebind (0x4). The card's click listener is attached only
 * on a full rebind, and clicks reach the handler through _internalCallbackOnClick() together with
 * the current viewModel. Nothing is observed, so onFieldChange() has no work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import callback.ClickCallback;
import app.ui.ItemEventListener;
import app.restaurant.RestaurantItem;
import app.util2.ViewBindingsKt;
import mk.ebar.management.api.model.RestaurantResponse;
import mk.ebar.management.data.model.Role;

public final class RestaurantItemBinding extends ImageItemBindingBase implements ClickCallback.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // One id-only view maps to index 6 of the seven-slot array; the fields use indexes 0 to 5.
        sViewsWithIds.put(2131427805, 6);
    }
    // views
    public final CardView mboundView1;
    public final TextView nameText;
    public final TextView addressText;
    public final TextView countText;
    // listeners
    public final ClickCallback mCallback2;

    public RestaurantItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RestaurantItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the image, a field of ImageItemBindingBase, so it goes to the super
        // constructor; index 0 is the root LinearLayout and index 1 is the clickable CardView.
        super(bindingComponent, root, (ImageView) bindings[2]);
        this.image.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        this.countText = (TextView) bindings[5];
        this.countText.setTag(null);
        setRootTag(root);
        // Id 1 is passed back as sourceId, which the handler does not check.
        mCallback2 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ItemEventListener handler = this.handler;
        // viewModel
        RestaurantItem viewModel = this.viewModel;
        // handler is read per click, so it can be set after binding. A null handler drops the
        // click, while a null viewModel is still passed on.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onItemClick(callbackArg_0, viewModel);
        }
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
    /**
     * Replaces every bit, including the all-ones start value of mDirtyFlags, with 0x4 alone. The
     * constructor calls this, so the first executeBindings() is a full rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1l << 2;
        }
        requestRebindInternal();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can need a rebind.
        return false;
    }

    /**
     * Id 4 is handler and id 7 is viewModel; any other id returns false. The handler bit 0x1 is
     * never tested in executeBindings(), because clicks fetch handler directly.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            this.handler = (ItemEventListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return true;
        }
        if (7 == variableId) {
            setViewModel((RestaurantItem) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(RestaurantItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 is inside the 0x6 mask, so the next pass rewrites the image, both texts and the
            // role.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RestaurantItem viewModel = this.viewModel;
        // 0x6 means a viewModel change or a full rebind.
        long viewModelDirty = dirtyFlags & 0x6l;
        String imageBgColor = null;
        // roleText stays 0 when the viewModel or its role is null, and setTextResource() receives
        // that 0 unchanged.
        int roleText = 0;
        String imageLogo;
        String restaurantName;
        String restaurantAddress;
        if (viewModelDirty != 0) {
            Role role;
            RestaurantResponse restaurant;
            if (viewModel != null) {
                role = viewModel.getRole();
                restaurant = viewModel.getRestaurant();
            } else {
                restaurant = null;
                role = null;
            }
            if (role != null) {
                roleText = role.getNameResId();
            }
            // A missing restaurant blanks the name, address and logo; imageBgColor is null then
            // too, because it is set only here.
            if (restaurant != null) {
                restaurantAddress = restaurant.getAddress();
                restaurantName = restaurant.getName();
                imageBgColor = restaurant.getImageLogoBg();
                imageLogo = restaurant.getImageLogo();
            } else {
                restaurantName = null;
                imageLogo = null;
                restaurantAddress = null;
            }
        } else {
            restaurantName = null;
            imageLogo = null;
            restaurantAddress = null;
        }
        if (viewModelDirty != 0) {
            // The background color and the logo come from the same RestaurantResponse, so they
            // always change together.
            ViewBindingsKt.setBackgroundColorFromHex(this.image, imageBgColor);
            ViewBindingsKt.loadImage(this.image, imageLogo, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, restaurantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, restaurantAddress);
            // countText receives the role's name resource id.
            ViewBindingsKt.setTextResource(this.countText, roleText);
        }
        if ((dirtyFlags & 0x4l) != 0) {
            // Clicks are taken by the CardView, not by the root layout.
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
