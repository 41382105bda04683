// Stand-in for usb-serial-for-android (not served by Maven Central): the members this app calls.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.Closeable;
import java.io.IOException;

public interface UsbSerialPort extends Closeable {

   void open(UsbDeviceConnection connection) throws IOException;

   void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

   int read(byte[] dest, int timeout) throws IOException;

   void write(byte[] src, int timeout) throws IOException;
}
