package fiscal.protocol;

/** The last error a device reported, kept for the fiscal panel. */
public final class CachedError {

   public String name;
   public String message;
   public long timestamp;
}
