/*
 * Abstract binding for a receipts screen with print, remove and pay floating buttons, an add
 * button and one list. Callers set the fragment and view model variables for a subclass to use.
 * Both getters hand out the same list view, so code reading it under either name works on one
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pos2.PosReceiptsFragment;
import app.receipt3.ReceiptsViewModel2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabMenuBinding extends ViewDataBinding
{
   public final FloatingActionButton ibtPrint;
   public final FloatingActionButton ibtRemove;
   public final FloatingActionButton ibtPay;
   public final ImageButton fabAdd;
   public final RecyclerView recyclerViewItems;
   public PosReceiptsFragment fragment;
   public ReceiptsViewModel2 viewModel;

   public FabMenuBinding(DataBindingComponent _bindingComponent, View _root,
                         FloatingActionButton ibtPrint, FloatingActionButton ibtRemove,
                         FloatingActionButton ibtPay, ImageButton fabAdd, RecyclerView recyclerViewItems)
   {
      // Eight observable slots are reserved, so a subclass can register LiveData or observables at
      // indexes 0 through 7.
      super(_bindingComponent, _root, 8);
      this.ibtPrint = ibtPrint;
      this.ibtRemove = ibtRemove;
      this.ibtPay = ibtPay;
      this.fabAdd = fabAdd;
      this.recyclerViewItems = recyclerViewItems;
   }

   /** The list under the name the receipts fragment reads it by. */
   public RecyclerView getMenuList()
   {
      return recyclerViewItems;
   }

   /** The list under the name the order text mapper reads it by. */
   public RecyclerView getRecyclerViewTableGroups()
   {
      return recyclerViewItems;
   }
}
