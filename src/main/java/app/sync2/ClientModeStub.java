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

    public ClientModeStub(long timeout, long startTime) {
        this.timeout = timeout;
        this.startTime = startTime;
    }
}
