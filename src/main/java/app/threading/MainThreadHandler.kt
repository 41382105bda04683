/*
 * Creates Handlers whose messages are asynchronous, so sync barriers do not hold them back. On
 * first use it also builds an AnimationEndAction around one such Handler for the main looper.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Method

internal object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Created eagerly for the main looper; a failure is ignored
        runCatching {
            AnimationEndAction(createHandler(Looper.getMainLooper()), false)
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= 28) {
        // createAsync is static, so invoke gets a null receiver.
        val method: Method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        method.invoke(null, looper) as Handler
    } else {
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            constructor.newInstance(looper, null, true)
        } catch (ex: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
