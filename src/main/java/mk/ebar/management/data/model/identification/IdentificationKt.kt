@file:JvmName("IdentificationKt")

package mk.ebar.management.data.model.identification

import java.util.UUID

/**
 * Both 64-bit halves are zero; a shared instance avoids building a new one for each comparison.
 */
val UUID_ZERO = UUID(0L, 0L)
