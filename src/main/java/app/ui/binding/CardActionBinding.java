/*
 * Binds a card holding an action button and a receipts list to a ReceiptsViewModel2 and a
 * PosReceiptsFragment. Setters and LiveData callbacks OR bits into pendingFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and refreshes only the
 * views whose masks intersect them. The list comes from viewState.getReceipts() together with the
 * fragment's adapter. The card's animated visibility follows a flag that is true only while both
 * getHasAnyPosConfig() and getSyncInProgress() hold true, so clicking the button, which writes
 * false to the sync LiveData, turns that flag off on the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.database.SwitchableLiveData;
import app.pos2.EmployeeReceiptsAdapter;
import app.pos2.PosReceiptsFragment;
import app.receipt3.ReceiptsViewModel2;
import app.ui.RecyclerViewBinder;
import callback.ClickCallback;
import app.util2.AppUtilsKt;
import app.util2.ViewBindingsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 1 filtered receipts, 2 loading, 4 all-config-enabled, 8 action model, 0x10 view
 * state, 0x20 full rebind. 0x40 and 0x80 exist only in the local copy inside executeBindings().
 */
public final class CardActionBinding extends AbstractImageButtonBinding implements ClickCallback.Listener {
  /**
   * Maps one view id to index 3 of the mapped view array, which the constructor reads as
   * actionText.
   */
  public static final SparseIntArray ACTION_MAP = new SparseIntArray();
  // dirty flags
  public long pendingFlags = -1L;
  // views
  public final CardView cardView;
  /**
   * Gets the receipt list and the fragment's adapter whenever a bit in mask 0x39 is set.
   */
  public final RecyclerView itemList_test;
  // listeners
  public final ClickCallback clickCallback;

  static {
    ACTION_MAP.put(2131428264, 3);
  }

  public CardActionBinding(DataBindingComponent bindings, View root) {
    // mapBindings fills a four-slot view array from root. Index 3 comes through ACTION_MAP.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, ACTION_MAP));
  }

