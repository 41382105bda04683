/*
 * Drives a Bluetooth smart card reader over GATT. It wraps CCID-style commands in framed packets,
 * which are AES-encrypted once authenticated, and passes the replies to listeners. Each outgoing
 * request takes a sequence number from commandSeq and is recorded in mCcidQueue. It is then built
 * by buildFrame, wrapped by buildSecureFrame and queued on mBtQueue through sendSecureCommand.
 * Incoming notifications enter handleResponse: assembleFrame joins 20-byte fragments,
 * parseResponse checks, decrypts and decodes the frame, and matchesPendingCommand pairs it with a
 * queued command whose message type picks the listener. A mutual authentication over escape
 * commands derives the session key that turns on encryption, while APDUs over 256 bytes are sent
 * in chunks tracked by transmitState.
 */
package com.obvario.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.acs.bluetooth.BluetoothReader;
import com.acs.bluetooth.BtCommand;
import com.acs.bluetooth.CcidCommand;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps per-connection protocol state in fields shared by the request methods and the GATT
 * callbacks: the sequence counter, the fragment buffer and the APDU chunking fields. Base-class
 * members such as the queues, listeners, keys, authState and notificationsEnabled are used
 * directly.
 */
public class Acr1255uj1Reader extends BluetoothReader {

    /**
     * Defines listener interface for battery level changes.
     */
    public interface OnBatteryLevelChangeListener {

        /**
         * Called when a new battery level value is sent from Android Bluetooth
         * Smart Reader using the notification mechanism.
         *
         * @param reader        the Android Bluetooth Smart Reader that sends the
         *                      response.
         * @param batteryLevels the battery level value indicates the device's battery
         *                      level in percentage.
         */
        void onBatteryLevelChange(BluetoothReader reader, int batteryLevels);
    }

    /**
     * Defines listener interface for battery level available.
     */
    public interface OnBatteryLevelAvailableListener {

        /**
         * Called when the device's battery level value is available.
         *
         * @param reader        the Android Bluetooth Smart Reader that sends the
         *                      response.
         * @param batteryLevels the battery level value indicates the device's battery
         *                      level in percentage.
         * @param errorCode     the error code. The value will be 0 on success.
         */
        void onBatteryLevelAvailable(BluetoothReader reader, int batteryLevels, int errorCode);
    }

    /**
     * Defines transmit states.
     */
    public static final class TransmitState {
        /**
         * No chunked APDU exchange is in progress; processTransmitState then returns an empty
         * result, so an XfrBlock reply in this state is not reported.
         */
        public static final int STATE_IDLE = 1;
        /**
         * Set while chunks of an APDU longer than 256 bytes remain to be sent; each reply with
         * status 0x10 triggers the next chunk.
         */
        public static final int STATE_LONG_APDU = 2;
        /**
         * Set once the last piece of the APDU has been sent; reply data is then collected in
         * apduResponseBuffer until a completion status arrives.
         */
        public static final int STATE_SHORT_APDU = 3;
        private static final int[] stateValues = {STATE_IDLE, STATE_LONG_APDU, STATE_SHORT_APDU};

        /**
         * Prevent outside class to instantiate an instance of this class.
         */
        protected TransmitState() {
        }

        /**
         * Gets a copy of transmit states.
         *
         * @return a copy of transmit states.
         */
        public static int[] getStates() {
            // Returning a clone keeps callers from changing the shared array.
            return stateValues.clone();
        }
    }

    /**
     * Outcome of processTransmitState: bytes is non-null only when a whole APDU response has been
     * collected, and errorCode is non-zero when the exchange failed. Null bytes with error 0 means
     * another frame was just queued or no exchange was active.
     */
    public class ResponseResult {

        public byte[] bytes;
        public int errorCode;

        private ResponseResult() {
        }
    }

    private static final String TAG = "Acr1255uj1Reader";

    // UUIDs for Device Information service (DIS).
    static final UUID deviceInfoService = UUID
            .fromString("0000180A-0000-1000-8000-00805F9B34FB");
    static final UUID systemIdChar = UUID.fromString("00002A23-0000-1000-8000-00805F9B34FB");
    static final UUID modelNumberChar = UUID.fromString("00002A24-0000-1000-8000-00805F9B34FB");
    static final UUID serialNumberChar = UUID.fromString("00002A25-0000-1000-8000-00805F9B34FB");
    static final UUID firmwareRevisionChar = UUID
            .fromString("00002A26-0000-1000-8000-00805F9B34FB");
    static final UUID hardwareRevisionChar = UUID
            .fromString("00002A27-0000-1000-8000-00805F9B34FB");
    static final UUID manufacturerNameChar = UUID
            .fromString("00002A29-0000-1000-8000-00805F9B34FB");

    // UUIDs for Battery service (BAS).
    static final UUID batteryService = UUID.fromString("0000180F-0000-1000-8000-00805F9B34FB");
    static final UUID batteryLevelChar = UUID
            .fromString("00002A19-0000-1000-8000-00805F9B34FB");

    // UUIDs for the reader's vendor-specific service.
    private static UUID vendorService = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB");
    /**
     * Both vendor characteristics are looked up in discoverCharacteristics; the output one is
     * stored in outputUuid and added to notifyCharacteristics.
     */
    private static UUID vendorInputChar = UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB");
    private static UUID vendorOutputChar = UUID.fromString("0000FFF2-0000-1000-8000-00805F9B34FB");

    /**
     * Each row starts with a service UUID followed by the characteristic UUIDs that belong to it;
     * the constructors hand this table to the base class as serviceUuidTable.
     */
    private static final UUID[][] serviceTable = {
            {deviceInfoService, systemIdChar, modelNumberChar, serialNumberChar, firmwareRevisionChar,
                    hardwareRevisionChar, manufacturerNameChar},
            {batteryService, batteryLevelChar},
            {vendorService, vendorOutputChar, vendorInputChar},
    };

    /**
     * Escape payload that starts authentication; onAuthResponse recognises the matching reply by
     * 0xE1 at index 0 and 0x45 at index 3.
     */
    private static final byte[] authRequestCommand = {
            (byte) 0xE0, (byte) 0x00, (byte) 0x00, (byte) 0x45, (byte) 0x00
    };
    private static final byte[] authAckCommand = {
            (byte) 0xE1, (byte) 0x00, (byte) 0x00, (byte) 0x45, (byte) 0x00
    };
    /**
     * Five-byte header of the second authentication step; sendAuthChallenge appends 32 bytes of
     * transformed random data, and the reply is recognised by 0x46 at index 3.
     */
    private static final byte[] authMutualCommand = {
            (byte) 0xE0, (byte) 0x00, (byte) 0x00, (byte) 0x46, (byte) 0x00
    };
    private static final byte[] authStatusCommand = {
            (byte) 0xE1, (byte) 0x00, (byte) 0x00, (byte) 0x46
    };

