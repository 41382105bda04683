package app.pos.ui2;

import java.time.format.DateTimeFormatter;

public final class HttpDateFormats {
    public static DateTimeFormatter httpDateFormatter() {
        // Day and month names follow the default locale, as no Locale is passed.
        return DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss z");
    }
}
