/*
 * Holds the single default coroutine dispatcher, backed by a WorkerScheduler. The static block
 * builds the scheduler from SchedulerConfig's core size, maximum size, keep-alive time and name,
 * and stores it in the inherited field. The inherited dispatch methods use that field. Requests
 * for limited parallelism narrower than the core size go to the base class; wider requests reuse
 * this dispatcher.
 */
package scheduler;

import coroutines.AsyncContext;

import app.coroutine.LabeledDispatcher;
import app.coroutine.ParallelismChecks;

public final class DefaultDispatcher extends ExecutorDispatcher {
  public static final DefaultDispatcher INSTANCE;

  @Override
  public final void close() {
    // The shared instance is used for the process's whole life, so closing it is refused.
    throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
  }

  @Override
  public final String toString() {
    return "Dispatchers.Default";
  }

  @Override
  public final AsyncContext limitedParallelism(int i, String str) {
    ParallelismChecks.checkParallelism(i);
    // For example, with a core size of 4, a limit of 2 creates a limited view, while a limit of 4
    // or more returns this dispatcher or a labeled wrapper.
    if (i < SchedulerConfig.corePoolSize) {
      return super.limitedParallelism(i, str);
    }
    return str != null ? new LabeledDispatcher(this, str) : this;
  }
  static {
    int i = SchedulerConfig.corePoolSize;
    int i2 = SchedulerConfig.maxPoolSize;
    long j = SchedulerConfig.keepAliveNanos;
    String str = SchedulerConfig.schedulerName;
    DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
    // The constructor takes keep-alive, name, core size and maximum size, in that order.
    defaultDispatcher.scheduler = new WorkerScheduler(j, str, i, i2);
    INSTANCE = defaultDispatcher;
  }
}
