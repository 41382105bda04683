package app.regex;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class LazyRegexMatch implements Function0 {
    public final Regex regex;
    public final String input;

    public LazyRegexMatch(Regex regex, String str) {
        this.regex = regex;
        this.input = str;
    }

    /**
     * Nothing touches the regex until invoked, and every call repeats the work on the input.
     */
    @Override
    public final Object invoke() {
        Regex.Companion companion = Regex.Companion;
        return regex.find(input, 0);
    }
}
