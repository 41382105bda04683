// Stand-in for the ACS Bluetooth reader SDK: a CCID command waiting for its response.
package com.acs.bluetooth;

public class CcidCommand {
    private final byte messageType;
    private final byte responseType;
    private final byte sequenceNumber;

    public CcidCommand(byte messageType, byte responseType, byte sequenceNumber) {
        this.messageType = messageType;
        this.responseType = responseType;
        this.sequenceNumber = sequenceNumber;
    }

    public byte getMessageType() { return messageType; }
    public byte getResponseType() { return responseType; }
    public byte getSequenceNumber() { return sequenceNumber; }
}
