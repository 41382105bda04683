/*
 * Deferred regex search: each invoke runs find from index 0 of input and returns the first match,
 * or null when there is none.
 */
package app.regex;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class LazyRegexMatch implements Function0 {
    public final Regex regex;
    public final String input;

    public LazyRegexMatch(Regex regex, String input) {
        this.regex = regex;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        return regex.find(input, 0);
    }
}
