/*
 * Base binding for a loyalty user row. It keeps the picture, description, address and name views,
 * plus two plain variables, the click handler and the user program, that the subclass binds from.
 * With no observable slots, only explicit setVariable or invalidateAll calls lead to a rebind. A
 * change inside the program object does not reach the row by itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.employees.ui.IdentificationListView;

import mk.ebar.management.data.model.identification.IdentificationUserIdProgram;

public abstract class LoyaltyUserItemBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID;

    public final ImageView pictureView;
    public final TextView descriptionText;
    public final TextView addressText;
    public final TextView nameText;

    public IdentificationListView mClickHandler;
    public IdentificationUserIdProgram mUserProgram;

    static {
        DEFAULT_ID = 0;
    }

    public LoyaltyUserItemBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                      ImageView pictureView, TextView descriptionText,
                                      TextView addressText, TextView nameText) {
        // Zero local field slots, which is why LoyaltyUserItemBinding.onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        this.pictureView = pictureView;
        this.descriptionText = descriptionText;
        this.addressText = addressText;
        this.nameText = nameText;
    }
}
