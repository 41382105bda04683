package fiscal.protocol;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.logging.Logger;

/**
 * Byte link to a fiscal device: a StreamChannel reads the device's bytes on its own thread, and
 * send frames one command and returns the reply's data.
 */
public abstract class FiscalLink {

   public static final Logger LOG = Logger.getLogger(FiscalLink.class.getName());
   public final StreamChannel channel;
   /** Character set of the command and reply text (the devices use Cyrillic code page 1251). */
   public String codePage = "windows-1251";
   /** Milliseconds to wait for each byte of a reply. */
   public int timeout = 3000;

   public FiscalLink(InputStream is, OutputStream os) {
      this.channel = new StreamChannel(is, os);
      this.channel.start();
   }

   public abstract String send(int command, String data) throws IOException;

   public abstract byte[] getStatusBytes();

   public final void write(byte[] buf, int len) throws IOException {
      this.channel.write(buf, len);
   }

   public final int readByte() throws IOException {
      return this.channel.readByte(this.timeout);
   }

   public final void readBytes(int offset, int count, byte[] buf) throws IOException {
      for(int i = 0; i < count; ++i) {
         buf[offset + i] = (byte)this.readByte();
      }
   }

   public void close() {
      this.channel.stop();
   }

   /** Writes the text at offset in the code page; null writes nothing. */
   public static void encode(String text, byte[] buf, int offset, String codePage) {
      if(text == null) {
         return;
      }
      byte[] bytes = text.getBytes(Charset.forName(codePage));
      System.arraycopy(bytes, 0, buf, offset, bytes.length);
   }

   public static String decode(byte[] buf, int len, String codePage) {
      return new String(buf, 0, len, Charset.forName(codePage));
   }
}
