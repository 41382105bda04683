package fiscal.protocol;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uses the current static limits of BaseProtocol, which LimitedProtocol changes once loaded.
 */
public final class StandardProtocol extends BaseProtocol {

   public StandardProtocol(InputStream is, OutputStream os) {
      super(is, os);
   }
}
