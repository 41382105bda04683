/*
 * Drives a fiscal device over a FiscalLink by sending numbered commands with comma-separated text
 * data, then turns the replies into strings, maps and DocumentInfo values. Every command goes
 * through sendCommand. On first use it opens the session, which loads the status tables and reads
 * the device info through sendCommand again. It then clears the error and warning lists, sends the
 * command, keeps a copy of the link's status bytes and fills the lists from the bit masks. The
 * status getters and the recovery checks read only that copy. close empties the link's channel
 * when drain is set, then closes the link.
 */
package fiscal.protocol;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import app.printer.FiscalDailyTotals;
import mk.ebar.management.printer.fiscal.connector.AbstractConnector;
import mk.ebar.management.printer.fiscal.protocol.FDException;

/**
 * Driver base of the fiscal devices. The command methods (openFiscalReceipt, sellItem, payment,
 * ...) speak the comma-field command set of the classic framed devices; a model with other fields
 * overrides them. The receipt and report calls of the app (openReceipt, registerSale, ...) and of
 * the recovery helpers (isFiscalCheckOpen, cancelFiscalCheck, ...) run on those command methods.
 * Each command refreshes statusBytes and lists the raised error and warning bits.
 */
public abstract class FiscalDevice {

   public static final DeviceRecord emptyRecord = new DeviceRecord();

   public final String name;
   public final FiscalLink link;
   public final AbstractConnector connector;
   /**
    * When true, close clears the link's channel before closing the link, and an IOException from
    * that clear is ignored.
    */
   public boolean drain = true;
   public String modelName = "";
   public String serialNumber = "";
   public String firmwareRev = "";
   public String firmwareDate = "";
   public String switches = "";
   public String fmNumber = "";
   /**
    * Starts empty, so bit() answers false and collect lists nothing until the first reply arrives.
    */
   public byte[] statusBytes = new byte[0];
   /**
    * errors and warnings are cleared at the start of each sendCommand. They hold the messages of
    * the last command plus whatever logError and warn add after it.
    */
   public final ArrayList<String> errors = new ArrayList<>();
   public final ArrayList<String> warnings = new ArrayList<>();
   /**
    * Keyed "S0", "S1", ... by status byte index, and each array gives the text of bits 0 to 7.
    * While these tables are null, collect does nothing.
    */
   public LinkedHashMap<String, String[]> messages;
   public LinkedHashMap<String, byte[]> errorMasks;
   public LinkedHashMap<String, byte[]> warningMasks;
   /**
    * Once true, later open calls do nothing, until a failed readDeviceInfo resets it.
    */
   private boolean started = false;

   public FiscalDevice(String name, FiscalLink link, AbstractConnector connector) {
      this.name = name;
      this.link = link;
      this.connector = connector;
   }

   public String getSerialNum() {
      return serialNumber;
   }

   /** Loads the status tables and reads the device info (model, serial number), once per session. */
   public void open() throws IOException {
      if(!started) {
         // Set before the setup runs because readDeviceInfo calls sendCommand, which calls open
         // again. The flag makes that inner call return at once instead of recursing.
         started = true;
         initStatusTables();
         try {
            readDeviceInfo();
         } catch (IOException e) {
            // Reset so the next sendCommand tries to open again. The status tables are then built
            // again.
            started = false;
            throw e;
         }
      }
   }

   /** Sends one command; the first command of a session opens it. */
   public String sendCommand(int command, String data) throws IOException {
      open();
      // Cleared before the send, so a send that throws leaves both lists empty.
      errors.clear();
      warnings.clear();
      String reply = link.send(command, data);
      // Copied, so later changes to the link's array do not change this device's snapshot.
      statusBytes = link.getStatusBytes().clone();
      checkStatus();
      return reply;
   }

   /** Lists the messages of the set bits that the masks name as errors or warnings. */
   protected void checkStatus() {
      collect(messages, errorMasks, errors);
      collect(messages, warningMasks, warnings);
   }

