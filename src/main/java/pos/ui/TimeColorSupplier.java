/*
 * Gives a colour for a message that shifts with the message's age over its first 15 minutes and
 * then stays fixed.
 */
package pos.ui;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;

import app.util2.AppUtils;

public final class TimeColorSupplier implements Function0 {
    public final SenderAppMessageItem item;

    public TimeColorSupplier(SenderAppMessageItem item) {
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Share of a 15 minute window that has passed since the message time
        float elapsed = (AppUtils.currentTimeMillis() - item.getMessageTime()) / 900000.0F;
        // A message time later than now gives a negative share, which is clamped to 0.
        if (elapsed < 0.0F) {
            elapsed = 0.0F;
        }
        // Hue runs from 255 for a new message down to 0 at 15 minutes, so at 7.5 minutes the share
        // is 0.5 and the hue 127.5.
        float hue = (1.0F - (elapsed > 1.0F ? 1.0F : elapsed)) * 255;
        return Color.HSVToColor(255, new float[]{hue, 0.05F, 1.0F});
    }
}
