package app.printer;

import kotlin.jvm.functions.Function3;

public final class ConstantResultFunction implements Function3 {
  /**
   * Returned unchanged by every invoke call; null is not rejected.
   */
  public final String result;

  public ConstantResultFunction(String result) {
      this.result = result;
   }

  // Ignores its arguments and always returns the fixed result.
  @Override
  public Object invoke(Object first, Object input, Object output) {
      return this.result;
   }
}
