/*
 * Ignores the incoming value and reloads the dialog's receipts. It returns Unit so it can be
 * passed where a one-argument Kotlin function is expected.
 */
package pos.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileChangeHandler implements Function1 {
    public final SelectPosReceiptsDialog dialog;

    public ProfileChangeHandler(SelectPosReceiptsDialog dialog) {
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        dialog.refreshReceipts();
        return Unit.INSTANCE;
    }
}
