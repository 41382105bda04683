package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pos2.PosReceiptsFragment;
import app.receipt3.ReceiptsViewModel2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base for a menu with three floating action buttons, a toggle button and a list. The count 8
 * reserves observable slots 0 through 7 for subclasses.
 */
public abstract class FabMenuBinding extends ViewDataBinding
{
   public final FloatingActionButton firstFab;
   public final FloatingActionButton secondFab;
   public final FloatingActionButton thirdFab;
   public final ImageButton menuButton;
   public final RecyclerView menuList;
   public PosReceiptsFragment viewModel;
   public ReceiptsViewModel2 handler;

   public FabMenuBinding(DataBindingComponent _bindingComponent, View _root,
                         FloatingActionButton firstFab, FloatingActionButton secondFab,
                         FloatingActionButton thirdFab, ImageButton menuButton, RecyclerView menuList)
   {
      super(_bindingComponent, _root, 8);
      this.firstFab = firstFab;
      this.secondFab = secondFab;
      this.thirdFab = thirdFab;
      this.menuButton = menuButton;
      this.menuList = menuList;
   }
}
