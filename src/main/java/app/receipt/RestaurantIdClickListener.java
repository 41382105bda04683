/*
 * Dialog click handler that looks up the restaurant id for the table's POS. When the lookup emits,
 * ReceiptDiscountLambda runs with the employee, discount map, view model, receipt, commissioner,
 * fragment and context. The lookup is a database Single, and the click itself returns at once.
 */
package app.receipt;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import io.reactivex.Single;

import java.util.Map;

import app.util2.AppUtils;
import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.ReceiptCommissioner;
import mk.ebar.management.data.model.RestaurantEmployee;
import mk.ebar.management.data.model.RestaurantTable;

public final class RestaurantIdClickListener
implements DialogInterface.OnClickListener {
   public final Context context;
   public final Fragment fragment;
   public final ReceiptViewModel owner;
   public final RestaurantTable table;
   public final RestaurantEmployee employee;
   public final Map discounts;
   public final Receipt receipt;
   public final ReceiptCommissioner commissioner;

   public RestaurantIdClickListener(ReceiptViewModel receiptViewModel, RestaurantTable restaurantTable, RestaurantEmployee restaurantEmployee, Map map, Receipt receipt, ReceiptCommissioner receiptCommissioner, Fragment fragment, Context context) {
      this.owner = receiptViewModel;
      this.table = restaurantTable;
      this.employee = restaurantEmployee;
      this.discounts = map;
      this.receipt = receipt;
      this.commissioner = receiptCommissioner;
      this.fragment = fragment;
      this.context = context;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int n) {
      ReceiptViewModel owner = this.owner;
      // The query is keyed by the table's POS id, so the table must be set. The dialog button
      // pressed does not change the query.
      Single<Long> restaurantIdSingle = owner.posRepository.getDatabase().getPosDao().getRestaurantIdSingle(this.table.getPosId());
      ReceiptDiscountLambda callback = new ReceiptDiscountLambda(this.employee, this.discounts, owner, this.receipt, this.commissioner, this.fragment, this.context);
      // Subscription is delegated to AppUtils.subscribeAsync, so threading and error handling
      // follow that helper.
      AppUtils.subscribeAsync(restaurantIdSingle, callback);
   }
}
