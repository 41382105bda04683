/*
 * Base binding for a customer search dialog. It combines a search EditText, clear and submit
 * ImageButtons, a MultiStateTextButton for options and a result RecyclerView, all bound against a
 * ReceiptCustomerDialogFragment held in searchState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.pos.ui.ReceiptCustomerDialogFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.ui.views.MultiStateTextButton;

public abstract class AbstractSearchBarBinding extends ViewDataBinding {
  // variables
  @Nullable
  public ReceiptCustomerDialogFragment searchState;

  // views
  public final EditText searchInput;
  public final ImageButton clearButton;
  public final ImageButton submitButton;
  /**
   * Typed as the app's MultiStateTextButton rather than a plain Button, so subclasses can use its
   * own API.
   */
  public final MultiStateTextButton optionsButton;
  public final RecyclerView itemList;

  public AbstractSearchBarBinding(DataBindingComponent bindings, View root, EditText searchInput, ImageButton clearButton, ImageButton submitButton, MultiStateTextButton optionsButton, RecyclerView itemList) {
    // Reserves two observed-field slots for the subclass's observables.
    super(bindings, root, 2);
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.submitButton = submitButton;
    this.optionsButton = optionsButton;
    this.itemList = itemList;
  }

  /**
   * Each subclass must implement this setter, which lets callers set the dialog directly instead
   * of passing a variable id to setVariable.
   */
  public abstract void setSearchState(@Nullable ReceiptCustomerDialogFragment searchState);
}
