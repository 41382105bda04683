package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.employees.ui.IdentificationViewModel;
import app.employees.ui.IdentificationDialogFragment;

/**
 * Base of the loyalty program dialog (dialog_user_identification): the info and action texts, the close button and the program list, with the fragment and the identification view model it binds.
 */
public abstract class DataItemBinding extends ViewDataBinding {
    public final TextView info;
    public final TextView actionButton;
    public final ImageButton closeButton;
    public final RecyclerView itemView1;
    public IdentificationDialogFragment listener;
    public IdentificationViewModel viewModel;

    public DataItemBinding(DataBindingComponent _bindingComponent, View _root, TextView info, TextView actionButton, ImageButton closeButton, RecyclerView itemView1) {
        super(_bindingComponent, _root, 3);
        this.info = info;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.itemView1 = itemView1;
    }
}
