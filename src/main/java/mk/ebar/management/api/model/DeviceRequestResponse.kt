/*
 * Device request with an id, a type and a validUntil value stored as a Long.
 */
package mk.ebar.management.api.model

data class DeviceRequestResponse (
    val id:Long,
    val validUntil:Long,
    val type:DeviceRequestType
)
