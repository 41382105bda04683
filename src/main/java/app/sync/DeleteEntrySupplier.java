/*
 * When invoked, returns one of three values chosen by kind: a tagged delete log line, a pager
 * adapter for a receipt list dialog, or the target itself.
 */
package app.sync;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import app.text.Joiner;
import app.receipt.ReceiptPagerAdapter;
import app.receipt3.AppViewModelFactory;
import pos.ui.ReceiptListDialog;

public final class DeleteEntrySupplier implements Function0 {
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                return Joiner.join(new StringBuilder(), (String) obj, ": delete entry: Item already deleted!");
            case 1:
                ArrayList arrayList = ReceiptListDialog.instances;
                return new ReceiptPagerAdapter((ReceiptListDialog) obj);
            // Every kind other than 0 and 1 lands here and only casts the target, so a target of
            // another type throws ClassCastException.
            default:
                return (AppViewModelFactory) obj;
        }
    }

    public DeleteEntrySupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
