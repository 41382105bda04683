package pos.ui

import mk.ebar.management.data.model.MenuItem
import mk.ebar.management.data.model.buildConfigMap
import mk.ebar.management.data.model.isStaffOrdersEnabled

class MenuMapper(
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * kind selects the conversion. Any kind other than 0 or 1 passes the input to
     * buildConfigMap. A mismatched input type throws on the cast.
     */
    override fun invoke(o: Any?): Any? {
        return when(kind) {
            0 -> {
                (o as List<MenuItem>).map {
                    SearchMenuItem(it)
                }
            }
            1 -> {
                (o as Map<*, *>).isStaffOrdersEnabled()
            }
            else -> {
                buildConfigMap(o as List<*>)
            }
        }
    }
}
