package fiscal.protocol;

import java.util.Date;

/** The last receipt and the last daily closure a device reports. */
public final class DocumentInfo {

   public final int receiptNum;
   public final Date receiptDate;
   public final int closureNum;
   public final Date closureDate;
   public final int number;

   public DocumentInfo(int receiptNum, Date receiptDate, int closureNum, Date closureDate) {
      this.receiptNum = receiptNum;
      this.receiptDate = receiptDate;
      this.closureNum = closureNum;
      this.closureDate = closureDate;
      this.number = receiptNum;
   }
}
