/*
 * Adapts the FiscalDevice operations to the abstract commands a concrete driver implements, mostly
 * by straight delegation: sellItem goes to printItem, payment to printPayment, endReceipt to
 * endDocument, and the report and read calls go to their read counterparts. Status handling is
 * split in two. checkStatus fills errors and warnings from the status tables, and checkError then
 * acts on them. readDeviceInfo depends on readConfig having filled deviceModel. Tax-rate loading
 * and daily totals are refused with FDException, and abortReceipt sends nothing.
 */
package fiscal.protocol;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import app.printer.FiscalDailyTotals;
import mk.ebar.management.printer.fiscal.connector.AbstractConnector;
import mk.ebar.management.printer.fiscal.protocol.FDException;

/**
 * Base of the drivers written with the second set of command names (Fx1300Protocol): it maps the
 * FiscalDevice commands onto them, keeps the device's settings line and reads its status bytes
 * with statusMessages, bitsOn (errors) and bitsOff (warnings).
 */
public abstract class FiscalProtocolBase extends FiscalDevice {

   public LinkedHashMap<String, String[]> statusMessages;
   public LinkedHashMap<String, byte[]> bitsOn;
   public LinkedHashMap<String, byte[]> bitsOff;
   public boolean readingTax = true;
   public boolean cacheErrors = true;
   public CachedError lastError;
   /**
    * The device-description strings start empty rather than null. A driver's readConfig is
    * expected to fill them before they are read.
    */
   public String configLine = "";
   public String deviceModel = "";
   public String firmwareVersion = "";
   public String deviceName = "";
   public String taxNumber = "";
   public String registrationNumber = "";

   public FiscalProtocolBase(String name, FiscalLink link, AbstractConnector connector) {
      super(name, link, connector);
   }

   /**
    * This is final, so every driver sends through sendCommand, and its return value comes back
    * unchanged as the reply text.
    */
   public final String send(int command, String data) throws IOException {
      return sendCommand(command, data);
   }

   @Override
   protected void checkStatus() {
      // bitsOn is collected into errors and bitsOff into warnings against the same message table.
      // checkError runs only after both lists have been handed to collect.
      collect(statusMessages, bitsOn, errors);
      collect(statusMessages, bitsOff, warnings);
      checkError();
   }

   /**
    * This only delegates to clearPending. No command is sent to the device here.
    */
   public void resetPayment() {
      clearPending();
   }

   /**
    * The text from parseScaled is parsed with Double.parseDouble. Non-numeric text throws
    * NumberFormatException, and null throws NullPointerException.
    */
   public static double parseScaledDouble(int scale, String value) {
      return Double.parseDouble(parseScaled(scale, value));
   }

   public abstract void printHeader() throws IOException;

   public abstract void printItem(String name, String taxGroup, double price, double qty, String discount) throws IOException;

   public abstract void printTotalLine(String descr, String type, String sign) throws IOException;

   @Override
   public abstract void printPayment(String descr, double amount, String paymentCode) throws IOException;

   public abstract void endDocument() throws IOException;

   public abstract String getModelCode();

   public abstract void clearBuffer() throws IOException;

   public abstract LinkedHashMap<String, String> readLastDocumentInfo() throws IOException;

   public abstract LinkedHashMap<String, String> readTaxInfo() throws IOException;

   public abstract LinkedHashMap<String, String> readDailyReport(String type, String option) throws IOException;

   public abstract String readReportPeriod(boolean fiscal, Date start, Date stop) throws IOException;

   public abstract LinkedHashMap<String, String> readCashSums(Double amount) throws IOException;

   public abstract void beep() throws IOException;

   public abstract String readDeviceDate() throws IOException;

   public abstract boolean isStatusFlag5Set();

   public abstract boolean isStatusFlag2Set();

   public abstract boolean isReadyFlag();

   public abstract boolean isStatusFlag2Bit5Set();

   public abstract void readConfig() throws IOException;

   public abstract void checkError();

   @Override
   public void readDeviceInfo() throws IOException {
      // readConfig must come first so that modelName copies the freshly read deviceModel. If
      // readConfig throws, modelName keeps its previous value.
      readConfig();
      modelName = deviceModel;
   }

   @Override
   public void sellItem(String name, String taxGroup, double price, double qty, String discount) throws IOException {
      printItem(name, taxGroup, price, qty, discount);
   }

   @Override
   public void payment(String descr, double amount, String paymentCode) throws IOException {
      printPayment(descr, amount, paymentCode);
   }

   @Override
   public void endReceipt() throws IOException {
      endDocument();
   }

   @Override
   public void flush() throws IOException {
      clearBuffer();
   }

   @Override
   public void cancelFiscalOperation() throws IOException {
      printHeader();
   }

   /**
    * The empty body means an abort does nothing on these devices and never throws.
    */
   @Override
   public void abortReceipt() throws IOException {
   }

   @Override
   public void setDisplayBrightness() throws IOException {
      beep();
   }

   @Override
   public String readDeviceStatus() throws IOException {
      return readDeviceDate();
   }

   @Override
   public LinkedHashMap<String, String> readCashTotals(Double amount) throws IOException {
      return readCashSums(amount);
   }

   @Override
   public LinkedHashMap<String, String> readReceiptStatus() throws IOException {
      return readTaxInfo();
   }

   @Override
   public LinkedHashMap<String, String> readLastReceipt() throws IOException {
      return readLastDocumentInfo();
   }

   @Override
   public LinkedHashMap<String, String> readTaxGroups() throws IOException {
      return readTaxInfo();
   }

   @Override
   public LinkedHashMap loadTaxRates(String name, ArrayList rates) throws IOException {
      // This always throws, whatever the name and rates are, so callers must expect an FDException
      // rather than a map.
      throw new FDException("Tax rates are set on the device itself");
   }

   @Override
   public FiscalDailyTotals readDailyTotals() throws IOException {
      // This always throws as well. The message includes this driver's name so the log shows which
      // device refused.
      throw new FDException("Daily totals are not read from " + name);
   }

   @Override
   public String printDateRangeReport(boolean detailed, Date from, Date to) throws IOException {
      return readReportPeriod(detailed, from, to);
   }

   @Override
   public LinkedHashMap<String, String> printDailyReport(String type, String option) throws IOException {
      return readDailyReport(type, option);
   }

   /**
    * These status predicates declare no IOException. They only forward to the flag checks, which
    * read status already held by the driver.
    */
   @Override
   public boolean isFiscalMemoryFull() { return isStatusFlag5Set(); }

   @Override
   public boolean isFiscalDayOpen() { return isStatusFlag2Set(); }

   @Override
   public boolean isFiscalModeSet() { return isReadyFlag(); }

   @Override
   public boolean isMemoryReadonly() { return isStatusFlag2Bit5Set(); }

   /**
    * The POS code is whatever the driver's getModelCode returns.
    */
   @Override
   public String posCode() { return getModelCode(); }
}
