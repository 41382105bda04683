/*
 * Adapts the reader library's card-power-off callback, forwarding reader and status unchanged to a
 * static handler in ACSBluetoothRfidReader$start$1.
 */
package mk.ebar.management.rfid.reader;

import com.acs.bluetooth.BluetoothReader;

public final class CardPowerOffCompleteListener implements BluetoothReader.OnCardPowerOffCompleteListener {
    @Override
    public final void onCardPowerOffComplete(BluetoothReader reader, int status) {
        ACSBluetoothRfidReader$start$1.handleCardPowerOffComplete(reader, status);
    }
}
