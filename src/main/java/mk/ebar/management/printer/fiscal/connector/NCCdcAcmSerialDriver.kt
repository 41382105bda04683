package mk.ebar.management.printer.fiscal.connector

import android.hardware.usb.UsbDevice
import com.hoho.android.usbserial.driver.CdcAcmSerialDriver

/** CDC-ACM driver tried last, for devices that the other drivers do not open. */
class NCCdcAcmSerialDriver(device: UsbDevice) : CdcAcmSerialDriver(device)
