// Stand-in for usb-serial-for-android (not served by Maven Central).
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

public class Cp21xxSerialDriver extends CommonUsbSerialDriver {

   public Cp21xxSerialDriver(UsbDevice device) {
      super(device);
   }
}
