/*
 * Suspend-style callback that takes a customer and a job and completes with a Boolean through the
 * continuation.
 */
package app.pos.ui;

import kotlin.coroutines.Continuation;

import mk.ebar.management.data.model.Customer;

public interface CustomerSelectListener {
    Object onSelectCustomer(Customer customer, kotlinx.coroutines.Job job, Continuation<? super Boolean> continuation);
}
