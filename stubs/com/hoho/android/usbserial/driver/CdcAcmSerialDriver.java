// Stand-in for usb-serial-for-android (not served by Maven Central).
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

public class CdcAcmSerialDriver extends CommonUsbSerialDriver {

   public CdcAcmSerialDriver(UsbDevice device) {
      super(device);
   }
}
