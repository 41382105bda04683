package app.sync2;

import io.ktor.http.CookieDateParser;

import kotlin.jvm.functions.Function0;

public final class PingFinishedLogger implements Function0 {
  public final int kind;

  public PingFinishedLogger(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    // Kind 0 returns a fixed finished message. Other kinds delegate to CookieDateParser.a.
    switch (this.kind) {
      case 0:
        return "Pingger Finished";
      default:
        return CookieDateParser.a();
    }
  }
}
