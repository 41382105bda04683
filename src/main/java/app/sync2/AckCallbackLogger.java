package app.sync2;



import kotlin.jvm.functions.Function0;

public final class AckCallbackLogger implements Function0 {
  public final int kind;
  public final Object value;

  public AckCallbackLogger(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    // Kind 0 expects a WSMessage and logs its action and id; other kinds were Ktor's own and
    // nothing here creates them. Other value types throw ClassCastException.
    switch (this.kind) {
      case 0:
        WSMessage wsMessage = (WSMessage) this.value;
        return "Firing Ack Callback: " + wsMessage.getAction() + " " + wsMessage.getId();
      default:
        throw new IllegalArgumentException("kind");
    }
  }
}
