/*
 * Base binding for a RecyclerView of UniqueItem entries. It holds the item-list view model and the
 * GridMenuFragment handler as nullable variables for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.restaurant.ui.GridMenuFragment;
import app.restaurant.ui.ItemListViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.data.model.UniqueItem;

public abstract class AbstractUniqueItemListBinding extends ViewDataBinding {
  // variables
  @Nullable
  public ItemListViewModel<UniqueItem> uniqueItems;

  @Nullable
  public GridMenuFragment itemHandler;

  // views
  public final RecyclerView itemList;

  public AbstractUniqueItemListBinding(DataBindingComponent bindings, View root, RecyclerView itemList) {
    // Reserves two observed-field slots for the subclass's LiveData registrations.
    super(bindings, root, 2);
    this.itemList = itemList;
  }
}
