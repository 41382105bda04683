package app.pos.ui;

import kotlin.coroutines.Continuation;

import mk.ebar.management.data.model.Customer;

/**
 * The suspending form resumes the continuation with a Boolean result.
 */
public interface CustomerSelectListener {
    Object onSelectCustomer(Customer customer, V6.z0_2 job, Continuation<? super Boolean> continuation);
}
