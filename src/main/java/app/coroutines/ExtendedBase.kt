/*
 * Declares an open subclass of AuthRepository that adds no members.
 */
package app.coroutines

open class ExtendedBase : AuthRepository()
