package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.editor.IconPickerDialog;
import app.menu.editor.IconPickerViewModel;
import b0.e_2;
import b0.l_2;

/**
 * Base for an icon search layout: an input above a list, with a dialog handler and a view model.
 * It has two observed fields.
 */
public abstract class AbstractEditTextListBinding extends l_2 {
  // variables
  @Nullable
  public IconPickerDialog searchHandler;

  @Nullable
  public IconPickerViewModel searchViewModel;

  // views
  public final EditText searchInput;
  public final RecyclerView itemList;

  public AbstractEditTextListBinding(e_2 bindings, View root, EditText searchInput, RecyclerView itemList) {
    super(bindings, root, 2);
    this.searchInput = searchInput;
    this.itemList = itemList;
  }
}
