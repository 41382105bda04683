package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.receipt.NoteActionsListener;
import app.receipt.ReceiptNote2;

/**
 * Base of a receipt note row (view_receipt_note_item): the subclass finds its views itself; this
 * holds the note and the listener of its buttons.
 */
public abstract class PreOrderViewBinding extends ViewDataBinding {
    public ReceiptNote2 note;
    public NoteActionsListener listener;

    public PreOrderViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PreOrderViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_receipt_note_item, root, attachToRoot, null);
    }
}
