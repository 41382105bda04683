package app.printer.discovery

/** How a found printer is connected. */
enum class ProtocolConnectionType {
    USB,
    BLUETOOTH,
    NETWORK,
}