   protected final void collect(LinkedHashMap<String, String[]> texts, LinkedHashMap<String, byte[]> masks, ArrayList<String> out) {
      if(texts == null || masks == null) {
         return;
      }
      // Walks only as many status bytes as the last reply had. A byte that lacks either a mask or
      // a text entry is skipped. Example: S0 = 0x11 (bits 0 and 4) with error mask {0, 1, 4} adds
      // "Syntax error" and "Printer failure".
      for(int i = 0; i < statusBytes.length; ++i) {
         byte[] bits = masks.get("S" + i);
         String[] text = texts.get("S" + i);
         if(bits == null || text == null) {
            continue;
         }
         for(byte bit : bits) {
            // Mask entries are bit positions, tested as 1 << b. bit() below takes a bit value
            // instead.
            if((statusBytes[i] & (1 << bit)) != 0) {
               out.add(text[bit]);
            }
         }
      }
   }

   /**
    * Adds to the list and logs at warning level, prefixed with the device name. warn does the same
    * for warnings at info level.
    */
   public void logError(String message) {
      errors.add(message);
      FiscalLink.LOG.warning(name + ": " + message);
   }

   public void warn(String message) {
      warnings.add(message);
      FiscalLink.LOG.info(name + ": " + message);
   }

   /** A finished payment leaves nothing to report. */
   public void clearPending() {
      errors.clear();
      warnings.clear();
   }

   /** "12345" with scale 100 gives "123.45"; text that is no number gives "0.00". */
   public static String parseScaled(int scale, String value) {
      try {
         // Locale.ROOT keeps a dot as the decimal point. A null value throws on trim and lands in
         // the catch, giving "0.00".
         return String.format(Locale.ROOT, "%.2f", Double.parseDouble(value.trim()) / scale);
      } catch (Exception e) {
         return "0.00";
      }
   }

   public void close() {
      if(drain) {
         try {
            // Discards bytes still waiting on the channel. A failure here is swallowed so that
            // link.close still runs.
            link.channel.clear();
         } catch (IOException ignored) {
         }
      }
      link.close();
   }

   // ---- status bits (Sn bit b) ----

   protected final boolean bit(int index, int mask) {
      // False when the last reply had fewer than index + 1 status bytes. Every bit of mask must be
      // set, e.g. bit(1, 32) needs bit 5 of byte 1.
      return index < statusBytes.length && (statusBytes[index] & mask) == mask;
   }

   /**
    * Replaces all three tables, and a subclass can override this for other status bits. Only S0
    * and S1 get entries, so collect ignores higher bytes. The empty strings sit at bits that no
    * mask names.
    */
   public void initStatusTables() {
      messages = new LinkedHashMap<>();
      errorMasks = new LinkedHashMap<>();
      warningMasks = new LinkedHashMap<>();
      messages.put("S0", new String[]{"Syntax error", "Invalid command", "Clock not set", "", "Printer failure", "Error", "Cover open", ""});
      errorMasks.put("S0", new byte[]{0, 1, 4});
      warningMasks.put("S0", new byte[]{2, 6});
      messages.put("S1", new String[]{"Overflow", "Command not allowed", "", "", "", "", "", ""});
      errorMasks.put("S1", new byte[]{0, 1});
      warningMasks.put("S1", new byte[0]);
   }

   /**
    * These read bytes 1, 2 and 5 through bit masks. Bytes 2 and 5 have no table entries, so their
    * bits are never listed as errors or warnings.
    */
   public boolean isReceiptPrinting() { return bit(1, 32); }

   public boolean isCoverOpen() { return bit(1, 16); }

   public boolean isFiscalModeSet() { return bit(2, 1); }

   public boolean isFiscalDayOpen() { return bit(2, 8); }

   public boolean isMemoryReadonly() { return bit(2, 32); }

   public boolean isFiscalMemoryFull() { return bit(5, 8); }

   // ---- commands ----

   public void readDeviceInfo() throws IOException {
      // Field 0 becomes modelName. Field 4, when the reply has it, becomes serialNumber. A shorter
      // reply leaves serialNumber unchanged.
      String[] split = sendCommand(90, "1").split(",");
      modelName = split[0];
      if(split.length > 4) {
         serialNumber = split[4];
      }
   }

   public Date readDateTime() throws IOException {
      String reply = sendCommand(62, "");
      try {
         // Dots become dashes first, so a reply that separates with dots parses with the same
         // pattern. SimpleDateFormat reads it in the default time zone, and text that does not
         // parse raises FDException carrying the reply.
         return new SimpleDateFormat("dd-MM-yy HH:mm:ss").parse(reply.replace(".", "-"));
      } catch (java.text.ParseException e) {
         throw new FDException("Date/time (" + reply + ")");
      }
   }

