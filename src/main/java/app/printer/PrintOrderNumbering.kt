package app.printer

/** How kitchen tickets mark their lines: not at all, "1. ", "2. " ..., or "> ". */
enum class PrintOrderNumbering {
    NONE,
    NUMBER,
    ARROW,
}
