package app.sync2;


import kotlin.jvm.functions.Function0;

public final class PingFinishedLogger implements Function0 {
  public final int kind;

  public PingFinishedLogger(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    // Kind 0 returns a fixed finished message; nothing creates other kinds.
    switch (this.kind) {
      case 0:
        return "Pingger Finished";
      default:
        throw new IllegalArgumentException("kind " + kind);
    }
  }
}
