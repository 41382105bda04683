/*
 * Binds a POS menu panel: a search field, a category menu list, an order list, a footer and
 * confirm, close and checkout buttons. It is fed by a MenuViewModel, a ReceiptViewModel2 and the
 * PosMenuFragment that owns the adapters. Setting a variable, or a change reported by one of six
 * observed LiveData slots, ORs a bit into dirtyFlags. executeBindings takes and clears the bits
 * under the lock, re-reads only the sources whose masks match and pushes those values into the
 * views. Search edits flow back through textWatcher, and clicks reach _internalCallbackOnClick
 * keyed by callback id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.pos.OrderViewModel;
import app.receipt3.ReceiptViewModel2;
import app.ui.RecyclerBinder;
import app.util2.ViewBindingsKt;
import callback.ClickCallback;
import app.database.SwitchableLiveData;
import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.ui.pos.dialog.BrowseMenuAdapter;
import mk.ebar.management.ui.pos.dialog.PreOrdersAdapter;
import pos.ui.MenuViewModel;
import pos.ui.PosMenuFragment;

/**
 * dirtyFlags bits: 1 categories data, 2 menu items data, 4 posState data, 8 searchQuery data, 0x10
 * profile data, 0x20 combinedState data, 0x40 fragment, 0x80 view model, 0x100 posModel, 0x200
 * full rebind from invalidateAll. Bits 0x400 and 0x800 are set only inside b.
 */
public final class PosOrdersBinding extends ActionPanelBinding implements ClickCallback.Listener {

    /**
     * Each callback forwards to _internalCallbackOnClick with its own id: clickListener1 carries
     * 2, clickListener2 carries 1 and clickListener3 carries 3.
     */
    public final ClickCallback clickListener1;
    public final ClickCallback clickListener2;
    public final ClickCallback clickListener3;
    public final LinearLayout footerLayout;
    public final Button checkoutButton;
    public long dirtyFlags;
    public final androidx.databinding.InverseBindingListener textWatcher;

    public PosOrdersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings resolves eight views, indexed 0 to 7. The private constructor hands them to
        // the superclass and to the fields by index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    // Receives the views found for this layout before the base class is built
    private PosOrdersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 1, 2, 3, 4 and 7 are the confirm button, close button, search field, menu list
        // and order list. Index 0 is the root layout, and indexes 5 and 6 are the footer and
        // checkout button assigned below.
        super(bindingComponent, root, (Button) bindings[1], (ImageButton) bindings[2], (EditText) bindings[3],
                (RecyclerView) bindings[4], (RecyclerView) bindings[7]);

