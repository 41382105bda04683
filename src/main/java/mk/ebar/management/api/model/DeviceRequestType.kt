/*
 * Kinds of device request; RE_SYNC is the only value.
 */
package mk.ebar.management.api.model

enum class DeviceRequestType {
    RE_SYNC
}
