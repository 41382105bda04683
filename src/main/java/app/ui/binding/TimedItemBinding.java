/*
 * Abstract data-binding holder for a message row with an icon, a TimeElapsedTextView and three
 * text views, carrying an ItemClickCallback and a SenderAppMessageItem as bindable variables. The
 * static inflate builds it from item_sender_app_messages_view and the subclass supplies the
 * binding logic.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pos.ui.ItemClickCallback;
import pos.ui.SenderAppMessageItem;

import mk.ebar.management.ui.views.TimeElapsedTextView;

public abstract class TimedItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAGS;

    public ItemClickCallback callback;
    public SenderAppMessageItem item;

    @NonNull
    public final ImageView icon;
    
    @NonNull
    public final TimeElapsedTextView timeText;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView detailText;
    
    @NonNull
    public final TextView valueText;

    static {
        NO_FLAGS = 0;
    }
    
    public TimedItemBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final ImageView icon, final TimeElapsedTextView timeText, final TextView titleText, final TextView detailText, final TextView valueText) {
        // Reserves one observable local-field slot for change tracking.
        super(dataBindingComponent, view, 1);
        this.icon = icon;
        this.timeText = timeText;
        this.titleText = titleText;
        this.detailText = detailText;
        this.valueText = valueText;
    }

    public static TimedItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_sender_app_messages_view, root, attachToRoot, null);
    }
}
