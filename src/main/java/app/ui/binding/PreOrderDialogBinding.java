/*
 * Binds a pre-order dialog to a PosMenuFragment, a MenuViewModel and a ReceiptViewModel2. The menu
 * view model drives the search field, the browsable menu list and the empty layout, and the
 * receipt view model drives the order list and the confirm button. Setters and six LiveData slots
 * set bits in dirtyFlags under the lock, and executeBindings consumes those bits to re-read values
 * and update only the affected views. Clicks reach _internalCallbackOnClick through ClickCallback
 * instances keyed by id, and edits to the search field flow back into the menu view model's search
 * query through searchListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.pos.OrderViewModel;
import app.receipt3.ReceiptViewModel2;
import app.database.SwitchableLiveData;
import app.ui.RecyclerBinder;
import app.util2.ViewBindingsKt;
import callback.ClickCallback;
import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.ui.pos.dialog.BrowseMenuAdapter;
import mk.ebar.management.ui.pos.dialog.PreOrdersAdapter;
import pos.ui.MenuViewModel;
import pos.ui.PosMenuFragment;

/**
 * Bits 0x1 to 0x20 are LiveData slots 0 to 5 (filtered categories, menu items, pos state, search
 * query, profile, combined state); 0x40 is the fragment, 0x80 the MenuViewModel and 0x100 the
 * ReceiptViewModel2.
 */
