/*
 * Gives an int value together with an int mask.
 */
package app.regex;

public interface MaskedValue {
    int getValue();

    int getMask();
}
