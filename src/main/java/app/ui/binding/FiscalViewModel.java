package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.customersearch.ReceiptDialogViewModel;
import app.customersearch.ReceiptNoteDialog;

/**
 * Base of the receipt customer dialog (the note, address and search form): the address and search inputs and the close, save and clear buttons, with the dialog and its view model. Slots 0-8 hold the observed LiveData.
 */
public abstract class FiscalViewModel extends ViewDataBinding {
    public final AutoCompleteTextView addressInput;
    public final AutoCompleteTextView searchInput;
    public final Button closeButton;
    public final Button saveButton;
    public final Button clearButton;
    public ReceiptNoteDialog dialog;
    public ReceiptDialogViewModel viewModel;

    public FiscalViewModel(DataBindingComponent _bindingComponent, View _root, AutoCompleteTextView addressInput, AutoCompleteTextView searchInput, Button closeButton, Button saveButton, Button clearButton) {
        super(_bindingComponent, _root, 9);
        this.addressInput = addressInput;
        this.searchInput = searchInput;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.clearButton = clearButton;
    }

    /** The search input under the name the receipt note dialog reads it by. */
    public AutoCompleteTextView getNoteInput() {
        return searchInput;
    }
}
