/*
 * Checks UTF-8 in a byte range using signed byte limits. validateUtf8 hands a sequence cut off at
 * limit to partialUtf8, which, with combineTwoBytes, packs the lead and the available continuation
 * bytes into one int by XOR with 8- and 16-bit shifts.
 */
package app.utf8;

import com.google.android.gms.internal.measurement.J5_2;

import java.util.List;

import o2.W0_2;
import o2.Z0_2;

public final class Utf8Validator implements W0_2 {
    public static int combineTwoBytes(int byte1, int byte2) {
      if (byte1 <= -12 && byte2 <= -65) {
        return byte1 ^ (byte2 << 8);
      }

      return -1;
    }

    // Encodes the bytes of an incomplete trailing sequence, or returns -1 if they are already malformed.
    public static int partialUtf8(byte[] bytes, int index, int limit) {
      int leadIndex = index - 1;
      int lead = bytes[leadIndex];
      int remaining = limit - index;
      if (remaining == 0) {
        return (lead > -12) ? -1 : lead;
      }
      if (remaining == 1) {
        return combineTwoBytes(lead, bytes[index]);
      }
      if (remaining == 2) {
        byte second = bytes[index];
        byte third = bytes[index + 1];
        return (lead > -12 || second > -65 || third > -65) ? -1 : (lead ^ (second << 8)) ^ (third << 16);
      }
      throw new AssertionError();
    }

    // Returns 0 for well-formed UTF-8, -1 for malformed input, or the state of an incomplete trailing sequence.
    public static int validateUtf8(byte[] bytes, int index, int limit) {
      // Non-negative bytes are ASCII, so they are skipped quickly and an all-ASCII range returns 0
      // before the main loop.
      while (index < limit && bytes[index] >= 0) {
        index++;
      }
      if (index >= limit) {
        return 0;
      }
      while (index < limit) {
        int next = index + 1;
        byte lead = bytes[index];
        if (lead < 0) {
          if (lead < -32) {
            if (next >= limit) {
              return lead;
            }
            // Below -62 rules out continuation bytes and the overlong leads 0xC0 and 0xC1; the
            // second byte must be at most -65 (0xBF), the top of the continuation range.
            if (lead < -62 || bytes[next] > -65) {
              return -1;
            }
            index += 2;
          } else if (lead < -16) {
            if (next >= limit - 1) {
              return partialUtf8(bytes, next, limit);
            }
            byte second = bytes[next];
            // After lead -32 (0xE0) a second byte below -96 would be overlong; after -19 (0xED)
            // one at or above -96 would encode a surrogate.
            if (second > -65 || ((lead == -32 && second < -96) || (lead == -19 && second >= -96))) {
              return -1;
            }
            if (bytes[index + 2] > -65) {
              return -1;
            }
            index += 3;
          } else {
            if (next >= limit - 2) {
              return partialUtf8(bytes, next, limit);
            }
            byte second = bytes[next];
            // One test checks lead and second together: lead -16 with second -112 sums to 0,
            // shifts to 0, and passes, while second -128 sums to -16, shifts to -1, and fails as
            // overlong.
            if ((((lead << 28) + (second + 112)) >> 30) != 0 || second > -65) {
              return -1;
            }
            if (bytes[index + 2] > -65) {
              return -1;
            }
            if (bytes[index + 3] > -65) {
              return -1;
            }
            index += 4;
          }
        } else {
          index = next;
        }
      }
      return 0;
    }

    @Override
    public Object zza() {
      List list = Z0_2.a;
      return J5_2.b.get().zzJ();
    }
  }
