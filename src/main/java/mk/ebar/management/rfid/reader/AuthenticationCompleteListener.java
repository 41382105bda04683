/*
 * Adapts the reader library's authentication-complete callback by forwarding the reader and status
 * unchanged to a static handler in ACSBluetoothRfidReader$start$1, keeping no state.
 */
package mk.ebar.management.rfid.reader;

import com.acs.bluetooth.BluetoothReader;

public final class AuthenticationCompleteListener implements BluetoothReader.OnAuthenticationCompleteListener {
    @Override
    public final void onAuthenticationComplete(BluetoothReader reader, int status) {
        ACSBluetoothRfidReader$start$1.handleAuthenticationComplete(reader, status);
    }
}
