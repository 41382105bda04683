/*
 * Connects a device's streams to callers: a daemon reader thread copies incoming bytes into a
 * shared list, and readByte takes them one at a time, waiting on that list's monitor until the
 * reader calls notifyAll or the timeout runs out. start must run before any byte can reach the
 * list; clear drops leftovers between exchanges, and write logs a hex dump, then sends and
 * flushes. Every access to the list synchronizes on it.
 */
package fiscal.protocol;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.logging.Logger;

import mk.ebar.management.printer.fiscal.protocol.FDTimeoutException;

public final class StreamChannel {

   public static final Logger LOG = Logger.getLogger(StreamChannel.class.getName());
   public Thread reader = null;
   public final InputStream input;
   public final OutputStream output;
   public final LinkedList buffer;

   public StreamChannel(InputStream is, OutputStream os) {
      this.input = is;
      this.output = os;
      this.buffer = new LinkedList();
   }

   /**
    * Renders len bytes as two uppercase hex digits plus a space each, keeping the trailing space,
    * so {0x01, 0xAB} gives "01 AB "; masking with 15 keeps negative bytes correct.
    */
   public static String toHex(int len, byte[] buf) {
      char[] hex = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
      char[] str = new char[len * 3];
      int pos = 0;

      for(int i = 0; i < len; ++i) {
         str[pos++] = hex[buf[i] >> 4 & 15];
         str[pos++] = hex[buf[i] & 15];
         str[pos++] = 32;
      }

      return new String(str, 0, pos);
   }

   /** Starts the thread that moves the device's bytes into buffer until the stream ends. */
   public final void start() {
      this.reader = new Thread(new Runnable() {
         @Override
         public void run() {
            byte[] chunk = new byte[256];
            try {
               int n;
               // The interrupt flag set by stop is checked only between reads.
               while(!Thread.currentThread().isInterrupted()) {
                  try {
                     n = input.read(chunk);
                  } catch (java.io.InterruptedIOException timeout) {
                     // a socket read timeout only means the device was quiet
                     continue;
                  }
                  if(n < 0) {
                     break;
                  }
                  synchronized(buffer) {
                     for(int i = 0; i < n; ++i) {
                        buffer.add(Byte.valueOf(chunk[i]));
                     }
                     buffer.notifyAll();
                  }
               }
            } catch (IOException e) {
               LOG.fine("Reader stopped: " + e.getMessage());
            }
         }
      }, "StreamChannel");
      this.reader.setDaemon(true);
      this.reader.start();
   }

   public final void stop() {
      if(this.reader != null) {
         this.reader.interrupt();
      }
   }

   public final void write(byte[] buf, int len) throws IOException {
      LOG.finest("> " + toHex(len, buf));
      this.output.write(buf, 0, len);
      this.output.flush();
   }

   public final void clear() throws IOException {
      synchronized(this.buffer) {
         this.buffer.clear();
      }
   }

   public final int readByte(int timeout) throws IOException {
      synchronized(this.buffer) {
         // There is a single wait: a timeout, a spurious wakeup or an interrupt that still leaves
         // the list empty ends in FDTimeoutException, and a timeout of 0 waits without limit.
         if(this.buffer.isEmpty()) {
            try {
               this.buffer.wait((long)timeout);
            } catch (InterruptedException ignored) {
            }

            if(this.buffer.isEmpty()) {
               throw new FDTimeoutException("Timeout");
            }
         }

         // Masking returns 0 to 255 instead of a signed byte.
         return ((Byte)this.buffer.remove(0)).byteValue() & 255;
      }
   }
}
