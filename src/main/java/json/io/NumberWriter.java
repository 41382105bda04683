package json.io;

import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;


/**
 * Composer that prints integer types as unsigned decimal, either bare or as quoted strings
 * depending on the quoted flag. Each overload masks or converts the value to text, then routes it
 * to print or printQuoted.
 */
public final class NumberWriter extends Composer {
    public final boolean quoted;

    public NumberWriter(InternalJsonWriter connectionProvider, boolean quoted) {
        super(connectionProvider);
        this.quoted = quoted;
    }

    @Override
    public final void print(int value) {
        if (quoted) {
            // Masking widens without sign extension, so -1 becomes 4294967295, while non-negative
            // ints print unchanged.
            printQuoted(Long.toString(value & 0xFFFFFFFFL, 10));
            return;
        }
        print(Long.toString(value & 0xFFFFFFFFL, 10));
    }

    @Override
    public final void print(long value) {
        boolean quoted = this.quoted;
        // Digits fill the 64-char buffer leftward from index 63, and start marks the first used
        // slot; an unsigned long needs at most 20 slots.
        int start = 63;
        // Zero skips both branches and prints this "0".
        String text = "0";
        if (quoted) {
            if (value != 0L) {
                if (value > 0L) {
                    text = Long.toString(value, 10);
                } else {
                    // Negative values are printed as unsigned: halve first so the division stays positive.
                    char[] digits = new char[64];
                    long quotient = (value >>> 1) / 5;
                    long radix = 10;
                    // Subtracting quotient*10 with wrapping arithmetic gives the last digit. For
                    // -1 (unsigned 18446744073709551615), quotient is 1844674407370955161,
                    // quotient*10 wraps to -6, and -1 - (-6) = 5.
                    digits[63] = Character.forDigit((int) (value - quotient * radix), 10);
                    // The quotient is now non-negative, so plain signed division and remainder
                    // yield the remaining digits right to left.
                    for (; quotient > 0L; quotient /= radix) {
                        start--;
                        digits[start] = Character.forDigit((int) (quotient % radix), 10);
                    }
                    text = new String(digits, start, 64 - start);
                }
            }
            printQuoted(text);
            return;
        }
        if (value != 0L) {
            if (value > 0L) {
                text = Long.toString(value, 10);
            } else {
                // This is the same unsigned conversion as the quoted branch; only the output goes
                // through print.
                char[] digits = new char[64];
                long quotient = (value >>> 1) / 5;
                long radix = 10;
                digits[63] = Character.forDigit((int) (value - quotient * radix), 10);
                for (; quotient > 0L; quotient /= radix) {
                    start--;
                    digits[start] = Character.forDigit((int) (quotient % radix), 10);
                }
                text = new String(digits, start, 64 - start);
            }
        }
        print(text);
    }

    @Override
    public final void print(short value) {
        if (quoted) {
            // Masking with 0xFFFF prints shorts unsigned: -1 becomes 65535.
            printQuoted(String.valueOf(value & 0xFFFF));
            return;
        }
        print(String.valueOf(value & 0xFFFF));
    }

    @Override
    public final void print(byte value) {
        if (quoted) {
            // Masking with 0xFF prints bytes unsigned: -1 becomes 255 and -128 becomes 128.
            printQuoted(String.valueOf(value & 0xFF));
            return;
        }
        print(String.valueOf(value & 0xFF));
    }
}
