/*
 * Decodes a general-purpose data field from a bit stream into text, switching between three
 * encodation modes: numeric digit pairs, alphanumeric and ISO/IEC 646. decodeSegment starts at a
 * bit position and dispatches on the shared state's mode. It appends characters to the reused
 * result buffer until an end code finishes the segment or a step consumes no bits. Mode latches
 * change state.mode, and because state is a field, a later segment resumes in the mode the
 * previous one left. decodeSegments chains segments, passing each segment's text through
 * ValueLookup and carrying a pending digit forward. readBits reads fixed-width big-endian values.
 */
package app.decode;

import bits.BitSource;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class BitStreamDecoder {
   /**
    * Holds the current bit position and mode. decodeSegment overwrites the position on each call
    * but never resets the mode.
    */
   public final DecodeState state;
   /**
    * A single buffer reused by every decodeSegment call and cleared at its start, so its text is
    * valid only until the next call.
    */
   public final StringBuilder result;
   public final BitSource bits;

   /**
    * Decoding always begins in numeric mode at bit 0.
    */
   public BitStreamDecoder(BitSource source) {
      DecodeState initialState = new DecodeState();
      initialState.position = 0;
      initialState.mode = DecodeState.Mode.NUMERIC;
      this.state = initialState;
      this.result = new StringBuilder();
      this.bits = source;
   }

   /**
    * Returns the position after the segment and its text. When numeric mode ends on a lone digit,
    * that digit comes back as the extra value. The initial text is prepended, letting
    * decodeSegments carry such a digit into the next segment.
    */
   public final DecodeResult decodeSegment(int from, String initial) throws FormatException {
      this.result.setLength(0);
      if (initial != null) {
         this.result.append(initial);
      }

      this.state.position = from;

      boolean done;
      StepResult stepResult;
      int position;
      // Each pass runs the current mode's step, which may switch the mode. The loop repeats while
      // a step moved the position without finishing and stops as soon as a step is done or
      // consumes nothing.
      do {
         position = this.state.position;
         DecodeState.Mode mode = this.state.mode;
         int available;
         boolean needMore;
         if (mode == DecodeState.Mode.ALPHA) {
            while(true) {
               needMore = false;
               // Checks whether a full alphanumeric character is available: a 5-bit code in 5..15
               // (digits and '$'), or a 6-bit code in 16..62.
               if (this.state.position + 5 <= this.bits.size) {
                  available = readBits(this.state.position, 5, this.bits);
                  if (available >= 5 && available < 16) {
                     needMore = true;
                  } else if (this.state.position + 6 <= this.bits.size) {
                     available = readBits(this.state.position, 6, this.bits);
                     if (available >= 16 && available < 63) {
                        needMore = true;
                     }
                  }
               }

               if (needMore) {
                  // Decode one alphanumeric character (5 or 6 bits)
                  int charPosition = this.state.position;
                  char value;
                  // 5-bit codes are tried first. 15 is '$', and for 5..14, adding 43 gives
                  // '0'..'9', e.g. 5 + 43 = 48 = '0'.
                  available = readBits(charPosition, 5, this.bits);
                  if (available == 15) {
                     value = '$';
                     charPosition += 5;
                  } else if (available >= 5 && available < 15) {
                     value = (char)(available + 43);
                     charPosition += 5;
                  } else {
                     available = readBits(charPosition, 6, this.bits);
                     if (available >= 32 && available < 58) {
                        // 6-bit codes 32..57 map to 'A'..'Z' by adding 33, e.g. 32 + 33 = 65 =
                        // 'A', and 58..62 map to punctuation.
                        value = (char)(available + 33);
                     } else {
                        switch(available) {
                        case 58:
                           value = '*';
                           break;
                        case 59:
                           value = ',';
                           break;
                        case 60:
                           value = '-';
                           break;
                        case 61:
                           value = '.';
                           break;
                        case 62:
                           value = '/';
                           break;
                        default:
                           throw new IllegalStateException("Decoding invalid alphanumeric value: " + available);
                        }
                     }

                     charPosition += 6;
                  }

                  CharStep charStep = new CharStep(value, charPosition);
                  this.state.position = charStep.position;
                  // '$' is an end code rather than text. It is not appended and finishes the
                  // segment, with the position just after it.
                  if (charStep.value == '$') {
                     stepResult = new StepResult(new DecodeResult(this.state.position, this.result.toString()), true);
                     break;
                  }

                  // After appending, the inner loop keeps reading characters in this mode until
                  // '$' or a non-character pattern.
                  this.result.append(charStep.value);
               } else {
                  // Without a full character, three zero bits latch back to numeric mode and
                  // consume those 3 bits.
                  int latchPosition = this.state.position;
                  int end = latchPosition + 3;
                  if (end <= this.bits.size) {
                     boolean innerStop = false;

                     while(latchPosition < end && !innerStop) {
                        if (this.bits.get(latchPosition)) {
                           innerStop = true;
                        } else {
                           ++latchPosition;
                        }
                     }

                     if (!innerStop) {
                        this.state.position += 3;
                        this.state.mode = DecodeState.Mode.NUMERIC;
                        stepResult = new StepResult((DecodeResult)null, false);
                        break;
                     }
                  }

                  // Otherwise, the pattern 00100 switches to ISO/IEC 646 and skips 5 bits, clamped
                  // to the stream size. If neither pattern matches, the step consumes nothing and
                  // the outer loop stops.
                  if (this.isTerminatorAt(this.state.position)) {
                     if (this.state.position + 5 < this.bits.size) {
                        this.state.position += 5;
                     } else {
                        this.state.position = this.bits.size;
                     }

                     this.state.mode = DecodeState.Mode.ISO_IEC_646;
                  }

                  stepResult = new StepResult((DecodeResult)null, false);
                  break;
               }
            }

            done = stepResult.done;
         } else if (mode == DecodeState.Mode.ISO_IEC_646) {
            while(true) {
               needMore = false;
               // Checks whether a full ISO/IEC 646 character is available: a 5-bit code in 5..15,
               // a 7-bit code in 64..115, or an 8-bit code in 232..252.
               if (this.state.position + 5 <= this.bits.size) {
                  available = readBits(this.state.position, 5, this.bits);
                  if (available >= 5 && available < 16) {
                     needMore = true;
                  } else if (this.state.position + 7 <= this.bits.size) {
                     available = readBits(this.state.position, 7, this.bits);
                     if (available >= 64 && available < 116) {
                        needMore = true;
                     } else if (this.state.position + 8 <= this.bits.size) {
                        available = readBits(this.state.position, 8, this.bits);
                        if (available >= 232 && available < 253) {
                           needMore = true;
                        }
                     }
                  }
               }

               if (needMore) {
                  // Decode one ISO/IEC 646 character (5, 7 or 8 bits)
                  int charPosition = this.state.position;
                  char value;
                  available = readBits(charPosition, 5, this.bits);
                  if (available == 15) {
                     value = '$';
                     charPosition += 5;
                  } else if (available >= 5 && available < 15) {
                     value = (char)(available + 43);
                     charPosition += 5;
                  } else {
                     available = readBits(charPosition, 7, this.bits);
                     // 7-bit codes 64..89 give 'A'..'Z' (64 + 1 = 65) and 90..115 give 'a'..'z'
                     // (90 + 7 = 97).
                     if (available >= 64 && available < 90) {
                        value = (char)(available + 1);
                        charPosition += 7;
                     } else if (available >= 90 && available < 116) {
                        value = (char)(available + 7);
                        charPosition += 7;
                     } else {
                        // 8-bit codes 232..252 map to punctuation and space, and any other value
                        // raises FormatException.
                        switch(readBits(charPosition, 8, this.bits)) {
                        case 232:
                           value = '!';
                           break;
                        case 233:
                           value = '"';
                           break;
                        case 234:
                           value = '%';
                           break;
                        case 235:
                           value = '&';
                           break;
                        case 236:
                           value = '\'';
                           break;
                        case 237:
                           value = '(';
                           break;
                        case 238:
                           value = ')';
                           break;
                        case 239:
                           value = '*';
                           break;
                        case 240:
                           value = '+';
                           break;
                        case 241:
                           value = ',';
                           break;
                        case 242:
                           value = '-';
                           break;
                        case 243:
                           value = '.';
                           break;
                        case 244:
                           value = '/';
                           break;
                        case 245:
                           value = ':';
                           break;
                        case 246:
                           value = ';';
                           break;
                        case 247:
                           value = '<';
                           break;
                        case 248:
                           value = '=';
                           break;
                        case 249:
                           value = '>';
                           break;
                        case 250:
                           value = '?';
                           break;
                        case 251:
                           value = '_';
                           break;
                        case 252:
                           value = ' ';
                           break;
                        default:
                           throw FormatException.getFormatInstance();
                        }

                        charPosition += 8;
                     }
                  }

                  CharStep charStep = new CharStep(value, charPosition);
                  this.state.position = charStep.position;
                  if (charStep.value == '$') {
                     stepResult = new StepResult(new DecodeResult(this.state.position, this.result.toString()), true);
                     break;
                  }

                  this.result.append(charStep.value);
               } else {
                  // The same latches as alphanumeric mode apply here: three zero bits return to
                  // numeric mode.
                  int latchPosition = this.state.position;
                  int end = latchPosition + 3;
                  if (end <= this.bits.size) {
                     boolean innerStop = false;

                     while(latchPosition < end && !innerStop) {
                        if (this.bits.get(latchPosition)) {
                           innerStop = true;
                        } else {
                           ++latchPosition;
                        }
                     }

                     if (!innerStop) {
                        this.state.position += 3;
                        this.state.mode = DecodeState.Mode.NUMERIC;
                        stepResult = new StepResult((DecodeResult)null, false);
                        break;
                     }
                  }

                  // Here the 00100 pattern switches to alphanumeric mode instead of ISO/IEC 646.
                  if (this.isTerminatorAt(this.state.position)) {
                     if (this.state.position + 5 < this.bits.size) {
                        this.state.position += 5;
                     } else {
                        this.state.position = this.bits.size;
                     }

                     this.state.mode = DecodeState.Mode.ALPHA;
                  }

                  stepResult = new StepResult((DecodeResult)null, false);
                  break;
               }
            }

            done = stepResult.done;
         } else {
            while(true) {
               boolean stillNumeric;
               // With at least 7 bits left, the position stays numeric unless its first four bits
               // are all zero, because 0000 is the latch out of numeric mode. With fewer than 7
               // bits left, it stays numeric only if 4 bits remain.
               if (this.state.position + 7 <= this.bits.size) {
                  int index = this.state.position;
                  while(index < this.state.position + 3 && !this.bits.get(index)) {
                     ++index;
                  }

                  stillNumeric = index < this.state.position + 3 || this.bits.get(this.state.position + 3);
               } else {
                  stillNumeric = this.state.position + 4 <= this.bits.size;
               }

               available = this.bits.size;
               if (stillNumeric) {
                  PairValue pair;
                  // Near the end, a 4-bit value stands for a single digit: 0 means no digit and
                  // any other value v means digit v - 1, e.g. 0101 = 5 gives 4. The position then
                  // jumps to the stream size.
                  if (this.state.position + 7 > available) {
                     int fourBits = readBits(this.state.position, 4, this.bits);
                     if (fourBits == 0) {
                        pair = new PairValue(available, 10, 10);
                     } else {
                        pair = new PairValue(available, fourBits - 1, 10);
                     }
                  } else {
                     // A 7-bit value minus 8 encodes two base-11 digits, where 10 means "no
                     // digit". For example, 0011000 = 24 gives 16, which is first 1 and second 5,
                     // so the text grows by "15".
                     int sevenBits = readBits(this.state.position, 7, this.bits) - 8;
                     pair = new PairValue(this.state.position + 7, sevenBits / 11, sevenBits % 11);
                  }

                  this.state.position = pair.position;
                  // A first value of 10 ends the segment. If the second value is a real digit, it
                  // is returned as the extra value instead of being appended.
                  if (pair.first == 10) {
                     if (pair.second == 10) {
                        stepResult = new StepResult(new DecodeResult(pair.position, this.result.toString()), true);
                     } else {
                        stepResult = new StepResult(new DecodeResult(pair.position, pair.second, this.result.toString()), true);
                     }
                  } else {
                     this.result.append(pair.first);
                     // Two real digits are appended and the loop reads the next pair without going
                     // back to the outer loop.
                     if (pair.second != 10) {
                        this.result.append(pair.second);
                        continue;
                     }

                     // A digit followed by 10 is appended, and then the segment ends.
                     stepResult = new StepResult(new DecodeResult(this.state.position, this.result.toString()), true);
                  }
               } else {
                  // Up to four zero bits, or zeros running to the end of the stream, latch to
                  // alphanumeric mode. The position advances 4 bits even when fewer remain.
                  int latchPosition = this.state.position;
                  if (latchPosition + 1 <= available) {
                     int i = 0;
                     while(i < 4 && i + latchPosition < available && !this.bits.get(i + latchPosition)) {
                        ++i;
                     }

                     if (i >= 4 || i + latchPosition >= available) {
                        this.state.mode = DecodeState.Mode.ALPHA;
                        this.state.position += 4;
                     }
                  }

                  stepResult = new StepResult((DecodeResult)null, false);
               }

               // Apart from the continue after a full pair, the numeric branch makes exactly one
               // step per outer pass.
               done = stepResult.done;
               break;
            }
         }
      } while((position != this.state.position || done) && !done);

      // The extra digit is reported only when the final step ended with one. A step that consumed
      // nothing leaves the result null, which gives a plain result.
      return stepResult.result != null && stepResult.result.hasExtra ? new DecodeResult(this.state.position, stepResult.result.extra, this.result.toString()) : new DecodeResult(this.state.position, this.result.toString());
   }

   /**
    * Returns true when the next bits match 00100. Bits past the end are not checked, so a stream
    * ending in "001" also matches, while no remaining bits gives false.
    */
   public final boolean isTerminatorAt(int position) {
      if (position + 1 > this.bits.size) {
         return false;
      } else {
         for(int i = 0; i < 5 && i + position < this.bits.size; ++i) {
            if (i == 2) {
               if (!this.bits.get(position + 2)) {
                  return false;
               }
            } else if (this.bits.get(i + position)) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * Decodes segments one after another, each starting where the last ended with any carried digit
    * as its initial text. Non-null ValueLookup results are appended to initialResult. Decoding
    * stops when a segment does not advance the position, and the method returns everything in
    * initialResult, including what it held before the call.
    */
   public final String decodeSegments(int startIndex, StringBuilder initialResult) throws NotFoundException, FormatException {
      String initial = null;

      while(true) {
         DecodeResult result = this.decodeSegment(startIndex, initial);
         String lookup = ValueLookup.lookup(result.text);
         if (lookup != null) {
            initialResult.append(lookup);
         }

         if (result.hasExtra) {
            // A pending digit becomes the first character of the next segment's text, and without
            // one the next segment starts empty.
            initial = String.valueOf(result.extra);
         } else {
            initial = null;
         }

         // No progress means the stream is exhausted or stuck, so this check is the loop's only
         // exit.
         if (startIndex == result.position) {
            return initialResult.toString();
         }

         startIndex = result.position;
      }
   }

   /**
    * Reads bitsRequired bits starting at start, most significant bit first. For example, bits
    * 1,0,1 with a width of 3 set 4 and 1, giving 5.
    */
   public static int readBits(int start, int bitsRequired, BitSource source) {
      int val = 0;

      for(int i = 0; i < bitsRequired; ++i) {
         if (source.get(start + i)) {
            val |= 1 << bitsRequired - i - 1;
         }
      }

      return val;
   }
}
