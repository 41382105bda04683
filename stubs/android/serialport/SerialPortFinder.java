// Stand-in for android-serialport (not served by Maven Central): the serial device files in /dev.
package android.serialport;

import java.io.File;
import java.util.ArrayList;

public class SerialPortFinder {

   public String[] getAllDevicesPath() {
      ArrayList<String> paths = new ArrayList<>();
      File[] files = new File("/dev").listFiles();
      if(files != null) {
         for(File file : files) {
            String name = file.getName();
            if(name.startsWith("ttyS") || name.startsWith("ttyUSB") || name.startsWith("ttyACM") || name.startsWith("ttyMT")) {
               paths.add(file.getAbsolutePath());
            }
         }
      }
      return paths.toArray(new String[0]);
   }
}
