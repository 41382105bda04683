package mk.ebar.management.printer.fiscal.connector

/**
 * Enumeration representing the types of RS232 over TCP adapters.
 */
enum class RS232TcpAdapterType {
    /**
     * Rejected by getConfigurableRS232TcpAdapterType, which requires a concrete adapter.
     */
    UNKNOWN,
    USR_TCP_V1,
    USR_TCP_V4,
}
