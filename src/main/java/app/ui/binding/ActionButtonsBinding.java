/*
 * Holds the views of a layout with two buttons and a list, plus a receipt view model and a receipt
 * dialog. Callers set these two public variables for a concrete subclass to read when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pos.ui.ReceiptDialogFragment;
import app.pos.ui.ReceiptViewModel;

public abstract class ActionButtonsBinding extends ViewDataBinding
{
   public final Button firstButton;
   public final Button secondButton;
   public final RecyclerView itemList;
   public ReceiptViewModel itemHandler;
   public ReceiptDialogFragment orderHandler;

   public ActionButtonsBinding(DataBindingComponent _bindingComponent, View _root,
                               Button firstButton, Button secondButton, RecyclerView itemList)
   {
      // Passing 1 as the local field count reserves one observable slot, index 0, for a subclass
      // to register a LiveData or observable.
      super(_bindingComponent, _root, 1);
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.itemList = itemList;
   }
}
