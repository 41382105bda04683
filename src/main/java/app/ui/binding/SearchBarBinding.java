/*
 * Abstract binding for a layout with one text input, a clear button, and title, subtitle and count
 * text views; it observes no local fields. Both inflate overloads go through the base class with
 * no binding component.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

public abstract class SearchBarBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final EditText searchInput;
    /** The same field under the name the PIN dialogs read. */
    public final EditText editTextPin;
    public final ImageButton clearButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView countView;

    public SearchBarBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, EditText query, ImageButton clear, TextView title, TextView subtitle,
            TextView count) {
        super(_bindingComponent, _root, 0);
        this.searchInput = query;
        // Both fields refer to the same EditText, so text or listeners set through one are seen
        // through the other.
        this.editTextPin = query;
        this.clearButton = clear;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.countView = count;
    }

    public static final int viewIdDefault = 0;

    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.dialog_pattern_id, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static SearchBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