   public void setDateTime(Date date) throws IOException {
      sendCommand(61, new SimpleDateFormat("dd-MM-yy HH:mm:ss").format(date));
   }

   public String readDeviceStatus() throws IOException {
      return sendCommand(74, "");
   }

   public void openFiscalReceipt(String op, String pass, String till, String uns, boolean storno, String paymentCode) throws IOException {
      // The data is op,pass,till, with ",R" appended for a storno. A reply with no comma counts as
      // failure: it is logged to errors, and the exception carries the whole error list.
      String reply = sendCommand(48, op + "," + pass + "," + till + (storno ? ",R" : ""));
      if(!reply.contains(",")) {
         logError("Open fiscal receipt (" + reply + ")");
         throw new FDException(errors.toString());
      }
   }

   public void sellItem(String name, String taxGroup, double price, double qty, String discount) throws IOException {
      // Name, tab, tax group, then price to two decimals, e.g. ("Cola", "B", 2.5, 3, "") gives
      // "Cola\tB2.50*3.000". A quantity under 0.001 in size drops the *qty part. A discount "10%"
      // appends ",10", while "1.50" appends ";1.50".
      String text = name + "\t" + taxGroup + String.format(Locale.ROOT, "%.2f", price);
      if(Math.abs(qty) >= 0.001) {
         text += "*" + String.format(Locale.ROOT, "%.3f", qty);
      }
      if(discount.length() > 0) {
         text += discount.contains("%") ? "," + discount.replace("%", "") : ";" + discount;
      }
      sendCommand(49, text);
   }

   public void payment(String descr, double amount, String paymentCode) throws IOException {
      String reply = sendCommand(53, descr + "\t" + paymentCode + String.format(Locale.ROOT, "%.2f", amount));
      // A reply that starts with "F", or an empty reply, is a failure. A reply that starts with
      // "R" clears the error and warning lists through clearPending.
      if(reply.startsWith("F") || reply.isEmpty()) {
         throw new FDException("Payment failed " + reply);
      }
      if(reply.startsWith("R")) {
         clearPending();
      }
   }

   /**
    * Does nothing in this command set. Like flush, subtotal and setDisplayBrightness, it is public
    * and non-final, so subclasses can give it a body.
    */
   public void endReceipt() throws IOException {
   }

   public void flush() throws IOException {
   }

   public void closeFiscalReceipt(boolean storno) throws IOException {
      String reply = sendCommand(56, "");
      // The same comma rule as openFiscalReceipt decides failure.
      if(!reply.contains(",")) {
         logError("Close fiscal receipt (" + reply + ")");
         throw new FDException(errors.toString());
      }
   }

   public void closeNonFiscalReceipt() throws IOException {
      sendCommand(39, "");
   }

   public void abortReceipt() throws IOException {
      sendCommand(60, "");
   }

   public void cancelFiscalOperation() throws IOException {
      sendCommand(54, "Cancelled");
   }

   public void setDisplayBrightness() throws IOException {
   }

   public LinkedHashMap<String, String> readCashTotals(Double amount) throws IOException {
      // amount is unboxed, so it must not be null. Under 0.01 in size it sends "0"; otherwise it
      // sends the amount to two decimals. Fields 1 to 3 of the reply fill CashSum, CashIn and
      // CashOut, and missing fields give "0.00".
      String[] split = sendCommand(70, Math.abs(amount) >= 0.01 ? String.format(Locale.ROOT, "%.2f", amount) : "0").split(",");
      LinkedHashMap<String, String> map = new LinkedHashMap<>();
      map.put("CashSum", parseScaled(1, split.length > 1 ? split[1] : "0"));
      map.put("CashIn", parseScaled(1, split.length > 2 ? split[2] : "0"));
      map.put("CashOut", parseScaled(1, split.length > 3 ? split[3] : "0"));
      return map;
   }

