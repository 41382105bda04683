/*
 * Passes each tag found in NFC reader mode directly to the wrapped action.
 */
package app.util2

import android.nfc.NfcAdapter
import android.nfc.Tag
import app.pos.MultiActionFunction

class NfcTagCallback(
    val action: MultiActionFunction
) : NfcAdapter.ReaderCallback {

    override fun onTagDiscovered(tag: Tag) {
        action(tag)
    }
}
