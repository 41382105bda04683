package fiscal.protocol;

/** One entry of a device's error code table. */
public final class ErrorCode {

   public final String name;
   public final String message;

   public ErrorCode(String name, String message) {
      this.name = name;
      this.message = message;
   }
}