        // Writes the edited search text back into the view model
        this.textWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                PosOrdersBinding binding = PosOrdersBinding.this;
                String query = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.searchField);
                MenuViewModel viewModel = binding.viewModel;
                // Nothing is written back when there is no view model or its search query data is
                // null. The cast assumes the query data is a MutableLiveData, the same type
                // onFieldChange assumes for slot 3.
                if (viewModel != null) {
                    androidx.lifecycle.LiveData queryData = viewModel.getSearchQuery();
                    if (queryData != null) {
                        ((androidx.lifecycle.MutableLiveData) queryData).setValue(query);
                    }
                }
            }
        };
        // Every bit is dirty until invalidateAll, at the end of the constructor, narrows this to
        // the full-rebind bit.
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate these views.
        this.confirmButton.setTag(null);
        this.closeButton.setTag(null);
        this.searchField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.footerLayout = (LinearLayout) bindings[5];
        this.footerLayout.setTag(null);
        this.checkoutButton = (Button) bindings[6];
        this.checkoutButton.setTag(null);
        this.menuList.setTag(null);
        this.orderList.setTag(null);
        this.setRootTag(root);
        // The callbacks are created before invalidateAll, so the first executeBindings can attach
        // them under bit 0x200.
        this.clickListener1 = new ClickCallback(this, 2);
        this.clickListener2 = new ClickCallback(this, 1);
        this.clickListener3 = new ClickCallback(this, 3);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        PosMenuFragment fragment;
        switch (sourceId) {
            // The confirm button's callback saves the current receipt with the current order lines
            // and the flag true, passing the fragment even when it is null. The save is skipped
            // when posModel, its receipt data or its order lines data is null, but a null receipt
            // value or order list value is still passed on.
            case 1: {
                fragment = this.fragment;
                ReceiptViewModel2 posModel = this.posModel;
                if (posModel != null && posModel.getCurrentReceipt() != null) {
                    Receipt receipt = (Receipt) posModel.getCurrentReceipt().getValue();
                    if (posModel.getOrderLines() != null) {
                        posModel.saveReceipt(fragment, receipt, ((List) posModel.getOrderLines().getValue()), true);
                    }
                }

                break;
            }
            // The close button's callback dismisses the fragment when one is set.
            case 2: {
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.dismiss();
                }

                break;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // Each value starts as null, false or empty. A value is read only under a matching mask,
        // so an unmatched source leaves the default in place, and the guarded writes below that
        // would use it are skipped.
        List orders = null;

        boolean isEmpty;
        String query;
        boolean isProfileSet;
        PreOrdersAdapter preOrdersAdapter;
        List menuItems;
        List categories;
        String placeholder;
        BrowseMenuAdapter browseMenuAdapter;
        long flags;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        categories = null;
        browseMenuAdapter = null;
        preOrdersAdapter = null;
        placeholder = null;
        menuItems = null;
        query = null;
        boolean menuItemsHasData = false;
        androidx.fragment.app.FragmentManager childFragmentManager;

        PosMenuFragment fragment = this.fragment;
        MenuViewModel viewModel = this.viewModel;
        ReceiptViewModel2 posViewModel = this.posModel;
        isProfileSet = false;
        childFragmentManager = null;

        // 0x3e1 is the union of the three fragment-dependent masks below: 0x2c1 (categories,
        // fragment, view model, full), 0x240 (fragment, full) and 0x360 (combined state, fragment,
        // posModel, full).
        if ((flags & 0x3e1L) != 0L) {
            if ((flags & 0x2c1L) != 0L) {
                if (fragment != null) {
                    browseMenuAdapter = fragment.browseMenuAdapter;
                }
            }

            // 576 is 0x240, so the child fragment manager is fetched only when the fragment
            // changes or on a full rebind. Both lists are set up with it further down under the
            // same mask.
            if ((flags & 576L) != 0L) {
                if (fragment != null) {
                    childFragmentManager = fragment.getChildFragmentManager();
                }
            }

            if ((flags & 864L) != 0L) {
                if (fragment != null) {
                    preOrdersAdapter = fragment.preOrdersAdapter;
                }
            }
        }

        // 0x2cf covers the four MenuViewModel sources (bits 1 to 8), together with the fragment,
        // view model and full-rebind bits.
        if ((flags & 0x2cfL) != 0L) {
            if ((flags & 0x2c1L) != 0L) {
                // A new view model (bit 0x80) re-reads all four of its sources.
                // updateLiveDataRegistration re-points each slot at whatever LiveData is current,
                // so the data of an old view model stops raising bits.
                androidx.lifecycle.LiveData categoriesData = viewModel != null ? viewModel.getFilteredCategories() : null;
                // Slot 0 holds the categories data. Case 0 in onFieldChange raises bit 1, which is part of
                // mask 0x2c1 that guards this read.
                this.updateLiveDataRegistration(0, categoriesData);
                categories = categoriesData != null ? ((List) categoriesData.getValue()) : null;
            }
            // 642 is 0x282: the menu items data, the view model or a full rebind.
            if ((flags & 642) != 0L) {
                androidx.lifecycle.LiveData menuItemsData = viewModel != null ? viewModel.getMenuItems() : null;
                this.updateLiveDataRegistration(1, menuItemsData);
                menuItems = menuItemsData != null ? ((List) menuItemsData.getValue()) : null;
                menuItemsHasData = menuItems != null;
                if (((flags & 642) != 0L)) {
                    if (menuItemsHasData) {
                        // 0x800 or 0x400 is ORed only into the local copy of flags and never
                        // reaches dirtyFlags. It records whether the menu items list was non-null
                        // so that isEmpty below knows whether it may call isEmpty().
                        flags |= 2048L;
                    } else {
                        flags |= 1024L;
                    }
                }
            }
            // 644 is 0x284 (the posState data, view model or full rebind). The posState value is
            // read as a String and used as the search field hint.
            if ((flags & 644) != 0L) {
                androidx.lifecycle.LiveData posStateData = viewModel != null ? viewModel.getPosState() : null;
                this.updateLiveDataRegistration(2, posStateData);
                placeholder = posStateData != null ? ((String) posStateData.getValue()) : null;
            }
            // 648 is 0x288 (the searchQuery data, view model or full rebind).
            if ((flags & 648) != 0L) {
                androidx.lifecycle.LiveData searchQueryData = viewModel != null ? viewModel.getSearchQuery() : null;
                this.updateLiveDataRegistration(3, searchQueryData);
                query = searchQueryData != null ? ((String) searchQueryData.getValue()) : null;
            }
        }

        // 880 is 0x370, which joins the profile mask 0x310 and the combined-state mask 0x360. Both
        // read from posModel.
        if ((flags & 880) != 0L) {
            if ((flags & 0x310L) != 0L) {
                androidx.lifecycle.LiveData profileData = null;
                OrderViewModel orderViewModel = posViewModel != null ? posViewModel.getOrderViewModel() : null;
                if (orderViewModel != null) {
                    profileData = orderViewModel.profile;
                }
                this.updateLiveDataRegistration(4, profileData);
                // The confirm button is enabled only when posModel has an order view model whose
                // profile data holds a non-null EmployeeProfile. Any null along that chain leaves
                // isProfileSet false.
                isProfileSet = (profileData != null ? ((EmployeeProfile) profileData.getValue()) : null) != null;
            }
            if ((flags & 864L) != 0L) {
                androidx.lifecycle.LiveData combinedStateData = posViewModel != null ? posViewModel.getCombinedState() : null;
                this.updateLiveDataRegistration(5, combinedStateData);
                // The combined state value is read as the order list, and it is used with the
                // fragment's preOrdersAdapter.
                orders = combinedStateData != null ? ((List) combinedStateData.getValue()) : null;
            }
        }

        // isEmpty ends true only when the menu items value is a non-null, empty list. For example,
        // an empty list gives true, while a list of three items or a null value gives false. That
        // result decides the footer's visibility below.
        if (((flags & 2048L) != 0) && menuItems != null) {
            isEmpty = menuItems.isEmpty();
        } else {
            isEmpty = false;
        }
        if ((flags & 642) != 0L) {
            isEmpty = menuItemsHasData ? isEmpty : false;
        } else {
            isEmpty = false;
        }
        // 0x310 is the profile data, posModel or a full rebind.
        if ((flags & 0x310L) != 0L) {
            this.confirmButton.setEnabled(isProfileSet);
        }
        // Listeners and the search field setup are attached only on a full rebind, which here
        // means the first pass after the constructor and any later invalidateAll.
        if ((flags & 512) != 0L) {
            this.confirmButton.setOnClickListener(this.clickListener2);
            this.closeButton.setOnClickListener(this.clickListener1);
            ViewBindingsKt.bindClickSelectAll(this.searchField);
            androidx.databinding.adapters.TextViewBindingAdapter.d(this.searchField, this.textWatcher);
            this.checkoutButton.setOnClickListener(this.clickListener3);
        }
        if ((flags & 644) != 0L) {
            this.searchField.setHint(placeholder);
        }
        // The watcher writes edits into searchQuery, and case 3 in onFieldChange raises bit 8, which writes
        // the query back into the field here.
        if ((flags & 648) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchField, query);
        }
        if ((flags & 642) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.footerLayout, isEmpty);
        }
        // Both lists are set up with the fragment's adapters and its child fragment manager. The
        // order list also receives true in the last argument, whereas the menu list receives null.
        if ((flags & 576L) != 0L) {
            RecyclerBinder.setupRecyclerView(this.menuList, browseMenuAdapter, null, childFragmentManager, null);
            RecyclerBinder.setupRecyclerView(this.orderList, preOrdersAdapter, null, childFragmentManager, true);
        }
        // The categories value, not the menu items, is what fills the menu list through
        // browseMenuAdapter.
        if ((flags & 0x2c1L) != 0L) {
            RecyclerBinder.setItems(this.menuList, categories, browseMenuAdapter);
        }
        if ((flags & 864L) != 0L) {
            RecyclerBinder.setItems(this.orderList, orders, preOrdersAdapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the constructor's -1 with 0x200. Every mask in executeBindings includes 0x200, so the
            // first pass binds everything.
            this.dirtyFlags = 0x200;
        }

        this.requestRebindInternal();
    }

    /**
     * Slots map to bits as follows: 0 to 1, 1 to 2, 2 to 4, 3 to 8, 4 to 0x10 and 5 to 0x20. Only
     * fieldId 0, a change of the whole value, sets a bit. Any other fieldId or slot returns false
     * and leaves dirtyFlags unchanged.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled;
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData categoriesData = (androidx.lifecycle.LiveData) object;
                handled = this.onQueryFlagChanged(fieldId);
                break;
            }
            case 1: {
                androidx.lifecycle.LiveData menuItemsData = (androidx.lifecycle.LiveData) object;
                handled = this.onMenuFlagChanged(fieldId);
                break;
            }
            case 2: {
                androidx.lifecycle.LiveData posStateData = (androidx.lifecycle.LiveData) object;
                handled = this.onOrdersFlagChanged(fieldId);
                break;
            }
            case 3: {
                androidx.lifecycle.MutableLiveData searchQueryData = (androidx.lifecycle.MutableLiveData) object;
                handled = this.onTotalFlagChanged(fieldId);
                break;
            }
            case 4: {
                SwitchableLiveData profileData = (SwitchableLiveData) object;
                handled = this.onProfileFlagChanged(fieldId);
                break;
            }
            case 5: {
                androidx.lifecycle.LiveData combinedStateData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 0x20L;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                break;
            }
            default: {
                handled = false;
                break;
            }
        }

        return handled;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Variable ids 14, 11 and 16 map to the fragment, the menu view model and posModel. Any
        // other id returns false.
        if (14 == variableId) {
            this.fragment = ((PosMenuFragment) variable);
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x40L;
            }

            this.notifyPropertyChanged(14);
            this.requestRebindInternal();
            handled = true;
        } else if (11 == variableId) {
            this.setViewModel(((MenuViewModel) variable));
            handled = true;
        } else if (16 == variableId) {
            this.setPosViewModel(((ReceiptViewModel2) variable));
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Raises 0x100, which re-reads the profile and combined state data and refreshes the confirm
     * button and the order list.
     */
    public final void setPosViewModel(ReceiptViewModel2 posModel) {
        this.posModel = posModel;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 256L;
        }

        this.notifyPropertyChanged(16);
        this.requestRebindInternal();
    }

    /**
     * Raises 0x80, which re-reads all four MenuViewModel sources and their slot registrations on
     * the next pass.
     */
    @Override
    public final void setViewModel(MenuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x80;
        }

        this.notifyPropertyChanged(11);
        this.requestRebindInternal();
    }

    /**
     * Like the four helpers after it, this sets its bit only when fieldId is 0 and otherwise
     * reports the change as unhandled.
     */
    public final boolean onMenuFlagChanged(int fieldId) {
        boolean handled = true;

        if (fieldId != 0) {
            handled = false;
        } else {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 2L;
            }
        }

        return handled;
    }

    public final boolean onOrdersFlagChanged(int fieldId) {
        boolean handled = true;

        if (fieldId != 0) {
            handled = false;
        } else {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 4L;
            }
        }

        return handled;
    }

    public final boolean onQueryFlagChanged(int fieldId) {
        boolean handled = true;

        if (fieldId != 0) {
            handled = false;
        } else {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1L;
            }
        }

        return handled;
    }

    public final boolean onTotalFlagChanged(int fieldId) {
        boolean handled = true;

        if (fieldId != 0) {
            handled = false;
        } else {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 8L;
            }
        }

        return handled;
    }

    public final boolean onProfileFlagChanged(int fieldId) {
        boolean handled = true;

        if (fieldId != 0) {
            handled = false;
        } else {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x10L;
            }
        }

        return handled;
    }

}
