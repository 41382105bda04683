package scheduler;

import coroutines.AsyncContext;

import app.coroutine.LabeledDispatcher;
import app.coroutine.ParallelismChecks;

import kotlin.coroutines.CoroutineContext;

/**
 * The IO dispatcher owns no workers. Both dispatch methods send work to the default dispatcher's
 * scheduler, so IO and default work share one pool. Touching DefaultDispatcher.INSTANCE first runs
 * its static block, which builds that scheduler. The limit on parallelism is checked against the
 * maximum pool size, not the core size.
 */
public final class IoDispatcher2 extends AsyncContext {
  public static final IoDispatcher2 INSTANCE = new IoDispatcher2();

  @Override
  public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
    // The first flag is true for both dispatch paths; only the last flag differs between dispatch
    // and dispatchYield.
    DefaultDispatcher.INSTANCE.scheduler.dispatchInternal(runnable, true, false);
  }

  @Override
  public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
    DefaultDispatcher.INSTANCE.scheduler.dispatchInternal(runnable, true, true);
  }

  @Override
  public final String toString() {
    return "Dispatchers.IO";
  }

  @Override
  public final AsyncContext limitedParallelism(int i, String str) {
    ParallelismChecks.checkParallelism(i);
    // For example, with a maximum of 64, a limit of 10 gets a limited view, while 64 or more
    // returns this dispatcher or a labeled wrapper.
    if (i < SchedulerConfig.maxPoolSize) {
      return super.limitedParallelism(i, str);
    }
    return str != null ? new LabeledDispatcher(this, str) : this;
  }
}
