// Stand-in for usb-serial-for-android (not served by Maven Central): the members this app calls.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

public interface UsbSerialDriver {

   UsbDevice getDevice();

   List<UsbSerialPort> getPorts();
}
