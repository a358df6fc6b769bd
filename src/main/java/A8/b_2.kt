package A8

import android.app.Activity
import androidx.activity.ComponentActivity
import dagger.hilt.internal.GeneratedComponentManager
import diet.dietai.app.ActivityComponent
import diet.dietai.app.AppComponentImpl
import diet.dietai.app.ApplicationScope

/**
 * An activity's component manager (Hilt's ActivityComponentManager under its shrunk name): a()
 * builds the activity's ActivityComponent on first use, from the application component and a
 * retained component of its own, and keeps it; c() is the holder of the activity's view-model
 * creation extras. The number is the shrinker's case (0 for this one).
 */
class b_2(private val activity: Activity, @Suppress("UNUSED_PARAMETER") case: Int) {
    @Volatile
    private var component: Any? = null

    private val savedStateHandleHolder = A2.b_2(null, activity is ComponentActivity)

    fun a(): Any = component ?: synchronized(this) {
        component ?: createComponent().also { component = it }
    }

    fun c(): A2.b_2 = savedStateHandleHolder

    private fun createComponent(): ActivityComponent {
        val application = activity.application as GeneratedComponentManager<*>
        val appComponent = application.generatedComponent() as AppComponentImpl
        return ActivityComponent(appComponent, ApplicationScope(appComponent), activity as ComponentActivity)
    }
}
