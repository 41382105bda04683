package fiscal.protocol;

import java.io.InputStream;
import java.io.OutputStream;

/** Link of the FX1300: the same framed protocol as BaseProtocol. */
public final class DepartmentsFragment extends BaseProtocol {

   public DepartmentsFragment(InputStream is, OutputStream os) {
      super(is, os);
   }
}
