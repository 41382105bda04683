/*
 * Builds a log line for an action index that has no matching message type, and lists the types
 * that exist.
 */
package app.sync2;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class InvalidActionMessage implements Function0<String> {
  public final int actionIndex;
  public final MessageType[] actions;

  public InvalidActionMessage(int actionIndex, MessageType[] actions) {
    this.actionIndex = actionIndex;
    this.actions = actions;
  }

  /**
   * A byte index is widened with sign extension, so byte -1 is logged as -1 and not as 255.
   */
  public InvalidActionMessage(byte actionIndex, MessageType[] actions) {
    this((int) actionIndex, actions);
  }

  @Override
  public final String invoke() {
    // Arrays.toString prints the types in brackets, and it prints "null" when the array is null.
    return "Invalid action index " + actionIndex + ". Available: " + Arrays.toString(actions);
  }
}
