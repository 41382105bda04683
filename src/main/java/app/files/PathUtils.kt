/*
 * Declares an open class with no members, so other classes can extend it.
 */
package app.files

open class PathUtils
