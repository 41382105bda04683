package app.logging

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ConcurrentMapper(
  private val items: ArrayList<DataPoint>,
  private val context: CoroutineDispatcher,
  private val fetcher: suspend (item: DataPoint) -> DataPoint?
) {
  suspend fun mapAll(scope: CoroutineScope): List<DataPoint> {
    // All fetches start before any await; results keep input order, and null results are dropped.
    val deferred =
      items.map { item -> scope.async(context) { fetcher(item) } }
    return deferred.mapNotNull { it.await() }
  }
}
