package app.sync2;



import kotlin.jvm.functions.Function0;

public final class ShutdownLambda implements Function0 {
  public final int kind;
  public final Object value;

  public ShutdownLambda(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    // Kind 0 expects a WebSocketManager.Session and logs its session id; other kinds were Ktor's
    // own and nothing here creates them.
    switch (this.kind) {
      case 0:
        WebSocketManager.Session session = (WebSocketManager.Session) this.value;
        return "Shutdown " + session.getSessionId();
      default:
        throw new IllegalArgumentException("kind");
    }
  }
}
