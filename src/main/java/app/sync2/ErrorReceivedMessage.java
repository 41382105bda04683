package app.sync2;



import kotlin.jvm.functions.Function0;

public final class ErrorReceivedMessage implements Function0 {
  public final int kind;
  public final Object error;

  /**
   * The constructor takes the error before the kind. Kind 0 needs a WSMessage, whose payload is
   * logged. Other kinds were Ktor's own; nothing here creates them.
   */
  public ErrorReceivedMessage(Object error, int kind) {
    this.kind = kind;
    this.error = error;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        WSMessage wsMessage = (WSMessage) this.error;
        return "Received Error: " + wsMessage.getPayload();
      default:
        throw new IllegalArgumentException("kind");
    }
  }
}
