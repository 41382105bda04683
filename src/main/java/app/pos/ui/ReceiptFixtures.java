package app.pos.ui;

import android.os.Binder;

import app.collections.ListUtils;
import app.collections.ListUtils2;
import app.util2.AppUtils;

import com.google.android.gms.internal.measurement.J5_2;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;

import measurement.FlagRegistry;
import measurement.ValueSupplier;

import mk.ebar.management.data.model.Order;
import mk.ebar.management.data.model.OrderItem;
import mk.ebar.management.data.model.OrderStatus;
import mk.ebar.management.data.model.Profile;
import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.RestaurantTable;

import text.StringBuilders;

/**
 * Test data for a sample receipt, a tolerant formatter, and a ValueSupplier that returns a flag
 * value.
 */
public final class ReceiptFixtures implements ValueSupplier {

    /**
     * Fills the given receipt in place with two finished orders, a table and an employee. Only the
     * receipt's id is read from it.
     */
    public static void fillSampleReceipt(Receipt receipt) {
        final Order o1 = new Order(0L, 0L, 0L, receipt.getId(), null,
                null, 0, 1, null,
                OrderStatus.FINISHED,
                null, 0, 0, null,
                null, null, null, 0, 261489, null);
        // The first order holds one item and the second holds two. The third item has -1 where the
        // first has 0.5.
        o1.setItems(ListUtils.listOf(new OrderItem(0L, 1, 0, 0, 0, null,
                null, 60, "Тест продукт 1", 0.5, 1, true, 0.18F,
                "A", null, 0, 0, 114689, null)));
        Unit unit = Unit.INSTANCE;
        final Order o2 = new Order(0L, 1L, 0L, receipt.getId(), null,
                null, 0, 2, null,
                OrderStatus.FINISHED,
                null, 0, 0, null,
                null, null, null, 0, 261489, null);
        o2.setItems(ListUtils2.listOf(new OrderItem[]{
                new OrderItem(0L, 2, 0, 0, 0, null,
                        null, 110, "Тест продукт 2", 0, 1, false, 0.18F,
                        "A", null, 0, 0, 115201, null),
                new OrderItem(0L, 3, 0, 0, 0, null,
                        null, 60, "Тест продукт фц", -1, 1, false, 0.18F,
                        "A", null, 0, 0, 114689, null)
        }));

        // The list order is o1 then o2.
        receipt.setOrders(ListUtils2.listOf(new Order[]{o1, o2}));
        receipt.setTable(new RestaurantTable(AppUtils.nextId(),
                0, "A", 0, "1", null, false,
                false, null, 0, false, 2016, null));
        receipt.setEmployee(new Profile(0, "Вработен1", "test@test.com", "", "", null,
                null, null, null, null, false,
                false, false, 8160, null));
    }

    /**
     * Substitutes each {@code %s} in {@code template} with an argument, matched by position.
     * Arguments left over after the last placeholder are appended in square braces.
     */
    public static String lenientFormat(String template, Object... args) {
        // A null template becomes the text "null" rather than throwing.
        template = String.valueOf(template);

        // Arguments are turned into strings first and written back into args, so an array passed
        // by the caller is changed.
        for (int i = 0; i < args.length; i++) {
            Object o = args[i];
            if (o == null) {
                o = "null";
            } else {
                // A throwing toString() must not abort formatting, so any Exception is caught and
                // formatting continues.
                try {
                    o = o.toString();
                } catch (Exception e) {
                    String objectToString =
                            o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
                    // The object's toString() threw; log it and use a readable placeholder instead.
                    String logMessage = "Exception during lenientFormat for " + objectToString;
                    Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, logMessage, e);
                    o = StringBuilders.concat("<", objectToString, " threw ")
                            .append(e.getClass().getName()).append(">").toString();
                }
            }
            args[i] = o;
        }

        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        // Each pass uses one %s and one argument, and it stops when either runs out. Example:
        // "a%sb%s" with args (1) gives "a1b%s".
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        // Text after the last used placeholder is copied as is, including any %s left unfilled.
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            // Example: "x=%s" with args (1, 2, 3) gives "x=1 [2, 3]".
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Calls the supplier once, and on SecurityException calls it again with the Binder calling
     * identity cleared.
     */
    public static Object callWithIdentityCleared(com.google.android.gms.internal.measurement.f3_2 supplier)
    {
        try {
            return supplier.zza();
        }catch (SecurityException e)
        {
            long ident = Binder.clearCallingIdentity();
            try {
                 return supplier.zza();
            }
            finally
            {
                // Restored in finally so the thread's calling identity comes back even when the
                // retry throws.
                Binder.restoreCallingIdentity(ident);
            }
        }
    }

    /**
     * Returns the value from J5_2.b, narrowed to int by the cast.
     */
    @Override
    public Object zza() {
        List flags = FlagRegistry.flags;
        return (int) J5_2.b.get().zzaa();
    }
}