    /**
     * Sequence number of the latest CCID command. Every request pre-increments it, so after
     * resetState stores 0xFF the first command carries 0x00, and as a byte it wraps from 0xFF back
     * to 0x00.
     */
    private byte commandSeq;

    /**
     * Collects the fragments of one incoming secure frame; it is reset whenever a new first
     * fragment arrives.
     */
    private ByteArrayOutputStream responseBuffer = new ByteArrayOutputStream();
    /**
     * Fragments still expected for the frame in responseBuffer; 0 means the next notification is
     * treated as the start of a new frame.
     */
    private int pendingFrames;
    /**
     * Expected size, 1 to 20, of the frame's final fragment; every earlier fragment must be
     * exactly 20 bytes.
     */
    private int lastFrameLength;

    private OnBatteryLevelAvailableListener batteryLevelAvailableListener;
    private OnBatteryLevelChangeListener batteryLevelChangeListener;

    private int transmitState = TransmitState.STATE_IDLE;
    /**
     * Holds the data of successive XfrBlock replies in short state until a completion status
     * arrives.
     */
    private ByteArrayOutputStream apduResponseBuffer = new ByteArrayOutputStream();
    /**
     * Private copy of the APDU being sent in chunks; apduOffset marks the next byte to send and
     * apduRemaining counts the bytes left.
     */
    private byte[] apduBuffer;
    private int apduRemaining;
    private int apduOffset;

    /**
     * Initializes a new instance of the Acr1255uj1Reader class.
     */
    public Acr1255uj1Reader() {

        // Initialize variables.
        serviceUuidTable = serviceTable;
        batteryLevelUuid = batteryLevelChar;
        outputUuid = vendorOutputChar;
        // Clears the queues and sets commandSeq to 0xFF, so the first command sent uses sequence
        // 0.
        resetState();
    }

    /**
     * Initializes a new instance of the Acr1255uj1Reader class with the
     * BluetoothGatt object and the Bluetooth GATT service list.
     *
     * @param bluetoothGatt     the Bluetooth GATT object
     * @param bluetoothServices the list of Bluetooth GATT services
     */
    public Acr1255uj1Reader(
            BluetoothGatt bluetoothGatt, List<BluetoothGattService> bluetoothServices) {

        super(bluetoothGatt, bluetoothServices);

        // Initialize variables.
        serviceUuidTable = serviceTable;
        batteryLevelUuid = batteryLevelChar;
        outputUuid = vendorOutputChar;
        resetState();
    }

