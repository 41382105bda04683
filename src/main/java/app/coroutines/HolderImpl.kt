/*
 * Declares an open subclass of Holder that adds no members.
 */
package app.coroutines

open class HolderImpl : Holder()
