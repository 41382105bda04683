/*
 * Callback that ignores its argument and launches ReceiptViewModel.DialogDismissNotifier in the
 * view model's scope with the stored dialog and fragment.
 */
package app.receipt;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util2.AppUtils;

public final class ReceiptErrorHandler
implements Function1 {
   public final ReceiptViewModel owner;
   public final DialogInterface dialog;
   public final ReceiptDetailFragment activity;

   public ReceiptErrorHandler(ReceiptViewModel receiptViewModel, DialogInterface dialogInterface, ReceiptDetailFragment receiptDetailFragment) {
      this.owner = receiptViewModel;
      this.dialog = dialogInterface;
      this.activity = receiptDetailFragment;
   }

   @Override
   public final Object invoke(Object object) {
      // It differs from ReceiptErrorDismissAction only in building DialogDismissNotifier rather
      // than the Alt variant, and both pass null as the last argument.
      ReceiptViewModel.DialogDismissNotifier dialogDismissNotifier = new ReceiptViewModel.DialogDismissNotifier(this.dialog, this.activity, null);
      AppUtils.launchInViewModelScope(this.owner, dialogDismissNotifier);
      return Unit.INSTANCE;
   }
}
