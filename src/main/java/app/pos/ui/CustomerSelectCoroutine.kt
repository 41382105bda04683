package app.pos.ui

import mk.ebar.management.data.model.Customer

internal suspend fun CustomerSelectFragment.selectCustomer(customer: Customer, job: V6.T0_2) {
        val listener = listener
        // A listener returning true handles the selection itself, skipping the attach and close
        // below.
        if (listener == null || !listener.onSelectCustomer(customer, job)) {
            if (customer.isLegalEntity) {
                val context = this.context
                if (context != null) {
                    api.attachCustomer(context, pos.restaurantId, receiptId, customer.id)
                }
            }
            // The fragment may no longer be added by now, so it closes only when it is.
            if (isAdded) close(false, false)
        }
    }
