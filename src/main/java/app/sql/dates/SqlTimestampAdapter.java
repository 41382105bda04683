/*
 * Gson adapter that handles java.sql.Timestamp by reusing whatever adapter the Gson instance has
 * for java.util.Date, so timestamps take the same JSON form as plain dates.
 */
package app.sql.dates;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Type adapter for {@link java.sql.Timestamp} that delegates to the adapter registered for {@link java.util.Date}.
 */
public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
      @SuppressWarnings("unchecked") @Override public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // The delegate is looked up through the same Gson, so a custom java.util.Date adapter
        // registered there applies here too.
        return type.getRawType() == Timestamp.class ? (TypeAdapter<T>) new SqlTimestampAdapter(gson.getAdapter(TypeToken.get(Date.class))) : null;
      }
    };

    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
      super();
      this.dateAdapter = dateAdapter;
    }

    @Override
    public final Timestamp read(JsonReader in) throws IOException {
      Date date = dateAdapter.read(in);
      // A null from the delegate stays null; otherwise the millisecond time becomes a new
      // Timestamp, so precision below a millisecond is not kept.
      return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public final void write(JsonWriter out, Timestamp value) throws IOException {
      // A Timestamp is a java.util.Date, so the delegate writes it directly.
      dateAdapter.write(out, value);
    }
  }
