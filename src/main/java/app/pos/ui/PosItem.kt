package app.pos.ui

import mk.ebar.management.data.model.Pos

class PosItem(val pos: Pos, val highlighted: Boolean) : FullWidthItem {
    // Hash of the POS id plus a fixed tag, shifted left by 8 bits
    override val itemIdCode: Long
        get() = (pos.id.let { (it xor (it ushr 32)).toInt() } + 327680L) shl 8
    override val fullWidth get() = true
}
