// Stand-in for usb-serial-for-android (not served by Maven Central). The drivers here have one
// port that moves bytes over the device's bulk endpoints and sets no line parameters.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class CommonUsbSerialDriver implements UsbSerialDriver {

   private final UsbDevice device;
   private final UsbSerialPort port;

   public CommonUsbSerialDriver(UsbDevice device) {
      this.device = device;
      this.port = new BulkPort();
   }

   @Override
   public UsbDevice getDevice() {
      return device;
   }

   @Override
   public List<UsbSerialPort> getPorts() {
      return Collections.singletonList(port);
   }

   private final class BulkPort implements UsbSerialPort {
      private UsbDeviceConnection connection;
      private UsbEndpoint in;
      private UsbEndpoint out;

      @Override
      public void open(UsbDeviceConnection connection) throws IOException {
         for(int i = 0; i < device.getInterfaceCount(); ++i) {
            UsbInterface usbInterface = device.getInterface(i);
            for(int e = 0; e < usbInterface.getEndpointCount(); ++e) {
               UsbEndpoint endpoint = usbInterface.getEndpoint(e);
               if(endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                  continue;
               }
               if(endpoint.getDirection() == UsbConstants.USB_DIR_IN && in == null) {
                  in = endpoint;
                  connection.claimInterface(usbInterface, true);
               } else if(endpoint.getDirection() == UsbConstants.USB_DIR_OUT && out == null) {
                  out = endpoint;
               }
            }
         }
         if(in == null || out == null) {
            throw new IOException("No bulk endpoints");
         }
         this.connection = connection;
      }

      /**
       * Sets nothing here, while the library's drivers program baud rate, data bits, stop bits and
       * parity into the chip.
       */
      @Override
      public void setParameters(int baudRate, int dataBits, int stopBits, int parity) {
      }

      @Override
      public int read(byte[] dest, int timeout) throws IOException {
         // Returns packets raw, whereas the library's FTDI driver strips the two status bytes
         // heading each packet.
         int n = connection.bulkTransfer(in, dest, dest.length, timeout);
         return Math.max(n, 0);
      }

      @Override
      public void write(byte[] src, int timeout) throws IOException {
         if(connection.bulkTransfer(out, src, src.length, timeout) < 0) {
            throw new IOException("Write failed");
         }
      }

      @Override
      public void close() {
         if(connection != null) {
            connection.close();
         }
      }
   }
}
