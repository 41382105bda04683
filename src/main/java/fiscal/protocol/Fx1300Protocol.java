/*
 * Turns the base protocol's printer operations into numbered device commands with a text argument,
 * sent through the inherited send, and parses the comma-separated answers into string maps, Dates
 * or exceptions. These operations cover header, items, payments, receipts, reports, cash in/out,
 * clock, status bits and error codes. readConfig fills the public settings map, and the
 * COMMENT_LEN it derives is what printHeader, printItem and printPayment use to cut text. That key
 * must already be present when those run, because unboxing a missing Integer into int throws
 * NullPointerException. Failures are logged through logError and raised as FDException carrying
 * the collected errors text.
 */
package fiscal.protocol;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import mk.ebar.management.printer.fiscal.connector.AbstractConnector;
import mk.ebar.management.printer.fiscal.protocol.FDException;

import app.util2.CyrillicTransliterator;
import app.crash.CrashReporter;

/**
 * Every override is final. The constructor builds an Fx1300Link over the connector's input and
 * output streams and passes it, with the connector itself, to the base constructor.
 */
public final class Fx1300Protocol extends FiscalProtocolBase {

    public Fx1300Protocol(AbstractConnector connector) throws IOException {
        super("Давид FX1300", new Fx1300Link(connector.getInputStream(), connector.getOutputStream()), connector);
    }

    /**
     * Sends a fixed header text, cut to COMMENT_LEN characters when the device limit is shorter.
     * The text is 18 characters, so with the default of 28 it goes out whole, while a limit of 10
     * sends only its first 10 characters and logs a warning with both lengths.
     */
    @Override
    public final void printHeader() throws IOException {

        int maxLen = settings.get("COMMENT_LEN");

        String text = "Откажана фискална!";
        String str = "";

        if (text.length() > maxLen) {
            warn("Текст с дължина " + text.length() + " повече от " +
                    maxLen + " символа e съкратен!");
            str = text.substring(0, maxLen);
            text = str;
        }
        
        send(CMD_PRINT_HEADER, text);
    }

    /**
     * Builds one item line as name, tab, tax group, price, then optional quantity and discount,
     * and sends it. Name lines are capped at COMMENT_LEN, and at most two name lines reach the
     * device.
     */
    @Override
    public final void printItem(String name, String taxGroup, double price, double qty, String discount) throws IOException {

        int maxLen = settings.get("COMMENT_LEN");
        String text = "";
        String str = "";

        // лимитираме дължината на артикула
        String[] lines = name.split("\n");
        // With two or more input lines, each of the first two is cut to maxLen on its own, and any
        // third or later line is dropped.
        if (lines.length > 1) {
            if (lines[0].length() > maxLen) {
                name = lines[0].substring(0, maxLen);
            } else {
                name = lines[0];
            }
            if (lines[1].length() > maxLen) {
                str = lines[1].substring(0, maxLen);
            } else {
                str = lines[1];
            }
        } else {
            // A single long line spills its overflow into a second line, which is also capped.
            // With maxLen 28, a 70-character name becomes characters 0–27 plus a second line of
            // characters 28–55, and characters 56–69 are dropped.
            if (lines[0].length() > maxLen) {
                name = lines[0].substring(0, maxLen);
                str = lines[0].substring(maxLen);
                if (str.length() > maxLen) {
                    str = str.substring(0, maxLen);
                }                
            } else {
                name = lines[0];
                str = "";
            }
        }

        // The newline is added only when there is a real second line, so short names go out as a
        // single line.
        if (str.length() > 0) {
            name += "\n" + str;
        }

        // A group written as "@x" has its second character converted with CyrillicTransliterator.
        // A lone "@" stays as it is. Any other value longer than one character keeps only its
        // first character, and an empty group stays empty.
        if (taxGroup.startsWith("@")) {
            if (taxGroup.length() > 1) {
                taxGroup = CyrillicTransliterator.toCyrillic(taxGroup.substring(1, 2), false);
            }
        } else {
            if (taxGroup.length() > 1) {
                taxGroup = taxGroup.substring(0, 1);
            }
        }

        // Locale.ROOT keeps the decimal separator a dot whatever the JVM locale. For example, name
        // "Tea", group "B", price 60 and qty 2 give "Tea\tB60.00*2.000".
        text = name + "\t" + taxGroup + String.format(Locale.ROOT, "%.2f", price);

        // A quantity whose magnitude is under 0.001, such as 0, adds no "*qty" part at all.
        if (Math.abs(qty) >= 0.001) {
            text += "*" + String.format(Locale.ROOT, "%.3f", qty);
        }

        // A value with "%" is sent after a comma as a percentage, and any other value after "$" as
        // an amount. For example, "-10%" adds ",-10.00" and "5" adds "$5.00". A text that fails to
        // parse, or parses to zero, adds nothing, because the exception is swallowed and dVal
        // stays 0.
        if (discount.length() > 0) {
            if (discount.contains("%")) {
                // replaceAll strips every percent sign, not only a trailing one, before parsing.
                discount = discount.replaceAll("%", "");
                double dVal = 0;
                try {
                    dVal = Double.parseDouble(discount);
                } catch (Exception e) {
                }
                if (dVal != 0) {
                    text += "," + String.format(Locale.ROOT, "%.2f", dVal);
                }
            } else {
                double dVal = 0;
                try {
                    dVal = Double.parseDouble(discount);
                } catch (Exception e) {
                }
                if (dVal != 0) {
                    text += "$" + String.format(Locale.ROOT, "%.2f", dVal);
                }
            }
        }

        send(CMD_PRINT_ITEM, text);
    }

    /**
     * Joins the three arguments with commas and sends them unchecked; any validation is left to
     * the device.
     */
    @Override
    public final void printTotalLine(String descr, String type, String sign) throws IOException {
        String text = descr + "," + type + "," + sign;
        send(CMD_PRINT_TOTALLINE, text);
    }

