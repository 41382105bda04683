/*
 * Tracks the latest verifier in a shared ref. It registers the dialog with the reader when a
 * verifier replaces none, and unregisters it whenever null arrives.
 */
package app.employees.ui

import kotlin.jvm.internal.Ref
import mk.ebar.management.rfid.reader.UpdateRfidVerifier

// Registers the dialog with the RFID reader while a verifier is present.
class RfidVerifierLambda(
    val dialog: RfidCardDialog,
    val activity: androidx.fragment.app.FragmentActivity,
    val verifierRef: Ref.ObjectRef<UpdateRfidVerifier?>,
) : Function1<Any?, Unit> {
    override fun invoke(verifier: Any?) {
        verifier as UpdateRfidVerifier?
        if (verifier == null) {
            dialog.repository.reader().unregister(activity, dialog)
        } else if (verifierRef.element == null) {
            dialog.repository.reader().register(activity, dialog, true)
        }
        verifierRef.element = verifier
    }
}
