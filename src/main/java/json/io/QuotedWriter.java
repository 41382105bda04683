package json.io;

import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public final class QuotedWriter extends Composer {
    public final boolean quoted;

    public QuotedWriter(InternalJsonWriter connectionProvider, boolean quoted) {
        super(connectionProvider);
        this.quoted = quoted;
    }

    /**
     * When quoted is false the text goes through print instead of being written as a string
     * value.
     */
    @Override
    public final void printQuoted(String value) {
        if (quoted) {
            super.printQuoted(value);
        } else {
            print(value);
        }
    }
}