    /**
     * Called for each notification. Returns false only while fragments of the current frame are
     * still missing. Returns true once a frame ends, even if it is then dropped for a bad
     * checksum, failed decryption, short data or no matching command. A valid frame is unwrapped,
     * decrypted when authenticated, checked, and passed to the listener chosen by its first byte
     * and the pending command's message type.
     */
    private boolean parseResponse(byte[] response) {

        if (assembleFrame(response) == false) {

            // The frame is not complete yet.
            return false;
        }

        // Finalize the response.
        finishFrame();

        // The secure frame is STX, two length bytes, payload, checksum and ETX, so a frame of five
        // bytes or fewer carries no payload.
        byte[] rawCcidOrEscapeResponse = responseBuffer.toByteArray();
        if (rawCcidOrEscapeResponse == null || rawCcidOrEscapeResponse.length <= 5) {
            return true;
        }

        // Calculate the checksum.
        byte xor = calculateChecksum(rawCcidOrEscapeResponse, 1,
                rawCcidOrEscapeResponse.length - 3);
        // The frame checksum sits just before ETX and covers the length bytes and payload.
        // Example: a 21-byte frame has its payload at indices 3 to 18 and its checksum at 19, and
        // the recomputation spans indices 1 to 18.
        if (xor != rawCcidOrEscapeResponse[rawCcidOrEscapeResponse.length - 2]) {

            // Invalid checksum.
            return true;
        }

        byte[] ccidOrEscapeResponse;
        // After authentication the payload is AES-decrypted with the session key. No padding is
        // stripped, so the plaintext may run past the declared data; later steps therefore go by
        // the length field, not the array size.
        if (authenticated) {

            byte[] cipher = new byte[rawCcidOrEscapeResponse.length - 5];
            System.arraycopy(rawCcidOrEscapeResponse, 3, cipher, 0, cipher.length);

            try {

                // Decrypt the data.
                ccidOrEscapeResponse = aesDecrypt(sessionKey, cipher);

            } catch (GeneralSecurityException e) {

                // Failed to decrypt the data.
                e.printStackTrace();
                return true;
            }
        } else {

            ccidOrEscapeResponse = new byte[rawCcidOrEscapeResponse.length - 5];
            System.arraycopy(rawCcidOrEscapeResponse, 3, ccidOrEscapeResponse, 0,
                    ccidOrEscapeResponse.length);
        }

        // Seven bytes is the header read below: byte 0 selects the message kind, bytes 1 and 2
        // give the data length, byte 4 the sequence, byte 5 the response code and byte 6 the
        // checksum.
        if (ccidOrEscapeResponse == null || ccidOrEscapeResponse.length < 7) {
            return true;
        }

        int dataOffset = 7;
        // Big-endian length, for example bytes 0x01 and 0x02 give 258.
        int dataLength = ((ccidOrEscapeResponse[1] & 0xFF) << 8)
                | (ccidOrEscapeResponse[2] & 0xFF);
        int slotNumber = ccidOrEscapeResponse[0] & 0xFF;
        byte responseCode = ccidOrEscapeResponse[5];
        int type = 0;

        // Card status type for the listeners: 0x81 replies map response codes 0, 1 and 2 to 3, 2
        // and 1; 0x50 notifications map 2 and 3 to 1 and 2; 0x52 gives 0xFF; anything unmapped
        // leaves 0.
        if (slotNumber == 0x81) {

            switch (responseCode) {

                case 0x00:
                    type = 3;
                    break;

                case 0x01:
                    type = 2;
                    break;

                case 0x02:
                    type = 1;
                    break;
            }
        } else if (slotNumber == 0x50) {

            switch (responseCode) {

                case 0x02:
                    type = 1;
                    break;

                case 0x03:
                    type = 2;
                    break;
            }
        } else if (slotNumber == 0x52) {

            type = 0xFF;
        }

        // 0x50 and 0x52 messages are card-status notifications with no pending command, so only
        // other values go through checksum, sequence matching and command dispatch.
        if (slotNumber != 0x50 && slotNumber != 0x52) {

            if (ccidOrEscapeResponse.length >= dataOffset) {

                // Verify checksum of the CCID/Escape response.
                byte checksum = calculateChecksum(ccidOrEscapeResponse, 0, 6);

                int containedDataLength = dataLength;
                // The data span is clamped to the bytes actually present, so a length field of 10
                // with only 6 data bytes is checked over those 6.
                if (containedDataLength
                        > (ccidOrEscapeResponse.length - dataOffset)) {
                    containedDataLength = (ccidOrEscapeResponse.length - dataOffset);
                }

                if (containedDataLength > 0) {

                    checksum ^= calculateChecksum(ccidOrEscapeResponse, dataOffset,
                            containedDataLength);
                }

                if (checksum != ccidOrEscapeResponse[6]) {

                    // Invalid checksum.
                    return true;
                }

                // Drops stale commands from the head of mCcidQueue until one matches this reply's
                // sequence; a reply with no match is discarded.
                if (matchesPendingCommand(ccidOrEscapeResponse) == false) {

                    return true;
                }

                byte[] apdu = null;
                // Data is taken only when the whole declared length is present; otherwise apdu
                // stays null and listeners receive null.
                if (dataLength > 0 && ccidOrEscapeResponse.length >= (dataOffset + dataLength)) {

                    // Get the data.
                    apdu = new byte[dataLength];
                    System.arraycopy(ccidOrEscapeResponse, dataOffset, apdu, 0, apdu.length);
                }

                int errorCode = 0;
                // For 0x51 replies the response code is translated into a library error code, with
                // unknown codes becoming 1007. For other values, only the top two bits of the
                // response code matter, and 01 means failure. Example: 0x40 gives (0x40 >> 6) & 3
                // = 1, so 1007; 0x80 as a signed byte shifts to -2, and -2 & 3 = 2, so no error.
                switch (slotNumber) {

                    case 0x51:

                        switch (responseCode) {

                            case 0x01:
                                errorCode = 1;
                                break;

                            case 0x02:
                                errorCode = 1002;
                                break;

                            case 0x03:
                                errorCode = 3;
                                break;

                            case 0x04:
                                errorCode = 6;
                                break;

                            case 0x05:
                                errorCode = 1005;
                                break;

                            case 0x06:
                                errorCode = 1006;
                                break;

                            default:
                                errorCode = 1007;
                                break;
                        }
                        break;

                    default:
                        switch ((responseCode >> 6) & 0x03) {

                            case 0x01:
                                errorCode = 1007;
                                break;
                        }
                        break;

                }

                // The matched command is only peeked, not removed; it stays at the head until a
                // later reply with a different sequence makes matchesPendingCommand poll it.
                CcidCommand ccidCommand = mCcidQueue.peek();
                if (ccidCommand != null) {

                    switch (ccidCommand.getMessageType()) {

                        // PC_to_RDR_IccPowerOn
                        case 0x62: {
                            if (atrAvailableListener != null) {
                                atrAvailableListener.onAtrAvailable(this, apdu, errorCode);
                            }
                        }
                        break;

                        // PC_to_RDR_IccPowerOff
                        case 0x63: {
                            if (cardPowerOffCompleteListener != null) {
                                cardPowerOffCompleteListener
                                        .onCardPowerOffComplete(this, errorCode);
                            }
                        }
                        break;

                        // PC_to_RDR_GetSlotStatus
                        case 0x65: {
                            if (cardStatusAvailableListener != null) {
                                cardStatusAvailableListener
                                        .onCardStatusAvailable(device, type, errorCode);
                            }
                        }
                        break;

                        // PC_to_RDR_XfrBlock
                        case 0x6F: {

                            // With no reader error the chunking state decides. A non-null result
                            // is the finished APDU response. A null result with error 0 means
                            // another chunk or GetResponse frame was just queued, so nothing is
                            // reported yet.
                            if (errorCode == 0) {
                                ResponseResult responseResult = processTransmitState(apdu,
                                        responseCode);
                                if (responseResult.bytes != null) {
                                    apdu = responseResult.bytes;
                                    notifyResponseApdu(apdu, responseResult.errorCode);
                                } else {
                                    if (responseResult.errorCode != 0) {
                                        notifyResponseApdu(apdu, responseResult.errorCode);
                                    }
                                    break;
                                }
                            } else {

                                // A reader error abandons any chunked exchange, so the next
                                // transmitApdu starts from the idle state.
                                transmitState = TransmitState.STATE_IDLE;

                                // There is error in transmitting APDU.
                                notifyResponseApdu(apdu, errorCode);
                            }

                        }
                        break;

                        // PC_to_RDR_Escape
                        case 0x6B: {
                            // Escape replies include the authentication steps; onAuthResponse
                            // handles those and forwards everything else to the escape listener.
                            onAuthResponse(apdu, errorCode);
                        }
                        break;
                    }
                }
            }
        } else {

            // Notify card status changed.
            if (cardStatusChangeListener != null) {
                // Unsolicited status changes are reported with the type derived above and no error
                // code.
                cardStatusChangeListener.onCardStatusChange(device, type);
            }
        }

        return true;
    }

    /**
     * Compares byte 4 of the reply with the head of mCcidQueue, polling each head that differs,
     * for at most the queue's starting size. Returns true with the matching command left at the
     * head. Example: queued sequences 3, 4, 5 and a reply with 4 drop 3 and return true.
     */
    private boolean matchesPendingCommand(byte[] ccidOrEscapeResponse) {

        int size = mCcidQueue.size();
        if (ccidOrEscapeResponse == null || ccidOrEscapeResponse.length < 4) {
            return false;
        }

        byte sequence = ccidOrEscapeResponse[4];
        for (int i = 0; i < size; i++) {

            CcidCommand ccidCommand = mCcidQueue.peek();

            if (ccidCommand == null) {

                return false;
            } else if (ccidCommand.getSequenceNumber() == sequence) {

                return true;
            } else {
                mCcidQueue.poll();
            }
        }

        return false;
    }

