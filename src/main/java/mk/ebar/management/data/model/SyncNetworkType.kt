/*
 * Four constants; NONE is declared first, so its ordinal is zero.
 */
package mk.ebar.management.data.model

enum class SyncNetworkType {
    NONE,
    CLOUD_ONLY,
    WIFI_ONLY,
    CLOUD_WIFI
}
