/*
 * Abstract data-binding holder for an autocomplete row with a single label and a bindable
 * SearchItem; the subclass implements setItem and the static inflate builds it from
 * item_autocomplete_address_view.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.customersearch.SearchItem;

public abstract class ProfileLabelBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAGS;

    public SearchItem item;

    @NonNull
    public final TextView label;

    static {
        NO_FLAGS = 0;
    }
    
    public ProfileLabelBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final TextView label) {
        // No observable local-field slots are reserved; the item is a plain variable, not
        // observed.
        super(dataBindingComponent, view, 0);
        this.label = label;
    }
    
    public abstract void setItem(@Nullable final SearchItem item);

    public static ProfileLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_autocomplete_address_view, root, attachToRoot, null);
    }
}
