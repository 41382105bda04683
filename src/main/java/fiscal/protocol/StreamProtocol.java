package fiscal.protocol;

import java.io.InputStream;
import java.io.OutputStream;

/** Link of the DATECS_FP2 and DATECS_FP3 drivers: the framed protocol of BaseProtocol. */
public final class StreamProtocol extends BaseProtocol {

   public StreamProtocol(InputStream is, OutputStream os) {
      super(is, os);
   }
}
