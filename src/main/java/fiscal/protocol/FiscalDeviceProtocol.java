/*
 * Drives a fiscal printer through numbered text commands: each override builds a tab- or
 * comma-separated data string, sends it with sendCommand and splits the reply into fields. A
 * leading "P" field marks success in most replies. Parsed values go into inherited fields such as
 * modelName and serialNumber, or into string-valued LinkedHashMaps returned to the caller.
 * Failures are reported through logError and an FDException, usually carrying this.errors. Status
 * queries test single bits of the inherited statusBytes array, and cash in/out totals are kept in
 * a static map shared by every instance.
 */
package fiscal.protocol;

import android.util.Log;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;

import mk.ebar.management.printer.fiscal.connector.AbstractConnector;
import mk.ebar.management.printer.fiscal.protocol.FDException;

import app.printer.FiscalDailyTotals;
import app.util2.CyrillicTransliterator;

/**
 * Maps the FiscalDevice operations onto concrete command codes and reply layouts; the class is
 * final and holds no instance state of its own.
 */
public final class FiscalDeviceProtocol extends FiscalDevice {
    /**
     * Last cash totals returned by a non-zero readCashTotals call; being static, it is shared
     * across all instances and survives device reconnects within the process.
     */
    public static LinkedHashMap<String, String> cachedCashTotals;

    public FiscalDeviceProtocol(String name, FiscalLink link, AbstractConnector connector) {
        super(name, link, connector);
    }

    @Override
    public final void readDeviceInfo() throws IOException, FDException {
        // Command 90 with "1" returns comma-separated fields: model, firmware revision text,
        // checksum, switches, serial number and FM number; absent trailing fields keep the empty
        // defaults set below.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String reply = sendCommand(90, "1");
        linkedHashMap.put("RawInfo", reply);
        String[] split = reply.split(",");
        this.modelName = split[0];
        linkedHashMap.put("ModelName", this.modelName);
        linkedHashMap.put("FWRev", "");
        linkedHashMap.put("FWRevDT", "");
        linkedHashMap.put("Switches", "");
        linkedHashMap.put("SerialNum", "");
        linkedHashMap.put("FMNum", "");
        linkedHashMap.put("CheckSum", "");
        if (split.length > 1) {
            // The revision field is split on whitespace, so "REV D T" gives FWRev "REV" and
            // FWRevDT "D T", and firmwareDate is assembled the same way in two steps.
            String[] revisionParts = split[1].split("\\s");
            linkedHashMap.put("FWRev", revisionParts[0]);
            if (revisionParts.length > 2) {
                linkedHashMap.put("FWRevDT", revisionParts[1] + " " + revisionParts[2]);
            } else if (revisionParts.length > 1) {
                linkedHashMap.put("FWRevDT", revisionParts[1]);
            }
            this.firmwareRev = revisionParts[0];
            if (revisionParts.length > 1) {
                this.firmwareDate = revisionParts[1];
            }
            if (revisionParts.length > 2) {
                this.firmwareDate += " " + revisionParts[2];
            }
        }
        if (split.length > 2) {
            linkedHashMap.put("CheckSum", split[2]);
        }
        if (split.length > 3) {
            linkedHashMap.put("Switches", split[3]);
            this.switches = split[3];
        }
        if (split.length > 4) {
            linkedHashMap.put("SerialNum", split[4]);
            this.serialNumber = split[4];
        }
        if (split.length > 5) {
            linkedHashMap.put("FMNum", split[5]);
            this.fmNumber = split[5];
        }
        // A second command 90 with "#" follows the info read; its reply is not used.
        sendCommand(90, "#");
    }

    @Override
    public final Date readDateTime() throws IOException, FDException {
        // The timestamp is the second tab-separated reply field; a reply without a tab raises
        // ArrayIndexOutOfBoundsException, while only a ParseException is wrapped into FDException.
        String reply = sendCommand(62, "");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
        try {
            return simpleDateFormat.parse(reply.split("\t")[1]);
        } catch (ParseException e) {
            throw new FDException("Грешка при четене на информация за дата/час (" + reply + ")!" + e.getMessage());
        }
    }

    @Override
    public final void setDateTime(Date date) throws IOException {
        // setDateTime writes the same pattern readDateTime parses, followed by a tab terminator.
        sendCommand(61, new SimpleDateFormat("dd-MM-yy HH:mm:ss").format(date) + "\t");
    }

