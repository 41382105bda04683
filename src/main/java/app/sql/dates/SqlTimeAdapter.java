/*
 * Gson adapter that maps java.sql.Time to and from 12-hour strings with an AM/PM marker. The
 * static factory supplies a fresh adapter when Gson asks for exactly java.sql.Time; each adapter
 * owns one SimpleDateFormat, which read and write use only under the instance lock because that
 * class is not thread-safe.
 */
package app.sql.dates;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Type adapter that reads and writes {@link java.sql.Time} values as "hh:mm:ss a" strings.
 */
public final class SqlTimeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
      @SuppressWarnings("unchecked") @Override public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson to try the next factory; only the exact java.sql.Time class
        // matches.
        return type.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
      }
    };

    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {}

    @Override public final Time read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      String s = in.nextString();
      // The lock covers both parse and the time-zone restore in finally, so another call never
      // sees the format partway through.
      synchronized (this) {
        TimeZone originalTimeZone = format.getTimeZone();
        try {
          return new Time(format.parse(s).getTime());
        } catch (ParseException e) {
          // Unparsable text becomes a JsonSyntaxException with the string and the reader's JSON
          // path.
          throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPath(), e);
        } finally {
          format.setTimeZone(originalTimeZone);
        }
      }
    }

    @Override public final void write(JsonWriter out, Time t) throws IOException {
      if (t == null) {
        out.nullValue();
      } else {
        synchronized (this) {
          // Only hour, minute, second and the marker are written; milliseconds and the date part
          // are dropped.
          out.value(format.format(t));
        }
      }
    }
  }
