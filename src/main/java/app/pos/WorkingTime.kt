package app.pos

/**
 * A POS's working day, from the last 5 AM to the next (epoch ms); a change means a new day began
 * and the POS and kitchen screens restart.
 */
data class WorkingTime(val start: Long, val end: Long)
