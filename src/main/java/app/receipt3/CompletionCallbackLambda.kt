/*
 * Wraps an optional callback, and invoking it runs the callback or does nothing when it is null.
 */
package app.receipt3

class CompletionCallbackLambda(val callback: (() -> Unit)?) {
  operator fun invoke() {
    callback?.invoke()
  }
}
