package fiscal.protocol;

/**
 * Plain holder with public fields and no checks on their values.
 */
public final class DeviceRecord {

   public String label;
   public String value;
   public Long id;
   /** When the record was made, in milliseconds (the printer list shows its age). */
   public Long timestamp = System.currentTimeMillis();
}