  private CardActionBinding(DataBindingComponent bindings, View root, Object[] views) {
    super(bindings, root, (ImageButton) views[1]);
    TextView actionText = (TextView) views[3];
    // The tags on these views have already served to locate them, so they are reset to null.
    this.actionButton.setTag(null);
    this.cardView = (CardView) views[0];
    this.cardView.setTag(null);
    this.itemList_test = (RecyclerView) views[2];
    this.itemList_test.setTag(null);
    // Links this binding to the root view, so it can be looked up from that view later.
    setRootTag(root);
    // The callback id 1 is passed back as sourceId, which _internalCallbackOnClick ignores because
    // only one button uses it.
    this.clickCallback = new ClickCallback(this, 1);
    // Sets bit 0x20 and schedules the first pass, which attaches the click listener and reads
    // every LiveData.
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Clicking the action button sets loading to false, which drives the card's visibility in executeBindings().
    ReceiptsViewModel2 viewState = this.viewState;
    if (viewState != null) {
      // The sync LiveData is registered in slot 1, so this write sets bit 2. That bit lies in mask
      // 0x36, so the next pass recomputes visibility with loading false.
      AppUtilsKt.postOrSetValueOf(viewState.getSyncInProgress(), Boolean.FALSE);
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the bits inside one lock means changes that arrive during the bind set
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = this.pendingFlags;
      this.pendingFlags = 0L;
    }
    PosReceiptsFragment actionModel = this.actionModel;
    ReceiptsViewModel2 viewState = this.viewState;
    // 0x39 means receipts (1), action model (8), view state (0x10) and full rebind (0x20). These
    // are the inputs of the list.
    long listFlags = dirtyFlags & 0x39L;
    // The adapter is only read when the list will be rebound. A null actionModel gives a null
    // adapter.
    EmployeeReceiptsAdapter adapter = listFlags != 0L && actionModel != null ? actionModel.adapter : null;
    boolean allConfigEnabled = false;
    List list;
    if ((0x3fL & dirtyFlags) != 0L) {
      if (listFlags != 0L) {
        LiveData filteredReceipts;
        if (viewState != null) {
          filteredReceipts = viewState.getReceipts();
        } else {
          filteredReceipts = null;
        }
        // Re-registers slot 0 on the current receipts LiveData, replacing any earlier one. A null
        // view state leaves the slot unregistered.
        updateLiveDataRegistration(0, filteredReceipts);
        if (filteredReceipts != null) {
          list = (List) filteredReceipts.getValue();
        } else {
          list = null;
        }
      } else {
        list = null;
      }
      // 0x36 means loading (2), config (4), view state (0x10) and full rebind (0x20). These are
      // the inputs of the card's visibility.
      long enabledFlags = dirtyFlags & 0x36L;
      if (enabledFlags != 0L) {
        LiveData enabledLiveData;
        if (viewState != null) {
          enabledLiveData = viewState.getHasAnyPosConfig();
        } else {
          enabledLiveData = null;
        }
        updateLiveDataRegistration(2, enabledLiveData);
        // safeUnbox turns a missing or null value into false. For example, a view state whose
        // config LiveData has no value yet keeps the card hidden.
        allConfigEnabled = ViewDataBinding.safeUnbox(enabledLiveData != null ? (Boolean) enabledLiveData.getValue() : null);
        if (enabledFlags != 0L) {
          // the loading state is only read while all config is enabled
          if (allConfigEnabled) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
      }
    } else {
      list = null;
    }
    boolean loading;
    // The sync LiveData is only fetched and registered in slot 1 when the config check passed in
    // this same pass.
    if ((0x80L & dirtyFlags) != 0L) {
      LiveData loadingLiveData;
      if (viewState != null) {
        loadingLiveData = viewState.getSyncInProgress();
      } else {
        loadingLiveData = null;
      }
      updateLiveDataRegistration(1, loadingLiveData);
      loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
    } else {
      loading = false;
    }
    long enabledFlags = dirtyFlags & 0x36L;
    // Example: config false with sync true yields false, and so does a pass carrying only bit 1,
    // because the visibility block below is skipped.
    if (enabledFlags == 0L || !allConfigEnabled) {
      loading = false;
    }
    if ((0x20L & dirtyFlags) != 0L) {
      // The listener is attached only on a full rebind. That is enough, because the callback reads
      // viewState at click time.
      this.actionButton.setOnClickListener(this.clickCallback);
    }
    if (enabledFlags != 0L) {
      // Visibility is only touched when a 0x36 bit is set. A change that concerns only the list
      // leaves the card's animation alone.
      ViewBindingsKt.setAnimatedVisible(this.cardView, loading, this.cardView.getResources().getDimension(2131166080));
    }
    if ((dirtyFlags & 0x39L) != 0L) {
      // Both list and adapter may be null here, for example when viewState or actionModel has not
      // been set yet.
      RecyclerViewBinder.setupRecyclerView(this.itemList_test, list, adapter, 0, null);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any remaining bit, including the -1 set before the constructor's invalidateAll, counts as
      // pending.
      if (this.pendingFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning 0x20 replaces any earlier bits. Since 0x20 lies in masks 0x39, 0x36 and 0x3f,
      // every view is refreshed and every LiveData is re-fetched.
      this.pendingFlags = 32L;
    }
    requestRebindInternal();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the receipts LiveData (bit 1), slot 1 the sync LiveData (bit 2) and slot 2 the
    // config LiveData (bit 4). Returning true tells the base class to schedule a rebind.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId == 2) {
          SwitchableLiveData allConfigEnabled = (SwitchableLiveData) object;
          // LiveData changes arrive with fieldId 0, so any other id is ignored and false is
          // returned.
          if (fieldId == 0) {
            synchronized (this) {
              this.pendingFlags |= 4L;
              return true;
            }
          }
        }
        return false;
      }
      MutableLiveData loading = (MutableLiveData) object;
      return onChangeViewStateLoading(fieldId);
    }
    LiveData filteredReceipts = (LiveData) object;
    return onChangeViewStateFilteredReceipts(fieldId);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Id 14 stores actionModel and sets bit 8. That bit is only in mask 0x39, so only the list and
    // adapter are rebound.
    if (14 == variableId) {
      this.actionModel = (PosReceiptsFragment) variable;
      synchronized (this) {
        this.pendingFlags |= 8L;
      }
      notifyPropertyChanged(14);
      requestRebindInternal();
      return true;
    }
    if (16 == variableId) {
      // Id 16 goes through setViewState, so direct calls and setVariable mark the same bit.
      setViewState((ReceiptsViewModel2) variable);
      return true;
    }
    // Unknown ids are rejected with false and nothing is stored.
    return false;
  }

  /**
   * Called for slot 0, and sets bit 1 so only the list mask 0x39 is affected.
   */
  public final boolean onChangeViewStateFilteredReceipts(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.pendingFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  /**
   * Called for slot 1, and sets bit 2 so only the visibility mask 0x36 is affected.
   */
  public final boolean onChangeViewStateLoading(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.pendingFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 0x10 lies in both masks 0x39 and 0x36, so a new view state causes the receipts and config
   * LiveData to be fetched and registered again from it. A null view state empties the list and
   * unregisters slots 0 and 2.
   */
  public final void setViewState(ReceiptsViewModel2 viewState) {
    this.viewState = viewState;
    synchronized (this) {
      this.pendingFlags |= 0x10L;
    }
    notifyPropertyChanged(16);
    requestRebindInternal();
  }
}
