/*
 * Prepends the literal "(raw) " to its input, so "abc" becomes "(raw) abc".
 */
package app.text

object RawPrefixer : (String) -> String {
    override operator fun invoke(s: String): String {
        return "(raw) " + s
    }
}
