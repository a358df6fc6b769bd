@file:JvmName("HandOnActivityCases")

package androidx.activity

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** ComponentActivity's back-invoker hook for its OnBackPressedDispatcher (app.runner.TaskRunnable 7). */
object BackInvokerRegistration {
    /** From API 33, hands the activity's OnBackInvokedDispatcher to the dispatcher once the activity is created. */
    @JvmStatic
    fun register(activity: ComponentActivity, dispatcher: OnBackPressedDispatcher) {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
            }
        })
    }
}