    @Override
    public final void initStatusTables() {
        this.messages = new LinkedHashMap<>();
        warningMasks = new LinkedHashMap<>();
        errorMasks = new LinkedHashMap<>();
        this.messages.put("S0", new String[]{"Синтактична грешка", "Невалиден код на команда", "Неустановени дата/час", "Не е свързан клиентски дисплей", "Неизправен печатен механизъм", "Грешка", "Отворен е капакът на принтера", ""});
        errorMasks.put("S0", new byte[]{2, 6});
        warningMasks.put("S0", new byte[]{0, 1, 4, 5});
        this.messages.put("S1", new String[]{"Преплавување", "Недозволена команда во овој режим", "Извршено е нулирање на оперативната меморија", "Батерија е слаба", "Отворена сторна сметка", "Отворен е служебен бон за печат завъртян", "Вградениот даночен темринал не одговара", ""});
        errorMasks.put("S1", new byte[]{0, 2, 3, 6});
        warningMasks.put("S1", new byte[]{1});
        this.messages.put("S2", new String[]{"Крај на хартија", "", "Край на КЛЕН (по-малко от 1 MB от КЛЕН свободни)", "Отворен Фискален Бон", "Близък край на КЛЕН (по-малко от 10 MB от КЛЕН свободни)", "Отворен е Служебен Бон", "", ""});
        errorMasks.put("S2", new byte[]{4});
        warningMasks.put("S2", new byte[]{0, 2});
        this.messages.put("S3", new String[]{"SW1.1", "SW1.2", "SW1.3", "SW1.4", "SW1.5", "SW1.6", "SW1.7", "SW1.8"});
        errorMasks.put("S3", new byte[0]);
        warningMasks.put("S3", new byte[0]);
        this.messages.put("S4", new String[]{"Грешка при запис във фискалната памет", "Зададен е ЕИК", "Зададени са индивидуален номер на ФУ и номер на ФП.", "Има място за по малко от 50 фискални затваряния", "Фискалната меморија е полна", "Грешка 0 или 4", "", ""});
        errorMasks.put("S4", new byte[]{3});
        warningMasks.put("S4", new byte[]{0, 4, 5});
        this.messages.put("S5", new String[]{"Фискалната меморија е READONLY", "\u0424\u0438\u0441\u043a\u0430\u043b\u043d\u0430\u0442\u0430 \u043c\u0435\u043c\u043e\u0440\u0438\u0458\u0430 e \u0444\u043e\u0440\u043c\u0430\u0442\u0438\u0440\u0430\u043d\u0430", "Неуспешен последен запис във ФП", "Уредот е фискализиран", "Зададени са поне веднъж данъчните ставки", "Грешка при четене от фискалната памет", "", ""});
        errorMasks.put("S5", new byte[0]);
        warningMasks.put("S5", new byte[0]);
    }

