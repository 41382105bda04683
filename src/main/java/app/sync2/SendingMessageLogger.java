/*
 * Builds a log line for a message sent to a client, with the client id, the message id and the
 * keys of the client's subscriptions.
 */
package app.sync2;


import io.ralvenor.net.WSSyncClient;

import kotlin.jvm.functions.Function0;

public final class SendingMessageLogger implements Function0 {
  public final WSSyncClient client;
  public final long messageId;

  public SendingMessageLogger(WSSyncClient client, long messageId) {
    this.client = client;
    this.messageId = messageId;
  }

  @Override
  public final Object invoke() {
    // A tab separates the message id from the subscription key set, which is printed in the set's
    // own toString format.
    return "Sending Message (" + client.getId() + "): " + messageId + "\t" + client.getSubscriptions().keySet();
  }
}