    /**
     * Sends a payment as description, tab, optional payment-type letter and optional amount, then
     * dispatches on the first character of the answer. Only "F" and an empty answer throw here;
     * every other code is logged and returns normally.
     */
    @Override
    public final void printPayment(String descr, double amount, String povod) throws IOException {
        int maxLen = settings.get("COMMENT_LEN");
        String str;

        // Same two-line trimming as printItem, applied to the payment description.
        String[] lines = descr.split("\n");
        if (lines.length > 1) {
            if (lines[0].length() > maxLen) {
                descr = lines[0].substring(0, maxLen);
            } else {
                descr = lines[0];
            }
            if (lines[1].length() > maxLen) {
                str = lines[1].substring(0, maxLen);
            } else {
                str = lines[1];
            }
        } else {
            if (lines[0].length() > maxLen) {
                descr = lines[0].substring(0, maxLen);
                str = lines[0].substring(maxLen);
                if (str.length() > maxLen) {
                    str = str.substring(0, maxLen);
                }
            } else {
                descr = lines[0];
                str = "";
            }
        }

        if (str.length() > 0) {
            descr += "\n" + str;
        }

        // The tab is always appended, so the type and amount fields start after it even when both
        // are empty.
        descr += "\t";
        // Only the first character of povod is checked, and the check is case-sensitive. An empty
        // type passes, but "p" or "X" throws FDException before anything is sent.
        if (povod.length() > 1) {
            povod = povod.substring(0, 1);
        }
        String[] allowed = new String[]{"", "P", "N", "C", "D", "B"};
        if (!Arrays.asList(allowed).contains(povod)) {
            throw new FDException("Невалиден начин на плащане (" + povod + ")!");
        }
        if (povod.length() > 0) {
            descr += povod;
        }


        // An amount under 0.01 in magnitude is left out of the text. For example, "Cash", type "P"
        // and 100 give "Cash\tP100.00", while amount 0 gives "Cash\tP".
        if (Math.abs(amount) >= 0.01) {
            descr += String.format(Locale.ROOT, "%.2f", amount);
        }

        AbstractMap<String, String> m = new LinkedHashMap<String, String>();

        String answer = send(CMD_PAYMENT, descr);
        String firstChar = "";
        double d = 0;

        // The text after the first character is passed to parseScaled. The parsed double d is used
        // only to decide whether the "D" code warns, and a parse failure leaves it 0.
        if (answer.length() > 0) {
            firstChar = answer.substring(0, 1);
            if (firstChar.equals("F")) {
                throw new FDException("Грешка при обща сума и плащане!" + answer);
            } else {
                String payment = parseScaled(1, answer.substring(1));
                try {
                    d = Double.parseDouble(payment);
                } catch (Exception e) {
                }

                if (firstChar.equals("E")) {
                    logError("Изчислената междинна сума е отрицателна. Плащане не се извършва и Amount ще съдържа отрицателната междинна сума.");
                    m.put("PaidCode", "E");
                    m.put("Amount", payment);
                } else if (firstChar.equals("D")) {
                    // "D" warns only when the remaining amount is at least 0.01, so a zero
                    // remainder passes silently.
                    if (Math.abs(d) >= 0.01) {
                        warn("Платената сума е по-малка от сумата на бона. Остатъкът за доплащане се връща в Amount.");
                    }
                    m.put("PaidCode", "D");
                    m.put("Amount", payment);
                } else if (firstChar.equals("R")) {
                    // "R" is the only code that calls resetPayment before recording its result.
                    resetPayment();
                    m.put("PaidCode", "R");
                    m.put("Amount", payment);
                } else if (firstChar.equals("I")) {
                    logError("Сумата по някоя данъчна група е билa отрицателнa и затова се е получила грешка. В Amount се връща текущата междинна сума.");
                    m.put("PaidCode", "I");
                    m.put("Amount", payment);
                } else {
                    warn("Неочакван отговор (" + answer + ")!");
                    m.put("PaidCode", firstChar);
                    m.put("Amount", payment);
                }
            }
        } else {
            logError("Липсва отговор при команда за обща сума и плащане на фискален бон!");
            throw new FDException(errors.toString());
        }        
    }

    /**
     * Any non-empty answer counts as success whatever its content; only an empty one throws.
     */
    @Override
    public final void closeNonFiscalReceipt() throws IOException {
        AbstractMap<String, String> m = new LinkedHashMap<String, String>();
        String answer = send(CMD_CLOSE_NONFISCAL, "");

        if (answer.length() > 0) {
            m.put("AllReceipt", answer);
        } else {
            logError("Грешка при затварање на нефискална сметка!");
            throw new FDException(errors.toString());
        }
    }

    /**
     * Sends the end-document command with no argument and does not inspect the answer.
     */
    @Override
    public final void endDocument() throws IOException {
        send(CMD_END_DOCUMENT, "");
    }

    /**
     * Sends operator name and password, adding ",1,R" or ",1,r" when inAuthorisedState is set. The
     * lowercase "r" is chosen only when typeClosure is non-null and not "P", so a null typeClosure
     * gives "R". For example, "1", "0000" and true with "P" send "1,0000,1,R".
     */
    @Override
    public final void openFiscalReceipt(String operName, String operPass, String tillNum, String taxNum, boolean inAuthorisedState, String typeClosure) throws IOException {
        AbstractMap<String, String> m = new LinkedHashMap<String, String>();

        String text = operName + "," + operPass;

        if (inAuthorisedState) {
            if (typeClosure != null && !typeClosure.equals("P")) {
                text += ",1,r";
            } else {
                text += ",1,R";
            }
        }

        String answer = send(CMD_OPEN_FISCAL, text);

        // Success is recognised only by a comma in the answer. The first two fields are the
        // all-receipt and fiscal-receipt numbers, so "12,5" yields 12 and 5.
        if (answer.contains(",")) {
            String[] data = answer.split(",");
            m.put("AllReceipt", data[0]);
            m.put("FiscReceipt", data[1]);
        } else {
            logError("Грешка при отварање на фискална сметка (" + answer + ")!");
            try {
                Long.parseLong(answer);
            } catch (Exception e) {
            }
            throw new FDException(errors.toString());
        }
    }

