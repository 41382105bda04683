// Stand-in for usb-serial-for-android (not served by Maven Central).
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

public class Ch34xSerialDriver extends CommonUsbSerialDriver {

   public Ch34xSerialDriver(UsbDevice device) {
      super(device);
   }
}
