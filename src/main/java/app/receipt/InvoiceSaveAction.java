/*
 * Callback taking a table id that passes it, the stored employee id and a fresh view model from
 * the fragment to ReceiptViewModel3's article selection opener.
 */
package app.receipt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.receipt3.ReceiptViewModel3;

/**
 * Opens the article selection on the received table for the stored employee.
 */
public final class InvoiceSaveAction
implements Function1 {
   public final OrderActionsFragment fragment;
   public final long employeeId;

   public InvoiceSaveAction(OrderActionsFragment fragment, long employeeId) {
      this.fragment = fragment;
      this.employeeId = employeeId;
   }

   @Override
   public final Object invoke(Object object) {
      // Unboxing the argument means a null table id throws NullPointerException here.
      long tableId = (Long)object;
      OrderActionsFragment fragment = this.fragment;
      ReceiptViewModel3.Companion.openArticleSelection(fragment.createViewModel(), fragment, tableId, this.employeeId);
      return Unit.INSTANCE;
   }
}