   public FiscalDailyTotals readDailyTotals() throws IOException {
      String[] split = sendCommand(67, "").split(",");
      try {
         // Fields 0 and 1 are divided by 100, e.g. "12345,600,7,2" passes 123.45, 6.0, 7 and 2 in
         // that order. An empty or unparsable field 0, or a bad later field, becomes FDException.
         return new FiscalDailyTotals(Double.parseDouble(split[0]) / 100.0, split.length > 1 ? Double.parseDouble(split[1]) / 100.0 : 0.0,
               split.length > 2 ? Integer.parseInt(split[2]) : 0, split.length > 3 ? Integer.parseInt(split[3]) : 0);
      } catch (Exception e) {
         throw new FDException("Daily totals " + e.getMessage());
      }
   }

   public LinkedHashMap<String, String> readReceiptStatus() throws IOException {
      // IsOpen is field 0 exactly as sent, and missing later fields become "0" or "0.00". Scale 1
      // only reformats a value, e.g. "12.5" becomes "12.50".
      String[] split = sendCommand(76, "T").split(",");
      LinkedHashMap<String, String> map = new LinkedHashMap<>();
      map.put("IsOpen", split[0]);
      map.put("SellCount", split.length > 1 ? split[1] : "0");
      map.put("SellAmount", parseScaled(1, split.length > 2 ? split[2] : "0"));
      map.put("PayAmount", parseScaled(1, split.length > 3 ? split[3] : "0"));
      return map;
   }

   public LinkedHashMap<String, String> readLastReceipt() throws IOException {
      LinkedHashMap<String, String> map = new LinkedHashMap<>();
      map.put("DocNum", sendCommand(64, "T").split(",")[0]);
      return map;
   }

   public LinkedHashMap<String, String> readTaxGroups() throws IOException {
      String[] split = sendCommand(83, null).split(",");
      LinkedHashMap<String, String> map = new LinkedHashMap<>();
      // Fields 4 to 7 fill TaxA to TaxD, and fields 0 to 3 are not read.
      map.put("TaxA", parseScaled(1, split.length > 4 ? split[4] : "0"));
      map.put("TaxB", parseScaled(1, split.length > 5 ? split[5] : "0"));
      map.put("TaxC", parseScaled(1, split.length > 6 ? split[6] : "0"));
      map.put("TaxD", parseScaled(1, split.length > 7 ? split[7] : "0"));
      return map;
   }

   public LinkedHashMap loadTaxRates(String name, ArrayList rates) throws IOException {
      StringBuilder text = new StringBuilder(name);
      for(Object rate : rates) {
         // Each rate must be a Number, or the cast throws. For example, name "X" with rates 18 and
         // 5 sends "X,18.00,5.00".
         text.append(",").append(String.format(Locale.ROOT, "%.2f", ((Number)rate).doubleValue()));
      }
      sendCommand(83, text.toString());
      // The groups are read back, so the result shows what the device now reports rather than what
      // was sent.
      return readTaxGroups();
   }

   public void setOperatorLogin(String op, String pass, String operatorName) throws IOException {
      sendCommand(102, op + "," + pass + "," + operatorName);
   }

   public String printDateRangeReport(boolean detailed, Date from, Date to) throws IOException {
      SimpleDateFormat format = new SimpleDateFormat("ddMMyy");
      // Both dates are written as ddMMyy, and a null end date means now. The joined range text is
      // also the return value.
      String text = format.format(from) + "," + format.format(to != null ? to : new Date());
      sendCommand(detailed ? 94 : 79, text);
      return text;
   }

   /** type "0" is the daily closure (Z), "2" the X report. */
   public LinkedHashMap<String, String> printDailyReport(String type, String option) throws IOException {
      // type and option are sent joined, e.g. "0D". Field 0 becomes Closure, and fields 1 to 8
      // become TaxA to TaxH divided by 100, so "17,1500" gives TaxA "15.00" and "0.00" for the
      // rest.
      String[] split = sendCommand(69, type + option).split(",");
      LinkedHashMap<String, String> map = new LinkedHashMap<>();
      map.put("Closure", split[0]);
      String[] groups = {"TaxA", "TaxB", "TaxC", "TaxD", "TaxE", "TaxF", "TaxG", "TaxH"};
      for(int i = 0; i < groups.length; ++i) {
         map.put(groups[i], parseScaled(100, split.length > i + 1 ? split[i + 1] : "0"));
      }
      return map;
   }

   public String readServiceCode() throws IOException {
      return Integer.toString(readServiceDates().number);
   }

