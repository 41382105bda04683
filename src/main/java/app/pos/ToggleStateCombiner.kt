package app.pos

class ToggleStateCombiner(val owner: ReceiptManager) : Function3<Boolean?, Boolean?, Boolean?, Boolean?> {
    override fun invoke(autoLogoutEnabled: Boolean?, logoutPending: Boolean?, isPeripheralTerminal: Boolean?): Boolean? {
        // If any input is still unknown the result is null, and no callbacks are touched.
        if (autoLogoutEnabled == null || logoutPending == null || isPeripheralTerminal == null) {
            return null
        }
        val anyActive = autoLogoutEnabled || logoutPending || isPeripheralTerminal
        // With all three false, pending logout and idle callbacks are removed, but only when auto
        // logout was on until now.
        if (!anyActive) {
            if (this.owner.peripheralTerminal.value == true) {
                val handler = this.owner.handler
                handler.removeCallbacks(this.owner.logoutRunnable)
                handler.removeCallbacks(this.owner.idleRunnable)
            }
        } else {
            this.owner.autoLogoutDefault()
        }
        return anyActive
    }
}
