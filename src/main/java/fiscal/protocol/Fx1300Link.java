package fiscal.protocol;

import java.io.InputStream;
import java.io.OutputStream;

/** Link of the FX1300: the same framed protocol as BaseProtocol. */
public final class Fx1300Link extends BaseProtocol {

   public Fx1300Link(InputStream is, OutputStream os) {
      super(is, os);
   }
}
