// Stand-in for usb-serial-for-android (not served by Maven Central).
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

public class FtdiSerialDriver extends CommonUsbSerialDriver {

   public FtdiSerialDriver(UsbDevice device) {
      super(device);
   }
}
