/*
 * Shows one receipt note as rich text with a remove button, or a set-note button when the note
 * text is empty, and forwards taps to a NoteActionsListener. The listener and note fields are
 * inherited from PreOrderViewBinding; setVariable() and setNote() store them and mark their bits,
 * and executeBindings() rebuilds the text and visibility only when the note bit or the initial bit
 * is set. The three click callbacks read the listener and note at tap time, so changing the
 * listener needs no view update.
 */
package app.ui.binding;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.ClickCallback;
import app.receipt.NoteActionsListener;
import app.receipt.ReceiptNote2;
import app.util2.ViewBindingsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.data.model.ReceiptNote;

/**
 * Binds a ReceiptNote2 and a NoteActionsListener to a note row. In dirtyFlags, bit 1 is the
 * listener, bit 2 is the note and bit 4 is the initial pass set by invalidateAll().
 */
public final class ReceiptNoteBinding extends PreOrderViewBinding implements ClickCallback.Listener {
    public final ClickCallback noteClickListener;
    public final ClickCallback removeClickListener;
    public final ClickCallback setNoteClickListener;
    public long dirtyFlags;
    public final View emptyView;
    public final TextView noteText;
    public final Button setNoteButton;
    public final ImageButton removeButton;
    public ReceiptNoteBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // Every bit starts set, and the invalidateAll() call at the end of the constructor narrows it to bit
        // 4.
        dirtyFlags = -1L;
        // Five views come back: index 0 is the root LinearLayout, followed by emptyView, noteText,
        // removeButton and setNoteButton.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);

        ((LinearLayout) bindings[0]).setTag(null);
        this.emptyView = (View) bindings[1];
        this.emptyView.setTag(null);
        this.noteText = (TextView) bindings[2];
        this.noteText.setTag(null);
        this.removeButton = (ImageButton) bindings[3];
        this.removeButton.setTag(null);
        this.setNoteButton = (Button) bindings[4];
        this.setNoteButton.setTag(null);
        this.setRootTag(view);

        // Callback ids pick the branch in _internalCallbackOnClick: 1 is noteText, 2 is
        // removeButton and 3 is setNoteButton, as executeBindings() attaches them.
        this.removeClickListener = new ClickCallback(this, 2);
        this.setNoteClickListener = new ClickCallback(this, 3);
        this.noteClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        // Cases 1 and 3 both call onSetNoteClicked, so tapping the note text and tapping the
        // set-note button do the same thing; a null listener makes any tap a no-op, while a null
        // note is passed on as it is.
        switch (index) {
            case 1:
                NoteActionsListener listener = this.listener;
                ReceiptNote2 note = this.note;

                if (listener != null) {
                    listener.onSetNoteClicked(note);
                    break;
                }
                break;
            case 2:
                NoteActionsListener listener2 = this.listener;
                ReceiptNote2 note2 = this.note;

                if (listener2 != null) {
                    listener2.onRemoveNoteClicked(note2);
                    break;
                }
                break;
            case 3:
                NoteActionsListener listener3 = this.listener;
                ReceiptNote2 note3 = this.note;

                if (listener3 != null) {
                    listener3.onSetNoteClicked(note3);
                    break;
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReceiptNote2 note = this.note;
        // Mask 6 is the note bit and the initial bit; bit 1 alone, from a new listener, skips this
        // block because no view shows the listener.
        long enabled = dirty & 6L;

        if (enabled != 0L) {
            Spanned richNote = null;
            boolean empty = false;

            if (note != null) {
                String html = mk.ebar.management.data.model.ReceiptKt.parseNote(note.getNote()).getDisplayHtml();
                // API 24 and later use HtmlCompat in legacy mode; older releases fall back to the
                // three-argument Html.fromHtml.
                richNote = Build.VERSION.SDK_INT >= 24
                        ? androidx.core.text.HtmlCompat.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
                        : Html.fromHtml(html, null, null);
                String text = note.getNote();
                // a missing note text does not count as empty
                empty = text != null && text.isEmpty();
            }
            // hasNote is true whenever the text is not exactly empty, a null note included; then
            // emptyView, noteText and removeButton show and setNoteButton is gone. For the text ""
            // the reverse holds.
            boolean hasNote = !empty;

            ViewBindingsKt.setVisibleOrGone(this.emptyView, hasNote);
            // richNote stays null when note is null, which leaves noteText blank.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, richNote);
            ViewBindingsKt.setVisibleOrGone(this.noteText, hasNote);
            ViewBindingsKt.setVisibleOrGone(this.removeButton, hasNote);
            ViewBindingsKt.setVisibleOrGone(this.setNoteButton, empty);
        }

        // Bit 4 is set only by invalidateAll(), so the listeners are attached on the first pass
        // and after any full invalidation.
        if ((dirty & 4L) != 0L) {
            this.noteText.setOnClickListener(this.noteClickListener);
            this.removeButton.setOnClickListener(this.removeClickListener);
            this.setNoteButton.setOnClickListener(this.setNoteClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending note or listener bit; the note block
            // still runs because mask 6 includes bit 4.
            this.dirtyFlags = 0x4L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields exist, so no outside change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int varId, Object value) {
        // Variable 4 is the listener and 7 the note; other ids return false.
        if (4 == varId) {
            this.listener = (NoteActionsListener) value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return true;
        }
        if (7 == varId) {
            setNote((ReceiptNote2) value);
            return true;
        }
        return false;
    }

    public final void setNote(ReceiptNote2 note) {
        this.note = note;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }
}
