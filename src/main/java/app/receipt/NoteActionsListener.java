/*
 * Callbacks for removing or setting a note on a ReceiptNote2.
 */
package app.receipt;

public interface NoteActionsListener {

    void onRemoveNoteClicked(ReceiptNote2 note);

    void onSetNoteClicked(ReceiptNote2 note);

}