    /**
     * Joins the 20-byte notifications that carry one secure frame into responseBuffer and returns
     * true when the last fragment has arrived. A fragment of the wrong size abandons the frame
     * without reporting anything.
     */
    private boolean assembleFrame(byte[] buffer) {

        boolean isCompleted = false;

        if (pendingFrames == 0) {

            if (buffer.length > 2) {

                // Bytes 1 and 2 give the payload length; adding 5 for STX, length, checksum and
                // ETX gives the whole frame. Example: payload 32 makes 37 bytes, so
                // lastFrameLength is 17 and pendingFrames is 2. This fragment leaves 1, and the
                // next must be exactly 17 bytes.
                int length = (((buffer[1] & 0xFF) << 8) | (buffer[2] & 0xFF)) + 5;
                lastFrameLength = length % 20;
                // A frame that exactly fills its last fragment, such as 40 bytes, gets
                // lastFrameLength 20 and no extra partial fragment.
                if (lastFrameLength == 0) {

                    lastFrameLength = 20;
                }

                pendingFrames = length / 20;
                if (lastFrameLength != 20) {

                    // There is a partial frame.
                    pendingFrames += 1;
                }

                // The first fragment is stored whole whatever its length; only later fragments are
                // checked against the expected sizes.
                responseBuffer.reset();
                try {
                    responseBuffer.write(buffer);
                } catch (IOException e1) {
                }

                // A frame of 20 bytes or less fits in one notification and is complete at once.
                if (pendingFrames == 1) {

                    pendingFrames = 0;
                    isCompleted = true;

                } else if (pendingFrames > 1) {

                    pendingFrames -= 1;
                }
            }
        } else if (pendingFrames == 1) {

            pendingFrames = 0;
            // pendingFrames is cleared first, so a final fragment of the wrong size drops the
            // frame and the next notification starts a new one.
            if (buffer.length == lastFrameLength) {

                try {
                    responseBuffer.write(buffer);
                } catch (IOException e) {
                }

                isCompleted = true;
            }
        } else if (pendingFrames > 1) {

            // Middle fragments must be full 20-byte packets; any other size drops the frame.
            if (buffer.length == 20) {

                pendingFrames -= 1;
                try {
                    responseBuffer.write(buffer);
                } catch (IOException e) {
                }
            } else {

                pendingFrames = 0;
            }
        }

        return isCompleted;
    }

    @Override
    public final void onReceive(byte[] data) {
    }

