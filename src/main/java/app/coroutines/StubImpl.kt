/*
 * Declares an open subclass of StubBase that adds no members.
 */
package app.coroutines

open class StubImpl : StubBase()
