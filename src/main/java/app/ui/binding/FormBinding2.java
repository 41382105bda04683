/*
 * Abstract binding for a stock receiving row with name and code fields, a spinner beside each, and
 * add and remove buttons. It holds two handler variables that subclasses read. The static inflate
 * builds it from the item_receiving_stock_item layout.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import receiving.StockItemInput;
import receiving.StockItemHandler;

public abstract class FormBinding2 extends ViewDataBinding
{
   public static final int DEFAULT_VALUE;
   public StockItemHandler spinnerHandler;
   public StockItemInput textHandler;
   public final Button addButton;
   public final EditText nameField;
   public final Spinner nameSpinner;
   public final EditText codeField;
   public final ImageButton removeButton;
   public final Spinner codeSpinner;

   static
   {
      DEFAULT_VALUE = 0;
   }

   public FormBinding2(DataBindingComponent _bindingComponent, View _root,
                       Button addButton, EditText nameField, Spinner nameSpinner,
                       EditText codeField, ImageButton removeButton, Spinner codeSpinner)
   {
      // Three observable slots are reserved, so a subclass can register LiveData or observables at
      // indexes 0 to 2.
      super(_bindingComponent, _root, 3);
      this.addButton = addButton;
      this.nameField = nameField;
      this.nameSpinner = nameSpinner;
      this.codeField = codeField;
      this.removeButton = removeButton;
      this.codeSpinner = codeSpinner;
   }

    public static FormBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The data binding library creates the concrete binding for this layout id, and the caller
        // receives it typed as this base.
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_receiving_stock_item, root, attachToRoot, null);
    }
}
