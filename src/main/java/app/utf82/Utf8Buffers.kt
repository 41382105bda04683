package app.utf82

import app.text.Utf8Decoder
import kotlin.math.min

/**
 * Utilities for reading and writing UTF-8 strings on [Buffer]s and [SuspendSessionSource]s.
 */
@Suppress("NOTHING_TO_INLINE")
object Utf8Buffers {

  /**
   * Precondition: source holds at least byteCount bytes. A zero count returns "" before the head
   * is read, so an empty buffer is fine then.
   */
  fun readString(
    source: Buffer,
    byteCount: Long,
  ): String {
    if (byteCount == 0L) return ""
    var headSegment = source.head ?: error("Unreacheable")
    if (headSegment.readableSize() >= byteCount) {
      // If we can satisfy this request from the first segment, decode it directly.
      val string = Utf8Decoder.decode(
        headSegment.pos,
        headSegment.limit.coerceAtMost(headSegment.pos + byteCount.toInt()),
        headSegment.data
      )
      // Skip only after decoding, since skipping can recycle the head segment whose bytes are
      // being read.
      source.skip(byteCount)
      return string
    }

    // If the string spans multiple segments, delegate to readByteArray().
    val data = SourceBytes.readByteArray(source, byteCount.toInt())
    return Utf8Decoder.decode(0, data.size, data)
  }

  fun readAllString(
    source: SuspendSessionSource
  ): String {
    // Asks for Long.MAX_VALUE bytes so the whole source is buffered before the buffered size is
    // read.
    source.request(Long.MAX_VALUE)
    return readString(source.buffer, source.buffer.size)
  }

  fun writeString(
    sink: CertificateOptions,
    string: String,
    beginIndex: Int,
    endIndex: Int,
  ): Unit = with(sink) {
    BufferChecks.checkBounds(string.length, beginIndex, endIndex)

    var index = beginIndex
    while (index < endIndex) {
      val c = string[index]

      if (c < '\u0080') {
        val tail = buffer.writableSegment(1)
        // Offset that maps a string index to its byte slot. Example: limit 100, index 5 gives 95,
        // so string[5] goes to data[100].
        val segmentOffset = tail.limit - index
        // The run stops at endIndex or when the tail segment is full, whichever comes first.
        val runLimit = min(endIndex, tail.writableSize() + index)

        // Emit a 7-bit character with 1 byte.
        val data = tail.data
        data[segmentOffset + index++] = c.code.toByte() // 0xxxxxxx

        // Fast-path contiguous runs of ASCII characters.
        while (index < runLimit) {
          val curChar = string[index]
          if (curChar >= '\u0080') break
          data[segmentOffset + index++] = curChar.code.toByte() // 0xxxxxxx
        }

        // Number of bytes written in this run.
        val runSize = index + segmentOffset - tail.limit
        if (runSize == 1) {
          tail.limit++
          buffer.size += 1
        } else {
          check(!(runSize < 0 || runSize > tail.writableSize())) { "Invalid number of bytes written: $runSize. Should be in 0..${tail.writableSize()}" }
          if (runSize != 0) {
            tail.limit += runSize
            buffer.size += runSize
          } else if (SegmentRecycler.compact(tail)) {
            buffer.emitCompleteSegments()
          }
        }
      } else if (c < '\u0800') {
        // Example: 'é' (0xE9) is written as 0xC3 0xA9.
        val tail = buffer.writableSegment(2)
        /* ktlint-disable no-multi-spaces */
        tail.data[tail.limit    ] = (c.code shr 6 or 0xc0).toByte() // 110xxxxx
        tail.data[tail.limit + 1] = (c.code and 0x3f or 0x80).toByte() // 10xxxxxx
        /* ktlint-enable no-multi-spaces */
        tail.limit += 2
        buffer.size += 2

        index++
      } else if (c.isSurrogate()) {
        // UTF-16 surrogate: look at the following character.
        val low = if (index + 1 < endIndex) string[index + 1] else 0.toChar()
        // A lone low surrogate, or a high one not followed by a low one (or at endIndex), becomes
        // a single '?'.
        if (c > '\uDBFF' || low < '\uDC00' || low >= '\uE000') {
          // Emit '?'.
          buffer.writeByte('?'.code.toByte())
          index++
          continue
        }

        // Combine the surrogate pair into one code point and emit it with 4 bytes.
        val codePoint = 0x010000 + ((c.code and 0x03FF shl 10) or (low.code and 0x03FF))
        val tail = buffer.writableSegment(4)
        /* ktlint-disable no-multi-spaces */
        tail.data[tail.limit    ] = (codePoint shr 18 or 0xf0).toByte() // 11110xxx
        tail.data[tail.limit + 1] = ((codePoint shr 12 and 0x3f) or 0x80).toByte() // 10xxxxxx
        tail.data[tail.limit + 2] = (codePoint shr 6 and 0x3f or 0x80).toByte() // 10xxyyyy
        tail.data[tail.limit + 3] = (codePoint and 0x3f or 0x80).toByte() // 10yyyyyy
        /* ktlint-enable no-multi-spaces */
        tail.limit += 4
        buffer.size += 4

        // Both chars of the pair are consumed.
        index += 2
      } else {
        // 3 bytes: Normal UTF-8 character.
        val tail = buffer.writableSegment(3)
        (tail.data[tail.limit    ]) = (c.code shr 12 or 0xe0).toByte() // 1110xxxx
        (tail.data[tail.limit + 1]) = ((c.code shr 6 and 0x3f) or 0x80).toByte() // 10xxxxxx
        (tail.data[tail.limit + 2]) = ((c.code and 0x3f) or 0x80).toByte() // 10yyyyyy
        tail.limit += 3
        buffer.size += 3

        index++
      }
    }

    // Called once after the whole range, not after each character.
    sink.hintEmit()
  }

}
