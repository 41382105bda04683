// Stand-in for the ACS Bluetooth reader SDK: one queued GATT operation, read (0), notify (1) or write (2).
package com.acs.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

public class BtCommand {
    final byte type;
    final BluetoothGattCharacteristic characteristic;
    final boolean enable;
    final byte[] data;

    public BtCommand(byte type, byte[] data) { this(type, null, false, data); }
    public BtCommand(byte type, BluetoothGattCharacteristic characteristic) { this(type, characteristic, false, null); }
    public BtCommand(byte type, BluetoothGattCharacteristic characteristic, boolean enable) { this(type, characteristic, enable, null); }

    private BtCommand(byte type, BluetoothGattCharacteristic characteristic, boolean enable, byte[] data) {
        this.type = type;
        this.characteristic = characteristic;
        this.enable = enable;
        this.data = data;
    }
}
