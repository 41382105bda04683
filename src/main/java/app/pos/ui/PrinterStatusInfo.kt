/*
 * Holds one printer status snapshot: a status code, display text, a flag for no printer being
 * configured, a state string and the last device error. Equality and hashing cover all five
 * fields, so two snapshots with the same contents compare equal.
 */
package app.pos.ui

import fiscal.protocol.DeviceRecord

class PrinterStatusInfo @JvmOverloads constructor(
    val status: ItemListener = ItemListener.CHECKING_PORT,
    val info: String = "",
    val isNull: Boolean=false,
    val state: String = "",
    val lastError: DeviceRecord? = null,
)
{
    /** A "null" printer (none configured) passes null here: the status is flagged isNull. */
    constructor(status: ItemListener, info: String, nullPrinter: Nothing?) : this(status, info, true)

    /**
     * Relies on the ordering ItemListener's comparisons define, and the range test includes both
     * PRINTER_ERROR and READY.
     */
    fun isUsable() = (status >= ItemListener.PRINTER_ERROR && status <= ItemListener.READY)
                ||status == ItemListener.ADAPTER_OK_PRINTER_ERROR
                ||status == ItemListener.CONNECTION_OK_ADAPTER_ERROR
                || status > ItemListener.CHECKING_PORT

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrinterStatusInfo) return false

        if (status != other.status) return false
        if (info != other.info) return false
        if (isNull != other.isNull) return false
        if (state != other.state) return false
        if (lastError != other.lastError) return false

        return true
    }

    /**
     * Combines the same five fields as equals by multiplying by 31 at each step, so equal
     * snapshots get equal hashes; a null lastError adds 0.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + isNull.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result+(lastError?.hashCode()?:0)
        return result
    }

    override fun toString() = "PrinterStatusInfo(status=$status, info=$info, isNull=$isNull, state=$state, lastError=$lastError)"

}
