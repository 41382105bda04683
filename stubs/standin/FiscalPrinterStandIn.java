// Stand-in for a fiscal printer on TCP (the device itself is not rebuilt). It reads the framed
// commands (01 LEN SEQ CMD data 05 BCC 03), checks the length and checksum (a bad frame gets NAK
// 0x15), and answers in the device's frame (01 LEN SEQ CMD data 04 S0..S5 05 BCC 03) with the
// tab-field replies of the DATECS_FP3 command set. It keeps its receipts, the day's totals and
// the daily closures.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class FiscalPrinterStandIn implements AutoCloseable {

   static final Charset CP1251 = Charset.forName("windows-1251");

   private final ServerSocket server;
   /** Text of each closed receipt. */
   public final List<String> receipts = Collections.synchronizedList(new ArrayList<>());
   /** Text of each printed daily report, "Z ..." or "X ...". */
   public final List<String> reports = Collections.synchronizedList(new ArrayList<>());
   public int lastDocNum = 100;
   public int closures = 0;
   /** Sales of the day in cents, per tax group 1..4 (A..D). */
   public final long[] dayTotals = new long[5];
   public long cashIn = 0, cashOut = 0;
   private StringBuilder receipt = null;
   private long receiptTotal = 0, receiptPaid = 0;
   private int receiptItems = 0;
   private boolean lastCommandFailed = false;

   public FiscalPrinterStandIn(int port) throws IOException {
      server = new ServerSocket(port);
      DeviceStandIns.serveClients(server, "fiscal-standin", "fiscal-link", this::serve);
   }

   public int getPort() {
      return server.getLocalPort();
   }

   private void serve(Socket socket) {
      try(Socket s = socket) {
         InputStream in = s.getInputStream();
         OutputStream out = s.getOutputStream();
         int b;
         while((b = in.read()) >= 0) {
            if(b != 0x01) {
               continue;
            }
            int len = in.read();
            int seq = in.read();
            int cmd = in.read();
            int dataLength = len - 0x24;
            byte[] data = new byte[Math.max(dataLength, 0)];
            for(int i = 0; i < data.length; ++i) {
               data[i] = (byte)in.read();
            }
            int sep = in.read();
            int sum = len + seq + cmd;
            for(byte d : data) sum += d & 0xFF;
            sum += sep;
            int bcc = 0;
            for(int i = 0; i < 4; ++i) bcc = (bcc << 4) | (in.read() - '0');
            int end = in.read();
            if(dataLength < 0 || sep != 0x05 || end != 0x03 || (sum & 0xFFFF) != bcc) {
               out.write(0x15);
               out.flush();
               continue;
            }
            String reply;
            synchronized(this) {
               reply = execute(cmd, new String(data, CP1251));
            }
            out.write(frame(seq, cmd, reply.getBytes(CP1251), status()));
            out.flush();
         }
      } catch (IOException ignored) {
      }
   }

   /** The reply frame; the checksum is the sum of the bytes from LEN to 05, as four '0'+nibble bytes. */
   public static byte[] frame(int seq, int cmd, byte[] data, byte[] status) {
      ByteArrayOutputStream f = new ByteArrayOutputStream();
      f.write(0x01);
      f.write(0x2B + data.length);
      f.write(seq);
      f.write(cmd);
      f.write(data, 0, data.length);
      f.write(0x04);
      f.write(status, 0, status.length);
      f.write(0x05);
      byte[] body = f.toByteArray();
      int sum = 0;
      for(int i = 1; i < body.length; ++i) sum += body[i] & 0xFF;
      for(int shift = 12; shift >= 0; shift -= 4) f.write('0' + (sum >> shift & 15));
      f.write(0x03);
      return f.toByteArray();
   }

   private byte[] status() {
      byte[] s = {(byte)0x80, (byte)0x80, (byte)0x80, (byte)0x80, (byte)0x80, (byte)0x80};
      if(lastCommandFailed) s[1] |= 0x02;             // S1 bit 1: command not allowed now
      if(receipt != null) s[2] |= 0x08;               // S2 bit 3: fiscal receipt open
      // Always reports a fiscalized printer with tax rates set, whatever has happened, where a
      // device reports its actual state.
      s[5] |= 0x08 | 0x10;                            // S5 bits 3, 4: fiscalized, tax rates set
      return s;
   }

   private static long cents(String amount) {
      return Math.round(Double.parseDouble(amount.trim()) * 100);
   }

   private static String money(long cents) {
      return String.format(Locale.ROOT, "%.2f", cents / 100.0);
   }

   String execute(int cmd, String text) {
      String[] f = text.split("\t", -1);
      lastCommandFailed = false;
      switch(cmd) {
         // Returns one fixed diagnostic line whatever the state, while a device reports its own
         // identification.
         case 90: return "FP-STANDIN,1.00 01Jan26 1200,A1B2,00000000,ST000001,50000001";
         case 62: return "P\t" + new SimpleDateFormat("dd-MM-yy HH:mm:ss").format(new Date());
         case 61: case 102: case 54: case 60: case 71: return "P";
         // The tax rates are fixed here, and no command changes them.
         case 83: return "0,2,MKD,1111,18.00,5.00,10.00,0.00";
         case 48:
            if(receipt != null) return fail();
            // A storno (refund) receipt: the open command's storno field is 1, or the comma form ends in ",R".
            boolean storno = f.length > 3 && f[3].equals("1") || text.endsWith(",R");
            receipt = new StringBuilder((storno ? "Storno receipt " : "Receipt ") + (lastDocNum + 1) + " operator " + f[0] + " till " + (f.length > 2 ? f[2] : "") + "\n");
            receiptTotal = 0;
            receiptPaid = 0;
            receiptItems = 0;
            return "P\t" + (lastDocNum + 1);
         case 49: {
            if(receipt == null || f.length < 4) return fail();
            int group = Integer.parseInt(f[1]);
            double qty = f[3].isEmpty() ? 1.0 : Double.parseDouble(f[3]);
            long amount = Math.round(cents(f[2]) * qty);
            if(f.length > 6 && !f[6].isEmpty()) {
               double value = Double.parseDouble(f[6]);
               switch(f[5]) {
                  case "1": amount += Math.round(amount * value / 100); break;
                  case "2": amount -= Math.round(amount * value / 100); break;
                  case "3": amount += Math.round(value * 100); break;
                  case "4": amount -= Math.round(value * 100); break;
               }
            }
            receiptTotal += amount;
            dayTotals[group] += amount;
            receiptItems++;
            receipt.append(f[0]).append(" ").append(f[3]).append(" x ").append(f[2]).append(" = ").append(money(amount)).append(" ").append((char)('A' + group - 1)).append("\n");
            return "P\t" + receiptItems;
         }
         case 53: {
            if(receipt == null) return fail();
            // No amount (0) pays the rest of the receipt in that mode.
            long paid = f[1].trim().isEmpty() || cents(f[1]) == 0 ? Math.max(0, receiptTotal - receiptPaid) : cents(f[1]);
            receiptPaid += paid;
            receipt.append("Paid ").append(f[0].equals("0") ? "cash" : f[0].equals("1") ? "card" : "other").append(" ").append(money(paid)).append("\n");
            long rest = receiptTotal - receiptPaid;
            return rest > 0 ? "D\t" + money(rest) : "R\t" + money(-rest);
         }
         case 56:
            if(receipt == null || receiptPaid < receiptTotal) return fail();
            lastDocNum++;
            receipt.append("Total ").append(money(receiptTotal)).append("\n");
            receipts.add(receipt.toString());
            System.out.println("[fiscal] receipt:\n" + receipt);
            receipt = null;
            return "P\t" + lastDocNum;
         case 74:
            receipt = null;
            return "P";
         case 64: return "P\t" + lastDocNum + "\t0\t0\t0\t0";
         case 123: { // service dates: fiscal memory start, last receipt and last closure with their dates
            String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
            return "P\t0\t0\t0\t0\t" + today + "\t" + lastDocNum + "\t" + today + "\t" + closures + "\t" + today;
         }
         case 76:
            return "P\t" + (receipt != null ? "1" : "0") + "\t" + receiptItems + "\t" + money(receiptTotal) + "\t" + money(receiptPaid);
         case 67: {
            long total = 0;
            for(long t : dayTotals) total += t;
            return total + ",0," + (lastDocNum - 100) + ",0";
         }
         case 70: {
            long amount = cents(f[1]);
            if(f[0].equals("1")) cashOut += amount; else cashIn += amount;
            return "P\t" + money(cashIn - cashOut) + "\t" + money(cashIn) + "\t" + money(cashOut);
         }
         case 69: case 117: { // 117: the detailed daily report, "0" for its Z form
            boolean z = cmd == 117 ? f[0].equals("0") : f[0].equals("Z");
            long total = 0;
            StringBuilder line = new StringBuilder();
            for(int g = 1; g < dayTotals.length; ++g) {
               total += dayTotals[g];
               line.append(",").append(dayTotals[g]);
            }
            if(z) {
               closures++;
               java.util.Arrays.fill(dayTotals, 0);
            }
            String reply = closures + "," + total + line;
            reports.add((z ? "Z " : "X ") + (cmd == 117 ? "detailed " : "") + reply);
            System.out.println("[fiscal] " + (z ? "Z" : "X") + (cmd == 117 ? " detailed" : "") + " report " + reply);
            return reply;
         }
         // Any command not listed above fails with F and sets the not-allowed status bit, even one
         // a device would carry out.
         default: return fail();
      }
   }

   private String fail() {
      lastCommandFailed = true;
      return "F";
   }

   @Override
   public void close() throws IOException {
      server.close();
   }
}
