// Stand-in for android-serialport (not served by Maven Central): opens the device file for
// reading and writing; the line speed is left as the system has it.
package android.serialport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {

   private final FileInputStream input;
   private final FileOutputStream output;
   private final int baudRate;

   public SerialPort(File device, int baudRate) throws IOException {
      this.baudRate = baudRate;
      this.input = new FileInputStream(device);
      this.output = new FileOutputStream(device);
   }

   public InputStream getInputStream() {
      return input;
   }

   public OutputStream getOutputStream() {
      return output;
   }

   public int getBaudRate() {
      return baudRate;
   }

   public void close() {
      try {
         input.close();
      } catch (IOException ignored) {
      }
      try {
         output.close();
      } catch (IOException ignored) {
      }
   }
}
