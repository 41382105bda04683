/*
 * Callback that receives a POS and shows a list dialog of its printers. Picking an entry hands the
 * printer list, view model, POS, fragment, receipt id and receipt to PrintReceiptClickListener.
 */
package app.receipt;

import app.orders.StatusHolder;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.collections.CollectionUtils;
import app.receipt3.BaseViewModel;
import mk.ebar.management.data.model.Pos;
import mk.ebar.management.data.model.Receipt;

public final class PrinterChooserDialogAction
implements Function1 {
   public final Fragment fragment;
   public final BaseViewModel owner;
   public final long receiptId;
   public final Receipt receipt;

   public PrinterChooserDialogAction(Fragment fragment, BaseViewModel owner, long receiptId, Receipt receipt) {
      this.fragment = fragment;
      this.owner = owner;
      this.receiptId = receiptId;
      this.receipt = receipt;
   }

   @Override
   public final Object invoke(Object object) {
      Pos pos = (Pos)object;
      // A null POS returns without a dialog.
      if (pos == null) {
         return Unit.INSTANCE;
      }
      ArrayList list = new ArrayList<>();
      String printerUrl = pos.getPrinterUrl();
      // Only the POS printer URL is added, so the list has zero or one entry. With no URL the
      // dialog still opens, with an empty list.
      if (printerUrl != null) {
         list.add(new StatusHolder(printerUrl));
      }
      Fragment fragment = this.fragment;
      Context context = fragment.requireContext();
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(2132018015);
      ArrayList titles = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
      // Each entry gets the same resource string as its title, not its URL, and titles line up
      // with the list by index.
      for (StatusHolder holder : (ArrayList<StatusHolder>)list) {
         titles.add(fragment.getString(2132017998));
      }
      CharSequence[] charSequenceArray = (CharSequence[])titles.toArray(new String[0]);
      builder.setItems(charSequenceArray, new PrintReceiptClickListener(list, this.owner, pos, fragment, this.receiptId, this.receipt));
      builder.create().show();
      return Unit.INSTANCE;
   }
}
