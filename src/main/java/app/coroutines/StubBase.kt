/*
 * Declares an open subclass of AppDataHolder; StubImpl extends it.
 */
package app.coroutines

open class StubBase : AppDataHolder()
