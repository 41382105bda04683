package fiscal.protocol;

import java.io.InputStream;
import java.io.OutputStream;

public final class LimitedProtocol extends BaseProtocol {

   // sets the shared frame limits of all protocol instances
   static {
      // These are static, so loading this class lowers the limits for every protocol instance,
      // StandardProtocol included, for the rest of the process.
      BaseProtocol.maxDataLength = 200;
      BaseProtocol.sendBufferSize = 210;
      BaseProtocol.maxReceiveLength = 200;
      BaseProtocol.maxSequence = 255;
   }

   public LimitedProtocol(InputStream is, OutputStream os) {
      super(is, os);
   }
}
