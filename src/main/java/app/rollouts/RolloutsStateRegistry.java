/*
 * Contract for registering a RolloutsStateSubscriber under a namespace string.
 */
package app.rollouts;

import app.interop.RolloutsStateSubscriber;

public interface RolloutsStateRegistry {
    void registerRolloutsStateSubscriber(String namespace, RolloutsStateSubscriber subscriber);
}
