package fiscal.protocol;

import java.io.InputStream;
import java.io.OutputStream;

public final class LimitedProtocol extends BaseProtocol {

   // sets the frame limits of this protocol instance
   {
      maxDataLength = 200;
      sendBufferSize = 210;
      maxReceiveLength = 200;
      maxSequence = 255;
   }

   public LimitedProtocol(InputStream is, OutputStream os) {
      super(is, os);
   }
}
