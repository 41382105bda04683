/*
 * Forwards the enable-notification callback to a static handler in ACSBluetoothRfidReader$start$1,
 * together with the host and a reader captured at construction, so the handler receives both
 * readers and the status.
 */
package mk.ebar.management.rfid.reader;

import com.acs.bluetooth.BluetoothReader;

public final class EnableNotificationCompleteListener implements BluetoothReader.OnEnableNotificationCompleteListener {
    /**
     * Captured reader, passed alongside the callback's own reader argument.
     */
    public final BluetoothReader reader;
    public final ACSBluetoothRfidReader host;
    
    public EnableNotificationCompleteListener(ACSBluetoothRfidReader host, BluetoothReader reader) {
        this.reader = reader;
        this.host = host;
    }
    
    @Override
    public final void onEnableNotificationComplete(BluetoothReader reader, int status) {
        ACSBluetoothRfidReader$start$1.handleEnableNotificationComplete(this.reader, this.host, reader, status);
    }
}
