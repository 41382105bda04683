package app.printer

data class PrintOrderOptions(
    val printOrderOrdinalNumber: PrintOrderNumbering = PrintOrderNumbering.NUMBER,
    val printTimeStamp: Boolean = false
) {
    /** The numbering by its position in PrintOrderNumbering (0 = none). */
    constructor(numbering: Int) : this(PrintOrderNumbering.values()[numbering])
}
