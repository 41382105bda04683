package app.printing


/**
 * Kind 0 returns the terminal's next non-fiscal receipt to print; other kinds return Unit.
 */
class NonFiscalPrintLambda(
    val owner: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any?{
        when (kind){
            0 -> {
                val service = owner as TicketPrintingService
                return service.getDatabase().receiptDao().getForNonFiscalPrinting(service.deviceUuid)
            }
            else -> return Unit
        }
    }
}
