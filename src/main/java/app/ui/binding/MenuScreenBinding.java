/*
 * Binds a restaurant picker screen's views to a fragment (appBarModel) and a
 * RestaurantPickerViewModel, and on each pass updates only the views whose inputs changed. Setters
 * and LiveData callbacks OR bits into dirtyFlags under the object's lock and call requestRebind.
 * executeBindings later takes and clears those bits, reads each model's LiveData, re-registers the
 * observers by slot, and pushes the values into the toolbar, the two lists, the progress bar and
 * the content layout. The empty view is shown only when the entries list is non-null and empty and
 * loading is false, so the entries and loading slots together feed one derived flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.restaurant.PosAdapter;
import app.restaurant.RestaurantAdapter;
import app.restaurant.RestaurantPickerFragment;
import app.restaurant.RestaurantPickerViewModel;
import app.ui.RecyclerViewBinder;
import app.util2.ViewBindingsKt;
import mk.ebar.management.ui.views.WrappableRecyclerView;

/**
 * Binding for the restaurant picker: a toolbar title, a primary list of items, and a secondary
 * list of entries with an empty view and loading state. Bits 0x1 to 0x8 are LiveData slots 0 to 3
 * (entries, items, title, isLoading); 0x10 is the appBarModel, 0x20 the view model and 0x40 the first
 * pass.
 */
public final class MenuScreenBinding extends AppBarListBinding
{
    /**
     * Maps one view id to index 8 of the bindings array, so mapBindings finds the AppBarLayout by
     * its id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View divider;
    /**
     * Pending-change mask, read and written under the object's lock after construction; zero means
     * no rebind is pending, which is what hasPendingBindings reports.
     */
    public long dirtyFlags;
    public final LinearLayout contentLayout;
    
    static {
        sViewsWithIds = new SparseIntArray();
        MenuScreenBinding.sViewsWithIds.put(2131427435, 8);
    }
    
