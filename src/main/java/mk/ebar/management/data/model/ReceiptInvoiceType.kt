/*
 * Lists the receipt invoice types, each paired with a string resource for its label.
 */
package mk.ebar.management.data.model

import androidx.annotation.StringRes
import mk.ebar.management.R

enum class ReceiptInvoiceType
{

  CASH(R.string.received_donations),
  POS(R.string.posTitle),
  INVOICE(R.string.fiscal_entry_tax_info),
  NONE(R.string.none),
  CREDIT(R.string.pos);

  @StringRes val nameResId: Int

  constructor(@StringRes nameResId: Int)
  {
    this.nameResId = nameResId
  }

  companion object
  {

    // Excludes NONE and CREDIT, leaving CASH, POS and INVOICE in declaration order.
    val options = ReceiptInvoiceType.entries.filter { it != NONE && it != CREDIT}

    // Unlike declaration order, CREDIT comes before NONE here.
    val ALL = listOf(CASH, POS, INVOICE, CREDIT, NONE)
  }
}
