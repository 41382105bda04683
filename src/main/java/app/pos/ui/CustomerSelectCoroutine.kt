/*
 * Finishes picking a customer for a receipt: a registered listener may take over the choice, and
 * otherwise a legal-entity customer is assigned to the receipt through the API before the dialog
 * is dismissed.
 */
package app.pos.ui

import mk.ebar.management.data.model.Customer

internal suspend fun ReceiptCustomerDialogFragment.selectCustomer(customer: Customer, job: kotlinx.coroutines.Job) {
        val listener = customerSelectListener
        if (listener == null || !listener(customer, job)) {
            if (customer.isLegalEntity) {
                val context = this.context
                if (context != null) {
                    api.assignLegalEntityCustomer(context, pos.restaurantId, receiptId, customer.id)
                }
            }
            if (isAdded) dismiss()
        }
    }