    /**
     * Routes GATT read results: battery level to its listener, and device information to
     * deviceInfoAvailableListener with the status passed through as the error code. Empty values
     * and unknown UUIDs are ignored.
     */
    @Override
    public final void onCharacteristicRead(BluetoothGattCharacteristic characteristic,
                                           int status) {

        UUID uuid = characteristic.getUuid();
        byte[] value = characteristic.getValue();

        if (uuid == null || value == null || value.length <= 0) {
            return;
        }

        // The first byte is read as unsigned, so 0xFF gives 255 rather than -1.
        if (uuid.compareTo(batteryLevelChar) == 0) {

            if (batteryLevelAvailableListener != null) {
                batteryLevelAvailableListener.onBatteryLevelAvailable(device, value[0] & 0xFF,
                        status);
            }
        } else if (uuid.compareTo(systemIdChar) == 0) {

            // System ID is passed as raw bytes; the other device information values are decoded as
            // UTF-8 text.
            if (deviceInfoAvailableListener != null) {

                // System ID is not a string.
                deviceInfoAvailableListener.onDeviceInfoAvailable(device, 10787,
                        value, status);
            }
        } else {

            String stringValue = "";
            try {
                stringValue = new String(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }

            // getDeviceInfoType returns 0 for UUIDs outside the device information set, and such
            // reads are dropped.
            int deviceInfo = getDeviceInfoType(uuid);

            if (deviceInfo != 0) {
                if (deviceInfoAvailableListener != null) {

                    deviceInfoAvailableListener.onDeviceInfoAvailable(device, deviceInfo,
                            stringValue, status);
                }
            }
        }
    }

    /**
     * Starts mutual authentication with a 16-byte master key. The outcome arrives later through
     * authenticationCompleteListener, and the return value only says whether the first request was
     * sent. Throws for a null or wrongly sized key.
     */
    @Override
    public boolean authenticate(byte[] masterKey) {

        if (masterKey == null) {
            throw new IllegalArgumentException("The master key is null.");
        }
        if (masterKey.length != 16) {
            throw new IllegalArgumentException("The master key length is not equal to 16.");
        }

        // Refuses a new run while authState is non-zero; startAuthentication checks again under
        // its own lock before setting state 1.
        synchronized (this) {

            // Authentication is already in progress.
            if (authState != 0) {
                return false;
            }
        }

        // The key is copied into this.masterKey, which the later decryption steps use.
        System.arraycopy(masterKey, 0, this.masterKey, 0, 16);

        return startAuthentication();
    }

    /**
     * Sets state 1 and sends the request for the device random number. If the escape command is
     * not sent, for example while notifications are off, the state goes back to 0 and false is
     * returned. A non-zero state on entry returns true without sending anything.
     */
    private boolean startAuthentication() {

        synchronized (this) {

            if (authState == 0) {

                authState = 1;

                // Request for a random number.
                if (transmitEscapeCommand(authRequestCommand)) {
                    return true;
                }

                authState = 0;
                return false;
            }
        }

        return true;
    }

    /**
     * Entry point for incoming notification data; the result is parseResponse's, false while a
     * frame is still incomplete.
     */
    @Override
    public final boolean handleResponse(byte[] response) {

        if (response == null || response.length == 0) {

            // The response is not expected.
            return false;
        }

        return parseResponse(response);
    }

    /**
     * Runs the authentication steps while unauthenticated and otherwise forwards escape replies.
     * Authentication steps return false because their outcome goes to
     * authenticationCompleteListener. While unauthenticated, any reply shorter than three bytes
     * ends the run with error 8.
     */
    @Override
    public final boolean onAuthResponse(byte[] response, int errorCode) {

        if (authenticated == false) {

            if (response == null || response.length < 3) {

                synchronized (this) {

                    authState = 0;
                }

                if (authenticationCompleteListener != null) {
                    authenticationCompleteListener.onAuthenticationComplete(this, 8);
                }

                return false;
            }

            // An authentication step reply starts with 0xE1, and byte 3 names the step: 0x45
            // carries the device random, 0x46 the final result. Other replies fall through to the
            // escape listener.
            if (response[0] == (byte) 0xE1 && response.length > 3) {

                if (response[3] == 0x45) {

                    // Request for a random number / response of device random number.
                    byte[] cipher = new byte[16];

                    synchronized (this) {
                        // Only accepted in state 1; an unexpected 0x45 reply is dropped without
                        // notifying anyone.
                        if (authState != 1) {
                            return false;
                        }
                    }

                    // The encrypted device random is 16 bytes starting at index 5, after the
                    // five-byte header, so the reply needs at least 21 bytes.
                    if (response.length < (5 + cipher.length)) {

                        authenticated = false;

                        synchronized (this) {

                            authState = 0;
                        }

                        if (authenticationCompleteListener != null) {
                            authenticationCompleteListener.onAuthenticationComplete(this, 8);
                        }

                        return false;
                    }

                    // Get device random number.
                    System.arraycopy(response, 5, cipher, 0, cipher.length);

                    try {

                        // Decrypt device random number.
                        deviceRandom = aesDecrypt(masterKey, cipher);

                    } catch (GeneralSecurityException e) {

                        e.printStackTrace();

                        authenticated = false;

                        synchronized (this) {

                            authState = 0;
                        }

                        if (authenticationCompleteListener != null) {

                            authenticationCompleteListener.onAuthenticationComplete(this, 8);
                        }

                        return false;
                    }

                    // Send an authentication request command with the processed data.
                    sendAuthChallenge();
                    // The next step has been sent; the result is reported later, when the 0x46
                    // reply arrives.
                    return false;

                } else if (response[3] == 0x46) {

                    // Response of device authentication result.
                    synchronized (this) {
                        // Only accepted in state 2, which sendAuthChallenge sets before sending
                        // the challenge.
                        if (authState != 2) {
                            return false;
                        }
                    }

                    // Get device authentication result.
                    byte[] cipher = new byte[16];

                    // Same layout as the first step: 16 encrypted bytes after a five-byte header.
                    if (response.length < (5 + cipher.length)) {

                        authenticated = false;

                        synchronized (this) {

                            authState = 0;
                        }

                        if (authenticationCompleteListener != null) {

                            authenticationCompleteListener.onAuthenticationComplete(this, 8);
                        }

                        return false;
                    }

                    System.arraycopy(response, 5, cipher, 0, cipher.length);

                    try {

                        // Decrypt data.
                        cipher = aesDecrypt(masterKey, cipher);

                    } catch (GeneralSecurityException e) {

                        e.printStackTrace();

                        authenticated = false;

                        synchronized (this) {

                            authState = 0;
                        }

                        if (authenticationCompleteListener != null) {

                            authenticationCompleteListener.onAuthenticationComplete(this, 8);
                        }

                        return false;
                    }

                    // Authentication succeeds only when decrypting the reader's 16-byte answer
                    // reproduces hostRandom exactly.
                    authenticated = Arrays.equals(hostRandom, cipher);

                    if (authenticated == false) {

                        synchronized (this) {

                            // On a mismatch the state returns to 0 so authenticate can be called
                            // again; on success authState is not changed here.
                            authState = 0;
                        }

                    } else {

                        // The session key is the first 8 bytes of the device random followed by
                        // the first 8 of the host random. buildSecureFrame and parseResponse use
                        // it from now on because authenticated is true.
                        System.arraycopy(deviceRandom, 0, sessionKey, 0, 8);
                        System.arraycopy(hostRandom, 0, sessionKey, 8, 8);
                    }

                    // Reports 0 on success and 8 on a mismatch.
                    if (authenticationCompleteListener != null) {

                        authenticationCompleteListener.onAuthenticationComplete(this,
                                authenticated ? 0 : 8);
                    }

                    return false;
                }
            }
        }

        // Notify the vendor define result for Escape command.
        if (escapeResponseAvailableListener != null) {

            // Returns true only when a listener received the reply.
            escapeResponseAvailableListener.onEscapeResponseAvailable(this, response, errorCode);
            return true;
        }

        return false;
    }

    /**
     * Builds the second step: a fresh host random followed by the decrypted device random,
     * transformed by AES decryption under the master key and appended to authMutualCommand. Any
     * failure resets authState to 0 and reports error 8. The frame goes out unencrypted because
     * authenticated is still false.
     */
    private boolean sendAuthChallenge() {

        // Generate a host random number.
        SecureRandom rand = new SecureRandom();
        // 32 bytes, hostRandom then deviceRandom; the cipher uses no padding, so the input must be
        // a multiple of 16 bytes.
        byte[] cipher = new byte[32];
        byte[] command = new byte[5 + cipher.length];

        // Create a host random number.
        rand.nextBytes(hostRandom);

        // Create authentication command.
        System.arraycopy(authMutualCommand, 0, command, 0, 5);

        // Create authentication data.
        System.arraycopy(hostRandom, 0, cipher, 0, hostRandom.length);
        System.arraycopy(deviceRandom, 0, cipher, hostRandom.length, deviceRandom.length);

        try {

            // Transform authentication data with the master key (AES decryption).
            cipher = aesDecrypt(masterKey, cipher);

        } catch (GeneralSecurityException e) {

            e.printStackTrace();

            authenticated = false;

            synchronized (this) {

                authState = 0;
            }

            if (authenticationCompleteListener != null) {

                authenticationCompleteListener.onAuthenticationComplete(this, 8);
            }

            return false;
        }

        // Copy the processed authentication data into the command.
        System.arraycopy(cipher, 0, command, 5, cipher.length);

        synchronized (this) {

            // State 2 is set in the same lock as the send, so the 0x46 reply is accepted whenever
            // it arrives.
            authState = 2;

            // Request for authentication.
            return transmitEscapeCommand(command);
        }
    }

    /**
     * Wraps one CCID frame in a secure frame, encrypted only after authentication, and queues it.
     * Returns false when there is nothing to send or encryption fails. It does not add to
     * mCcidQueue; callers do that first.
     */
    private boolean sendSecureCommand(byte[] command) {

        if (command == null || command.length <= 0) {

            return false;
        }

        byte[] frame = buildSecureFrame(command, authenticated);
        if (frame == null || frame.length == 0) {

            return false;
        }

        // Queue the frame to be written to the reader.
        BtCommand btCommand = new BtCommand((byte) 2, frame);
        // The frame goes onto mBtQueue as a type 2 BtCommand, and processQueue takes it from
        // there.
        mBtQueue.add(btCommand);
        processQueue();

        return true;
    }

    /**
     * Clears the busy flag, both queues and the sequence counter. authState, transmitState and the
     * fragment counters are not touched here.
     */
    @Override
    public final void resetState() {

        synchronized (this) {
            mReaderBusy = false;
        }

        if (mCcidQueue != null) {
            mCcidQueue.clear();
        }

        if (mBtQueue != null) {
            mBtQueue.clear();
        }

        // 0xFF so that the next pre-increment produces sequence 0.
        commandSeq = (byte) 0xFF;
    }

    /**
     * Reports success with code 0 once notifications are on or nothing remains queued; otherwise
     * nothing is reported.
     */
    @Override
    public final void notifyEnableComplete() {

        if (notificationsEnabled || mBtQueue.size() == 0) {

            // Notify the operation result of enabling notification engine.
            if (enableNotificationCompleteListener != null) {
                enableNotificationCompleteListener.onEnableNotificationComplete(device, 0);
            }
        }
    }

    @Override
    public final void notifyBatteryLevelChange(int batteryLevels) {

        if (batteryLevelChangeListener != null) {

            // Send the battery level value to batteryLevelChangeListener interface.
            batteryLevelChangeListener.onBatteryLevelChange(device, batteryLevels);
        }
    }

    /**
     * Inverse of the lookup in getDeviceInfo: maps each device information characteristic UUID to
     * its info code, and anything else, including battery level, to 0.
     */
    @Override
    public final int getDeviceInfoType(UUID uuid) {

        if (uuid.compareTo(systemIdChar) == 0) {

            return 10787;

        } else if (uuid.compareTo(modelNumberChar) == 0) {

            return 10788;

        } else if (uuid.compareTo(serialNumberChar) == 0) {

            return 10789;

        } else if (uuid.compareTo(firmwareRevisionChar) == 0) {

            return 10790;

        } else if (uuid.compareTo(hardwareRevisionChar) == 0) {

            return 10791;

        } else if (uuid.compareTo(manufacturerNameChar) == 0) {

            return 10793;

        } else {

            return 0;
        }
    }

    /**
     * Returns true only when a listener received the response.
     */
    @Override
    public final boolean notifyResponseApdu(byte[] response, int errorCode) {

        if (responseApduAvailableListener != null) {

            // Notify APDU response.
            responseApduAvailableListener.onResponseApduAvailable(this, response, errorCode);
            return true;
        }

        return false;
    }

    /**
     * Looks the services up through bluetoothGatt; the list is only checked for null. A missing
     * service leaves its characteristic fields unchanged.
     */
    @Override
    public void discoverCharacteristics(List<BluetoothGattService> list) {

        if (list == null || bluetoothGatt == null) {
            return;
        }

        BluetoothGattService service = bluetoothGatt.getService(vendorService);
        if (service != null) {

            vendorInputCharacteristic = service.getCharacteristic(vendorInputChar);
            vendorOutputCharacteristic = service.getCharacteristic(vendorOutputChar);
            outputUuid = vendorOutputChar;
        }

        service = bluetoothGatt.getService(batteryService);
        if (service != null) {

            batteryLevelCharacteristic = service.getCharacteristic(batteryLevelChar);
            batteryLevelUuid = batteryLevelChar;
        }

        service = bluetoothGatt.getService(deviceInfoService);
        if (service != null) {

            systemIdCharacteristic = service.getCharacteristic(systemIdChar);
            modelNumberCharacteristic = service.getCharacteristic(modelNumberChar);
            serialNumberCharacteristic = service
                    .getCharacteristic(serialNumberChar);
            firmwareRevisionCharacteristic = service
                    .getCharacteristic(firmwareRevisionChar);
            hardwareRevisionCharacteristic = service
                    .getCharacteristic(hardwareRevisionChar);
            manufacturerNameCharacteristic = service
                    .getCharacteristic(manufacturerNameChar);

        }

        // notifyCharacteristics is filled only while empty, so repeated discovery adds no
        // duplicates; battery level comes first, then the vendor output.
        if (notifyCharacteristics != null && notifyCharacteristics.size() == 0) {

            // Register characteristic for notifications.
            if (batteryLevelCharacteristic != null) {
                notifyCharacteristics.add(batteryLevelCharacteristic);
            }

            if (vendorOutputCharacteristic != null) {
                notifyCharacteristics.add(vendorOutputCharacteristic);
            }
        }
    }

    /**
     * Queues one notification change per registered characteristic. Returns true at once if a
     * change is already pending, and false if the requested state already holds or there is no
     * GATT connection.
     */
    @Override
    public boolean enableNotification(boolean enabled) {

        if (notificationPending) {

            return true;
        }

        notificationPending = true;

        if (notificationsEnabled == enabled) {

            return false;
        }

        // Queues and the sequence counter are cleared before the new notification writes are
        // queued.
        resetState();

        pendingNotifyCount = 0;

        if (bluetoothGatt == null) {

            return false;
        }

        int count = 0;
        // Each type 1 BtCommand carries one characteristic and the enable flag; processQueue
        // starts sending them.
        for (BluetoothGattCharacteristic characteristic : notifyCharacteristics) {

            // Enable or disable notification.
            BtCommand btCommand = new BtCommand((byte) 1, characteristic, enabled);
            mBtQueue.add(btCommand);
            count++;
        }

        processQueue();

        return (count == notifyCharacteristics.size());
    }

    /**
     * Queues a read of the battery level characteristic; the value arrives in onCharacteristicRead
     * and goes to batteryLevelAvailableListener. Returns false while notifications are off.
     */
    public boolean getBatteryLevel() {

        if (notificationsEnabled == false) {

            return false;
        }

        // Read the battery level characteristic.
        BtCommand btCommand = new BtCommand((byte) 0,
                batteryLevelCharacteristic);
        mBtQueue.add(btCommand);
        processQueue();

        return true;
    }

    /**
     * The CcidCommand is queued before the frame is sent so the reply, which carries the same
     * sequence number, can be matched. Message type 0x65 routes that reply to
     * cardStatusAvailableListener.
     */
    @Override
    public boolean getCardStatus() {

        if (notificationsEnabled == false) {

            return false;
        }

        // Get the sequence number of command.
        commandSeq += 1;

        // Create the CCID get slot status command.
        CcidCommand ccidCommand = new CcidCommand((byte) 0x65, (byte) 0x81,
                commandSeq);
        mCcidQueue.add(ccidCommand);

        // Build and add a PC_to_RDR_GetSlotStatus command to the queue.
        byte[] rawCcidCommand = buildCommand((byte) 0x65, (byte) 0, commandSeq, (byte) 0,
                null);

        return sendSecureCommand(rawCcidCommand);
    }

    /**
     * Manufacturer name, code 10793, can be read before notifications are enabled; other codes
     * need them. Unknown codes or characteristics not found during discovery return false.
     */
    @Override
    public boolean getDeviceInfo(int requestInfo) {

        if (notificationsEnabled == false && requestInfo != 10793) {

            return false;
        }

        // Get Bluetooth GATT characteristic.
        BluetoothGattCharacteristic characteristic = null;

        if (requestInfo == 10787) {

            // System ID.
            characteristic = systemIdCharacteristic;

        } else if (requestInfo == 10788) {

            // Model number.
            characteristic = modelNumberCharacteristic;

        } else if (requestInfo == 10789) {

            // Serial number.
            characteristic = serialNumberCharacteristic;

        } else if (requestInfo == 10790) {

            // Firmware revision.
            characteristic = firmwareRevisionCharacteristic;

        } else if (requestInfo == 10791) {

            // Hardware revision.
            characteristic = hardwareRevisionCharacteristic;

        } else if (requestInfo == 10793) {

            // Manufacturer name.
            characteristic = manufacturerNameCharacteristic;
        }

        if (characteristic == null) {

            return false;
        }

        // Read Bluetooth GATT characteristic.
        BtCommand btCommand = new BtCommand((byte) 0, characteristic);
        mBtQueue.add(btCommand);
        processQueue();

        return true;
    }

    /**
     * Message type 0x63 routes the reply to cardPowerOffCompleteListener with only an error code.
     */
    @Override
    public boolean powerOffCard() {

        if (notificationsEnabled == false) {

            return false;
        }

        // Get the sequence number of command.
        commandSeq += 1;

        // Create the CCID power off command.
        CcidCommand ccidCommand = new CcidCommand((byte) 0x63, (byte) 0x81,
                commandSeq);
        mCcidQueue.add(ccidCommand);

        // Build and add a PC_to_RDR_IccPowerOff command to the queue.
        byte[] rawCcidCommand = buildCommand((byte) 0x63, (byte) 0, commandSeq, (byte) 0,
                null);

        return sendSecureCommand(rawCcidCommand);
    }

    /**
     * Message type 0x62 routes the reply to atrAvailableListener together with its data bytes.
     */
    @Override
    public boolean powerOnCard() {

        if (notificationsEnabled == false) {

            return false;
        }

        // Get the sequence number of command.
        commandSeq += 1;

        // Create the CCID power on command.
        CcidCommand ccidCommand = new CcidCommand((byte) 0x62, (byte) 0x80,
                commandSeq);
        mCcidQueue.add(ccidCommand);

        // Build and add a PC_to_RDR_IccPowerOn command to the queue.
        byte[] rawCcidCommand = buildCommand((byte) 0x62, (byte) 0, commandSeq, (byte) 0,
                null);

        return sendSecureCommand(rawCcidCommand);
    }

    /**
     * Sets a listener for receiving battery level available from Android
     * Bluetooth Smart Reader.
     *
     * @param listener the listener to set
     * @see OnBatteryLevelAvailableListener
     */
    public void setOnBatteryLevelAvailableListener(
            OnBatteryLevelAvailableListener listener) {

        batteryLevelAvailableListener = listener;
    }

    /**
     * Sets a listener for receiving battery level from Android Bluetooth Smart
     * Reader using the notification mechanism.
     *
     * @param listener the listener to set
     * @see OnBatteryLevelChangeListener
     */
    public void setOnBatteryLevelChangeListener(
            OnBatteryLevelChangeListener listener) {

        batteryLevelChangeListener = listener;
    }

    /**
     * Sends an APDU as one XfrBlock frame, or as 256-byte chunks when it is longer. The response
     * arrives through responseApduAvailableListener, and the return value only says whether the
     * first frame was queued. Throws for a null or empty APDU.
     */
    @Override
    public boolean transmitApdu(byte[] command) {

        if (command == null) {

            throw new IllegalArgumentException("The APDU is null.");
        }

        if (command.length == 0) {

            throw new IllegalArgumentException("The APDU length is equal to zero.");
        }

        if (notificationsEnabled == false) {

            return false;
        }

        // Get the sequence number of command.
        commandSeq += 1;

        // Create the CCID transmit command.
        CcidCommand ccidCommand = new CcidCommand((byte) 0x6F, (byte) 0x80,
                commandSeq);
        mCcidQueue.add(ccidCommand);

        // Cloned because later chunks are read from apduBuffer long after this call returns.
        apduBuffer = command.clone();
        apduRemaining = command.length;
        apduOffset = 0;
        apduResponseBuffer.reset();

        byte[] rawCcidCommand;
        // Exactly 256 bytes still fits one frame. Example: 600 bytes sends bytes 0 to 255 now,
        // leaving apduRemaining 344 at offset 256 for processTransmitState.
        if (apduRemaining > 256) {

            // APDU Extended Length.
            transmitState = TransmitState.STATE_LONG_APDU;
            // Level 1 marks the first of several chunks.
            rawCcidCommand = buildFrame((byte) 0x6F, (byte) 0, commandSeq, (byte) 1, apduBuffer,
                    apduOffset, 256);
            apduRemaining -= 256;
            apduOffset += 256;

        } else {

            // APDU Standard Length.
            transmitState = TransmitState.STATE_SHORT_APDU;
            // Level 0 marks an APDU sent whole in one frame.
            int length = apduRemaining;
            rawCcidCommand = buildFrame((byte) 0x6F, (byte) 0, commandSeq, (byte) 0, apduBuffer,
                    apduOffset, length);
            apduRemaining -= length;
            apduOffset += length;
        }

        return sendSecureCommand(rawCcidCommand);
    }

    /**
     * The escape payload becomes the data of a 0x6B frame; its reply reaches onAuthResponse
     * through parseResponse. Throws for a null or empty command and returns false while
     * notifications are off.
     */
    @Override
    public boolean transmitEscapeCommand(byte[] command) {

        if (command == null) {

            throw new IllegalArgumentException("The escape command is null.");
        }

        if (command.length == 0) {

            throw new IllegalArgumentException("The escape command length is equal to zero.");
        }

        if (notificationsEnabled == false) {

            return false;
        }

        // Get the sequence number of command.
        commandSeq += 1;

        // Create the CCID escape command.
        CcidCommand ccidCommand = new CcidCommand((byte) 0x6B, (byte) 0x83,
                commandSeq);
        mCcidQueue.add(ccidCommand);

        // Build and add a PC_to_RDR_Escape command to the queue.
        byte[] rawCcidCommand = buildCommand((byte) 0x6B, (byte) 0, commandSeq, (byte) 0,
                command);

        return sendSecureCommand(rawCcidCommand);
    }


    /**
     * Frames the whole data array, or no data, with slot and level both 0.
     */
    private byte[] buildCommand(byte cmdId, byte slot, byte seq, byte flags, byte[] data) {
        return buildFrame(cmdId, (byte) 0, seq, (byte) 0, data, 0, (data == null) ? 0 : data.length);
    }

    /**
     * Builds the 7-byte CCID header plus data: command id, big-endian data length, slot, sequence,
     * level and checksum. Exactly length bytes are copied from data starting at offset.
     */
    private byte[] buildFrame(byte cmdId, byte slot, byte seq, byte level,
                              byte[] data, int offset, int length) {
        int frameLength; // cmdId + dataLen[2] + slot + seq + level + xor + data
        byte[] frame;
        byte xor;

        if (data == null || length <= 0) {

            frameLength = 7;
            frame = new byte[frameLength];

        } else {

            frameLength = length + 7;
            frame = new byte[frameLength];
        }

        frame[0] = cmdId;
        // Example: length 300 gives bytes 0x01 and 0x2C and a 307-byte frame.
        frame[1] = (byte) ((length >> 8) & 0xFF);
        frame[2] = (byte) (length & 0xFF);
        frame[3] = slot;
        frame[4] = seq;
        frame[5] = level;

        // Calculate header XOR.
        xor = calculateChecksum(frame, 0, 6);
        frame[6] = xor;

        if (!(data == null || length <= 0)) {

            // Calculate data XOR.
            xor ^= calculateChecksum(data, offset, length);
            frame[6] = xor;

            System.arraycopy(data, offset, frame, 7, length);
        }

        return frame;
    }

    /**
     * Wraps a CCID frame as STX 0x05, big-endian payload length, payload, checksum and ETX 0x0A,
     * AES-encrypting the payload first when asked. Returns null for empty input or an encryption
     * failure.
     */
    private byte[] buildSecureFrame(byte[] escapeFrame, boolean encrypt) {

        if (escapeFrame == null || escapeFrame.length <= 0) {

            return null;
        }

        byte[] frame;
        int frameLength; // STX + dataLen[2] + data + xor + ETX
        int payloadLength;
        int checksum;

        payloadLength = escapeFrame.length;

        if (encrypt) {

            try {

                // The data length for encryption should be a multiple of 16.
                int paddingLen = escapeFrame.length % 16;
                // Pads with 0xFF up to the next multiple of 16. Example: a 7-byte header-only
                // frame gets 9 padding bytes, making a 16-byte payload.
                if (paddingLen != 0) {

                    payloadLength = escapeFrame.length + (16 - paddingLen);

                    byte[] temp = new byte[payloadLength];
                    Arrays.fill(temp, (byte) 0xFF);
                    System.arraycopy(escapeFrame, 0, temp, 0, escapeFrame.length);
                    escapeFrame = temp;
                }

                // Encrypt the data.
                SecretKeySpec key = new SecretKeySpec(sessionKey, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
                // CBC with a zero IV and no padding, matching aesDecrypt, so every frame uses the
                // same fixed cipher setup.
                cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(new byte[16]));
                escapeFrame = cipher.doFinal(escapeFrame);

            } catch (GeneralSecurityException e) {

                e.printStackTrace();

                // Failed to encrypt the data.
                return null;
            }
        }

        // Five bytes of framing around the payload; a 16-byte payload makes a 21-byte frame.
        frameLength = payloadLength + 5;
        frame = new byte[frameLength];

        frame[0] = 0x05;
        frame[1] = (byte) ((payloadLength >> 8) & 0xFF);
        frame[2] = (byte) (payloadLength & 0xFF);
        System.arraycopy(escapeFrame, 0, frame, 3, escapeFrame.length);

        // Covers indices 1 to escapeFrame.length + 2, the two length bytes and the payload, the
        // span parseResponse checks on replies.
        checksum = xorChecksum(frame, 1, escapeFrame.length + 2);
        frame[3 + payloadLength] = (byte) (checksum & 0xFF);
        frame[3 + payloadLength + 1] = 0x0A;

        return frame;
    }

    /**
     * AES in CBC mode with a zero IV and no padding; the input must be a multiple of 16 bytes,
     * otherwise doFinal throws a GeneralSecurityException subclass.
     */
    private static byte[] aesDecrypt(byte[] key, byte[] cipher)
            throws GeneralSecurityException {

        SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
        Cipher aesCipher = Cipher.getInstance("AES/CBC/NoPadding");
        aesCipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(new byte[16]));
        byte[] plain = aesCipher.doFinal(cipher);

        return plain;
    }