    public MenuScreenBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Collects 9 view slots: index 0 is the root ConstraintLayout, indices 3 and 5 are kept in
        // this class, and the rest go to the base class.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, MenuScreenBinding.sViewsWithIds));
    }

    private MenuScreenBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, (AppBarLayout)bindings[8], (WrappableRecyclerView)bindings[4], (WrappableRecyclerView)bindings[6], (ProgressBar)bindings[7], (TextView)bindings[2], (Toolbar)bindings[1]);
        // All bits are set only until invalidateAll, at the end of the constructor, replaces the
        // mask with the first-pass bit.
        this.dirtyFlags = -1L;
        this.primaryList.setTag((Object)null);
        this.secondaryList.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.contentLayout = (LinearLayout)bindings[3];
        this.contentLayout.setTag((Object)null);
        this.divider = (View)bindings[5];
        this.divider.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.toolbar.setTag((Object)null);
        this.setRootTag(view);
        // invalidateAll sets only bit 0x40, which is part of every model-driven mask in
        // executeBindings, so the first pass computes and pushes every value.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change reported while binding is
            // running sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RestaurantPickerFragment appBarModel = this.appBarModel;
        final RestaurantPickerViewModel listModel = this.listModel;
        // Each bit of dirtyFlags marks a changed variable or observed LiveData; 0x200/0x400 and 0x80/0x100 are set here for the empty and loading states.
        RestaurantAdapter binder;
        PosAdapter adapter;
        // binder feeds secondaryList and adapter feeds primaryList; each is read from appBarModel
        // only when its list will be set up again (0x71 and 0x72 match the two setupRecyclerView
        // calls at the end).
        if ((0x73L & dirtyFlags) != 0x0L) {
            binder = (dirtyFlags & 0x71L) != 0x0L && appBarModel != null ? appBarModel.binder : null;
            adapter = (dirtyFlags & 0x72L) != 0x0L && appBarModel != null ? appBarModel.adapter : null;
        }
        else {
            adapter = null;
            binder = null;
        }
        List items;
        LiveData isLoading;
        Boolean loading;
        boolean enabled;
        String title;
        float alpha;
        boolean hasItems;
        boolean entriesEmpty;
        List entries;
        boolean showEmpty;
        if ((0x7FL & dirtyFlags) != 0x0L) {
            // 0x79 adds the loading bit to the entries mask because the empty-state decision below
            // needs the entries value even when only loading changed.
            if ((dirtyFlags & 0x79L) != 0x0L) {
                LiveData entriesData;
                if (listModel != null) {
                    entriesData = listModel.getSortedRestaurants();
                }
                else {
                    entriesData = null;
                }
                // Registration happens even when the value is null, which points slot 0 at the
                // current model's LiveData, or at nothing, so later entries changes reach
                // onChangeEntries.
                updateLiveDataRegistration(0, entriesData);
                if (entriesData != null) {
                    entries = (List)entriesData.getValue();
                }
                else {
                    entries = null;
                }
                if ((dirtyFlags & 0x69L) != 0x0L) {
                    if (entries != null) {
                        entriesEmpty = entries.isEmpty();
                    }
                    else {
                        // A null entries list is not counted as empty, so the empty view stays
                        // hidden until a value arrives.
                        entriesEmpty = false;
                    }
                    if (entriesEmpty) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                else {
                    entriesEmpty = false;
                }
            }
            else {
                entriesEmpty = false;
                entries = null;
            }
            if ((dirtyFlags & 0x72L) != 0x0L) {
                LiveData itemsData;
                if (listModel != null) {
                    itemsData = listModel.getEmployeeRestaurants();
                }
                else {
                    itemsData = null;
                }
                updateLiveDataRegistration(1, itemsData);
                if (itemsData != null) {
                    items = (List)itemsData.getValue();
                }
                else {
                    items = null;
                }
                if ((dirtyFlags & 0x62L) != 0x0L) {
                    // Worked cases: items [] gives false and hides the list and divider, items [a]
                    // gives true, and a null value also gives true, so both stay visible before
                    // the first value arrives.
                    hasItems = !(items != null ? items.isEmpty() : false);
                }
                else {
                    hasItems = false;
                }
            }
            else {
                items = null;
                hasItems = false;
            }
            if ((dirtyFlags & 0x64L) != 0x0L) {
                LiveData titleData;
                if (listModel != null) {
                    titleData = listModel.title;
                }
                else {
                    titleData = null;
                }
                updateLiveDataRegistration(2, titleData);
                final String titleArgument = titleData != null ? (String)titleData.getValue() : null;
                // The title LiveData value is passed as the format argument to a string looked up
                // through the toolbar's resources; a null value is passed through unchanged.
                title = this.toolbar.getResources().getString(2132018150, titleArgument);
            }
            else {
                title = null;
            }
            if ((dirtyFlags & 0x68L) != 0x0L) {
                if (listModel != null) {
                    isLoading = listModel.isLoading();
                }
                else {
                    isLoading = null;
                }
                updateLiveDataRegistration(3, isLoading);
                if (isLoading != null) {
                    loading = (Boolean)isLoading.getValue();
                }
                else {
                    loading = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing loading value counts as
                // not loading.
                final boolean loadingValue = ViewDataBinding.safeUnbox(loading);
                if (loadingValue) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
                enabled = !loadingValue;
                // While loading, secondaryList is disabled and contentLayout is drawn at half
                // opacity; otherwise the list is enabled and the layout is fully opaque.
                alpha = loadingValue ? 0.5f : 1.0f;
            }
            else {
                isLoading = null;
                loading = null;
                enabled = false;
                alpha = 0.0f;
            }
            // The empty flag starts as not-loading; it is overwritten when entries are empty and
            // cleared below when the empty mask did not fire or entries are not empty.
            showEmpty = enabled;
        }
        else {
            items = null;
            entries = null;
            title = null;
            isLoading = null;
            loading = null;
            enabled = false;
            showEmpty = false;
            entriesEmpty = false;
            hasItems = false;
            alpha = 0.0f;
        }
        // The entries-empty bit needs the loading value even when the loading bit was not dirty,
        // so isLoading is fetched again. Trace: entries become [] while loading is true, so the
        // empty view stays hidden; later loading turns false, bit 0x8 matches 0x69, entries are
        // re-read, 0x400 is set and the empty view appears.
        if ((dirtyFlags & 0x400L) != 0x0L) {
            if (listModel != null) {
                isLoading = listModel.isLoading();
            }
            updateLiveDataRegistration(3, isLoading);
            if (isLoading != null) {
                loading = (Boolean)isLoading.getValue();
            }
            final boolean loadingValue = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x68L) != 0x0L) {
                if (loadingValue) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            showEmpty = !loadingValue;
        }
        final long emptyMask = dirtyFlags & 0x69L;
        // showEmpty ends true only when the empty mask fired, entries is non-null and empty, and
        // loading is false; for example entries [] with a null loading value gives true.
        if (emptyMask == 0L || !entriesEmpty) {
            showEmpty = false;
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            ViewBindingsKt.setVisibleOrGone(this.primaryList, hasItems);
            ViewBindingsKt.setVisibleOrGone(this.divider, hasItems);
        }
        if ((dirtyFlags & 0x72L) != 0x0L) {
            // The primary list gets its items and adapter together whenever either the items or
            // the fragment's adapter may have changed.
            RecyclerViewBinder.setupRecyclerView(this.primaryList, items, adapter, null, null);
        }
        if ((dirtyFlags & 0x68L) != 0x0L) {
            this.secondaryList.setEnabled(enabled);
            ViewBindingsKt.setVisibleOrGone(this.progressBar, loading);
            // setAlpha exists only from API level 11, so older builds skip the dimming.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.contentLayout.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0x71L) != 0x0L) {
            RecyclerViewBinder.setupRecyclerView(this.secondaryList, entries, binder, null, null);
        }
        if (emptyMask != 0L) {
            // titleView's visibility follows the empty-state flag here, while the toolbar carries
            // the formatted title.
            ViewBindingsKt.setVisibleOrGone(this.titleView, showEmpty);
        }
        if ((dirtyFlags & 0x64L) != 0x0L) {
            this.toolbar.setTitle(title);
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
            // The mask is replaced, not ORed, with the first-pass bit that every group checks.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        return false;
                    }
                    final MutableLiveData mutableResultLiveData = (MutableLiveData)o;
                    if (n2 != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        return true;
                    }
                }
                else {
                    final LiveData source = (LiveData)o;
                    return this.onChangeTitle(n2);
                }
            }
            else {
                final LiveData liveDataSource = (LiveData)o;
                return this.onChangeItems(n2);
            }
        }
        else {
            final LiveData liveDataSource2 = (LiveData)o;
            return this.onChangeEntries(n2);
        }
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (14 == n) {
            this.appBarModel = (RestaurantPickerFragment)o;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(14);
            this.requestRebind();
            return true;
        }
        if (16 == n) {
            this.setViewModel((RestaurantPickerViewModel)o);
            return true;
        }
        return false;
    }
    
    public final boolean onChangeTitle(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    public final boolean onChangeItems(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    public final boolean onChangeEntries(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Marks bit 0x20, which every LiveData group checks, so each slot is re-read and re-registered
     * against the new model before the scheduled rebind.
     */
    public final void setViewModel(final RestaurantPickerViewModel listModel) {
        this.listModel = listModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }
}
