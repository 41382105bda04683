/*
 * Base binding for a search layout made of an EditText and a RecyclerView. It exposes the
 * icon-picker dialog and its view model as nullable variables for a subclass to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.editor.IconPickerDialog;
import app.menu.editor.IconPickerViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractEditTextListBinding extends ViewDataBinding {
  // variables
  @Nullable
  public IconPickerDialog searchHandler;

  @Nullable
  public IconPickerViewModel searchViewModel;

  // views
  public final EditText searchInput;
  public final RecyclerView itemList;

  public AbstractEditTextListBinding(DataBindingComponent bindings, View root, EditText searchInput, RecyclerView itemList) {
    // Reserves two observed-field slots, so a subclass can register up to two observables, using
    // local ids 0 and 1.
    super(bindings, root, 2);
    this.searchInput = searchInput;
    this.itemList = itemList;
  }
}
