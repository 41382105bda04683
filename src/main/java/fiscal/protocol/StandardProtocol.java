package fiscal.protocol;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uses BaseProtocol's limits as they are.
 */
public final class StandardProtocol extends BaseProtocol {

   public StandardProtocol(InputStream is, OutputStream os) {
      super(is, os);
   }
}
