package app.printer

data class PrintOrderOptions(
    val printOrderOrdinalNumber: PrintOrderNumbering = PrintOrderNumbering.NUMBER,
    val printTimeStamp: Boolean = false
)
