/*
 * Shows a single string resource in the inherited statusText view when an item is set, and
 * resource id 0 when it is not. setVariable(7) stores the item, sets bit 0x1 and requests a
 * rebind, and executeBindings() then applies the text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import pos.ui.SenderAppMessageLabel;
import app.util2.ViewBindingsKt;
import androidx.databinding.DataBindingComponent;

/**
 * Binds one status text view from item; there are no observed fields, so onFieldChange() always returns
 * false.
 */
public final class StatusTextBinding2 extends StatusTextBinding {

   /**
    * Guarded by this; bit 0x1 marks the item set and bit 0x2 a full rebind.
    */
   public long mDirtyFlags;

   public StatusTextBinding2(DataBindingComponent _bindingComponent, View root,
         TextView statusText) {
      super(_bindingComponent, root, statusText);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      SenderAppMessageLabel item = this.item;
      // 0x3 is 0x1 (item set) | 0x2 (full rebind).
      long statusFlags = dirtyFlags & 0x3L;
      // Only the item's nullness is used, never its contents: a non-null item gives the fixed
      // resource id, while a null item, or no matching bit, gives 0.
      int statusModelStringId = statusFlags != 0 && item != null ? 2132017996 : 0;

      if (statusFlags != 0) {
         ViewBindingsKt.setTextResource(this.statusText, statusModelStringId);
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
         // Full rebind is 0x2 here, inside the 0x3 mask used by executeBindings().
         mDirtyFlags = 0x2L;
      }
      requestRebindInternal();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Id 7 is the only id accepted; any other returns false and changes no flags.
      if (7 == variableId) {
         this.item = (SenderAppMessageLabel) variable;
         synchronized (this) {
            mDirtyFlags |= 0x1L;
         }
         notifyPropertyChanged(7);
         requestRebindInternal();
      } else {
         variableSet = false;
      }
      return variableSet;
   }
}