   public DocumentInfo readServiceDates() throws IOException {
      int number = 0;
      try {
         // Takes the text before the first ";" or ",". Text that is not an integer leaves 0. Only
         // the receipt number is filled; the closure number stays 0 and both dates stay null.
         number = Integer.parseInt(cmdLastDocNum().split("[;,]")[0].trim());
      } catch (NumberFormatException ignored) {
      }
      return new DocumentInfo(number, null, 0, null);
   }

   public DocumentInfo readDocumentInfo() throws IOException {
      return readServiceDates();
   }

   public String readSerialNumber() throws IOException {
      // Sends the info command even in an open session, refreshing modelName as well.
      readDeviceInfo();
      return serialNumber;
   }

   // ---- the calls of the receipt printer and the fiscal panel ----

   public boolean isOpenFiscalCheck() { return isFiscalDayOpen(); }

   /**
    * These getters send nothing and answer from the status bytes of the last command, so they are
    * only as current as that reply.
    */
   public boolean isOpenFiscalCheckRev() { return isCoverOpen(); }

   public boolean isOpenNonFiscalCheck() { return isMemoryReadonly(); }

   public boolean isNoPaper() { return isFiscalModeSet(); }

   public boolean isFiscalized() { return isFiscalMemoryFull(); }

   /** Payment code of a card payment. */
   public String posCode() { return "D"; }

   public String cmdLastDocNum() throws IOException {
      // Never null: the result is empty when the map lacks DocNum.
      String docNum = readLastReceipt().get("DocNum");
      return docNum != null ? docNum : "";
   }

   public LinkedHashMap<String, String> statusMap() throws IOException {
      return readReceiptStatus();
   }

   /**
    * These app calls forward to the command methods, so a subclass that overrides
    * openFiscalReceipt, sellItem, payment or closeFiscalReceipt changes them too.
    */
   public void openReceipt(String op, String pass, String till, String uns, boolean storno, String paymentCode) throws IOException {
      openFiscalReceipt(op, pass, till, uns, storno, paymentCode);
   }

   public void registerSale(String name, String taxGroup, double price, double qty, String discount) throws IOException {
      sellItem(name, taxGroup, price, qty, discount);
   }

   public void printPayment(String descr, double amount, String paymentCode) throws IOException {
      payment(descr, amount, paymentCode);
   }

   public void finishReceipt(boolean storno) throws IOException {
      closeFiscalReceipt(storno);
   }

   /** zReport: the daily closure, else the X report; detailed: the report by items ("D"). */
   public LinkedHashMap<String, String> readDeviceMap(boolean zReport, boolean detailed) throws IOException {
      // For example, zReport with detailed sends "0D", and neither flag sends "2".
      return printDailyReport(zReport ? "0" : "2", detailed ? "D" : "");
   }

   public LinkedHashMap<String, String> readTotals(Double amount) throws IOException {
      return readCashTotals(amount);
   }

   public LinkedHashMap<String, String> cmdCashInOut(Double amount) throws IOException {
      // Same command as readTotals; the amount decides the data sent, as in readCashTotals.
      return readCashTotals(amount);
   }

   public LinkedHashMap<String, String> readStatus() throws IOException {
      return readTaxGroups();
   }

   public LinkedHashMap saveEntries(String name, ArrayList rates) throws IOException {
      return loadTaxRates(name, rates);
   }

   public String readDeviceState() throws IOException {
      return cmdLastDocNum();
   }

   public boolean isNonFiscalCheckOpen() { return isOpenNonFiscalCheck(); }

   public boolean isFiscalCheckOpen() { return isOpenFiscalCheck(); }

   public boolean isFiscalCheckPending() { return isOpenFiscalCheckRev(); }

   public void closeNonFiscalCheck() throws IOException {
      closeNonFiscalReceipt();
   }

   public void cancelFiscalCheck() throws IOException {
      // If the cancel throws, the abort is not sent.
      cancelFiscalOperation();
      abortReceipt();
   }

   public void subtotal() throws IOException {
   }

   public void total(String descr, double amount, String paymentCode) throws IOException {
      // Goes through payment, so a reply that starts with "R" clears the pending lists here as
      // well.
      payment(descr, amount, paymentCode);
   }

   public void closeFiscalCheck(boolean storno) throws IOException {
      closeFiscalReceipt(storno);
   }
}
