/*
 * Names identification steps; paying and recharging each have a separate finishing step.
 */
package mk.ebar.management.data.model.identification

enum class IdentificationAction {

    CREATE,
    UPDATE,

    SCAN,

    APPLY,

    PAY,
    PAY_FINISH,

    RECHARGE,
    RECHARGE_FINISH,
}
