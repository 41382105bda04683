/*
 * A value type compared by name and url. hashCode combines them as 31 * name hash + url hash, so
 * equal results hash alike.
 */
package app.pos.ui

/**
 * Result with a name and a URL.
 */
class ProResult(val name: String, val url: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProResult) {
            return false
        }
        val result: ProResult = other
        if (name != result.name) {
            return false
        }
        if (url != result.url) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Name "a" (97) and url "b" (98) give 97 * 31 + 98 = 3105; larger sums wrap around as Int.
        return name.hashCode() * 31 + url.hashCode()
    }

    override fun toString(): String {
        return "ProResult(name=" + name + ", url=" + url + ")"
    }
}
