/*
 * Binds a POS header with title, subtitle, a stock button and a mixed item list to a PosViewModel
 * held in itemHandler and a FiscalPrinterFragment held in sectionHandler. The title shows
 * getNameLiveData(), the subtitle shows the localized name of the Pos in getPosMediator(), and the
 * list shows getCombinedState() with the fragment's adapter. Each of these is observed in its own
 * slot, 0 to 2. Setters and callbacks OR bits into pendingFlags and request a rebind, and
 * executeBindings clears those bits under the lock and refreshes only the views whose masks match.
 * Clicking the stock button dismisses the section handler.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.database.SwitchableLiveData;
import app.pos.ui.FiscalPrinterFragment;
import app.pos.ui.MixedItemAdapter;
import app.pos.ui.PosViewModel;
import app.ui.RecyclerViewBinder;
import callback.ClickCallback;
import app.util2.ViewBindingsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.data.model.Pos;
import mk.ebar.management.data.model.TranslatableModel;

/**
 * Dirty bits: 1 name LiveData, 2 POS mediator, 4 combined list state, 8 section handler, 0x10 item
 * handler, 0x20 full rebind set by invalidateAll().
 */
public final class PosItemBinding extends SectionListBinding implements ClickCallback.Listener {
  /**
   * Maps one view id to index 5 of the mapped view array, which the constructor reads as
   * posHeader.
   */
  public static final SparseIntArray OPTIONS_MAP = new SparseIntArray();
  // dirty flags
  public long pendingFlags = -1L;
  // views
  public final ImageButton stockButton;
  // listeners
  public final ClickCallback clickCallback;

  static {
    OPTIONS_MAP.put(2131427800, 5);
  }

  public PosItemBinding(DataBindingComponent bindings, View root) {
    // Collects six views from root. Index 5 comes through OPTIONS_MAP.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, OPTIONS_MAP));
  }

