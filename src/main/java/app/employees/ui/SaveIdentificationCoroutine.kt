/*
 * Saves the customer assignment for a card after a customer is picked. With an existing
 * IdentificationUserIdProgram it only updates that record's customers, keeping the current user or
 * commissioner on a side the picker returned as null. Without one it inserts an Identification for
 * the loyalty program and serial, then an IdentificationUser linking it to the picked customers,
 * then a CREATE log entry by the employee. run does blocking database work, so the caller runs it
 * on Dispatchers.IO.
 */
package app.employees.ui

import mk.ebar.management.data.model.IndividualCustomer
import mk.ebar.management.data.model.LegalEntityCustomer
import mk.ebar.management.data.model.identification.Identification
import mk.ebar.management.data.model.identification.IdentificationAction
import mk.ebar.management.data.model.identification.IdentificationLog
import mk.ebar.management.data.model.identification.IdentificationUser
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgram

internal class SaveIdentificationCoroutine(
    val program: IdentificationUserIdProgram?,
    val loyaltyProgram: UserIdProgram,
    val individualCustomer: IndividualCustomer?,
    val legalEntityCustomer: LegalEntityCustomer?,
    val dialog: IdentificationDialogFragment,
    private val serialNumber: Long,
    private val employeeId: Long
) {
    fun run() {
        // For example, picking only an individual customer replaces userId and leaves
        // commissionerId as it was.
        if(program != null) {
            // already saved, so just update the customers
            dialog.getDatabase().identificationDao().updateCustomer(
                program.id,
                individualCustomer?.id ?: program.userId,
                legalEntityCustomer?.id ?: program.commissionerId
            )
        } else {
            // insert
            val loyaltyProgramId = loyaltyProgram.id
            // In this branch, userId and commId come from the picked customers and are null for a
            // side that was not picked.
            val userId = individualCustomer?.id ?: program?.userId
            val commId = legalEntityCustomer?.id ?: program?.commissionerId
            // create identification
            val identificationId = dialog.getDatabase().identificationDao().insert(
                Identification(loyaltyProgramId = loyaltyProgramId, serialNumber = serialNumber)
            )
            // assign user/commissioner
            dialog.getDatabase().identificationUserDao().insert(
                IdentificationUser(identificationId, userId = userId, commissionerId = commId)
            )

            // The log ties the new identification id to this device and employee, with no details.
            dialog.getDatabase().identificationLogDao().insert(
                IdentificationLog(
                    identificationId = identificationId,
                    deviceId = dialog.createViewModel().app.uuidDeviceId,
                    employeeId = employeeId,
                    action = IdentificationAction.CREATE,
                )
            )
        }
    }
}
