package app.pos.ui2;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class HttpDateFormats {
    public static DateTimeFormatter httpDateFormatter() {
        // Day and month names are always English, as HTTP dates require.
        return DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
    }
}
