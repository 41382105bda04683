// Stand-in for usb-serial-for-android (not served by Maven Central).
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

public class UsbSerialProber {

   private final ProbeTable table;

   public UsbSerialProber(ProbeTable table) {
      this.table = table;
   }

   /** The table's driver for the device, or null when the table has none. */
   public UsbSerialDriver probeDevice(UsbDevice device) {
      Class<? extends UsbSerialDriver> driverClass = table.products.get(device.getVendorId() + ":" + device.getProductId());
      if(driverClass == null) {
         return null;
      }
      try {
         return driverClass.getConstructor(UsbDevice.class).newInstance(device);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
