package pos

/** A status label: its text, and whether it is still waiting (shown in the waiting colour). */
class StatusState(@JvmField val waiting: Boolean, @JvmField val textResId: Int)
