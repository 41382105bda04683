package app.sync2;

import app.sync.SyncManager;

public class ClientModeStub {
    @SuppressWarnings("unused")
    public final long timeout;
    @SuppressWarnings("unused")
    public final long startTime;

    /**
     * Always throws, whatever the arguments, so callers must be ready to handle the exception
     * instead of a result.
     */
    public Object handleClientRequest(
            SyncManager context,
            String resourceId,
            FrameSender sender,
            String connectionId,
            ConnectionHandler handler
    ) throws Exception {

        throw new Exception("Client mode is NOT enabled on this device");
    }

    /**
     * The client of a connection this device opened to url: it authenticates and subscribes
     * once its session runs.
     */
    public io.ralvenor.net.WSSyncClient handleClientRequest(
            SyncManager context,
            String url,
            FrameSender sender,
            String connectionId
    ) {
        return new io.ralvenor.net.WSSyncClient(context, sender, url, connectionId, context.getDebugTag(), getAuthentication(), true);
    }

    /** The authentication sent in AUTH (empty: none). */
    public String getAuthentication() {
        return "";
    }

    /** The ping interval of a session, in ms. */
    public long getInterval() {
        return startTime;
    }

    public ClientModeStub(long timeout, long startTime) {
        this.timeout = timeout;
        this.startTime = startTime;
    }
}
