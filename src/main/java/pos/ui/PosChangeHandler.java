/*
 * Reloads the dialog's receipts on any change and ignores the changed value. It works both as a
 * Kotlin function and as a LiveData Observer, and onChanged forwards to invoke.
 */
package pos.ui;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PosChangeHandler implements Function1, Observer {
    public final SelectPosReceiptsDialog dialog;

    public PosChangeHandler(SelectPosReceiptsDialog dialog) {
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        dialog.refreshReceipts();
        return Unit.INSTANCE;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        invoke(obj);
    }
}
