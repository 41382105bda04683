/*
 * Dialog click listener that dispatches on a kind code: kind 0 casts its source to
 * PrinterSettingsDialog and calls connect(false), and any other kind casts the source to Function0
 * and invokes it.
 */
package app.pos.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ClickAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object source;

    /**
     * The source must match the kind, because the cast happens only at click time, where a
     * mismatch throws ClassCastException.
     */
    public ClickAction(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ((PrinterSettingsDialog) this.source).connect(false);
                return;
            default:
                ((Function0) this.source).invoke();
                return;
        }
    }
}
