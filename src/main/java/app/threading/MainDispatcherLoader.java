/*
 * Factory that kotlinx coroutines can load to build the Main dispatcher on Android's main looper.
 * It carries a fixed load priority and an error hint for tests.
 */
package app.threading;

import V6.K0_2;

import app.coroutine.q_2;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class MainDispatcherLoader
  implements q_2
{
  @Override
  public final String hintOnError()
  {
    return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
  }

  @Override
  public final int getLoadPriority() {
    return 1073741823;
  }

  @Override
  public final K0_2 createDispatcher(List<? extends q_2> allFactories)
  {
    Looper mainLooper = Looper.getMainLooper();
    // Without a main looper no dispatcher can be built, so creation fails with
    // IllegalStateException.
    if (mainLooper == null)
      throw new IllegalStateException("The main looper is not available");
    Handler mainHandler = MainThreadHandler.createHandler(mainLooper);

    return new MainDispatcher(mainHandler, false);
  }
}
