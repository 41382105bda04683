/*
 * Immutable value holding a day's fiscal figures: two double amounts and two receipt counts.
 * equals, hashCode and toString all cover the same four fields, so instances with equal fields act
 * as one key in hash collections.
 */
package app.printer;

public final class FiscalDailyTotals {
  public final double total;

  public final double notPaid;

  public final int fiscalReceipts;

  public final int stornoReceipts;

  public FiscalDailyTotals(double total, double notPaid, int fiscalReceipts, int stornoReceipts) {
      this.total = total;
      this.notPaid = notPaid;
      this.fiscalReceipts = fiscalReceipts;
      this.stornoReceipts = stornoReceipts;
   }

  public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FiscalDailyTotals)) {
         return false;
      } else {
         FiscalDailyTotals totals = (FiscalDailyTotals) other;
         // Double.compare rather than == makes NaN equal to NaN and tells 0.0 from -0.0, which
         // matches hashCode hashing the raw bits.
         if (Double.compare(this.total, totals.total) != 0) {
            return false;
         } else if (Double.compare(this.notPaid, totals.notPaid) != 0) {
            return false;
         } else if (this.fiscalReceipts != totals.fiscalReceipts) {
            return false;
         } else {
            return this.stornoReceipts == totals.stornoReceipts;
         }
      }
   }

  public final int hashCode() {
      long totalBits = Double.doubleToLongBits(this.total);
      long notPaidBits = Double.doubleToLongBits(this.notPaid);
      // Each double folds into an int by XOR of its high and low 32 bits, as Double.hashCode does,
      // then fields are mixed with factor 31.
      return ((((0 * 31 + (int) (totalBits ^ totalBits >>> 32)) * 31 + (int) (notPaidBits ^ notPaidBits >>> 32)) * 31 + this.fiscalReceipts) * 31) + this.stornoReceipts;
   }

  public final String toString() {
      return "FiscalDailyTotals(total=" + this.total + ", notPaid=" + this.notPaid + ", fiscalReceipts=" + this.fiscalReceipts + ", stornoReceipts=" + this.stornoReceipts + ")";
   }
}
