/*
 * A no-argument function that does nothing and always returns the shared Unit instance.
 */
package app.sync2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpLambda implements Function0<Unit> {
  @Override
  public final Unit invoke() {
    return Unit.INSTANCE;
  }
}
