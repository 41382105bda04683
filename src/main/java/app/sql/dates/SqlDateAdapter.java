/*
 * Gson adapter that maps java.sql.Date to and from strings of month abbreviation, day and year.
 * The static factory supplies a fresh adapter when Gson asks for exactly java.sql.Date; each
 * adapter owns one SimpleDateFormat that read and write use only under the instance lock, since
 * that class is not thread-safe.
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
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Type adapter that reads and writes {@link java.sql.Date} values as "MMM d, yyyy" strings.
 */
public final class SqlDateAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
      @SuppressWarnings("unchecked") @Override public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson this factory does not handle the type, so it tries the next
        // one; subclasses of java.sql.Date do not match.
        return type.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
      }
    };

    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {}

    @Override public final Date read(JsonReader in) throws IOException {
      // JSON null is consumed and mapped to a Java null, so it never reaches the parser.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      String s = in.nextString();
      synchronized (this) {
        TimeZone originalTimeZone = format.getTimeZone();
        try {
          return new Date((format.parse(s)).getTime());
        } catch (ParseException e) {
          // Unparsable text becomes a JsonSyntaxException carrying the string and the reader's
          // JSON path.
          throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPath(), e);
        } finally {
          format.setTimeZone(originalTimeZone);
        }
      }
    }

    @Override public final void write(JsonWriter out, Date t) throws IOException {
      if (t == null) {
        out.nullValue();
      } else {
        synchronized (this) {
          // Only month, day and year are written, so the time of day is not kept.
          out.value(format.format(t));
        }
      }
    }
  }