public final class PreOrderDialogBinding extends ActionPanelBinding implements ClickCallback.Listener {
    /**
     * Inverse side of the two-way search binding: reads the field's current text and sets it on
     * the menu view model's search query, cast to MutableLiveData. With no view model or no query,
     * nothing is written.
     */
    public final InverseBindingListener searchListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textInstruction = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchField);
            MenuViewModel menuViewModel = viewModel;
            if (menuViewModel != null) {
                LiveData searchQuery = menuViewModel.getSearchQuery();
                if (searchQuery != null) {
                    ((androidx.lifecycle.MutableLiveData) searchQuery).setValue(textInstruction);
                }
            }
        }
    };
    public final LinearLayout browseLayout;
    public final Button closeButton2;
    /**
     * These ids are what _internalCallbackOnClick switches on: 2 saves the receipt and 3 dismisses
     * the dialog.
     */
    public final ClickCallback addClickListener;
    public final ClickCallback closeClickListener;
    public final ClickCallback confirmClickListener;
    public long dirtyFlags;
    
    public PreOrderDialogBinding(final DataBindingComponent component, final View view) {
        // Eight view slots and no id lookup table, so each bound view is located through its
        // binding tag.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, null));
    }

    private PreOrderDialogBinding(final DataBindingComponent component, final View view, final Object[] components) {
        super(component, view, (Button)components[6], (ImageButton)components[7], (EditText)components[1], (RecyclerView)components[2], (RecyclerView)components[5]);
        // All bits are set only until invalidateAll, at the end of the constructor, replaces them
        // with the first-pass bit.
        this.dirtyFlags = -1L;
        confirmButton.setTag((Object)null);
        closeButton.setTag((Object)null);
        searchField.setTag((Object)null);
        ((ConstraintLayout)components[0]).setTag((Object)null);
        this.browseLayout = (LinearLayout)components[3];
        this.browseLayout.setTag((Object)null);
        this.closeButton2 = (Button)components[4];
        this.closeButton2.setTag((Object)null);
        menuList.setTag((Object)null);
        orderList.setTag((Object)null);
        setRootTag(view);
        // The callbacks exist before invalidateAll schedules the first pass, which attaches them
        // to the buttons.
        this.addClickListener = new ClickCallback(this, 1);
        this.closeClickListener = new ClickCallback(this, 3);
        this.confirmClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }
    
    /**
     * Stores the receipt model and marks bit 0x100, which the profile, combined-state and
     * order-list groups check, then schedules a rebind.
     */
    public final void setViewModel(final ReceiptViewModel2 viewModel) {
        this.posModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x100;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }
    
    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        if (n != 1) {
            if (n != 2) {
                if (n == 3) {
                    final DialogFragment fragment = this.fragment;
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                }
            }
            else {
                final PosMenuFragment fragment2 = this.fragment;
                final ReceiptViewModel2 posModel = this.posModel;
                if (posModel != null) {
                    final LiveData currentReceipt = posModel.getCurrentReceipt();
                    if (currentReceipt != null) {
                        final Receipt receipt = (Receipt)currentReceipt.getValue();
                        final LiveData orderLines = posModel.getOrderLines();
                        if (orderLines != null) {
                            posModel.saveReceipt(fragment2, receipt, (List)orderLines.getValue(), true);
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variables are read once, so the whole pass works from one set of models.
        final PosMenuFragment fragment = this.fragment;
        final MenuViewModel viewModel = this.viewModel;
        final ReceiptViewModel2 posModel = this.posModel;
        // Each bit of dirtyFlags marks a changed variable or observed LiveData; 0x200 marks the first binding.
        BrowseMenuAdapter listAdapter;
        PreOrdersAdapter presenter;
        FragmentManager childFragmentManager;
        if ((0x3E1L & dirtyFlags) != 0x0L) {
            // 0x2C1 pairs the menu adapter with the filtered-categories list so both reach
            // setItems together; the child FragmentManager is needed only for the order list's
            // setup call.
            listAdapter = (dirtyFlags & 0x2C1L) != 0x0L && fragment != null ? fragment.browseMenuAdapter : null;
            if ((dirtyFlags & 0x240L) != 0x0L && fragment != null) {
                childFragmentManager = fragment.getChildFragmentManager();
            }
            else {
                childFragmentManager = null;
            }
            if ((dirtyFlags & 0x360L) != 0x0L) {
                if (fragment != null) {
                    presenter = fragment.preOrdersAdapter;
                }
                else {
                    presenter = null;
                }
            }
            else {
                presenter = null;
            }
        }
        else {
            presenter = null;
            childFragmentManager = null;
            listAdapter = null;
        }
        List items;
        boolean empty;
        String hint;
        String text;
        // 0x2CF covers the four menu-view-model slots plus the fragment, menu-view-model and
        // first-pass bits.
        if ((dirtyFlags & 0x2CFL) != 0x0L) {
            if ((dirtyFlags & 0x2C1L) != 0x0L) {
                LiveData filteredCategories;
                if (viewModel != null) {
                    filteredCategories = viewModel.getFilteredCategories();
                }
                else {
                    filteredCategories = null;
                }
                updateLiveDataRegistration(0, filteredCategories);
                if (filteredCategories != null) {
                    items = (List)filteredCategories.getValue();
                }
                else {
                    items = null;
                }
            }
            else {
                items = null;
            }
            if ((dirtyFlags & 0x282L) != 0x0L) {
                LiveData menuItems;
                if (viewModel != null) {
                    menuItems = viewModel.getMenuItems();
                }
                else {
                    menuItems = null;
                }
                updateLiveDataRegistration(1, menuItems);
                List items2;
                if (menuItems != null) {
                    items2 = (List)menuItems.getValue();
                }
                else {
                    items2 = null;
                }
                // A null menu-items value counts as not empty, so browseLayout stays gone until a
                // real list arrives: [] shows it and [x] hides it.
                if (items2 != null) {
                    empty = items2.isEmpty();
                }
                else {
                    empty = false;
                }
            }
            else {
                empty = false;
            }
            if ((dirtyFlags & 0x284L) != 0x0L) {
                LiveData posState;
                if (viewModel != null) {
                    posState = viewModel.getPosState();
                }
                else {
                    posState = null;
                }
                updateLiveDataRegistration(2, posState);
                if (posState != null) {
                    // The pos-state LiveData value becomes the search field's hint text.
                    hint = (String)posState.getValue();
                }
                else {
                    hint = null;
                }
            }
            else {
                hint = null;
            }
            if ((dirtyFlags & 0x288L) != 0x0L) {
                LiveData searchQuery;
                if (viewModel != null) {
                    searchQuery = viewModel.getSearchQuery();
                }
                else {
                    searchQuery = null;
                }
                updateLiveDataRegistration(3, searchQuery);
                if (searchQuery != null) {
                    text = (String)searchQuery.getValue();
                }
                else {
                    text = null;
                }
            }
            else {
                text = null;
            }
        }
        else {
            items = null;
            text = null;
            hint = null;
            empty = false;
        }
        List list;
        boolean hasEmployee;
        if ((0x370L & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x310L) != 0x0L) {
                OrderViewModel orderViewModel;
                if (posModel != null) {
                    orderViewModel = posModel.getOrderViewModel();
                }
                else {
                    orderViewModel = null;
                }
                LiveData profile;
                if (orderViewModel != null) {
                    profile = orderViewModel.profile;
                }
                else {
                    profile = null;
                }
                updateLiveDataRegistration(4, profile);
                // Confirm is enabled only while the profile LiveData holds a non-null
                // EmployeeProfile; a null posModel, order view model or profile LiveData all give
                // false.
                hasEmployee = (profile != null ? (EmployeeProfile)profile.getValue() : null) != null;
            }
            else {
                hasEmployee = false;
            }
            if ((dirtyFlags & 0x360L) != 0x0L) {
                LiveData combinedState;
                if (posModel != null) {
                    combinedState = posModel.getCombinedState();
                }
                else {
                    combinedState = null;
                }
                updateLiveDataRegistration(5, combinedState);
                if (combinedState != null) {
                    list = (List)combinedState.getValue();
                }
                else {
                    list = null;
                }
            }
            else {
                list = null;
            }
        }
        else {
            list = null;
            hasEmployee = false;
        }
        if ((dirtyFlags & 0x310L) != 0x0L) {
            confirmButton.setEnabled(hasEmployee);
        }
        // Click listeners, the select-all binding and the searchListener hand-off to
        // TextViewBindingAdapter.d run only on the first pass, because none of them depends on
        // model values.
        if ((0x200L & dirtyFlags) != 0x0L) {
            confirmButton.setOnClickListener(this.confirmClickListener);
            this.closeButton.setOnClickListener(this.closeClickListener);
            ViewBindingsKt.bindClickSelectAll(searchField);
            androidx.databinding.adapters.TextViewBindingAdapter.d(searchField, this.searchListener);
            this.closeButton2.setOnClickListener(this.addClickListener);
        }
        if ((dirtyFlags & 0x284L) != 0x0L) {
            this.searchField.setHint(hint);
        }
        if ((dirtyFlags & 0x288L) != 0x0L) {
            // Pushes the search query into the field; the library adapter leaves the field
            // untouched when the text is unchanged, so a value written by searchListener does not
            // reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchField, text);
        }
        if ((dirtyFlags & 0x282L) != 0x0L) {
            // browseLayout is visible exactly when the menu-items list is non-null and empty.
            ViewBindingsKt.setVisibleOrGone(this.browseLayout, empty);
        }
        if ((dirtyFlags & 0x2C1L) != 0x0L) {
            RecyclerBinder.setItems(this.menuList, items, listAdapter);
        }
        if ((dirtyFlags & 0x240L) != 0x0L) {
            // On the first pass this setup runs before setItems below, so the order list receives
            // its adapter and child FragmentManager before it receives the combined-state list.
            RecyclerBinder.setupRecyclerView(this.orderList, presenter, null, childFragmentManager, null);
        }
        if ((dirtyFlags & 0x360L) != 0x0L) {
            // Order items are set again when the combined state, the receipt model or the fragment
            // changes.
            RecyclerBinder.setItems(this.orderList, list, presenter);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 is bit 0x200, which is part of every group mask, so the first pass computes
            // every value and attaches the listeners.
            this.dirtyFlags = 512L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                final LiveData source = (LiveData)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        return true;
                    }
                }
                return false;
            }
            case 4: {
                final SwitchableLiveData switchableLiveData = (SwitchableLiveData)o;
                return this.onChangeEmployee(n2);
            }
            case 3: {
                final MutableLiveData mutableResultLiveData = (MutableLiveData)o;
                return this.onChangeText(n2);
            }
            case 2: {
                final LiveData source2 = (LiveData)o;
                return this.onChangeHint(n2);
            }
            case 1: {
                final LiveData source3 = (LiveData)o;
                return this.onChangePreOrderList(n2);
            }
            case 0: {
                final LiveData source4 = (LiveData)o;
                return this.onChangeBrowseList(n2);
            }
        }
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (14 == n) {
            this.fragment = (PosMenuFragment)o;
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            this.notifyPropertyChanged(14);
            this.requestRebind();
            return true;
        }
        if (11 == n) {
            this.setViewModel((MenuViewModel)o);
            return true;
        }
        if (16 == n) {
            this.setViewModel((ReceiptViewModel2)o);
            return true;
        }
        return false;
    }
    
    @Override
    public final void setViewModel(final MenuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(11);
        this.requestRebind();
    }
    
    /**
     * Slot 1 is the menu-items LiveData, and its bit 0x2 drives browseLayout's visibility.
     */
    public final boolean onChangePreOrderList(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 2 feeds the search field's hint.
     */
    public final boolean onChangeHint(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 0 feeds menuList's items.
     */
    public final boolean onChangeBrowseList(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 3 is the search query, and its bit 0x8 rewrites the search field's text.
     */
    public final boolean onChangeText(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 4 is the order view model's profile, and its bit 0x10 re-evaluates whether confirm is
     * enabled.
     */
    public final boolean onChangeEmployee(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
}
