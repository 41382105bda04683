// Stand-in for the ACS Bluetooth reader SDK: finds which reader a connected GATT server is. The
// ACR1255U-J1 class itself is the project's copy (com.obvario.bluetooth.Acr1255uj1Reader), looked up
// by name; any other server with the reader service counts as an ACR3901U-S1.
package com.acs.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import java.util.List;
import java.util.UUID;

public class BluetoothReaderManager {
    public interface OnReaderDetectionListener { void onReaderDetection(BluetoothReader reader); }

    static final UUID READER_SERVICE = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB");
    static final String ACR1255 = "com.obvario.bluetooth.Acr1255uj1Reader";

    private OnReaderDetectionListener listener;

    public void setOnReaderDetectionListener(OnReaderDetectionListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public boolean detectReader(BluetoothGatt gatt, BluetoothReaderGattCallback callback) {
        callback.manager = this;
        return gatt.discoverServices();
    }

    @SuppressLint("MissingPermission")
    void onServicesDiscovered(BluetoothGatt gatt, BluetoothReaderGattCallback callback, int status) {
        BluetoothReader reader = null;
        List<BluetoothGattService> services = gatt.getServices();
        if (status == BluetoothGatt.GATT_SUCCESS && gatt.getService(READER_SERVICE) != null) {
            String name = gatt.getDevice() != null ? gatt.getDevice().getName() : null;
            try {
                if (name == null || !name.contains("3901")) {
                    reader = (BluetoothReader) Class.forName(ACR1255)
                            .getConstructor(BluetoothGatt.class, List.class).newInstance(gatt, services);
                }
            } catch (ReflectiveOperationException e) {
                reader = null;
            }
            if (reader == null) reader = new Acr3901us1Reader(gatt, services);
            reader.discoverCharacteristics(services);
            callback.reader = reader;
        }
        if (listener != null) listener.onReaderDetection(reader);
    }
}
