/*
 * Adapts the card-status callback, forwarding reader, card status and error code unchanged to a
 * static handler in ACSBluetoothRfidReader$start$1.
 */
package mk.ebar.management.rfid.reader;

import com.acs.bluetooth.BluetoothReader;

public final class CardStatusAvailableListener implements BluetoothReader.OnCardStatusAvailableListener {
    @Override
    public final void onCardStatusAvailable(BluetoothReader reader, int cardStatus, int errorCode) {
        ACSBluetoothRfidReader$start$1.handleCardStatusAvailable(reader, cardStatus, errorCode);
    }
}
