/*
 * Creates Handlers whose messages are asynchronous, so synchronization barriers do not hold them
 * back. When the object loads, it eagerly wraps one such main-looper Handler in a
 * MainHandlerContext.
 */
package app.ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandlers {

    const val ZERO: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // The main-thread context is built eagerly; a failure is ignored.
        runCatching { MainHandlerContext(createAsyncHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // On API 28 and later, the static createAsync is looked up and invoked reflectively with a
        // null receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method =
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }
        // Older releases try the three-argument constructor, whose final true requests async
        // messages. If that constructor is absent, a plain synchronous Handler is returned.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (error: NoSuchMethodException) {
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }

}
