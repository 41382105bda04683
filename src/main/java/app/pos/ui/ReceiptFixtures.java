/*
 * Builds a fixed sample receipt for testing, and provides a formatter that fills %s placeholders
 * without throwing on bad arguments. fillSampleReceipt mutates the receipt it is given: it
 * attaches two finished, unprinted, regular orders holding three items in all, a table and an
 * employee profile. lenientFormat first turns every argument into a string, then substitutes the
 * strings in order and appends any surplus ones at the end.
 */
package app.pos.ui;

import app.collections.ListUtils;
import app.collections.ListUtils2;
import app.util2.AppUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;

import mk.ebar.management.data.model.MenuItemPrintDisplay;
import mk.ebar.management.data.model.Order;
import mk.ebar.management.data.model.OrderItem;
import mk.ebar.management.data.model.OrderProviderType;
import mk.ebar.management.data.model.OrderStatus;
import mk.ebar.management.data.model.PrintStatus;
import mk.ebar.management.data.model.Profile;
import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.RestaurantTable;

/**
 * Test data for a sample receipt, and a tolerant formatter.
 */
public final class ReceiptFixtures {

    /**
     * New ids come from AppUtils.nextId and timestamps from AppUtils.nowMillis at the moment of
     * the call.
     */
    public static void fillSampleReceipt(Receipt receipt) {
        // Both orders point at receipt.getId(), so the receipt must already have its id before it
        // is filled.
        final Order o1 = new Order(AppUtils.nextId(), 0L, 0L, receipt.getId(), null,
                null, 0, 1, "",
                OrderStatus.FINISHED,
                PrintStatus.NOT_PRINTED, AppUtils.nowMillis(), AppUtils.nowMillis(), OrderProviderType.REGULAR,
                null, null, MenuItemPrintDisplay.DEFAULT, 0L);
        // The first order gets one item through ListUtils.listOf. The second order gets two items
        // through ListUtils2.listOf with an array.
        o1.setItems(ListUtils.listOf(new OrderItem(AppUtils.nextId(), 1, 0, 0, 0, null,
                null, 60, "Тест продукт 1", 0.5, 1, true, 0.18F,
                "A", PrintStatus.NOT_PRINTED, AppUtils.nowMillis(), AppUtils.nowMillis())));
        Unit unit = Unit.INSTANCE;
        final Order o2 = new Order(AppUtils.nextId(), 1L, 0L, receipt.getId(), null,
                null, 0, 2, "",
                OrderStatus.FINISHED,
                PrintStatus.NOT_PRINTED, AppUtils.nowMillis(), AppUtils.nowMillis(), OrderProviderType.REGULAR,
                null, null, MenuItemPrintDisplay.DEFAULT, 0L);
        o2.setItems(ListUtils2.listOf(new OrderItem[]{
                new OrderItem(AppUtils.nextId(), 2, 0, 0, 0, null,
                        null, 110, "Тест продукт 2", 0, 1, false, 0.18F,
                        "A", PrintStatus.NOT_PRINTED, AppUtils.nowMillis(), AppUtils.nowMillis()),
                new OrderItem(AppUtils.nextId(), 3, 0, 0, 0, null,
                        null, 60, "Тест продукт фц", -1, 1, false, 0.18F,
                        "A", PrintStatus.NOT_PRINTED, AppUtils.nowMillis(), AppUtils.nowMillis())
        }));

        // The orders are attached in the sequence o1, o2.
        receipt.setOrders(ListUtils2.listOf(new Order[]{o1, o2}));
        // The table and the employee are built fresh on each call, with fixed field values.
        receipt.setTable(new RestaurantTable(AppUtils.nextId(),
                0, "A", 0, "1", "", false,
                true, null, 0, false));
        receipt.setEmployee(new Profile(0, "Вработен1", "test@test.com", "", "", "",
                "test123", null, null, null, false,
                true, false));
    }

    /**
     * Substitutes each {@code %s} in {@code template} with an argument, matched by position.
     * Arguments left over after the last placeholder are appended in square braces.
     */
    public static String lenientFormat(String template, Object... args) {
        // String.valueOf turns a null template into the text "null", so formatting still proceeds.
        template = String.valueOf(template);

        // Arguments are converted in place, so the caller's array is changed. A null array passed
        // explicitly throws NullPointerException at args.length.
        for (int i = 0; i < args.length; i++) {
            Object o = args[i];
            // A null argument becomes the text "null".
            if (o == null) {
                o = "null";
            } else {
                try {
                    o = o.toString();
                } catch (Exception e) {
                    // The placeholder uses the class name and identity hash so the failing
                    // toString is not called again, for example <com.x.Foo@1b6d3586 threw
                    // java.lang.IllegalStateException>.
                    String objectToString =
                            o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
                    // The object's toString() threw; log it and use a readable placeholder instead.
                    String logMessage = "Exception during lenientFormat for " + objectToString;
                    Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, logMessage, e);
                    o = new StringBuilder("<").append(objectToString).append(" threw ")
                            .append(e.getClass().getName()).append(">").toString();
                }
            }
            // From here on every element is a String.
            args[i] = o;
        }

        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        // Each pass finds the next %s at or after templateStart. The loop stops when the arguments
        // run out or no placeholder remains, so extra placeholders stay as literal text: "a=%s
        // b=%s" with the single argument 1 gives "a=1 b=%s".
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            // Moves past the two-character placeholder.
            templateStart = placeholderStart + 2;
        }
        // Copies the rest of the template after the last filled placeholder, including any
        // unfilled %s.
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            // Surplus arguments go in brackets: "x=%s" with the arguments 1, 2, 3 gives "x=1 [2,
            // 3]".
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
}
