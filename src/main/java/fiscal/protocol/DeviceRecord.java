package fiscal.protocol;

/**
 * Plain holder with public fields and no checks on their values.
 */
public final class DeviceRecord {

   public String label;
   public String value;
   public Long id;
}