    @Override
    public final boolean isReceiptPrinting() {
        byte b;
        if (1 < this.statusBytes.length) {
            b = this.statusBytes[1];
        } else {
            b = 0;
        }
        if ((b & 32) == 32) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isFiscalMemoryFull() {
        byte b;
        if (5 < this.statusBytes.length) {
            b = this.statusBytes[5];
        } else {
            b = 0;
        }
        if ((b & 8) == 8) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isFiscalModeSet() {
        byte b;
        if (2 < this.statusBytes.length) {
            b = this.statusBytes[2];
        } else {
            b = 0;
        }
        if ((b & 1) == 1) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isFiscalDayOpen() {
        byte b;
        if (2 < this.statusBytes.length) {
            b = this.statusBytes[2];
        } else {
            b = 0;
        }
        if ((b & 8) == 8) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isCoverOpen() {
        byte b;
        if (1 < this.statusBytes.length) {
            b = this.statusBytes[1];
        } else {
            b = 0;
        }
        if ((b & 16) == 16) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isMemoryReadonly() {
        byte b;
        if (2 < this.statusBytes.length) {
            b = this.statusBytes[2];
        } else {
            b = 0;
        }
        if ((b & 32) == 32) {
            return true;
        }
        return false;
    }

    @Override
    public final String readDeviceStatus() throws IOException {
        return sendCommand(71, "");
    }

    @Override
    public final void abortReceipt() throws IOException {
        // Command 74 is sent with null data rather than an empty string.
        sendCommand(74, null);
    }

    @Override
    public final void payment(String descr, double amount, String paymentCode) throws IOException {
        if (paymentCode.length() > 1) {
            paymentCode = paymentCode.substring(0, 1);
        }
        if (!Arrays.asList("", "P", "N", "C", "D", "I", "J", "K", "L", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s").contains(paymentCode)) {
            throw new FDException("Невалиден начин на плащане (" + paymentCode + ")!");
        }
        // "D" selects type 1, "C" type 2 and every other allowed code type 0; an amount of 12.5
        // with code "P" sends "0\t12.50\t", with Locale.ROOT keeping a dot as separator.
        String data = new StringBuilder("D".equals(paymentCode) ? "1\t" : "C".equals(paymentCode) ? "2\t" : "0\t").append(String.format(Locale.ROOT, "%.2f", Double.valueOf(amount))).append("\t").toString();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String reply = sendCommand(53, data);
        // The reply needs a status letter and an amount field; a single field is treated as no
        // reply at all.
        String[] split = reply.split("\t");
        if (split.length <= 1) {
            logError("Липсва отговор при команда за обща сума и плащане на фискален бон!");
            throw new FDException(this.errors.toString());
        } else if (split[0].equals("F")) {
            throw new FDException("Грешка при обща сума и плащане!".concat(reply));
        } else {
            String parseScaled = FiscalDevice.parseScaled(1, split[1]);
            double remainder = 0.0d;
            try {
                // An unparsable amount leaves remainder at 0. That only affects whether the underpayment
                // warning appears.
                remainder = Double.parseDouble(parseScaled);
            } catch (Exception ignored) {
            }
            if (split[0].equals("E")) {
                logError("Изчислената междинна сума е отрицателна. Плащане не се извършва и Amount ще съдържа отрицателната междинна сума.");
                linkedHashMap.put("PaidCode", "E");
                linkedHashMap.put("Amount", parseScaled);
            } else if (split[0].equals("D")) {
                if (Math.abs(remainder) >= 0.01d) {
                    warn("Платената сума е по-малка от сумата на бона. Остатъкът за доплащане се връща в Amount.");
                }
                linkedHashMap.put("PaidCode", "D");
                linkedHashMap.put("Amount", parseScaled);
            } else if (split[0].equals("R")) {
                clearPending();
                linkedHashMap.put("PaidCode", "R");
                linkedHashMap.put("Amount", parseScaled);
            } else if (split[0].equals("I")) {
                logError("Сумата по някоя данъчна група е бил отрицателен и затова се е получила грешка. В Amount се връща текущата междинна сума.");
                linkedHashMap.put("PaidCode", "I");
                linkedHashMap.put("Amount", parseScaled);
            } else {
                warn("Неочакван отговор (" + reply + ")!");
                linkedHashMap.put("PaidCode", split[0]);
                linkedHashMap.put("Amount", parseScaled);
            }
        }
    }

    @Override
    public final void flush() throws IOException {
    }

    @Override
    public final void endReceipt() throws IOException {
        sendCommand(60, "");
    }

    @Override
    public final void closeNonFiscalReceipt() throws IOException {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String reply = sendCommand(56, "");
        if (reply.length() > 0) {
            linkedHashMap.put("AllReceipt", reply);
            return;
        }
        logError("Грешка при затварање на нефискална сметка!");
        throw new FDException(this.errors.toString());
    }

    @Override
    public final void closeFiscalReceipt(boolean storno) throws IOException {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String reply = sendCommand(56, "");
        String[] split = reply.split("\t");
        if (split[0].equals("P")) {
            linkedHashMap.put("FiscReceipt", split[1]);
            return;
        }
        logError("Грешка при затварање на фискална сметка (" + reply + ")!");
        try {
            Long.parseLong(reply);
        } catch (Exception ignored) {
        }
        throw new FDException(this.errors.toString());
    }

    @Override
    public final LinkedHashMap<String, String> readCashTotals(Double amount) throws IOException {
        // Positive amounts deposit cash, negative ones withdraw it, and zero only reads back state
        // without contacting the device.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // A zero amount only reports the last known totals (or zero estimates).
        if (amount.doubleValue() == 0.0d) {
            // The cached map itself is returned, not a copy, so changes by the caller alter what
            // later zero-amount calls see.
            if (cachedCashTotals != null) {
                return cachedCashTotals;
            }
            // With nothing cached yet, zeros are returned and Estimated marks them as not read
            // from the device.
            linkedHashMap.put("CashSum", "0.00");
            linkedHashMap.put("CashIn", "0.00");
            linkedHashMap.put("CashOut", "0.00");
            linkedHashMap.put("Estimated", "true");
            return linkedHashMap;
        }
        // The sign picks direction "1" for withdrawal or "0" for deposit and the magnitude is sent
        // unsigned: -20 becomes "1\t20.00\t".
        String reply = sendCommand(70, new StringBuilder((amount.doubleValue() < 0.0d ? "1" : "0").concat("\t")).append(String.format(Locale.ROOT, "%.2f", Double.valueOf(Math.abs(amount.doubleValue())))).append("\t").toString());
        if (!reply.contains("\t")) {
            logError("Грешка при Служебен внос/износ (" + reply + ")!");
            throw new FDException(this.errors.toString());
        }
        String[] split = reply.split("\t");
        // The amount test is always true at this point because zero returned early, so the check
        // reduces to requiring "P".
        if (!split[0].equals("P") && amount.doubleValue() != 0.0d) {
            logError("Грешка при Служебен внос/износ (" + reply + ")!");
            throw new FDException(this.errors.toString());
        }
        // Fields 1 to 3 are cash sum, cash in and cash out, each defaulting to "0" when the reply
        // is shorter.
        linkedHashMap.put("CashSum", FiscalDevice.parseScaled(1, split.length > 1 ? split[1] : "0"));
        linkedHashMap.put("CashIn", FiscalDevice.parseScaled(1, split.length > 2 ? split[2] : "0"));
        linkedHashMap.put("CashOut", FiscalDevice.parseScaled(1, split.length > 3 ? split[3] : "0"));
        cachedCashTotals = linkedHashMap;
        return linkedHashMap;
    }

    @Override
    public final FiscalDailyTotals readDailyTotals() throws IOException {
        // Command 67 replies with comma-separated total, unpaid total, fiscal receipt count and
        // storno count, the sums in hundredths: "12345,0,3,1" gives totals 123.45 and 0.0 with 3
        // and 1 receipts.
        String reply = sendCommand(67, "");
        if (reply.length() > 0) {
            try {
                String[] split = reply.split(",");
                double total = split.length > 0 ? Double.parseDouble(split[0]) : 0.0d;
                double notPaid = split.length > 1 ? Double.parseDouble(split[1]) : 0.0d;
                int fiscalReceipts = split.length > 2 ? Integer.parseInt(split[2]) : 0;
                int stornoReceipts = split.length > 3 ? Integer.parseInt(split[3]) : 0;
                return new FiscalDailyTotals(total / 100.0d, notPaid / 100.0d, fiscalReceipts, stornoReceipts);
            } catch (Exception e) {
                logError("Неочекуван одговор при читање на дневни суми. " + e.getMessage());
            }
        } else {
            logError("Неочекуван одговор при читање на дневни суми");
        }
        throw new FDException("Неочекуван одговор при читање на дневни суми");
    }

    @Override
    public final LinkedHashMap<String, String> readReceiptStatus() throws IOException {
        String reply = sendCommand(76, "");
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // A "P" reply must carry at least five fields (open flag, sale count, sold amount, paid
        // amount); a shorter one raises an index exception.
        String[] split = reply.split("\t");
        if (!Objects.equals(split[0], "P")) {
            logError("Неочакван отговор при читање на информација за тековната сметка!");
            throw new FDException(this.errors.toString());
        }
        linkedHashMap.put("IsOpen", split[1]);
        // Parsing and re-printing the count drops leading zeros, so "007" becomes "7"; an empty
        // field becomes "0".
        linkedHashMap.put("SellCount", !split[2].isEmpty() ? Integer.toString(Integer.parseInt(split[2])) : "0");
        linkedHashMap.put("SellAmount", FiscalDevice.parseScaled(1, split[3]));
        linkedHashMap.put("PayAmount", FiscalDevice.parseScaled(1, split[4]));
        return linkedHashMap;
    }

    @Override
    public final LinkedHashMap<String, String> readLastReceipt() throws IOException {
        String reply = sendCommand(64, "\t");
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        if (!reply.contains("\t")) {
            logError("Грешка при читање на инфо. за последната фискална сметка!");
            throw new FDException(this.errors.toString());
        }
        String[] split = reply.split("\t");
        // Only the first character of the status field is compared, so any field starting with "P"
        // is accepted.
        if (split[0].substring(0, 1).equals("P")) {
            linkedHashMap.put("DocNum", split[1]);
            // Tax fields 2 to 5 are parsed with a scale argument of 100, whereas readTaxGroups
            // uses 1 for its tax fields.
            linkedHashMap.put("TaxA", FiscalDevice.parseScaled(100, split.length > 2 ? split[2] : "0"));
            linkedHashMap.put("TaxB", FiscalDevice.parseScaled(100, split.length > 3 ? split[3] : "0"));
            linkedHashMap.put("TaxC", FiscalDevice.parseScaled(100, split.length > 4 ? split[4] : "0"));
            linkedHashMap.put("TaxD", FiscalDevice.parseScaled(100, split.length > 5 ? split[5] : "0"));
            String[] dateParts = (split.length > 6 ? split[6] : "").split("-");
            // The device date "dd-MM-yy" is rearranged to "20yy-MM-dd 00:00:00"; anything other
            // than three dash-separated parts yields an empty DocDate.
            linkedHashMap.put("DocDate", dateParts.length == 3 ? new StringBuilder("20").append(dateParts[2]).append("-").append(dateParts[1]).append("-").append(dateParts[0]).append(" 00:00:00").toString() : "");
            return linkedHashMap;
        }
        logError("Грешка при читање на инфо. за последната фискална сметка (" + reply + ")!");
        throw new FDException(this.errors.toString());
    }

    @Override
    public final void openFiscalReceipt(String op, String pass, String till, String uns, boolean storno, String paymentCode) throws IOException {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Operator code: a number from 1 to 16.
        if (!op.matches("^(?:[1-9]|1[0-6])$")) {
            throw new FDException("Код на оператор треба да е помеѓу 1-16!");
        } else if (!pass.matches("^\\d{1,8}$")) {
            throw new FDException("Лозинката треба да е од 1 до 8 цифри!");
        } else {
            if (uns.length() > 0 && !uns.matches("^[0-9A-Za-z]{8}-[0-9A-Za-z]{4}-[0-9]{7}$")) {
                throw new FDException("УНП не съответства на формата SSSSSSSS-OOOO-#######!");
            }
            // For operator 3, password 1234, till 1 and no storno the data is "3\t1234\t1\t0\t".
            String reply = sendCommand(48, new StringBuilder().append(op).append("\t").append(pass).append("\t").append(till).append("\t").append(storno ? "1" : "0").append("\t").toString());
            // A "P" reply without a tab field is still an error; an empty reply makes substring
            // throw before either check.
            if (reply.substring(0, 1).equals("P")) {
                if (reply.contains("\t")) {
                    linkedHashMap.put("FiscReceipt", reply.split("\t")[1]);
                    return;
                }
                logError("Грешка при отварање на фискална сметка (" + reply + ")!");
                try {
                    Long.parseLong(reply);
                } catch (Exception ignored) {
                }
                throw new FDException(this.errors.toString());
            }
            throw new FDException("Грешка при отварање на фискална сметка!".concat(reply));
        }
    }

    @Override
    public final void sellItem(String name, String taxGroup, double price, double qty, String discount) throws IOException {
        int taxGroupIndex = 2;
        Locale locale = Locale.ROOT;
        // The name is upper-cased, passed through CyrillicTransliterator.toCyrillic, and stripped
        // of newlines and tabs so it cannot break the tab-separated fields.
        String itemName = CyrillicTransliterator.toCyrillic(name.toUpperCase(locale), true).replaceAll("\n", " ").replaceAll("\t", " ");
        // Names over 32 characters are cut to 30 plus "..", keeping exactly 32: a 40-character
        // name loses its last ten.
        if (itemName.length() > 32) {
            itemName = itemName.substring(0, 30) + "..";
        }
        // A leading "@" marks the item for the trailing flag "1" instead of "0"; tax group strings
        // longer than three characters keep only their first two, which leaves room for that
        // prefix.
        String taxCode = taxGroup.length() > 3 ? taxGroup.substring(0, 2) : taxGroup;
        boolean domestic = taxCode.startsWith("@");
        String taxLetter = taxCode.replace("@", "");
        // The first four escaped letters map to indexes 0 to 3; the third case keeps the initial
        // value 2, and any other letter ends up in the FDException below.
        switch (taxLetter) {
            case "\u0410":
                taxGroupIndex = 0;
                break;
            case "\u0411":
                taxGroupIndex = 1;
                break;
            case "\u0412":
                break;
            case "\u0413":
                taxGroupIndex = 3;
                break;
            default:
                taxGroupIndex = -1;
                break;
        }
        String itemLine;
        // Index 0 to 3 is sent as tax group "1" to "4" right after the name.
        switch (taxGroupIndex) {
            case 0:
                itemLine = itemName + "\t1";
                break;
            case 1:
                itemLine = itemName + "\t2";
                break;
            case 2:
                itemLine = itemName + "\t3";
                break;
            case 3:
                itemLine = itemName + "\t4";
                break;
            default:
                throw new FDException("Невалидна даночна група ".concat(taxLetter));
        }
        String withPrice = new StringBuilder(itemLine).append("\t").append(String.format(locale, "%.2f", Double.valueOf(price))).toString();
        String withQuantity;
        // A quantity below 0.001 in magnitude leaves the quantity field empty instead of sending
        // "0.000".
        if (Math.abs(qty) >= 0.001d) {
            withQuantity = new StringBuilder(withPrice).append("\t").append(String.format(locale, "%.3f", Double.valueOf(qty))).toString();
        } else {
            withQuantity = withPrice + "\t";
        }
        String itemData = new StringBuilder(withQuantity).append(!domestic ? "\t0" : "\t1").toString();
        // A "%" discount sends code 1 for a positive and 2 for a negative percentage, a plain
        // number sends 3 or 4, and the value is always unsigned: "10%" appends "\t1\t10.00", "-5"
        // appends "\t4\t5.00".
        if (discount.length() > 0) {
            if (discount.contains("%")) {
                String percentText = discount.replaceAll("%", "");
                double percent = 0.0d;
                try {
                    percent = Double.parseDouble(percentText);
                } catch (Exception ignored) {
                }
                if (percent > 0.0d) {
                    itemData = new StringBuilder(itemData).append("\t1\t").append(String.format(Locale.ROOT, "%.2f", Double.valueOf(percent))).toString();
                } else if (percent < 0.0d) {
                    itemData = new StringBuilder(itemData).append("\t2\t").append(String.format(Locale.ROOT, "%.2f", Double.valueOf(Math.abs(percent)))).toString();
                } else {
                    // Zero or unparsable discounts send code 0 with an empty value, while no
                    // discount leaves both fields empty.
                    itemData = itemData + "\t0\t";
                }
            } else {
                double amountOff = 0.0d;
                try {
                    amountOff = Double.parseDouble(discount);
                } catch (Exception ignored) {
                }
                if (amountOff > 0.0d) {
                    itemData = new StringBuilder(itemData).append("\t3\t").append(String.format(Locale.ROOT, "%.2f", Double.valueOf(amountOff))).toString();
                } else if (amountOff < 0.0d) {
                    itemData = new StringBuilder(itemData).append("\t4\t").append(String.format(Locale.ROOT, "%.2f", Double.valueOf(Math.abs(amountOff)))).toString();
                } else {
                    itemData = itemData + "\t0\t";
                }
            }
        } else {
            itemData = itemData + "\t\t";
        }
        // A full line looks like "NAME\t1\t2.50\t1.000\t1\t\t\t"; a reply with a single field is
        // not treated as a failure.
        String[] split = sendCommand(49, itemData + "\t").split("\t");
        if (split.length > 1 && !split[0].equals("P")) {
            throw new FDException("Неуспешна продажба " + split[1]);
        }
    }

    @Override
    public final LinkedHashMap<String, String> readTaxGroups() throws IOException {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // Command 83 with null data reads the current settings; loadTaxRates uses the same command
        // with data to write them and parses the reply identically.
        String reply = sendCommand(83, null);
        Log.i("fiscalread", reply);
        if (reply.length() > 0) {
            String[] split = reply.split(",");
            // The reply's comma-separated fields are rounding, decimals, currency, active-group
            // mask and four tax rates, each with a default when absent.
            linkedHashMap.put("Rounding", split.length > 0 ? split[0].trim() : "0");
            linkedHashMap.put("Decimals", split.length > 1 ? split[1].trim() : "0");
            linkedHashMap.put("Currency", split.length > 2 ? split[2].trim() : "Ден");
            linkedHashMap.put("\u0410ctiveVats", split.length > 3 ? split[3].trim() : "1111");
            linkedHashMap.put("TaxA", FiscalDevice.parseScaled(1, split.length > 4 ? split[4] : "0"));
            linkedHashMap.put("TaxB", FiscalDevice.parseScaled(1, split.length > 5 ? split[5] : "0"));
            linkedHashMap.put("TaxC", FiscalDevice.parseScaled(1, split.length > 6 ? split[6] : "0"));
            linkedHashMap.put("TaxD", FiscalDevice.parseScaled(1, split.length > 7 ? split[7] : "0"));
            return linkedHashMap;
        }
        logError("Грешка при получаване на информация за данъчните групи!");
        throw new FDException(this.errors.toString());
    }

    @Override
    public final void setOperatorLogin(String op, String pass, String operatorName) throws IOException {
        // The operator data is comma-joined, unlike the tab-separated data most other commands
        // use.
        sendCommand(102, op + "," + pass + "," + operatorName);
    }

    @Override
    public final String printDateRangeReport(boolean detailed, Date from, Date to) throws IOException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyy");
        // Dates use ddMMyy; when to is null its field and tab are left off, so a detailed report
        // from one day sends "1\t<ddMMyy>\t". The same string is returned to the caller.
        String data = new StringBuilder(detailed ? "1" : "0").append("\t").append(simpleDateFormat.format(from)).append("\t").append(to != null ? simpleDateFormat.format(to) + "\t" : "").toString();
        sendCommand(94, data);
        return data;
    }

    @Override
    public final LinkedHashMap<String, String> printDailyReport(String type, String option) throws IOException {
        // Type "1" is rejected here, so the "Z" branch below is reached only by "0" and types "2"
        // and "3" both print X.
        if (!type.equals("0") && !type.equals("2") && !type.equals("3")) {
            throw new FDException("Невалиден тип за дневен отчет! 0 => Z отчет, 2 => X отчет");
        }
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // Option "D" uses command 117 with "0" only for type "0"; other options use command 69
        // with "Z\t" or "X\t".
        if (option.equals("D")) {
            String reply = sendCommand(117, type.equals("0") ? "0" : "");
            if (reply.length() <= 0) {
                logError("Грешка при печатење на двенев извештај!");
                throw new FDException(this.errors.toString());
            }
            // Both branches parse the same layout: closure number, total and tax groups A to H,
            // each missing field defaulting to "0".
            String[] split = reply.split(",");
            linkedHashMap.put("Closure", split[0]);
            linkedHashMap.put("Total", FiscalDevice.parseScaled(100, split.length > 1 ? split[1] : "0"));
            linkedHashMap.put("TaxA", FiscalDevice.parseScaled(100, split.length > 2 ? split[2] : "0"));
            linkedHashMap.put("TaxB", FiscalDevice.parseScaled(100, split.length > 3 ? split[3] : "0"));
            linkedHashMap.put("TaxC", FiscalDevice.parseScaled(100, split.length > 4 ? split[4] : "0"));
            linkedHashMap.put("TaxD", FiscalDevice.parseScaled(100, split.length > 5 ? split[5] : "0"));
            linkedHashMap.put("TaxE", FiscalDevice.parseScaled(100, split.length > 6 ? split[6] : "0"));
            linkedHashMap.put("TaxF", FiscalDevice.parseScaled(100, split.length > 7 ? split[7] : "0"));
            linkedHashMap.put("TaxG", FiscalDevice.parseScaled(100, split.length > 8 ? split[8] : "0"));
            linkedHashMap.put("TaxH", FiscalDevice.parseScaled(100, split.length > 9 ? split[9] : "0"));
            return linkedHashMap;
        }
        String reply = sendCommand(69, (!type.equals("0") && !type.equals("1") ? "X" : "Z").concat("\t"));
        if (reply.length() <= 0) {
            logError("Грешка при печатење на двенев извештај!");
            throw new FDException(this.errors.toString());
        }
        String[] split2 = reply.split(",");
        linkedHashMap.put("Closure", split2[0]);
        linkedHashMap.put("Total", FiscalDevice.parseScaled(100, split2.length > 1 ? split2[1] : "0"));
        linkedHashMap.put("TaxA", FiscalDevice.parseScaled(100, split2.length > 2 ? split2[2] : "0"));
        linkedHashMap.put("TaxB", FiscalDevice.parseScaled(100, split2.length > 3 ? split2[3] : "0"));
        linkedHashMap.put("TaxC", FiscalDevice.parseScaled(100, split2.length > 4 ? split2[4] : "0"));
        linkedHashMap.put("TaxD", FiscalDevice.parseScaled(100, split2.length > 5 ? split2[5] : "0"));
        linkedHashMap.put("TaxE", FiscalDevice.parseScaled(100, split2.length > 6 ? split2[6] : "0"));
        linkedHashMap.put("TaxF", FiscalDevice.parseScaled(100, split2.length > 7 ? split2[7] : "0"));
        linkedHashMap.put("TaxG", FiscalDevice.parseScaled(100, split2.length > 8 ? split2[8] : "0"));
        linkedHashMap.put("TaxH", FiscalDevice.parseScaled(100, split2.length > 9 ? split2[9] : "0"));
        return linkedHashMap;
    }

    @Override
    public final void setDisplayBrightness() throws IOException {
        // The clamp always evaluates to 5, so the command data is "5\t".
        sendCommand(44, Integer.toString(Math.max(1, Math.min(5, 99))) + "\t");
    }

    @Override
    public final void cancelFiscalOperation() throws IOException {
        sendCommand(54, "Откажана фискална!");
    }

    @Override
    public final String readServiceCode() throws IOException {
        // The number comes from readServiceDates, so it follows the same command 123 read and
        // fallback.
        return Integer.toString(readServiceDates().number);
    }

    @Override
    public final DocumentInfo readServiceDates() throws IOException {
        try {
            // Command 123 with "3\t" must return at least ten tab fields; fields 6 to 9 give
            // receipt number and date, then closure number and date.
            String[] split = sendCommand(123, "3\t").split("\t");
            if (split.length < 10) {
                // A short reply yields zeros and null dates, while any exception during the read
                // or parsing falls back to the superclass result.
                return new DocumentInfo(0, null, 0, null);
            }
            ValueParser.parseDate(split[5]);
            Integer receiptNum = ValueParser.parseIntOrZero(split[6]);
            Date receiptDate = ValueParser.parseDate(split[7]);
            Integer closureNum = ValueParser.parseIntOrZero(split[8]);
            Date closureDate = ValueParser.parseDate(split[9]);
            return new DocumentInfo(receiptNum, receiptDate, closureNum, closureDate);
        } catch (Exception e) {
            return super.readServiceDates();
        }
    }

    @Override
    public final LinkedHashMap loadTaxRates(String name, ArrayList rates) throws IOException {
        // Each rate is formatted with two integer and two fraction digits before normalizeDecimal,
        // so 5.0 becomes "05.00", and the results are joined with commas.
        Format decimalFormat = new DecimalFormat("00.00");
        String rateList = "";
        for (Float rate : (ArrayList<Float>) rates) {
            if (rateList.isEmpty()) {
                rateList = ValueParser.normalizeDecimal(decimalFormat.format(rate));
                continue;
            }
            rateList = new StringBuilder(rateList).append(",").append(ValueParser.normalizeDecimal(decimalFormat.format(rate))).toString();
        }
        // The data starts with "5,2," followed by padLabel's result, a space, a comma, the name
        // and the rate list.
        String data = new StringBuilder().append(Integer.toString(5)).append(",").append(Integer.toString(2)).append(",").append(ValueParser.padLabel()).append(" ,").append(name).append(",").append(rateList).toString();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String reply = sendCommand(83, data);
        Log.i("fiscalread", reply);
        if (reply.length() > 0) {
            // The reply has the same layout as readTaxGroups and is mapped to the same keys and
            // defaults.
            String[] split = reply.split(",");
            linkedHashMap.put("Rounding", split.length > 0 ? split[0].trim() : "0");
            linkedHashMap.put("Decimals", split.length > 1 ? split[1].trim() : "0");
            linkedHashMap.put("Currency", split.length > 2 ? split[2].trim() : "Ден");
            linkedHashMap.put("\u0410ctiveVats", split.length > 3 ? split[3].trim() : "1111");
            linkedHashMap.put("TaxA", FiscalDevice.parseScaled(1, split.length > 4 ? split[4] : "0"));
            linkedHashMap.put("TaxB", FiscalDevice.parseScaled(1, split.length > 5 ? split[5] : "0"));
            linkedHashMap.put("TaxC", FiscalDevice.parseScaled(1, split.length > 6 ? split[6] : "0"));
            linkedHashMap.put("TaxD", FiscalDevice.parseScaled(1, split.length > 7 ? split[7] : "0"));
            return linkedHashMap;
        }
        logError("Грешка при получаване на информация за данъчните групи!");
        throw new FDException(this.errors.toString());
    }
}
