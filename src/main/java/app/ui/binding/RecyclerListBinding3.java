/*
 * Binds a receipt list recycler view from a listener fragment. executeBindings() reads the
 * fragment's pos LiveData and its adapter, observes pos as local field 0, and passes the current
 * list and the adapter to RecyclerViewBinder.setupRecyclerView. Bits 0x1 (pos value changed), 0x2
 * (listener set) and 0x8 (full rebind) all fall inside the 0xb mask, so any one of them recomputes
 * and reapplies both values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.receipt2.ReceiptListAdapter;
import app.receipt2.ReceiptListFragment;
import app.receipt3.BaseViewModel;
import app.ui.RecyclerViewBinder;
import androidx.databinding.DataBindingComponent;

import java.util.List;

public final class RecyclerListBinding3 extends OrderRecyclerBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      // Maps two layout view ids to binding slots 2 and 3.
      sViewsWithIds.put(2131427811, 2);
      sViewsWithIds.put(2131428336, 3);
   }

   public long mDirtyFlags;

   public RecyclerListBinding3(DataBindingComponent _bindingComponent,
         View root, RecyclerView recyclerView) {
      super(_bindingComponent, root, recyclerView);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      ReceiptListFragment listener = this.listener;
      List posD = null;
      LiveData pos = null;
      ReceiptListAdapter adapter = null;

      if ((dirtyFlags & 0xbL) != 0) {

         // With a null listener, pos and adapter stay null, registration 0 is given null, and
         // setupRecyclerView receives a null list and adapter.
         if (listener != null) {
            // read listener.pos
            pos = listener.getPos();
            // read listener.adapter
            adapter = listener.getAdapter();
         }
         updateLiveDataRegistration(0, pos);

         if (pos != null) {
            // read listener.pos.getValue()
            posD = (List) pos.getValue();
         }
      }
      if ((dirtyFlags & 0xbL) != 0) {
         RecyclerViewBinder.setupRecyclerView(this.recyclerView, posD, adapter, null, null);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Overwrites the flags rather than ORing them, since 0x8 alone already covers the whole
         // 0xb mask.
         mDirtyFlags = 0x8L;
      }
      requestRebindInternal();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            // Local field 0 is the pos value passed to updateLiveDataRegistration(0, ...) in executeBindings().
            return onChangeListenerPos((LiveData) object, fieldId);
      }
      return false;
   }

   private boolean onChangeListenerPos(
         LiveData ListenerPos,
         int fieldId) {
      // Field id 0 means the list value changed; returning true lets ViewDataBinding schedule the
      // rebind that reads pos again.
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Ids 14 and 16 both return true, and any other id returns false.
      if (14 == variableId) {
         setListener((ReceiptListFragment) variable);
      } else if (16 == variableId) {
         BaseViewModel model = (BaseViewModel) variable;
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public final void setListener(ReceiptListFragment Listener) {
      this.listener = Listener;
      synchronized (this) {
         mDirtyFlags |= 0x2L;
      }
      // Bit 0x2 lies in the 0xb mask, so a new listener makes executeBindings() reread pos and adapter.
      notifyPropertyChanged(14);
      requestRebindInternal();
   }
}
