package json.io;

public final class QuotedWriter extends JsonWriter {
    public final boolean quoted;

    public QuotedWriter(ConnectionExecutor connectionProvider, boolean quoted) {
        super(connectionProvider);
        this.quoted = quoted;
    }

    /**
     * When quoted is false the text goes through writeRaw instead of being written as a string
     * value.
     */
    @Override
    public final void writeString(String value) {
        if (quoted) {
            super.writeString(value);
        } else {
            writeRaw(value);
        }
    }
}
