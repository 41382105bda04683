package json.io;

/**
 * Sink for encoded JSON text: characters, raw and quoted strings, longs, then release.
 */
public interface JsonOutput {
    void writeChar(char value);

    void write(String value);

    void writeQuoted(String value);

    void writeLong(long value);

    void release();
}
