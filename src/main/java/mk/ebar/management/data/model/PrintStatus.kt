/*
 * Print states, declared in order from NOT_PRINTED to PRINTED.
 */
package mk.ebar.management.data.model

enum class PrintStatus {
    NOT_PRINTED,
    TO_BE_PRINTED,
    PRINTING,
    PRINTED
}