  private PosItemBinding(DataBindingComponent bindings, View root, Object[] views) {
    // Views 4, 2 and 1 go to the superclass, which exposes them as recyclerView, titleText and
    // subtitleText.
    super(bindings, root, (RecyclerView) views[4], (TextView) views[2], (TextView) views[1]);
    LinearLayout posHeader = (LinearLayout) views[5];
    ((ConstraintLayout) views[0]).setTag(null);
    this.stockButton = (ImageButton) views[3];
    this.stockButton.setTag(null);
    this.recyclerView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // A single click source, so sourceId is not checked on click.
    this.clickCallback = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Read at click time. With no section handler set, the click does nothing.
    DialogFragment sectionHandler = this.sectionHandler;
    if (sectionHandler != null) {
      sectionHandler.dismiss();
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.pendingFlags;
      this.pendingFlags = 0L;
    }
    FiscalPrinterFragment sectionHandler = this.sectionHandler;
    PosViewModel itemHandler = this.itemHandler;
    // 0x3c means list state (4), section handler (8), item handler (0x10) and full rebind (0x20).
    // These are the inputs of the list.
    long listFlags = 0x3cL & dirtyFlags;
    // The adapter belongs to the section handler, so setting only the handler still rebinds the
    // list.
    MixedItemAdapter adapter = listFlags != 0L && sectionHandler != null ? sectionHandler.adapter : null;
    String name;
    String localizedName;
    List list;
    if ((0x3fL & dirtyFlags) != 0L) {
      // 0x31 means name (1), item handler (0x10) and full rebind (0x20). These are the inputs of
      // the title.
      if ((dirtyFlags & 0x31L) != 0L) {
        LiveData nameLiveData;
        if (itemHandler != null) {
          nameLiveData = itemHandler.getNameLiveData();
        } else {
          nameLiveData = null;
        }
        // Slot 0 follows the current item handler's name LiveData. A null handler unregisters it.
        updateLiveDataRegistration(0, nameLiveData);
        if (nameLiveData != null) {
          name = (String) nameLiveData.getValue();
        } else {
          name = null;
        }
      } else {
        name = null;
      }
      // 0x32 means POS (2), item handler (0x10) and full rebind (0x20). These are the inputs of
      // the subtitle.
      if ((dirtyFlags & 0x32L) != 0L) {
        LiveData posMediator;
        if (itemHandler != null) {
          posMediator = itemHandler.getPosMediator();
        } else {
          posMediator = null;
        }
        updateLiveDataRegistration(1, posMediator);
        TranslatableModel model;
        if (posMediator != null) {
          // The Pos value is used only through TranslatableModel. A missing handler, LiveData or
          // value gives a null subtitle.
          model = (Pos) posMediator.getValue();
        } else {
          model = null;
        }
        if (model != null) {
          localizedName = model.getLocalizedName();
        } else {
          localizedName = null;
        }
      } else {
        localizedName = null;
      }
      if (listFlags != 0L) {
        LiveData combinedState;
        if (itemHandler != null) {
          combinedState = itemHandler.getCombinedState();
        } else {
          combinedState = null;
        }
        // Slot 2 follows the combined state, whose value is used as the list.
        updateLiveDataRegistration(2, combinedState);
        if (combinedState != null) {
          list = (List) combinedState.getValue();
        } else {
          list = null;
        }
      } else {
        list = null;
      }
    } else {
      // With no relevant bit set, all three values stay null. Every view block below is skipped in
      // that case, so the nulls are never shown.
      list = null;
      name = null;
      localizedName = null;
    }
    if ((0x20L & dirtyFlags) != 0L) {
      // Attached only on a full rebind, because the callback reads sectionHandler when clicked.
      this.stockButton.setOnClickListener(this.clickCallback);
    }
    if (listFlags != 0L) {
      RecyclerViewBinder.setupRecyclerView(this.recyclerView, list, adapter, null, null);
    }
    if ((dirtyFlags & 0x31L) != 0L) {
      // Receives null when the handler or its value is missing.
      ViewBindingsKt.setTextOrEmpty(this.titleText, name);
    }
    if ((dirtyFlags & 0x32L) != 0L) {
      // The library adapter skips the update when the text is unchanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, localizedName);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.pendingFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces the bits rather than ORing them. 0x20 alone refreshes every view, since every
      // mask in executeBindings() includes it.
      this.pendingFlags = 32L;
    }
    requestRebindInternal();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the name (bit 1), slot 1 the POS mediator (bit 2) and slot 2 the combined state
    // (bit 4). Any other slot returns false.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId == 2) {
          LiveData combinedState = (LiveData) object;
          // LiveData reports fieldId 0, so other ids are ignored.
          if (fieldId == 0) {
            synchronized (this) {
              this.pendingFlags |= 4L;
              return true;
            }
          }
        }
        return false;
      }
      SwitchableLiveData posMediator = (SwitchableLiveData) object;
      return onChangeOptions(fieldId);
    }
    MutableLiveData nameLiveData = (MutableLiveData) object;
    return onChangeNameState(fieldId);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Id 14 stores sectionHandler and sets bit 8. That bit is only in mask 0x3c, so only the list
    // and adapter are rebound.
    if (14 == variableId) {
      this.sectionHandler = (FiscalPrinterFragment) variable;
      synchronized (this) {
        this.pendingFlags |= 8L;
      }
      notifyPropertyChanged(14);
      requestRebindInternal();
      return true;
    }
    // Id 16 goes through setItemHandler, so both paths set the same bit.
    if (16 == variableId) {
      setItemHandler((PosViewModel) variable);
      return true;
    }
    return false;
  }

  /**
   * Sets bit 2, which is only in mask 0x32, so only the subtitle is refreshed.
   */
  public final boolean onChangeOptions(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.pendingFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Sets bit 1, which is only in mask 0x31, so only the title is refreshed.
   */
  public final boolean onChangeNameState(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.pendingFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 0x10 lies in all three masks, so a new handler causes all three LiveData to be fetched,
   * registered and shown again. A null handler clears the title, subtitle and list.
   */
  public final void setItemHandler(PosViewModel itemHandler) {
    this.itemHandler = itemHandler;
    synchronized (this) {
      this.pendingFlags |= 0x10L;
    }
    notifyPropertyChanged(16);
    requestRebindInternal();
  }
}
