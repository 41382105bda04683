// Stand-in for the ACS Bluetooth reader SDK (vendor library, not served by Maven Central): the base
// of the readers, with their listeners and the GATT command queue; no reader logic of its own.
package com.acs.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

public abstract class BluetoothReader {
    public interface OnAtrAvailableListener { void onAtrAvailable(BluetoothReader reader, byte[] atr, int errorCode); }
    public interface OnResponseApduAvailableListener { void onResponseApduAvailable(BluetoothReader reader, byte[] response, int errorCode); }
    public interface OnEscapeResponseAvailableListener { void onEscapeResponseAvailable(BluetoothReader reader, byte[] response, int errorCode); }
    public interface OnAuthenticationCompleteListener { void onAuthenticationComplete(BluetoothReader reader, int errorCode); }
    public interface OnCardStatusAvailableListener { void onCardStatusAvailable(BluetoothReader reader, int cardStatus, int errorCode); }
    public interface OnCardStatusChangeListener { void onCardStatusChange(BluetoothReader reader, int cardStatus); }
    public interface OnCardPowerOffCompleteListener { void onCardPowerOffComplete(BluetoothReader reader, int errorCode); }
    public interface OnEnableNotificationCompleteListener { void onEnableNotificationComplete(BluetoothReader reader, int errorCode); }
    public interface OnDeviceInfoAvailableListener { void onDeviceInfoAvailable(BluetoothReader reader, int infoId, Object info, int status); }

    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    protected BluetoothGatt bluetoothGatt;
    protected final BluetoothReader device = this;
    protected final Queue<CcidCommand> mCcidQueue = new LinkedList<>();
    protected final Queue<BtCommand> mBtQueue = new LinkedList<>();
    protected final List<BluetoothGattCharacteristic> notifyCharacteristics = new ArrayList<>();
    protected boolean authenticated, notificationsEnabled, notificationPending, mReaderBusy;
    protected int authState, pendingNotifyCount;
    protected byte[] masterKey = new byte[16], sessionKey = new byte[16], hostRandom = new byte[16], deviceRandom = new byte[16];
    protected UUID outputUuid, batteryLevelUuid;
    protected UUID[][] serviceUuidTable;
    protected BluetoothGattCharacteristic vendorInputCharacteristic, vendorOutputCharacteristic, batteryLevelCharacteristic,
            systemIdCharacteristic, modelNumberCharacteristic, serialNumberCharacteristic, firmwareRevisionCharacteristic,
            hardwareRevisionCharacteristic, manufacturerNameCharacteristic;

    protected OnAtrAvailableListener atrAvailableListener;
    protected OnResponseApduAvailableListener responseApduAvailableListener;
    protected OnEscapeResponseAvailableListener escapeResponseAvailableListener;
    protected OnAuthenticationCompleteListener authenticationCompleteListener;
    protected OnCardStatusAvailableListener cardStatusAvailableListener;
    protected OnCardStatusChangeListener cardStatusChangeListener;
    protected OnCardPowerOffCompleteListener cardPowerOffCompleteListener;
    protected OnEnableNotificationCompleteListener enableNotificationCompleteListener;
    protected OnDeviceInfoAvailableListener deviceInfoAvailableListener;

    public BluetoothReader() {}

    public BluetoothReader(BluetoothGatt gatt, List<BluetoothGattService> services) {
        bluetoothGatt = gatt;
    }

    public void setOnAtrAvailableListener(OnAtrAvailableListener l) { atrAvailableListener = l; }
    public void setOnResponseApduAvailableListener(OnResponseApduAvailableListener l) { responseApduAvailableListener = l; }
    public void setOnEscapeResponseAvailableListener(OnEscapeResponseAvailableListener l) { escapeResponseAvailableListener = l; }
    public void setOnAuthenticationCompleteListener(OnAuthenticationCompleteListener l) { authenticationCompleteListener = l; }
    public void setOnCardStatusAvailableListener(OnCardStatusAvailableListener l) { cardStatusAvailableListener = l; }
    public void setOnCardStatusChangeListener(OnCardStatusChangeListener l) { cardStatusChangeListener = l; }
    public void setOnCardPowerOffCompleteListener(OnCardPowerOffCompleteListener l) { cardPowerOffCompleteListener = l; }
    public void setOnEnableNotificationCompleteListener(OnEnableNotificationCompleteListener l) { enableNotificationCompleteListener = l; }
    public void setOnDeviceInfoAvailableListener(OnDeviceInfoAvailableListener l) { deviceInfoAvailableListener = l; }

    public abstract void onReceive(byte[] data);
    public abstract void onCharacteristicRead(BluetoothGattCharacteristic characteristic, int status);
    public abstract boolean authenticate(byte[] masterKey);
    public abstract boolean handleResponse(byte[] response);
    public abstract boolean onAuthResponse(byte[] response, int errorCode);
    public abstract void resetState();
    public abstract void notifyEnableComplete();
    public abstract void notifyBatteryLevelChange(int batteryLevel);
    public abstract int getDeviceInfoType(UUID uuid);
    public abstract boolean notifyResponseApdu(byte[] response, int errorCode);
    public abstract void discoverCharacteristics(List<BluetoothGattService> services);
    public abstract boolean enableNotification(boolean enabled);
    public abstract boolean getCardStatus();
    public abstract boolean getDeviceInfo(int infoId);
    public abstract boolean powerOffCard();
    public abstract boolean powerOnCard();
    public abstract boolean transmitApdu(byte[] command);
    public abstract boolean transmitEscapeCommand(byte[] command);

    /** XOR of length bytes from offset. */
    protected static byte calculateChecksum(byte[] data, int offset, int length) {
        byte x = 0;
        for (int i = offset; i < offset + length && i < data.length; i++) x ^= data[i];
        return x;
    }

    /** Ends the frame being assembled; the reader then reads its buffer. */
    protected void finishFrame() {}

    /** Runs the next queued GATT operation unless one is in progress: read (0), notify (1), write (2). */
    @SuppressLint("MissingPermission")
    protected synchronized void processQueue() {
        if (mReaderBusy || bluetoothGatt == null) return;
        BtCommand command = mBtQueue.poll();
        if (command == null) return;
        mReaderBusy = true;
        boolean sent;
        switch (command.type) {
            case 0:
                sent = bluetoothGatt.readCharacteristic(command.characteristic);
                break;
            case 1:
                bluetoothGatt.setCharacteristicNotification(command.characteristic, command.enable);
                BluetoothGattDescriptor d = command.characteristic.getDescriptor(CLIENT_CONFIG);
                if (d == null) { sent = false; break; }
                d.setValue(command.enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                sent = bluetoothGatt.writeDescriptor(d);
                break;
            default:
                if (vendorInputCharacteristic == null) { sent = false; break; }
                vendorInputCharacteristic.setValue(command.data);
                sent = bluetoothGatt.writeCharacteristic(vendorInputCharacteristic);
        }
        if (!sent) {
            mReaderBusy = false;
            processQueue();
        }
    }

    /** The GATT callback reports the end of the running operation. */
    synchronized void operationDone() {
        mReaderBusy = false;
        processQueue();
    }

    void onNotificationEnabled() {
        notificationsEnabled = true;
        notifyEnableComplete();
    }
}