    /**
     * Same answer handling as openFiscalReceipt: the answer must contain a comma, otherwise the
     * error is logged and FDException is thrown.
     */
    @Override
    public final void closeFiscalReceipt(boolean posle) throws IOException {
        AbstractMap<String, String> m = new LinkedHashMap<String, String>();
        String answer = send(CMD_CLOSE_FISCAL, "");

        if (answer.contains(",")) {
            String[] data = answer.split(",");
            m.put("AllReceipt", data[0]);
            m.put("FiscReceipt", data[1]);
        } else {
            logError("Грешка при затварање на фискална сметка (" + answer + ")!");
            try {
                Long.parseLong(answer);
            } catch (Exception e) {
            }
            throw new FDException(errors.toString());
        }
    }

    @Override
    public final String getModelCode() {return "C";}
    
    @Override
    public final void clearBuffer() throws IOException {
        new LinkedHashMap<String, String>();
    }

    /**
     * Takes only the date from readLastDocumentInfo and passes fixed zeros and null for the other
     * DocumentInfo arguments. Any exception from the read falls back to the base implementation.
     */
    @Override
    public final DocumentInfo readDocumentInfo() throws IOException {
        DocumentInfo di = null;

        try {
            LinkedHashMap<String, String> r = readLastDocumentInfo();
            Date date = null;
            // DocDate is always present after a successful read, but it may be empty. An empty or
            // malformed value fails to parse silently, leaving date null rather than taking the
            // fallback path.
            if (r.get("DocDate") != null) {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    date = df.parse(r.get("DocDate"));
                } catch (Exception e) {
                }
            }
            di = new DocumentInfo(0, null, 0, date);
        } catch (Exception e) {
            return super.readDocumentInfo();
        }

