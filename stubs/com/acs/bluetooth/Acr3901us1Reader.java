// Stand-in for the ACS Bluetooth reader SDK's ACR3901U-S1 reader: it bonds, but its reader protocol
// is not part of this stand-in, so every reader command reports failure.
package com.acs.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;
import java.util.UUID;

public class Acr3901us1Reader extends BluetoothReader {
    public Acr3901us1Reader(BluetoothGatt gatt, List<BluetoothGattService> services) {
        super(gatt, services);
    }

    @SuppressLint("MissingPermission")
    public boolean startBonding() {
        return bluetoothGatt != null && bluetoothGatt.getDevice().createBond();
    }

    @Override public void onReceive(byte[] data) {}
    @Override public void onCharacteristicRead(BluetoothGattCharacteristic characteristic, int status) {}
    /**
     * Reports error 8 to the listener at once and sends nothing; the ACS library runs the exchange
     * with the reader and reports when it answers.
     */
    @Override public boolean authenticate(byte[] masterKey) {
        if (authenticationCompleteListener != null) authenticationCompleteListener.onAuthenticationComplete(this, 8);
        return false;
    }
    @Override public boolean handleResponse(byte[] response) { return false; }
    @Override public boolean onAuthResponse(byte[] response, int errorCode) { return false; }
    @Override public void resetState() { mBtQueue.clear(); mCcidQueue.clear(); }
    @Override public void notifyEnableComplete() {}
    @Override public void notifyBatteryLevelChange(int batteryLevel) {}
    @Override public int getDeviceInfoType(UUID uuid) { return 0; }
    @Override public boolean notifyResponseApdu(byte[] response, int errorCode) { return false; }
    @Override public void discoverCharacteristics(List<BluetoothGattService> services) {}
    @Override public boolean enableNotification(boolean enabled) { return false; }
    /**
     * No listener ever fires here; the library answers each sent command through its listener.
     */
    @Override public boolean getCardStatus() { return false; }
    @Override public boolean getDeviceInfo(int infoId) { return false; }
    @Override public boolean powerOffCard() { return false; }
    @Override public boolean powerOnCard() { return false; }
    @Override public boolean transmitApdu(byte[] command) { return false; }
    @Override public boolean transmitEscapeCommand(byte[] command) { return false; }
}
