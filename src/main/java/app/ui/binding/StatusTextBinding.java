/*
 * Abstract base for a layout with one TextView, statusText, and a SenderAppMessageLabel item
 * variable for a subclass to bind. It reserves no observation slots.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import pos.ui.SenderAppMessageLabel;

/** Data binding wiring for StatusText. */
public abstract class StatusTextBinding extends androidx.databinding.ViewDataBinding {
    public final TextView statusText;
    public StatusTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView statusText)
              {
        super(_bindingComponent, _root, 0);
        this.statusText = statusText;
    }
    public SenderAppMessageLabel item;

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Inflates item_sender_app_message_label_view; attachToRoot goes to the inflater unchanged, so
     * with false the caller adds the view itself.
     */
    public static StatusTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_sender_app_message_label_view, root, attachToRoot, null);
    }
}