        return di;
    }

    @Override
    public final LinkedHashMap<String, String> readLastDocumentInfo() throws IOException {
        // Asks for last-document data with argument "T" and maps the answer by field position.
        // Positions 1–8 fill TaxA–TaxH and 9–16 fill RevTaxA–RevTaxH, each through parseScaled
        // with 100. A missing field defaults to "0", so short answers still produce every key.
        String answer = send(CMD_READ_DOCINFO, "T");
        LinkedHashMap<String, String> infoMap = new LinkedHashMap<String, String>();
        if (answer.contains(",")) {
            String[] parts = answer.split(",");
            infoMap.put("DocNum", parts[0]);
            infoMap.put("TaxA", parseScaled(100, parts.length > 1 ? parts[1] : "0"));
            infoMap.put("TaxB", parseScaled(100, parts.length > 2 ? parts[2] : "0"));
            infoMap.put("TaxC", parseScaled(100, parts.length > 3 ? parts[3] : "0"));
            infoMap.put("TaxD", parseScaled(100, parts.length > 4 ? parts[4] : "0"));
            infoMap.put("TaxE", parseScaled(100, parts.length > 5 ? parts[5] : "0"));
            infoMap.put("TaxF", parseScaled(100, parts.length > 6 ? parts[6] : "0"));
            infoMap.put("TaxG", parseScaled(100, parts.length > 7 ? parts[7] : "0"));
            infoMap.put("TaxH", parseScaled(100, parts.length > 8 ? parts[8] : "0"));
            infoMap.put("RevTaxA", parseScaled(100, parts.length > 9 ? parts[9] : "0"));
            infoMap.put("RevTaxB", parseScaled(100, parts.length > 10 ? parts[10] : "0"));
            infoMap.put("RevTaxC", parseScaled(100, parts.length > 11 ? parts[11] : "0"));
            infoMap.put("RevTaxD", parseScaled(100, parts.length > 12 ? parts[12] : "0"));
            infoMap.put("RevTaxE", parseScaled(100, parts.length > 13 ? parts[13] : "0"));
            infoMap.put("RevTaxF", parseScaled(100, parts.length > 14 ? parts[14] : "0"));
            infoMap.put("RevTaxG", parseScaled(100, parts.length > 15 ? parts[15] : "0"));
            infoMap.put("RevTaxH", parseScaled(100, parts.length > 16 ? parts[16] : "0"));
            String date = "";
            // Field 17 is read as a six-character day-month-year value and rebuilt into the
            // "yyyy-MM-dd HH:mm:ss" form that readDocumentInfo parses. Characters 4–5 get a "20"
            // prefix as the year, 2–3 become the month and 0–1 the day, and the time is fixed at
            // midnight. Any other length leaves DocDate empty.
            if (parts.length > 17) {
                String sDate = parts[17];
                if (sDate.length() == 6) {                    
                    date = "20" + sDate.substring(4, 6) + "-" + sDate.substring(2, 4) + "-" + sDate.substring(0, 2);
                    date += " 00:00:00";
                }
            }            
            infoMap.put("DocDate", date);
        } else {
            logError("Грешка при читање на инфо. за последната фискална сметка!");
            throw new FDException(errors.toString());
        }
        return infoMap;
    }

    // Доклади и данъчни операции
    
    @Override
    public final LinkedHashMap<String, String> readTaxInfo() throws IOException {
        // Unlike most reads, an "F" first field or an empty answer only logs and returns a
        // possibly empty map, without throwing. Positions 1–8 give the tax sums through
        // parseScaled with 1, and positions 9 and 10 are kept raw as Inv and InvNum.
        String answer = send(CMD_TAX_INFO, "");
        LinkedHashMap<String, String> data = new LinkedHashMap<String, String>();
        if (answer.length() > 0) {
            String[] parts = answer.split(",");
            if (parts[0].equals("F")) {
                logError("Грешка при Четене на информация за текущия ФБ!");
                return data;
            }
            
            data.put("CanVD", parts[0]);
            data.put("TaxA", parseScaled(1, parts.length > 1 ? parts[1] : "0"));
            data.put("TaxB", parseScaled(1, parts.length > 2 ? parts[2] : "0"));
            data.put("TaxC", parseScaled(1, parts.length > 3 ? parts[3] : "0"));
            data.put("TaxD", parseScaled(1, parts.length > 4 ? parts[4] : "0"));
            data.put("TaxE", parseScaled(1, parts.length > 5 ? parts[5] : "0"));
            data.put("TaxF", parseScaled(1, parts.length > 6 ? parts[6] : "0"));
            data.put("TaxG", parseScaled(1, parts.length > 7 ? parts[7] : "0"));
            data.put("TaxH", parseScaled(1, parts.length > 8 ? parts[8] : "0"));
            data.put("Inv", parts.length > 9 ? parts[9] : "");
            data.put("InvNum", parts.length > 10 ? parts[10] : "");

            // readingTax is false only while the state-sums command runs. It is set back to true
            // after the catch, so it is restored even when that call throws.
            readingTax = false;
            // Every exception in this block is swallowed. A failure partway leaves the keys
            // already written and omits the rest, so callers must not assume IsOpen, SellCount,
            // SellAmount or PayAmount exist.
            try {
                answer = send(CMD_STATE_SUMS, "T");
                if (answer.length() > 0) {
                    parts = answer.split(",");
                    boolean isOpen = parts[0].equals("1");

                    data.put("IsOpen", isOpen ? "1" : "0");
                    // When a receipt is open and Inv is "1", InvNum is stepped back by one and
                    // zero-padded to ten digits. For example, "0000000042" becomes "0000000041".
                    if (isOpen && data.get("Inv").equals("1")) {
                        int n = Integer.parseInt(data.get("InvNum")) - 1;
                        data.put("InvNum", String.format(Locale.ROOT, "%010d", n));
                    }

                    if (parts.length > 1) {
                        String str = parts[1];
                        // Parsing and reprinting strips leading zeros, so "0007" is stored as "7",
                        // and an empty field becomes "0".
                        data.put("SellCount", parts[1].length() > 0 ? Integer.toString(Integer.parseInt(str)) : "0");
                    }

                    double saleDbl = 0;
                    double refDbl = 0;
                    if (parts.length > 2) {
                        saleDbl = parseScaledDouble(1, parts[2]);
                        // The refund value comes from field 4 if present, otherwise it equals the
                        // sale value, which makes PayAmount 0.
                        refDbl = parts.length > 4 ? parseScaledDouble(1, parts[4]) : saleDbl;
                    }
                    
                    data.put("SellAmount", String.format(Locale.ROOT, "%.2f", saleDbl));
                    // PayAmount is sale minus refund, capped at the sale value. Sale 100 with
                    // refund 30 gives 70.00, while a refund of -5 gives min(105, 100) = 100.00.
                    data.put("PayAmount", String.format(Locale.ROOT, "%.2f", Math.min(saleDbl - refDbl, saleDbl)));
                }
            } catch (Exception e) {
            }

            readingTax = true;
        } else {
            logError("Неочакван отговор при Четене на информация за текущия ФБ!");
            return data;
        }        
        
        return data;
    }
    
    /**
     * Validates the report type against the six allowed codes and the option against empty or "N",
     * then sends them concatenated, as in "0N". The answer fills Closure from field 0, then
     * TaxA–TaxH and StTaxA–StTaxH from fields 1–16 through parseScaled with 100. An empty answer
     * only warns and returns an empty map.
     */
    @Override
    public final LinkedHashMap<String, String> readDailyReport(String type, String opt) throws IOException {
        
        String[] allowed = new String[]{"0", "1", "2", "5", "8", "9"};        
        if (!Arrays.asList(allowed).contains(type)) {
            throw new FDException("Невалиден тип дневен отчет (" + type + ")!");
        }        
        if (opt.length() > 0) {
            if (!opt.equals("N")) {
                throw new FDException("Невалиднa опция дневен отчет (" + opt + ")!");
            }            
        }
        
        String answer = send(CMD_DAILY_REPORT, type + opt);
        
        LinkedHashMap<String, String> data = new LinkedHashMap<String, String>();
        if (answer.length() > 0) {
            String[] parts = answer.split(",");
            data.put("Closure", parts[0]);            
            data.put("TaxA", parseScaled(100, parts.length > 1 ? parts[1] : "0"));
            data.put("TaxB", parseScaled(100, parts.length > 2 ? parts[2] : "0"));
            data.put("TaxC", parseScaled(100, parts.length > 3 ? parts[3] : "0"));
            data.put("TaxD", parseScaled(100, parts.length > 4 ? parts[4] : "0"));
            data.put("TaxE", parseScaled(100, parts.length > 5 ? parts[5] : "0"));
            data.put("TaxF", parseScaled(100, parts.length > 6 ? parts[6] : "0"));
            data.put("TaxG", parseScaled(100, parts.length > 7 ? parts[7] : "0"));
            data.put("TaxH", parseScaled(100, parts.length > 8 ? parts[8] : "0"));
            data.put("StTaxA", parseScaled(100, parts.length > 9 ? parts[9] : "0"));
            data.put("StTaxB", parseScaled(100, parts.length > 10 ? parts[10] : "0"));
            data.put("StTaxC", parseScaled(100, parts.length > 11 ? parts[11] : "0"));
            data.put("StTaxD", parseScaled(100, parts.length > 12 ? parts[12] : "0"));
            data.put("StTaxE", parseScaled(100, parts.length > 13 ? parts[13] : "0"));
            data.put("StTaxF", parseScaled(100, parts.length > 14 ? parts[14] : "0"));
            data.put("StTaxG", parseScaled(100, parts.length > 15 ? parts[15] : "0"));
            data.put("StTaxH", parseScaled(100, parts.length > 16 ? parts[16] : "0"));
        } else {
            warn("Командата не връща птговор!");
            return data;
        }        
        
        return data;        
    }

    @Override
    public final String readReportPeriod(boolean fiscal, Date start, Date stop) throws IOException {
        // Both dates are sent in ddMMyy form, joined by a comma, and a null stop means the current
        // time. The device answer is discarded; the method returns the argument text it built.
        SimpleDateFormat sf = new SimpleDateFormat("ddMMyy");
        if (stop == null) {
            stop = new Date();
        }
        
        String text = sf.format(start) + "," + sf.format(stop);
        
        // fiscal selects between the two period-report commands, which receive the same argument.
        send(fiscal ? CMD_REPORT_PERIOD_F : CMD_REPORT_PERIOD_NF, text);
        return text;
    }

    @Override
    public final LinkedHashMap<String, String> readCashSums(Double cashAmount) throws IOException {
        
        // Unboxing cashAmount means a null argument throws NullPointerException here. Amounts
        // under 0.01 in magnitude are sent as "0", and others with two decimals, such as -25.5 as
        // "-25.50".
        String inOut = "0";
        if (Math.abs(cashAmount) >= 0.01) {
            inOut = String.format(Locale.ROOT, "%.2f", cashAmount);
        }
        
        String answer;
        LinkedHashMap<String, String> data = new LinkedHashMap<String, String>();
        // cacheErrors is off only for this send and is restored in finally, so a throwing send
        // still leaves it true. While it is off, checkError logs and reports but does not replace
        // lastError.
        cacheErrors = false;
        try {
            answer = send(CMD_CASH_SERVICE, inOut);
        } finally {
            cacheErrors = true;
        }
        
        if (!answer.contains(",")) {
            logError("Грешка при Служебен внос/износ (" + answer + ")!");
            throw new FDException(errors.toString());
        }
        
        String[] parts = answer.split(",");
        
        // A "P" status in the first field is required only when a real amount was sent; a "0"
        // request accepts any status code. Fields 1–3 then give CashSum, CashIn and CashOut, each
        // defaulting to "0".
        if (!parts[0].equals("P") && Math.abs(cashAmount) >= 0.01) {
            logError("Грешка при Служебен внос/износ (" + answer + ")!");
            throw new FDException(errors.toString());
        }        
               
        data.put("CashSum", parseScaled(1, parts.length > 1 ? parts[1] : "0"));
        data.put("CashIn", parseScaled(1, parts.length > 2 ? parts[2] : "0"));
        data.put("CashOut", parseScaled(1, parts.length > 3 ? parts[3] : "0"));
        
        return data;
    }

    @Override
    public final void beep() throws IOException {
        // The expression always evaluates to 5, so every call sends "5".
        int num = Math.max(1, Math.min(5, 99));
        send(CMD_BEEP, Integer.toString(num));
    }

    @Override
    public final String readSerialNumber() throws IOException {
        return send(CMD_READ_SERIAL, "");
    }

    /**
     * Dots in the answer become dashes before parsing, so both "dd.MM.yy HH:mm:ss" and "dd-MM-yy
     * HH:mm:ss" answers are accepted. A ParseException is rethrown as FDException with the raw
     * text and parser message.
     */
    @Override
    public final Date readDateTime() throws IOException {
        String dTime = send(CMD_READ_DATETIME, "");
        Date d = null;
        
        DateFormat df = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
        try {
            dTime = dTime.replace(".", "-");
            d = df.parse(dTime);
        } catch (ParseException e) {
            throw new FDException("Грешка при четене на информация за дата/час (" + dTime + ")!" + e.getMessage());
        }
        
        return d;
    }

    /**
     * Formats with the same pattern that readDateTime parses, using dashes.
     */
    @Override
    public final void setDateTime(Date d) throws IOException {
        String text = new SimpleDateFormat("dd-MM-yy HH:mm:ss").format(d);
        send(CMD_SET_DATETIME, text);
    }

    @Override
    public final String readDeviceDate() throws IOException {
        return send(CMD_READ_DEVICEDATE, "");
    }    

    /**
     * Rebuilds all three tables from scratch on each call. Every message array has eight entries,
     * one per bit position 0–7 of the byte named by its key, with empty strings for unnamed bits.
     * bitsOn and bitsOff list bit positions of the same byte in two groups, and any bit listed in
     * neither is not given a group.
     */
    @Override
    public final void initStatusTables() {
        statusMessages = new LinkedHashMap<>();
        bitsOff = new LinkedHashMap<>();
        bitsOn = new LinkedHashMap<>();
        
        statusMessages.put("S0", new String[]{
            "Синтаксичка грешка", 
            "Невалиден команда", 
            "Не се внесени дата/час", 
            "Не е поврзан клиентскиот дисплаѕ", 
            "Грешка на печатачот", 
            "Грешка", 
            "",
            "",
        });
        bitsOn.put("S0", new byte[]{2});
        bitsOff.put("S0", new byte[]{0, 1, 4, 5});

        statusMessages.put("S1", new String[]{
            "Преполнување на сумите", 
            "Недозволена команда во тековниот режим", 
            "Нулиран RAM", 
            "", 
            "", 
            "Грешка во cutter", 
            "Грешна лозинка", 
            "",
        });
        bitsOn.put("S1", new byte[]{0, 2});
        bitsOff.put("S1", new byte[]{1, 5, 6});

        statusMessages.put("S2", new String[]{
            "Нема хартија", 
            "Малку хартија", 
            "Нема хартија (контролна лента)", 
            "Отворена е фискална сметка", 
            "Малку хартија (контролна лента)", 
            "Отворена е нефискална сметка", 
            "Дозволено печатење на документ", 
            "",
        });
        bitsOn.put("S2", new byte[]{1, 4});
        bitsOff.put("S2", new byte[]{0, 2});

        // Byte S3 holds the numeric error code that checkError decodes through ERROR_CODES, so its
        // per-bit names are only placeholders and both of its bit lists are empty.
        statusMessages.put("S3", new String[]{
            "ERR.0", "ERR.1", "ERR.1", "ERR.1", "ERR.1", "ERR.1", "ERR.1", "",
        });
        bitsOn.put("S3", new byte[0]);
        bitsOff.put("S3", new byte[0]);

        statusMessages.put("S4", new String[]{
            "Грешка при запис во фискалната меморија",
            "л",
            "Грешен запис во ФМ", 
            "Место за помалку од 50 записи во ФМ", 
            "Фискалната меморија е полна", 
            "Грешка со фискална меморија",
            "", "",
        });
        bitsOn.put("S4", new byte[]{1, 3});
        bitsOff.put("S4", new byte[]{0, 2, 4, 5});

        statusMessages.put("S5", new String[]{
            "Преполна фискална меморија", 
            "", 
            "",
            "ФУ е во фискализиран", 
            "Зададени се даночни стапки", 
            "Програмирани са ид. бр. на ФУ и бр. на ФМ", 
            "Готова ФМ", "",
        });
        bitsOn.put("S5", new byte[0]);
        bitsOff.put("S5", new byte[]{0});
    }

    /**
     * Tests the value-8 bit of status byte 5 and returns false when fewer than six status bytes
     * were received.
     */
    @Override
    public final boolean isStatusFlag5Set() {
        byte bt1 = (5 < statusBytes.length) ? statusBytes[5] : 0;
        return ((bt1 & 8) == 8);
    }

    /**
     * Tests the value-8 bit of status byte 2; a missing byte reads as 0, giving false.
     */
    @Override
    public final boolean isStatusFlag2Set() {
        byte bt1 = (2 < statusBytes.length) ? statusBytes[2] : 0;
        return ((bt1 & 8) == 8);
    }

    /**
     * Tests the value-1 bit of status byte 2; a missing byte reads as 0, giving false.
     */
    @Override
    public final boolean isReadyFlag() {
        byte bt1 = (2 < statusBytes.length) ? statusBytes[2] : 0;
        return ((bt1 & 1) == 1);
    }

    /**
     * Tests the value-32 bit of status byte 2; a missing byte reads as 0, giving false.
     */
    @Override
    public final boolean isStatusFlag2Bit5Set() {
        byte bt1 = (2 < statusBytes.length) ? statusBytes[2] : 0;
        return ((bt1 & 32) == 32);
    }

    /**
     * Reads the version line into configLine and picks identity fields by position: field 2 is the
     * serial, 4 the tax number and 5 the registration number. Fields 1 and 3 are ignored.
     */
    @Override
    public final void readConfig() throws IOException {
        configLine = send(CMD_READ_VERSION, "");

        String[] parts = configLine.split(",");

        if (parts.length > 0) {
            // The first field is split on whitespace into model, firmware and up to two name
            // words. For example, "M1 2.05 Abc Def" gives model M1, firmware 2.05 and name "Abc
            // Def", and any fifth word is dropped.
            String[] parts2 = parts[0].split("\\s");
            deviceModel = parts2[0];
            if (parts2.length > 1) {
                firmwareVersion = parts2[1];
            }
            if (parts2.length > 2) {
                deviceName = parts2[2];
            }
            if (parts2.length > 3) {
                deviceName += " " + parts2[3];
            }
        }

        if (parts.length > 2) {
            serialNumber = parts[2];
        }

        if (parts.length > 4) {
            taxNumber = parts[4];
        }

        if (parts.length > 5) {
            registrationNumber = parts[5];
        }

        // Константи на устройството
        settings.clear();
        // At most the first 25 constant values become P1–P25, and an unparsable value is stored as
        // 0. An IOException is logged rather than thrown, so settings then holds only the derived
        // defaults below.
        try {
            String answer = send(CMD_READ_SETTINGS, "");
            if (answer.length() > 0) {
                String[] settings2 = answer.split(",");
                for (int i = 1; i <= Math.min(25, settings2.length); i++) {
                    int val = 0;
                    try {
                        val = Integer.parseInt(settings2[i - 1]);
                    } catch (Exception ex) {
                    }
                    settings.put("P" + Integer.toString(i), val);
                }
            }
        } catch (IOException ex) {
            logError("Грешка при четене на константите!");
        }

        // COMMENT_LEN falls back to 28 when P10 is missing or not positive, so the text-cutting
        // methods always find a value after this method.
        if (settings.containsKey("P10") && settings.get("P10") > 0) {
            settings.put("COMMENT_LEN", settings.get("P10"));
        } else {
            settings.put("COMMENT_LEN", 28);
        }
        // PAY_MAX_CNT and DEPT_MAX_CNT are set only when P3 and P16 were read; otherwise they stay
        // absent after the clear.
        if (settings.containsKey("P3")) {
            settings.put("PAY_MAX_CNT", settings.get("P3"));
        }
        if (settings.containsKey("P16")) {
            settings.put("DEPT_MAX_CNT", settings.get("P16"));
        }
    }

    /**
     * Requires at least four status bytes. The low seven bits of byte 3 form the error code, so a
     * signed byte of 0x85 yields 5, which is ERR_TRNAMOUNT_ZERO. A code of 0 means no error.
     */
    @Override
    public final void checkError() { 
        String errorText = "";
        int errCode = statusBytes[3] & 127;
        if (errCode > 0) {
            ErrorCode err = ERROR_CODES.get(errCode);
            if (err != null) {
                errorText = err.name + ": " + err.message;
            } else {
                // Codes absent from ERROR_CODES, such as 8 or 9, get a numbered label from
                // ErrorCodeLabel instead of a name and message.
                errorText = ErrorCodeLabel.prefixed(errCode, "Грешка бр. ");
            }
            logError(errorText);
            // Only when caching is on does the error replace lastError, stamped with the current
            // time in milliseconds; readCashSums turns caching off around its send.
            if (cacheErrors) {
                String label = err != null ? err.name : ErrorCodeLabel.prefixed(errCode, "ERR: ");
                String value = err != null ? err.message : ErrorCodeLabel.prefixed(errCode, "Грешка бр. ");
                Long time = new Date().getTime();
                CachedError cached = new CachedError();
                cached.name = label;
                cached.message = value;
                cached.timestamp = time;
                lastError = cached;
            }
            // Every non-zero code is reported to CrashReporter, whether or not it was cached.
            CrashReporter.getInstance().report(new Exception(errorText));
        } else {
            // a cached error younger than five minutes is cleared once the device reports no error
            if (lastError != null && lastError.timestamp > (new Date().getTime() - 5 * 60 * 1000)) {
                lastError = null;
            }
        }
    }    

    /**
     * Keyed by the seven-bit code that checkError extracts from status byte 3, and filled once in
     * the static block. Entries whose second text repeats the name have no separate message.
     */
    public static final HashMap<Integer, ErrorCode> ERROR_CODES;
    
    /**
     * Holds the device constants P1–P25 plus the derived COMMENT_LEN, PAY_MAX_CNT and
     * DEPT_MAX_CNT. It is public and mutable, and readConfig clears it before refilling.
     */
    public final LinkedHashMap<String, Integer> settings = new LinkedHashMap<String, Integer>();

    /**
     * Command numbers passed as the first argument to send. Each is used by one method here, and
     * readReportPeriod alone chooses between two of them.
     */
    private static final int CMD_PRINT_HEADER = 54;
    private static final int CMD_PRINT_ITEM = 49;
    private static final int CMD_PRINT_TOTALLINE = 102;    
    private static final int CMD_PAYMENT = 53;
    private static final int CMD_CASH_SERVICE = 70;
    private static final int CMD_OPEN_FISCAL = 48;
    private static final int CMD_CLOSE_FISCAL = 56;    
    private static final int CMD_END_DOCUMENT = 130;    
    private static final int CMD_CLOSE_NONFISCAL = 39;    
    private static final int CMD_DAILY_REPORT = 69;
    private static final int CMD_TAX_INFO = 103;
    private static final int CMD_STATE_SUMS = 76;
    private static final int CMD_REPORT_PERIOD_F = 94;
    private static final int CMD_REPORT_PERIOD_NF = 79;
    private static final int CMD_BEEP = 44;
    private static final int CMD_READ_DATETIME = 62;
    private static final int CMD_SET_DATETIME = 61;
    private static final int CMD_READ_SERIAL = 113;
    private static final int CMD_READ_VERSION = 90;
    private static final int CMD_READ_SETTINGS = 128;
    private static final int CMD_READ_DOCINFO = 64;
    private static final int CMD_READ_DEVICEDATE = 71;

    
    static {
        // Codes are not contiguous. Values such as 8, 9 or 17 are left out, so checkError labels
        // them by number.
        ERROR_CODES = new HashMap<Integer, ErrorCode>();
        ERROR_CODES.put(1, new ErrorCode("ERR_SALE_OVERFLOW", "Обид за службено изведени за повеќе пари од тие во фиока"));
        ERROR_CODES.put(2, new ErrorCode("ERR_INCORRECT_TAXLINK", "Обид за програмирање или продажба со невалидна даночна група"));
        ERROR_CODES.put(3, new ErrorCode("ERR_NO_MORE_TRANS", "Обид за извршување на повеќе од допуштениот број трансакции во една сметка"));
        ERROR_CODES.put(4, new ErrorCode("ERR_NO_MORE_PAYMENTS", "Обид за плаќање, кога се е платено"));
        ERROR_CODES.put(5, new ErrorCode("ERR_TRNAMOUNT_ZERO", "Обид за извршување на нулта трансакција"));
        ERROR_CODES.put(6, new ErrorCode("ERR_BGN_PAY", "Обид за продажба по започнато плаќање"));
        ERROR_CODES.put(7, new ErrorCode("ERR_FORBIDDEN_OPERATION", "Забранета операција"));
        ERROR_CODES.put(10, new ErrorCode("ERR_WRONG_DATE_TIME", "Обид за извршување на регистрација, без да е подесен датумот"));
        ERROR_CODES.put(11, new ErrorCode("ERR_TOO_MANY_DOTS", "Внесен е повеќе од допуштениот број точки"));
        ERROR_CODES.put(12, new ErrorCode("ERR_TOO_MANY_PLUSMINUS", "Внесен е повеќе од еден знак + или -"));
        ERROR_CODES.put(13, new ErrorCode("ERR_PLUSMINUS_INCORRECT_POS", "Симболот '+' или '-' не е на прва позиција"));
        ERROR_CODES.put(14, new ErrorCode("ERR_INCORRECT_SYMBOL", "Недопуштен симбол"));
        ERROR_CODES.put(15, new ErrorCode("ERR_TOO_MANY_DOTSYMBOLS", "Повеќе од допуштениот број знаци по децималната точка"));
        ERROR_CODES.put(16, new ErrorCode("ERR_TOO_MANY_SYMBOLS", "Внесени се повеќе од дозволениот број симболи"));
        ERROR_CODES.put(19, new ErrorCode("ERR_OPEN_BON", "Обид за излез од режим на продажби при незавршена сметка"));
        ERROR_CODES.put(20, new ErrorCode("ERR_INCORRECT_KEY", "Во дадената ситуација не е дозволен притиснатиот тастер"));
        ERROR_CODES.put(21, new ErrorCode("ERR_BADVALUE_ENTERED", "Вредноста е вон допуштените граници"));
        ERROR_CODES.put(22, new ErrorCode("ERR_PLUSMINUS_IMPOSSIBLE", "ЗАБР.ОПЕРАЦИЈА. Oбид за истовремено извршување на процентен и нето попуст и/или зголемување врз една иста продажба или обид за за извршување на попуст или зголемување без продажба"));
        ERROR_CODES.put(23, new ErrorCode("ERR_IMPOSSIBLE_VOID", "ЗАБРАНЕТА КОРЕК."));
        ERROR_CODES.put(24, new ErrorCode("ERR_NO_SAME_TRANS", "Обид за извршување на повторна трансакција, која не е продажба"));
        ERROR_CODES.put(25, new ErrorCode("ERR_NOTOPENBON", "Обид за извршување на плаќање или меѓусума, без да има отворена сметка"));
        ERROR_CODES.put(26, new ErrorCode("ERR_PLU_NOT_ENOUGH_STOCK", "Обид за продажба на артикал со количина, која го надмунува лагерот"));
        ERROR_CODES.put(27, new ErrorCode("ERR_INCORRECT_SCALES_COMM", "Некоректна комуникација со електронска вага"));
        ERROR_CODES.put(28, new ErrorCode("ERR_NOT_ENOUGH_CASH", "Ако сумата од сторно сметки за денот + тековната сума го надмине износот во готово во фиоката"));
        ERROR_CODES.put(29, new ErrorCode("ERR_EMPTY_NAME", "Обид за продажба на артикал без внесено име"));
        ERROR_CODES.put(41, new ErrorCode("ERR_INCORRECT_BC", "Некоректен баркод (грешна контролна сума)"));
        ERROR_CODES.put(42, new ErrorCode("ERR_ZERO_BC", "ERR_ZERO_BC"));
        ERROR_CODES.put(43, new ErrorCode("ERR_WEIGH_BC", "ERR_WEIGH_BC"));
        ERROR_CODES.put(44, new ErrorCode("ERR_PLU_BC_NOTFOUND", "ERR_PLU_BC_NOTFOUND"));
        ERROR_CODES.put(45, new ErrorCode("ERR_PLU_BC_EXIST", "ERR_PLU_BC_EXIST"));
        ERROR_CODES.put(61, new ErrorCode("ERR_MMC_INCORRECT", "ERR_MMC_INCORRECT"));
        ERROR_CODES.put(66, new ErrorCode("ERR_INCORRECT_PASSWORD", "ERR_INCORRECT_PASSWORD"));
        ERROR_CODES.put(70, new ErrorCode("ERR_FM_NOT_EXIST", "ERR_FM_NOT_EXIST"));
        ERROR_CODES.put(71, new ErrorCode("ERR_FM_INCORRECT_DATA", "ERR_FM_INCORRECT_DATA"));
        ERROR_CODES.put(72, new ErrorCode("ERR_FM_WRITERECORD", "ERR_FM_WRITERECORD"));
        ERROR_CODES.put(79, new ErrorCode("ERR_DR_SAME_DATE", "Обид за печатење на дневен Z извештај кога тековната дата на ФУ се совпаѓа со датата на последниот запишан во ФМ"));
        ERROR_CODES.put(81, new ErrorCode("ERR_DR_OFL", "Дневниот финансов извештај е преполнет"));
        ERROR_CODES.put(82, new ErrorCode("ERR_24HOURS_OFL", "Повеќе од 24 часа без Z извештај"));
        ERROR_CODES.put(83, new ErrorCode("ERR_OPER_OFL", "Извештајот по оператори е преполнет"));
        ERROR_CODES.put(84, new ErrorCode("ERR_PLU_OFL", "Извештајот по артикли е преполнет"));
        ERROR_CODES.put(91, new ErrorCode("ERR_DREP_NEED", "Не е нулиран дневниот финансов извештај"));
        ERROR_CODES.put(92, new ErrorCode("ERR_OPERREP_NEED", "Не е нулиран извештајот по оператори"));
        ERROR_CODES.put(93, new ErrorCode("ERR_PLUREP_NEED", "Не е нулиран извештајот по артикли"));
        ERROR_CODES.put(97, new ErrorCode("ERR_CANNOT_CHANGE", "Не може да се препрограмира тоа поле"));
        ERROR_CODES.put(98, new ErrorCode("ERR_SAM_NOTACTIVE", "Крипто картата откажува потпис поради истечен рок на активност"));
        ERROR_CODES.put(102, new ErrorCode("ERR_ECR_T_TIMEOUT", "Нарушена комуникација меѓу процесорот на ФУ и модемот"));
        ERROR_CODES.put(107, new ErrorCode("ERR_TERMINAL_SIMCARD_LOCKED", "SIM картата е заклучена."));
        ERROR_CODES.put(109, new ErrorCode("ERR_MANUAL_TRANSFER", "Поминати се 240 часа или повеќе од последното успешно испраќање на податоци."));
        ERROR_CODES.put(110, new ErrorCode("ERR_TERMINAL_SIMCARD_DIFFERENT", "Сменета SIM карта"));
        ERROR_CODES.put(111, new ErrorCode("ERR_PASSWORD_LIMIT", "ГРЕШНА ЛОЗИНКА"));
        ERROR_CODES.put(118, new ErrorCode("ERR_OPERATION_FORBIDDEN", "Обид за регистрација на веќе регистриран уред"));
        ERROR_CODES.put(123, new ErrorCode("ERR_SD_CARD_WRONG", "ERR_SD_CARD_WRONG"));
        ERROR_CODES.put(124, new ErrorCode("ERR_SD_CARD_CHANGED", "ERR_SD_CARD_CHANGED"));
        ERROR_CODES.put(125, new ErrorCode("ERR_SD_CARD_NOTEXIST", "ERR_SD_CARD_NOTEXIST"));
        ERROR_CODES.put(126, new ErrorCode("ERR_SD_CARD_FULL", "ERR_SD_CARD_FULL"));
    }
}
