// Stand-in for usb-serial-for-android (not served by Maven Central): vendor/product to driver.
package com.hoho.android.usbserial.driver;

import java.util.HashMap;
import java.util.Map;

public class ProbeTable {

   final Map<String, Class<? extends UsbSerialDriver>> products = new HashMap<>();

   public ProbeTable addProduct(int vendorId, int productId, Class<? extends UsbSerialDriver> driverClass) {
      products.put(vendorId + ":" + productId, driverClass);
      return this;
   }
}
