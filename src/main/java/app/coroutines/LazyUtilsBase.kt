/*
 * Declares an open subclass of LazyKt__LazyJVMKt that adds no members.
 */
package app.coroutines

import kotlin.LazyKt__LazyJVMKt

open class LazyUtilsBase : LazyKt__LazyJVMKt()
