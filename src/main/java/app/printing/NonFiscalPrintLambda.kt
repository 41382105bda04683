package app.printing

import app.employee.EmployeeViewModel
import io.ktor.server.routing.RegexRoutingKt
import io.ktor.server.routing.Route
import kotlin.jvm.functions.Function2
import mk.ebar.management.data.model.EmployeeProfile

/**
 * Kind 0 returns non-fiscal receipts for the session's restaurant. Kind 1 applies an
 * EmployeeProfile to EmployeeViewModel. Other kinds pass a Function2 and a Route to
 * RegexRoutingKt.c.
 */
class NonFiscalPrintLambda(
    val owner: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any?{
        when (kind){
            0 -> {
                val service = owner as TicketPrintingService
                return service.getDatabase().receiptDao().getForNonFiscalPrinting(service.getSession().repository.restaurantId)
            }
            1 -> {
                val employeeProfile = p1 as EmployeeProfile
                val viewModel = owner as EmployeeViewModel
                // Both the id and the name come from the same profile.
                viewModel.employeeRepo.setEmployeeId(employeeProfile.profile.userId)
                viewModel.name.value = employeeProfile.profile.name
                return Unit
            }
            else -> {
                val handler = owner as Function2<*, *, *>
                val routeResolve = p1 as Route
                return RegexRoutingKt.c(handler, routeResolve)
            }
        }
    }
}
