package app.sync2;

import app.concurrent.StringConcatUtils;
import pos.ui.PosMenuFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ConnectionFailureLambda implements Function0 {
  public final int kind;
  public final Object value;

  public ConnectionFailureLambda(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    // Kind 0 logs an exception's simple class name and message. Kind 1 closes a PosMenuFragment,
    // kind 2 returns zero; nothing creates another kind (it read a library's routing call).
    switch (this.kind) {
      case 0:
        // The value must be an Exception, not just any Throwable, or the cast fails.
        Throwable exception = (Exception) this.value;
        Class<?> exceptionClass = exception.getClass();
        return StringConcatUtils.concat("Connection failed (", Reflection.getOrCreateKotlinClass(exceptionClass).getSimpleName(), "): ", exception.getMessage());
      case 1:
        PosMenuFragment fragment = (PosMenuFragment) this.value;
        fragment.close(false, false);
        return Unit.INSTANCE;
      case 2:
        return 0L;
      default:
        throw new IllegalArgumentException("kind " + kind);
    }
  }
}
