/*
 * Binds an employee search layout to an EmployeePickerDialog: it observes the dialog's employees
 * and searchText LiveData, filters the list by the search text and passes the result with the
 * dialog's employeeAdapter to RecyclerViewBinder. Text typed into searchEdit goes back into
 * searchText through searchTextListener, and the registered observer then marks the search bit
 * dirty and schedules another binding pass. The dirty bits are 0x1 for the employee list, 0x2 for
 * the search text, 0x4 for a new handler and 0x8 for the initial full bind set by invalidateAll.
 * Clicks on the two buttons arrive through ClickCallback and are routed by source id in
 * _internalCallbackOnClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.pos.ui.EmployeePickerDialog;
import app.pos.ui.EmployeeProfileAdapter;
import app.regex.StringUtils;
import app.regex.StringUtils2;
import app.ui.RecyclerViewBinder;
import callback.ClickCallback;
import app.ui.BaseDialog;
import app.util2.AppUtils;
import app.util2.LatinTransliterator;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import mk.ebar.management.data.model.EmployeeProfile;

public final class EmployeeSearchBinding extends SearchItemListBindingBase implements ClickCallback.Listener {

    /**
     * Maps one layout view id to slot 5 of the bindings array filled by mapBindings, for a view
     * found by id rather than by binding tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // writes the edited search text back into the dialog's search value
    public final InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the current text of searchEdit and stores it in the dialog's searchText; with
            // no dialog or no searchText the edit is dropped, and the cast fails with
            // ClassCastException if searchText is not a MutableLiveData.
            SearchItemListBindingBase binding = EmployeeSearchBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.searchEdit);
            EmployeePickerDialog dialog = binding.itemHandler;
            if (dialog != null) {
                LiveData searchText = dialog.searchText;
                if (searchText != null) {
                    ((androidx.lifecycle.MutableLiveData) searchText).setValue(value);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8; all
     * reads and writes go through synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * The numbers passed to ClickCallback are source ids: okCallback sends 2 and dismissCallback
     * sends 1 to _internalCallbackOnClick.
     */
    public final ClickCallback okCallback;
    public final ClickCallback dismissCallback;

    static {
        viewIdMap.put(2131428336, 5);
    }

    public EmployeeSearchBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects six views, slots 0 to 5, from the inflated layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private EmployeeSearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (EditText) bindings[2], (ImageButton) bindings[3],
                (ImageButton) bindings[1], (RecyclerView) bindings[4]);
        // Clears the tags mapBindings used to find these views, now that each view is held in a
        // field.
        this.searchEdit.setTag(null);
        this.clearButton.setTag(null);
        this.scanButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.itemList.setTag(null);
        setRootTag(view);
        okCallback = new ClickCallback(this, 2);
        dismissCallback = new ClickCallback(this, 1);
        // Schedules the first pass with bit 0x8, which every mask in executeBindings includes, so
        // all views and listeners are set.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source 1 dismisses the dialog; both cases do nothing when no handler has been set.
        switch (sourceId) {
            case 2: {
                EmployeePickerDialog obj = this.itemHandler;
                if (obj != null) {
                    obj.getClass();
                }
                break;
            }
            case 1: {
                BaseDialog obj = this.itemHandler;
                if (obj != null) {
                    obj.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and requests another pass.
        synchronized (this) { dirtyFlagsLocal = dirtyFlags; dirtyFlags = 0; }
        final EmployeePickerDialog itemHandler = this.itemHandler;

        EmployeeProfileAdapter employeeAdapter = null;
        List workingList = null;
        String searchValue = null;
        // Mask 0xf covers every bit, so the list is rebuilt on any change, including a new handler
        // or the initial bind.
        if ((dirtyFlagsLocal & 0xfL) != 0) {
            LiveData employeeList = null;
            LiveData searchText = null;
            if (itemHandler != null) {
                employeeAdapter = itemHandler.employeeAdapter;
                employeeList = itemHandler.employees;
                searchText = itemHandler.searchText;
            }
            // Slot numbers must match the localFieldId cases in onFieldChange; passing null stops
            // observing whatever LiveData the slot held before.
            updateLiveDataRegistration(0, employeeList);
            updateLiveDataRegistration(1, searchText);

            if (employeeList != null) {
                workingList = (List) employeeList.getValue();
            }

            if (searchText != null) {
                searchValue = (String) searchText.getValue();
            }

            if (itemHandler != null) {
                // A null or blank search counts as no search, so the unfiltered list is shown and
                // a null list becomes an empty one.
                String cleanSearch = (searchValue != null && !StringUtils2.isBlank(searchValue))
                        ? searchValue
                        : null;
                if (cleanSearch != null) {
                    // Both the query and each name go through toLatin, so a name written in
                    // another script can be matched by a Latin query and the other way round.
                    String latinQuery = LatinTransliterator.toLatin(cleanSearch);
                    // When nonEmptyOrNull yields null, the else branch shows an empty list instead
                    // of filtering.
                    List nonEmptyList = workingList != null ? AppUtils.nonEmptyOrNull(workingList) : null;
                    if (nonEmptyList != null) {
                        // keep the profiles where any word of the name starts with the query
                        ArrayList<EmployeeProfile> filteredList = new ArrayList<>();
                        for (Object entry : (Iterable) nonEmptyList) {
                            EmployeeProfile item = (EmployeeProfile) entry;
                            // Example: a name "Ana Marija" with query "Mar" matches through its
                            // second word, while "rija" matches neither word and the profile is
                            // dropped.
                            List<String> words = StringUtils2.split(
                                    LatinTransliterator.toLatin(item.getProfile().getName()), new String[]{" "}, 0, 6);
                            boolean match = false;
                            for (String word : words) {
                                if (StringUtils.startsWith(word, latinQuery, false)) {
                                    match = true;
                                    break;
                                }
                            }
                            if (match) {
                                filteredList.add(item);
                            }
                        }
                        workingList = filteredList;
                    } else {
                        workingList = EmptyList.INSTANCE;
                    }
                } else if (workingList == null) {
                    workingList = EmptyList.INSTANCE;
                }
            } else {
                // With no handler the list passed on is null rather than empty.
                workingList = null;
            }
        }

        // Mask 0xe (search text, handler, initial bind) pushes searchValue into the field;
        // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, which
        // keeps typing from looping back through the listener.
        if ((dirtyFlagsLocal & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.searchEdit, searchValue);
        }
        // Listeners are attached only on the initial bind (0x8), not on every change.
        if ((dirtyFlagsLocal & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, searchTextListener);
            this.clearButton.setOnClickListener(okCallback);
            this.scanButton.setOnClickListener(dismissCallback);
        }
        if ((dirtyFlagsLocal & 0xfL) != 0) {
            RecyclerViewBinder.setupRecyclerView(this.itemList, workingList, employeeAdapter, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: pending bits are replaced by 0x8, which still triggers
            // every block.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the employee list and 1 the search text; only fieldId 0 marks a bit,
        // any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                        return true;
                    }
                }
            }
            return false;
        }
        return onChangeEmployeeList(fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 13 is the one setItemHandler announces through notifyPropertyChanged.
        if (13 == variableId) {
            setItemHandler((EmployeePickerDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setItemHandler(EmployeePickerDialog itemHandler) {
        // The field is set before the bit so the next executeBindings reads the new handler.
        this.itemHandler = itemHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    public final boolean onChangeEmployeeList(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
