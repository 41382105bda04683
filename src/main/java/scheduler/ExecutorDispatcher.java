package scheduler;

import coroutines.BaseDispatcher;

import kotlin.coroutines.CoroutineContext;

/**
 * Sends coroutine work to the WorkerScheduler in the scheduler field, which must be set before the
 * first dispatch. The two entry points differ only in the mode value they pass to dispatchMode.
 */
public class ExecutorDispatcher extends BaseDispatcher {
  public WorkerScheduler scheduler;

  @Override
  public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
    WorkerScheduler.dispatchMode(this.scheduler, runnable, 6);
  }

  @Override
  public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
    WorkerScheduler.dispatchMode(this.scheduler, runnable, 2);
  }
}
