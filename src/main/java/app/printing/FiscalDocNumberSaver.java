/*
 * Callback that receives a fiscal document number, which may be null. It stores the initial and
 * new numbers in preferences under a key built from the suffix. Then, if a number arrived, it
 * writes the number to the receipt's database row and logs the change. A failed preference commit
 * is only reported to the crash reporter and does not stop the database step.
 */
package app.printing;

import app.pos.RestaurantSyncController;

import app.database.AppSettings;

import app.crash.CrashReporter;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.ReceiptEventType;

public final class FiscalDocNumberSaver implements Function1 {
    public final FiscalPrinter context;
    public final String suffix;
    public final long initialDocNum;
    public final long receiptId;
    public final int previousNumber;

    public FiscalDocNumberSaver(FiscalPrinter fiscalPrinter, String suffix, long initialDocNum, long receiptId, int previousNumber) {
        this.context = fiscalPrinter;
        this.suffix = suffix;
        this.initialDocNum = initialDocNum;
        this.receiptId = receiptId;
        this.previousNumber = previousNumber;
    }

    @Override
    public final Object invoke(Object p1) {
        Integer num = (Integer) p1;
        FiscalPrinter fiscalPrinter = this.context;
        AppSettings appSettings = fiscalPrinter.getRepository().getSettings();
        // A null number is stored as 0 in preferences, but the database update below is skipped
        // for null.
        long storedNum = num != null ? num.intValue() : 0L;
        appSettings.getClass();
        // For suffix A, initial number 5 and num 7, the key is lastFiscalDocNum_A and the entries
        // are 0:5 and 1:7.
        String key = "lastFiscalDocNum_".concat(this.suffix);
        // Saved as a string set, each entry marked with its place (0: or 1:), as the set's
        // order is not kept.
        String[] lastDocNumPair = new String[]{"0:" + this.initialDocNum, "1:" + storedNum};
        // commit() writes synchronously and returns false when the write fails.
        if (!appSettings.getPreferences().edit().putStringSet(key, ArraysKt.toSet(lastDocNumPair)).commit()) {
            CrashReporter.getInstance().recordException(new Exception("Failed to save lastDocNum " + num + " for " + this.receiptId));
        }
        if (num != null) {
            int newNum = num.intValue();
            RestaurantSyncController syncController = fiscalPrinter.getRepository();
            boolean success = syncController.getComponents().getDatabase().receiptDao().setReceiptFiscalDocNum(this.receiptId, newNum);
            // The event, with previousNumber as the old value, is logged only when the DAO reports
            // that the update succeeded.
            if (success) {
                syncController.logReceipt(ReceiptEventType.RECEIPT_FISCAL_DOC_NUMBER, this.receiptId, this.previousNumber, newNum);
            }
        }
        return Unit.INSTANCE;
    }
}
