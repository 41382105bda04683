package app.pos.ui

/**
 * Kind 0: the address typed in [dialog]'s input is picked - as typed when it names its scheme,
 * else as a network device (tcp://).
 */
class PrinterAddressHandler(private val dialog: PrinterPickerDialog, private val kind: Int) : (String) -> Unit {
    override fun invoke(address: String) = when (kind) {
        0 -> dialog.select(if (address.contains("://")) address.trim() else "tcp://${address.trim()}")
        else -> throw IllegalArgumentException("kind")
    }
}
