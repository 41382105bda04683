/*
 * Coroutine context element that forwards uncaught coroutine exceptions to Thread's
 * uncaught-exception pre-handler on Android API 26 and 27; on other versions it does nothing. The
 * pre-handler getter is looked up by reflection on first use and cached in _preHandler, so later
 * calls skip the lookup.
 */
package app.threading;

import V6.J_2;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class MainThreadExceptionHandler extends AbstractCoroutineContextElement
  implements J_2
{
  // Holds this until the lookup ran, then the found method or null
  private volatile Object _preHandler = this;

  @Override
  public final void handleException(CoroutineContext context, Throwable exception)
    throws IllegalAccessException, InvocationTargetException
  {
    int sdkInt = Build.VERSION.SDK_INT;
    if (26 <= sdkInt && sdkInt < 28)
    {
      Object cachedPreHandler = this._preHandler;
      Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
      Method preHandlerMethod;
      if (cachedPreHandler != this)
        preHandlerMethod = (Method)cachedPreHandler;
      else {
        try {
          preHandlerMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
          // Only a public static getter is kept, since it is invoked with a null receiver. Any
          // other shape, or a failed lookup, caches null and turns forwarding off.
          if (!Modifier.isPublic(preHandlerMethod.getModifiers()) || !Modifier.isStatic(preHandlerMethod.getModifiers())) {
            preHandlerMethod = null;
          }
        } catch (Throwable lookupError) {
          preHandlerMethod = null;
        }
        this._preHandler = preHandlerMethod;
      }
      Object preHandler = preHandlerMethod != null ? preHandlerMethod.invoke(null) : null;
      // A getter that returns null or a non-handler object also leads to no forwarding.
      if ((preHandler instanceof Thread.UncaughtExceptionHandler))
        uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler)preHandler; 
      if (uncaughtExceptionHandler != null)
        uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
    }
  }

  public MainThreadExceptionHandler()
  {
    super(J_2.a_2.a);
  }
}