    /**
     * XORs frame[1] through frame[length], starting at index 1.
     */
    private static byte xorChecksum(byte[] frame, int offset, int length) {

        byte xor = 0;

        for (int i = 1; i < (length + 1); i++) {

            xor ^= frame[i];
        }

        return xor;
    }

    /**
     * Advances a chunked APDU exchange after a successful XfrBlock reply. It may queue the next
     * chunk or a GetResponse frame, and returns the collected response once a completion status
     * arrives.
     */
    private ResponseResult processTransmitState(byte[] data, byte status) {

        int errorCode = 0;
        byte[] apdu = null;
        ResponseResult responseResult = new ResponseResult();

        switch (transmitState) {

            case TransmitState.STATE_SHORT_APDU:

                // Each reply's data is appended, so a response split over several GetResponse
                // rounds arrives joined.
                if (data != null && data.length > 0) {
                    try {
                        apduResponseBuffer.write(data);
                    } catch (IOException e2) {
                    }
                }

                switch (status) {

                    // Statuses 0x00 and 0x02 end the exchange; everything collected is returned
                    // and the state goes idle.
                    case 0x00:
                    case 0x02:
                        // The APDU exchange is completed.
                        apdu = apduResponseBuffer.toByteArray();
                        transmitState = TransmitState.STATE_IDLE;
                        break;

                    // Statuses 0x01, 0x03 and 0x10 mean more response data waits. An empty
                    // XfrBlock with level 0x10 asks for it, and the result stays empty so nothing
                    // is reported yet.
                    case 0x01:
                    case 0x03:
                    case 0x10:
                        // GetResponse command.
                        commandSeq += 1;

                        // Create the CCID transmit command.
                        CcidCommand ccidCommand = new CcidCommand((byte) 0x6F, (byte) 0x80,
                                commandSeq);
                        mCcidQueue.add(ccidCommand);

                        // Build and add a PC_to_RDR_XfrBlock command to the queue.
                        sendSecureCommand(buildFrame((byte) 0x6F, (byte) 0, commandSeq, (byte) 0x10,
                                null, 0, 0));
                        break;

                    // Any other status ends the exchange with error 1007 and no data.
                    default:
                        errorCode = 1007;
                        transmitState = TransmitState.STATE_IDLE;
                        break;
                }
                break;

            // Only status 0x10 lets the next chunk go; any other status ends the exchange with
            // error 1007.
            case TransmitState.STATE_LONG_APDU:

                // The first APDU frame is sent successfully.
                if (status == 0x10) {

                    // Get the sequence number of command.
                    commandSeq += 1;

                    // Create the CCID first next APDU frame.
                    CcidCommand ccidCommand = new CcidCommand((byte) 0x6F, (byte) 0x80,
                            commandSeq);
                    mCcidQueue.add(ccidCommand);

                    byte[] rawCcidCommand;
                    // Continuing the 600-byte example: at offset 256, 344 remain, so bytes 256 to
                    // 511 go with level 3. At offset 512, 88 remain, so the last chunk goes with
                    // level 2 and the state becomes short.
                    if (apduRemaining > 256) {

                        rawCcidCommand = buildFrame((byte) 0x6F, (byte) 0, commandSeq, (byte) 3,
                                apduBuffer, apduOffset, 256);
                        apduRemaining -= 256;
                        apduOffset += 256;

                    } else {

                        transmitState = TransmitState.STATE_SHORT_APDU;
                        int length = apduRemaining;
                        rawCcidCommand = buildFrame((byte) 0x6F, (byte) 0, commandSeq, (byte) 2,
                                apduBuffer, apduOffset, length);
                        apduRemaining -= length;
                        apduOffset += length;
                    }

                    sendSecureCommand(rawCcidCommand);

                } else {

                    errorCode = 1007;
                    transmitState = TransmitState.STATE_IDLE;
                }
                break;

            // In the idle state the result stays empty, so parseResponse reports nothing.
            default:
                break;
        }

        responseResult.bytes = apdu;
        responseResult.errorCode = errorCode;

        return responseResult;
    }
}
