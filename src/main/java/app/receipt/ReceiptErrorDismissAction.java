/*
 * Completion callback that ignores its argument and launches
 * ReceiptViewModel.DialogDismissNotifierAlt in the view model's scope with the stored dialog and
 * fragment.
 */
package app.receipt;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util2.AppUtils;

public final class ReceiptErrorDismissAction
implements Function1 {
   public final ReceiptViewModel owner;
   public final DialogInterface dialog;
   public final ReceiptDetailFragment activity;

   public ReceiptErrorDismissAction(ReceiptViewModel receiptViewModel, DialogInterface dialogInterface, ReceiptDetailFragment receiptDetailFragment) {
      this.owner = receiptViewModel;
      this.dialog = dialogInterface;
      this.activity = receiptDetailFragment;
   }

   @Override
   public final Object invoke(Object object) {
      // The last constructor argument is null here. ReceiptErrorHandler passes null the same way
      // but builds DialogDismissNotifier instead.
      ReceiptViewModel.DialogDismissNotifierAlt dialogDismissNotifierAlt = new ReceiptViewModel.DialogDismissNotifierAlt(this.dialog, this.activity, null);
      AppUtils.launchInViewModelScope(this.owner, dialogDismissNotifierAlt);
      return Unit.INSTANCE;
   }
}
