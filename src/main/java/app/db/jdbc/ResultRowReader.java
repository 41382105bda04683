package app.db.jdbc;

import java.io.InputStream;
import java.sql.SQLException;

/**
 * Column access over one result row. Only getStream declares SQLException, and the boxed return
 * types leave room for null.
 */
public abstract class ResultRowReader {
    public abstract InputStream getStream(int columnIndex) throws SQLException;

    public abstract Long getLong(int columnIndex);

    public abstract Double getDouble(int columnIndex);

    public abstract Integer getInt(int columnIndex);

    public abstract Integer getRowCount();

    public abstract Long getLongValue(int columnIndex);

    public abstract Long getLongByName(String name);

    public abstract String getString(int columnIndex);

    public abstract String getStringByName(String name);

    /** The column's value as the database holds it; text unless a reader knows the type. */
    public Object getValue(int columnIndex) {
        return getString(columnIndex);
    }
}
