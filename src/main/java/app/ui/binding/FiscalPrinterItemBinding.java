/*
 * Binds one point-of-sale row to its fiscal printer state. The list item supplies three LiveData
 * values (active, visible and a log buffer), which executeBindings registers in observable slots
 * 0, 1 and 2 as it reads them. When one of them changes, onFieldChange raises the matching dirty
 * bit and the base class schedules a rebind. executeBindings then updates only the views whose
 * bits are set: the text color, the card's enabled state, the log text and the status icon and
 * title. The actions handler is read only when the row is clicked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickCallback;
import app.database.SwitchableLiveData;
import app.pos.ui.FiscalPrinterActions;
import app.pos.ui.IntPair;
import app.pos.ui.PosListItem;
import app.printing.FiscalPrinter;
import app.util2.ViewBindingsKt;

import mk.ebar.management.data.model.Pos;

public final class FiscalPrinterItemBinding
   extends ImageTextsBinding
   implements ClickCallback.Listener
{
   /**
    * Bits: 1 active changed, 2 visible changed, 4 log buffer changed, 8 list item set, 16 actions
    * handler set, 32 full rebind. Larger bits are added only to the local copy inside
    * executeBindings.
    */
   public long dirtyFlags = -1L;
   public final View itemView;
   public final CardView cardView;
   public final ConstraintLayout contentLayout;
   public final ClickCallback clickListener;

   public FiscalPrinterItemBinding(DataBindingComponent bindingComponent, View root)
   {
      // mapBindings runs as an argument of this(...), so the view array exists before the
      // superclass constructor needs three of its views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
   }

   private FiscalPrinterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
   {
      // Index 4 is the icon, 6 is the view passed as the title and 5 the view passed as the
      // subtitle. Indexes 0 to 3 are taken below.
      super(bindingComponent, root, (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
      this.iconView.setTag(null);
      ((FrameLayout) bindings[0]).setTag(null);
      this.itemView = (View) bindings[1];
      this.itemView.setTag(null);
      this.cardView = (CardView) bindings[2];
      this.cardView.setTag(null);
      this.contentLayout = (ConstraintLayout) bindings[3];
      this.contentLayout.setTag(null);
      this.titleView.setTag(null);
      this.subtitleView.setTag(null);
      setRootTag(root);
      this.clickListener = new ClickCallback(this, 1);
      invalidateAll();
   }

   @Override
   public final void invalidateAll()
   {
      synchronized (this)
      {
         // Bit 32 is part of every mask that executeBindings tests before touching a view.
         dirtyFlags = 32L;
      }
      requestRebind();
   }

   @Override
   public final boolean hasPendingBindings()
   {
      synchronized (this)
      {
         if (dirtyFlags != 0) return true;
      }
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable)
   {
      boolean variableSet = true;
      // Id 7 stores the list item directly and raises bit 8. Id 4 routes through setStatusHandler,
      // which raises bit 16. Other ids return false.
      if (7 == variableId)
      {
         this.detailHandler = (PosListItem) variable;
         synchronized (this)
         {
            dirtyFlags |= 8L;
         }
         notifyPropertyChanged(7);
         super.requestRebind();
      }
      else if (4 == variableId)
      {
         setStatusHandler((FiscalPrinterActions) variable);
      }
      else
      {
         variableSet = false;
      }
      return variableSet;
   }

   public final void setStatusHandler(FiscalPrinterActions statusHandler)
   {
      this.statusHandler = statusHandler;
      synchronized (this)
      {
         // Bit 16 is outside every mask in executeBindings, so a new handler changes no view and
         // is used only by the next click.
         dirtyFlags |= 16L;
      }
      notifyPropertyChanged(4);
      super.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId)

   {
      // The slot index tells which LiveData changed, and fieldId 0 means its whole value changed.
      // Returning true makes the base class schedule a rebind.
      switch (localFieldId)
      {
         case 0:
         {
            MutableLiveData<Boolean> active = (MutableLiveData<Boolean>) object;
            return onChangeActive(fieldId);
         }
         case 1:
         {
            MutableLiveData<Boolean> visible = (MutableLiveData<Boolean>) object;
            return onChangeVisible(fieldId);
         }
         case 2:
         {
            SwitchableLiveData<String> logBuffer = (SwitchableLiveData<String>) object;
            if (fieldId == 0)
            {
               synchronized (this)
               {
                  dirtyFlags |= 4L;
               }
               return true;
            }
            return false;
         }
      }
      return false;
   }

   public final boolean onChangeVisible(int fieldId)
   {
      if (fieldId == 0)
      {
         synchronized (this)
         {
            dirtyFlags |= 2L;
         }
         return true;
      }
      return false;
   }

   public final boolean onChangeActive(int fieldId)
   {
      if (fieldId == 0)
      {
         synchronized (this)
         {
            dirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

   @Override
   public final void executeBindings()
   {
      long dirtyFlags;
      synchronized (this)
      {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      PosListItem posListItem = detailHandler;
      int textColor;
      boolean warningVisible;
      boolean hasFiscalPrinter;
      String logBuffer;
      boolean logBufferVisible;
      int titleRes;
      int iconRes;
      // The mask 0x2f covers bits 1, 2, 4, 8 and 32. A change to the handler alone skips this
      // block and leaves every computed value at its default.
      if ((dirtyFlags & 0x2f) != 0)
      {
         // The mask 0x29 means active changed, the list item was set, or a full rebind.
         if ((dirtyFlags & 0x29) != 0)
         {
            MutableLiveData<Boolean> activeData = null;
            if (posListItem != null)
            {
               activeData = posListItem.getActive();
            }
            // Registering on each matching pass moves the observer from an old list item's
            // LiveData to the new one. It clears the slot when the item or its LiveData is null.
            updateLiveDataRegistration(0, activeData);

            // A null LiveData or a null value unboxes to false, which selects the inactive color.
            boolean active = safeUnbox(activeData != null ? activeData.getValue() : null);
            if ((dirtyFlags & 0x29) != 0)
            {
               dirtyFlags |= active ? 8192L : 4096L;
            }
            // Chooses one of two color resources by the active flag, resolved through the title
            // view.
            textColor = getColorFromResource(this.titleView, active ? 2131101146 : 2131101147);
         }
         else
         {
            textColor = 0;
         }
         if ((dirtyFlags & 0x2a) != 0)
         {
            Pos posData = null;
            if (posListItem != null)
            {
               posData = posListItem.getPos();
            }
            String fiscalPrinterUrl = (posData != null) ? posData.getFiscalPrinterUrl() : null;
            // The warning shows only when the list item or a full rebind caused this pass and the
            // POS has no fiscal printer URL. A visible-only change leaves it false, but the
            // warning view is not updated on that bit.
            warningVisible = (dirtyFlags & 0x28) != 0 && fiscalPrinterUrl == null;
            hasFiscalPrinter = fiscalPrinterUrl != null;

            if ((dirtyFlags & 0x2a) != 0)
            {
               // Bit 512 records that a printer URL exists and gates the read of the visible flag
               // below. Bit 256 records that none exists.
               dirtyFlags |= hasFiscalPrinter ? 512L : 0x100L;
            }
         }
         else
         {
            hasFiscalPrinter = false;
            warningVisible = false;
         }
         if ((dirtyFlags & 0x2c) != 0)
         {
            SwitchableLiveData<String> logBufferData = null;
            if (posListItem != null)
            {
               logBufferData = posListItem.getLogBuffer();
            }
            updateLiveDataRegistration(2, logBufferData);

            // A null log hides the view that shows it; any non-null value shows it.
            logBuffer = logBufferData != null ? logBufferData.getValue() : null;
            logBufferVisible = (logBuffer != null);
         }
         else
         {
            logBuffer = null;
            logBufferVisible = false;
         }
         if ((dirtyFlags & 0x28) != 0)
         {
            IntPair status = null;
            if (posListItem != null)
            {
               status = posListItem.status;
            }
            // Without a status both resources stay 0, and a 0 title resource sets the subtitle
            // text to null below.
            if (status != null)
            {
               titleRes = status.titleRes;
               iconRes = status.iconRes;
            }
            else
            {
               iconRes = 0;
               titleRes = 0;
            }
         }
         else
         {
            iconRes = 0;
            titleRes = 0;
         }
      }
      else
      {
         logBuffer = null;
         textColor = 0;
         logBufferVisible = false;
         hasFiscalPrinter = false;
         iconRes = 0;
         titleRes = 0;
         warningVisible = false;
      }
      boolean enabled;
      // The visible flag is read, and slot 1 re-registered, only when this pass found a printer
      // URL; otherwise enabled stays false.
      if ((dirtyFlags & 0x200) != 0)
      {
         MutableLiveData<Boolean> visibleData = null;
         if (posListItem != null)
         {
            visibleData = posListItem.getVisible();
         }
         updateLiveDataRegistration(1, visibleData);

         enabled = safeUnbox(visibleData != null ? visibleData.getValue() : null);
      }
      else
      {
         enabled = false;
      }
      float alpha;
      int elevation;
      // Example: the list item is set (bit 8) for a POS that has a printer URL and a visible flag
      // of true. Bit 512 is added, enabled becomes true, alpha 1.0 and elevation 4. With no URL,
      // enabled is forced to false, giving alpha 0.6 and elevation 0.
      if ((dirtyFlags & 0x2a) != 0)
      {
         if (!hasFiscalPrinter)
         {
            enabled = false;
         }
         if ((dirtyFlags & 0x2a) != 0)
         {
            dirtyFlags |= enabled ? 2176L : 1088L;
         }
         alpha = enabled ? 1.0F : 0.6F;
         elevation = enabled ? 4 : 0;
      }
      else
      {
         alpha = 0.0F;
         enabled = false;
         elevation = 0;
      }
      if ((dirtyFlags & 0x28) != 0)
      {
         ViewBindingsKt.setImageResourceOrClear(this.iconView, iconRes);
         ViewBindingsKt.setVisibleOrGone(this.itemView, warningVisible);
         this.subtitleView.setText(titleRes != 0 ? this.subtitleView.getResources().getText(titleRes) : null);
      }
      if ((dirtyFlags & 0x2a) != 0)
      {
         this.cardView.setEnabled(enabled);
         this.cardView.setCardElevation(elevation);
         this.contentLayout.setEnabled(enabled);
         // Passing enabled also sets the layout's clickable state, so a disabled card takes no
         // clicks.
         ViewBindingAdapter.setOnClick(this.contentLayout, this.clickListener, enabled);
         // Alpha is applied only on API 11 or later, the level where View.setAlpha exists.
         if (getBuildSdkInt() >= 11)
         {
            this.contentLayout.setAlpha(alpha);
         }
      }
      if ((dirtyFlags & 0x2c) != 0)
      {
         // The view held as titleView shows the log buffer text, while the status title goes to
         // subtitleView above.
         TextViewBindingAdapter.setText(this.titleView, logBuffer);
         ViewBindingsKt.setVisibleOrGone(this.titleView, logBufferVisible);
      }
      if ((dirtyFlags & 0x29) != 0)
      {
         this.titleView.setTextColor(textColor);
      }
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0)

   {
      // Both fields are copied to locals so the null checks and the call see the same references.
      FiscalPrinterActions statusHandler = this.statusHandler;
      PosListItem detailHandler = this.detailHandler;
      // A click needs the handler and its printing-service LiveData. The service's current value
      // and the list item are forwarded even when null.
      if ((statusHandler) != (null))
      {
         LiveData<FiscalPrinter> fiscalPrintingService = statusHandler.getFiscalPrintingService();
         if ((fiscalPrintingService) != (null))
         {
            statusHandler.onFiscalActionClick(callbackArg_0, detailHandler,
               fiscalPrintingService.getValue());
         }
      }
   }
}
