/*
 * Binds a TableSelectViewModel and a TableSelectFragment to a screen with a POS selector button, a
 * table list and an empty-state layout. setVariable() and setViewModel() store a variable and set
 * a dirty bit; emissions from four observed LiveData slots arrive through onFieldChange() and set
 * further bits. executeBindings() clears the bits and, mask by mask, feeds POS titles and the
 * selected index to addButton, the tables and their adapter to posList, and the empty state to
 * emptyLayout. A click on addButton2 opens a TablesFragment for the fragment's posId.
 */
package app.ui.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;
import buttons.StateButtonAdapters;
import app.selector.UserIdProgramList;
import app.tables.TablesFragment;
import app.tables2.TableSelectFragment;
import app.tables2.TableSelectViewModel;
import app.tables2.TablesGroupAdapter;
import app.ui.RecyclerViewBinder;
import app.ui.UpdateActivity;
import app.util2.ViewBindingsKt;

import java.util.Iterator;
import java.util.List;

import mk.ebar.management.data.model.Pos;
import mk.ebar.management.ui.views.MultiStateTextButton;

/**
 * Dirty bits: 0x1 selectedPosId, 0x2 posTitles, 0x4 posList, 0x8 tablesLiveData, 0x10 fragment,
 * 0x20 viewModel, 0x40 full rebind.
 */
