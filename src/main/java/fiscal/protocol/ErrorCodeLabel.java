/*
 * Joins prefix and number: prefixed(7, "E") gives "E7".
 */
package fiscal.protocol;

final class ErrorCodeLabel {

   static String prefixed(int number, String prefix) {
      return prefix + number;
   }
}
