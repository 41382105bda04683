package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import mk.ebar.management.ui.views.MultiStateTextButton;

/**
 * Holds the six views from ActionButtonsBinding2 and binds no variables: executeBindings() only clears the
 * pending bits, and onFieldChange() ignores every field change.
 */
public final class ButtonPanelBinding extends ActionButtonsBinding2 {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(2131428336, 1);
      sViewsWithIds.put(2131427777, 2);
      sViewsWithIds.put(2131427940, 3);
      sViewsWithIds.put(2131427808, 4);
      sViewsWithIds.put(2131427494, 5);
      sViewsWithIds.put(2131427519, 6);
      sViewsWithIds.put(2131427502, 7);
   }

   public long mDirtyFlags;

   public ButtonPanelBinding(DataBindingComponent _bindingComponent, View root,
         Button firstButton, Button secondButton, Button thirdButton,
         EditText editText, LinearLayout container,
         MultiStateTextButton multiStateButton) {
      super(_bindingComponent, root, firstButton, secondButton,
            thirdButton, editText, container, multiStateButton);
   }

   @Override
   public final void executeBindings() {
      // There is nothing to bind. The flags are still cleared under the lock, so hasPendingBindings() reports no
      // pending work afterwards.
      synchronized (this) {
         mDirtyFlags = 0;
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
         // 0x1 is the only bit used; hasPendingBindings() reports true until the next executeBindings().
         mDirtyFlags = 0x1L;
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
      return variableSet;
   }
}
