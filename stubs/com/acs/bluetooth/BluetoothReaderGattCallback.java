// Stand-in for the ACS Bluetooth reader SDK: hands the GATT events on to the detected reader.
package com.acs.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

public class BluetoothReaderGattCallback extends BluetoothGattCallback {
    public interface OnConnectionStateChangeListener { void onConnectionStateChange(BluetoothGatt gatt, int state, int newState); }

    private OnConnectionStateChangeListener connectionStateChangeListener;
    BluetoothReaderManager manager;
    BluetoothReader reader;

    public void setOnConnectionStateChangeListener(OnConnectionStateChangeListener listener) {
        connectionStateChangeListener = listener;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (connectionStateChangeListener != null) connectionStateChangeListener.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (manager != null) manager.onServicesDiscovered(gatt, this, status);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        BluetoothReader r = reader;
        if (r == null) return;
        byte[] value = characteristic.getValue();
        if (characteristic.getUuid().equals(r.batteryLevelUuid) && value != null && value.length > 0) {
            r.notifyBatteryLevelChange(value[0] & 0xFF);
        } else {
            r.handleResponse(value);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        BluetoothReader r = reader;
        if (r == null) return;
        r.onCharacteristicRead(characteristic, status);
        r.operationDone();
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (reader != null) reader.operationDone();
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        BluetoothReader r = reader;
        if (r == null) return;
        r.operationDone();
        // the last characteristic's notification is on
        if (r.mBtQueue.isEmpty()) {
            r.notificationPending = false;
            r.onNotificationEnabled();
        }
    }
}
