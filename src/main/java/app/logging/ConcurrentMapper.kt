package app.logging

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ConcurrentMapper<DataPoint, R>(
  private val items: ArrayList<DataPoint>,
  private val context: CoroutineDispatcher,
  private val fetcher: suspend (item: DataPoint) -> R?
) {
  suspend fun mapAll(scope: CoroutineScope): List<R> {
    // All fetches start before any await; results keep input order, and null results are dropped.
    val deferred =
      items.map { item -> scope.async(context) { fetcher(item) } }
    return deferred.mapNotNull { it.await() }
  }
}

/** Runs fetcher for every item at once on the given dispatcher; the non-null results, in input order. */
suspend fun <T, R> Iterable<T>.mapNotNullConcurrently(scope: CoroutineDispatcher, fetcher: suspend (item: T) -> R?): List<R> =
  coroutineScope { ConcurrentMapper(ArrayList(toList()), scope, fetcher).mapAll(this) }
