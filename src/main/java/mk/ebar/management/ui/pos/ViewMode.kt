package mk.ebar.management.ui.pos

/** What the POS screen shows: its tables or its receipts. */
enum class ViewMode {
    TABLES,
    RECEIPTS,
}
