/*
 * Builds a log line on demand for a value that was dropped because its column is absent from the
 * named local table.
 */
package app.sync;

import app.text.Joiner;

import kotlin.jvm.functions.Function0;

public final class SkippedColumnMessage implements Function0 {
    public final String column;
    public final String table;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The column goes through StringBuilder.append, and the table name and closing quote are
        // passed to Joiner.join with that builder.
        return Joiner.join(new StringBuilder("Skipped value for column ").append(this.column)
                .append(" which doesn't exist in local table '"), this.table, "'");
    }

    public SkippedColumnMessage(String str, String str2) {
        this.column = str;
        this.table = str2;
    }
}
