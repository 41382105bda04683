/*
 * Immutable snapshot of three printer booleans; getOnline exposes the third one, and toString
 * turns the status into a short label.
 */
package app.printer;

public final class PrinterStatus {
   public final boolean coverOpen;

   public final boolean noPaper;

   public final boolean flag;

   public PrinterStatus(boolean coverOpen, boolean noPaper, boolean flag) {
      this.coverOpen = coverOpen;
      this.noPaper = noPaper;
      this.flag = flag;
   }

   public final boolean getOnline() {
      return this.flag;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PrinterStatus)) {
         return false;
      } else {
         PrinterStatus status = (PrinterStatus)other;
         if(this.coverOpen != status.coverOpen) {
            return false;
         } else if(this.noPaper != status.noPaper) {
            return false;
         } else {
            return this.flag == status.flag;
         }
      }
   }

   public final int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
      return ((this.coverOpen ? 1231 : 1237) * 31 + (this.noPaper ? 1231 : 1237)) * 31 + (this.flag ? 1231 : 1237);
   }

   public final String toString() {
      String text;
      // The order sets priority: with cover open and no paper both true the label is "Cover Open";
      // flag never affects the label, so with neither problem it reads "Ready" whatever flag
      // holds.
      if(this.coverOpen) {
         text = "Cover Open";
      } else if(this.noPaper) {
         text = "No Paper";
      } else {
         text = "Ready";
      }

      return text;
   }
}
