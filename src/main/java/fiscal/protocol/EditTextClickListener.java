package fiscal.protocol;

/** One entry of a device's error code table. */
public final class EditTextClickListener {

   public final String name;
   public final String message;

   public EditTextClickListener(String name, String message) {
      this.name = name;
      this.message = message;
   }
}
