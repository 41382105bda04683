/*
 * Stream and list helpers, plus JSON rendering for log output.
 */
package app.logging

import java.io.InputStream
import java.util.Arrays
import java.util.regex.Pattern

object StreamUtils {

  private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 8

  private val logger = LoggerFactory.create {}

  val WHITESPACE: Pattern = Pattern.compile("\\s+")

  // Reads the whole stream in chunks and joins them into one array.
  fun readBytes(stream: InputStream): ByteArray {
    // Upper bound on the bytes still to read. Each read call is capped by it.
    var remaining = Integer.MAX_VALUE
    var first: ByteArray? = null
    var list: ArrayList<ByteArray>? = null
    var done = 0
    var n: Int
    do {
      val capacity = minOf(remaining, DEFAULT_BUFFER_SIZE)
      val buf = ByteArray(capacity)
      var nread = 0
      // Fills the chunk until it is full or read returns 0 or -1.
      while (stream.read(buf, nread, minOf(capacity - nread, remaining)).also { n = it } > 0) {
        nread += n
        remaining -= n
      }
      if (nread > 0) {
        // Throws before the total would pass MAX_ARRAY_SIZE.
        if (MAX_ARRAY_SIZE - done < nread) {
          throw OutOfMemoryError("Required array size too large")
        }
        done += nread
        // A single chunk is kept without a list, so a short stream needs at most one copy.
        if (first == null) {
          first = buf
        } else {
          if (list == null) {
            list = arrayListOf()
            list.add(first)
          }
          list.add(buf)
        }
      }
    } while (n >= 0 && remaining > 0)
    // A single full chunk is returned as is, a partly filled one is trimmed to done, and an empty
    // stream gives an empty array.
    if (list == null) {
      return if (first == null) ByteArray(0) else if (first.size == done) first else Arrays.copyOf(
        first,
        done
      )
    }

    val out = ByteArray(done)
    var off = 0
    var left = done
    for (next in list) {
      // For a 20000-byte stream the chunks hold 8192, 8192 and 3616 bytes, so the last copy takes
      // min(8192, 3616) = 3616 bytes.
      val count = minOf(next.size, left)
      System.arraycopy(next, 0, out, off, count)
      off += count
      left -= count
    }
    return out
  }

  /**
   * Returns null for both a null list and an empty list.
   */
  fun <T> List<T>?.nonEmptyOrNull(): List<T>? {
    if (this == null || this.isEmpty()) {
      return null
    }
    return this
  }

  fun Any.toLogString(): String {
    return ExceptionMatcher.logMapper.toJson(this)
  }

}

// The same JSON form for callers outside StreamUtils.
fun Any.toLogString(): String = ExceptionMatcher.logMapper.toJson(this)
