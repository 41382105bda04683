/*
 * Callbacks for a sync client that connects with user and device ids, disconnects, or reports a
 * revision mismatch.
 */
package app.sync2;

import io.ralvenor.net.WSSyncClient;

public interface ClientListener {
    void onClientConnect(WSSyncClient client, String userId, String deviceId);
    void onClientDisconnect(WSSyncClient client);
    void onIncompatibleVersion(String expectedRev, String incompatibleRev, int error);
}