public final class PosSelectorBinding extends PosListBinding implements ClickCallback.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps one view id with no binding expression to index 5 of the array from mapBindings();
        // the constructor reads indexes 0 to 4.
        sViewsWithIds.put(2131427615, 5);
    }
    // views
    public final LinearLayout emptyLayout;
    public final Button addButton2;
    // listeners
    public final ClickCallback mCallback1;

    public PosSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: root layout 0, addButton 1, posList 2, emptyLayout 3, addButton2 4, and the
        // id-mapped view 5.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PosSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // posList and addButton are fields of PosListBinding, so they go up through the super
        // constructor first.
        super(bindingComponent, root,
            (RecyclerView) bindings[2]
            , (MultiStateTextButton) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyLayout = (LinearLayout) bindings[3];
        this.emptyLayout.setTag(null);
        this.addButton2 = (Button) bindings[4];
        this.addButton2.setTag(null);
        this.posList.setTag(null);
        this.addButton.setTag(null);
        setRootTag(root);
        // The handler ignores sourceId, because this is the only callback.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // fragment
        TableSelectFragment fragment = this.fragment;
        // A null fragment, or an activity that is not an UpdateActivity, makes the click do
        // nothing; requireActivity() throws if the fragment is not attached.
        if (fragment != null) {
            FragmentActivity fragmentGetActivity = fragment.requireActivity();
            UpdateActivity fragmentGetActivityReference;
            if (fragmentGetActivity instanceof UpdateActivity) {
                fragmentGetActivityReference = (UpdateActivity) fragmentGetActivity;
            } else {
                fragmentGetActivityReference = null;
            }
            if (fragmentGetActivityReference != null) {
                // posId is read at click time, so the new screen gets the fragment's current value
                // under the key pos_id.
                long posId = fragment.posId;
                Fragment tablesFragment = new TablesFragment();
                Bundle arguments = new Bundle();
                arguments.putLong("pos_id", posId);
                tablesFragment.setArguments(arguments);
                fragmentGetActivityReference.showFragment(tablesFragment, false, false, false);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or by onFieldChange() means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Replaces the all-ones start value with 0x40; the constructor calls this, so the first executeBindings() is
     * a full rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1l << 6;
        }
        requestRebindInternal();
    }
    /**
     * Slots 0 to 3 are selectedPosId, posTitles, posList and tablesLiveData, in the order executeBindings()
     * passes them to updateLiveDataRegistration(). Only field 0 of each slot marks a bit.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedPosId(fieldId);
            case 1 :
                return onChangeViewModelPosTitles(fieldId);
            case 2 :
                return onChangeViewModelPosList(fieldId);
            case 3 :
                // Slot 3, tablesLiveData, is handled inline and marks 0x8.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8l;
                        return true;
                    }
                }
                return false;
        }
        return false;
    }
    /**
     * Each helper marks its slot's bit only for field 0; any other field id returns false, so no
     * rebind is requested.
     */
    public final boolean onChangeViewModelPosTitles(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2l;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelPosList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4l;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSelectedPosId(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 14 is the fragment. Its bit 0x10 is only in the tables mask 0x78, so a new fragment
        // re-reads itemsAdapter without redoing the POS selector or the empty layout.
        if (14 == variableId) {
            this.fragment = (TableSelectFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10l;
            }
            notifyPropertyChanged(14);
            requestRebindInternal();
            return true;
        }
        // Id 16 is the viewModel; any other id returns false.
        if (16 == variableId) {
            setViewModel((TableSelectViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(TableSelectViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is inside the 0x67, 0x68 and 0x78 masks, so a new viewModel re-registers all
            // four slots and redraws the selector, the empty layout and the list.
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(16);
        requestRebindInternal();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock lets changes made during this pass set fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TableSelectFragment fragment = this.fragment;
        TableSelectViewModel viewModel = this.viewModel;
        // 0x78 means tablesLiveData, fragment, viewModel or full rebind; the adapter is taken from
        // the fragment only then.
        long tablesDirty = 0x78l & dirtyFlags;
        TablesGroupAdapter fragmentItemsAdapter = tablesDirty != 0 && fragment != null ? fragment.itemsAdapter : null;
        boolean viewModelTablesLiveEmpty = false;
        UserIdProgramList viewModelItemSelectionListener;
        List posTitles;
        int selectedIndex;
        List viewModelTablesLiveD;
        // 0x7f covers every bit, so this block is skipped only when no bit is set.
        if ((0x7fl & dirtyFlags) != 0) {
            // 0x67 means selectedPosId, posTitles, posList, viewModel or full rebind, which is
            // everything the selector button shows.
            if ((dirtyFlags & 0x67l) != 0) {
                androidx.lifecycle.LiveData viewModelSelectedPosId;
                androidx.lifecycle.LiveData viewModelPosTitles;
                androidx.lifecycle.LiveData viewModelPosList;
                // A null viewModel registers null in slots 0 to 2, so the button gets null titles,
                // a null selection listener and index 0.
                if (viewModel != null) {
                    viewModelItemSelectionListener = viewModel.getItemSelectionListener();
                    viewModelSelectedPosId = viewModel.getSelectedPosId();
                    viewModelPosTitles = viewModel.getPosTitles();
                    viewModelPosList = viewModel.getPosList();
                } else {
                    viewModelPosTitles = null;
                    viewModelPosList = null;
                    viewModelItemSelectionListener = null;
                    viewModelSelectedPosId = null;
                }
                // These slot numbers must match the cases in onFieldChange(), or a change would set the wrong
                // dirty bit.
                updateLiveDataRegistration(0, viewModelSelectedPosId);
                updateLiveDataRegistration(1, viewModelPosTitles);
                updateLiveDataRegistration(2, viewModelPosList);
                Long viewModelSelectedPosIdD;
                if (viewModelSelectedPosId != null) {
                    viewModelSelectedPosIdD = (Long) viewModelSelectedPosId.getValue();
                } else {
                    viewModelSelectedPosIdD = null;
                }
                posTitles = viewModelPosTitles != null ? (List) viewModelPosTitles.getValue() : null;
                List viewModelPosListD;
                if (viewModelPosList != null) {
                    viewModelPosListD = (List) viewModelPosList.getValue();
                } else {
                    viewModelPosListD = null;
                }
                // Linear search for the entry whose id equals the selected id. Example: ids 7, 9
                // and 12 with selected 9 stop at index 1; a selected 5, or null, runs off the end
                // and gives -1.
                if (viewModel != null && viewModelPosListD != null) {
                    // position of the selected POS in the list, -1 when it is not there
                    Iterator iterator = viewModelPosListD.iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        long posId = ((Pos) iterator.next()).getId();
                        if (viewModelSelectedPosIdD != null && posId == viewModelSelectedPosIdD.longValue()) {
                            break;
                        }
                        index++;
                    }
                    Integer selectedIndexOrNull = index;
                    // Both -1 and 0 become null here and null falls back to 0, so a missing
                    // selection and a match on the first entry both select index 0; only matches
                    // at 1 or later keep their index.
                    if (index <= 0) {
                        selectedIndexOrNull = null;
                    }
                    if (selectedIndexOrNull != null) {
                        selectedIndex = selectedIndexOrNull;
                    } else {
                        selectedIndex = 0;
                    }
                } else {
                    selectedIndex = 0;
                }
            } else {
                posTitles = null;
                viewModelItemSelectionListener = null;
                selectedIndex = 0;
            }
            // Slot 3 is re-registered only under 0x78, so a change in the selector LiveData leaves
            // the tables observation alone.
            if (tablesDirty != 0) {
                androidx.lifecycle.LiveData viewModelTablesLiveData;
                if (viewModel != null) {
                    viewModelTablesLiveData = viewModel.getTablesLiveData();
                } else {
                    viewModelTablesLiveData = null;
                }
                updateLiveDataRegistration(3, viewModelTablesLiveData);
                if (viewModelTablesLiveData != null) {
                    viewModelTablesLiveD = (List) viewModelTablesLiveData.getValue();
                } else {
                    viewModelTablesLiveD = null;
                }
                // 0x68 leaves out the fragment bit. The flag stays false for a null list, so
                // emptyLayout receives true only for an empty list and false for a null or
                // non-empty one.
                if ((dirtyFlags & 0x68l) != 0 && viewModelTablesLiveD != null) {
                    viewModelTablesLiveEmpty = viewModelTablesLiveD.isEmpty();
                }
            } else {
                viewModelTablesLiveD = null;
            }
        } else {
            posTitles = null;
            viewModelTablesLiveD = null;
            viewModelItemSelectionListener = null;
            selectedIndex = 0;
        }
        if ((dirtyFlags & 0x68l) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.emptyLayout, viewModelTablesLiveEmpty);
        }
        if ((dirtyFlags & 0x40l) != 0) {
            // Attached only on a full rebind; the handler reads fragment at click time, so a
            // fragment set later needs no reattaching.
            this.addButton2.setOnClickListener(mCallback1);
        }
        if (tablesDirty != 0) {
            // The list and the adapter may each be null when the viewModel or the fragment is
            // missing.
            RecyclerViewBinder.setupRecyclerView(this.posList, viewModelTablesLiveD, fragmentItemsAdapter, null, null);
        }
        if ((dirtyFlags & 0x67l) != 0) {
            // Titles, the computed index and the selection listener come from the same pass, so
            // the button never mixes old and new values.
            StateButtonAdapters.setOptions(this.addButton, posTitles, selectedIndex, viewModelItemSelectionListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
