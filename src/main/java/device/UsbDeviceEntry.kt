package device

import android.hardware.usb.UsbDevice

/** A USB device whose permission is kept across reboots. */
class UsbDeviceEntry(device: UsbDevice) {
    val vendorId: Int = device.vendorId
    val productId: Int = device.productId
    val manufacturerName: String? = device.manufacturerName
    val productName: String? = device.productName
}
