/*
 * Holds what EditItemBinding and EditItemBindingAlt share: an action button, four EditText inputs,
 * a title, the ProductListItem view model and the ItemManagementView listener. Subclasses write
 * viewModel and listener from setVariable() and read all of these in executeBindings() and in
 * their click and text callbacks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.item.ItemManagementView;
import app.item.ProductListItem;

public abstract class EditorBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    /**
     * A null listener drops clicks, and a null viewModel drops text written back from the inputs.
     */
    public ItemManagementView listener;
    public ProductListItem viewModel;

    public final ImageButton actionButton;

    public final EditText firstInput;

    public final EditText secondInput;

    public final EditText thirdInput;

    public final EditText fourthInput;

    public final TextView titleView;

    public EditorBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageButton actionButton, EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput, TextView tvTitle) {
        // The 4 matches local field ids 0 to 3, which both subclasses handle in onFieldChange.
        super(_bindingComponent, _root, 4);
        this.actionButton = actionButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.titleView = tvTitle;
    }
}
