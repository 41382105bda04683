/*
 * Wraps an optional payload of type T with optional error text; both default to null, so an
 * instance may hold neither.
 */
package mk.ebar.management.api.model

data class ApiResponse<T> (
    val data: T? = null,
    val error: String? = null
)
