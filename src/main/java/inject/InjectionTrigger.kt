package inject

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import diet.dietai.app.ActivityComponent
import diet.dietai.app.publicpage.SplashActivity

/**
 * The listener an activity registers in its constructor so that its fields are injected once the
 * activity has a context, before onCreate (what Hilt's generated activity base does); the number
 * picks the activity. 2: SplashActivity, injected from its ActivityComponent.
 */
class InjectionTrigger(private val target: Any, private val case: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        when (case) {
            2 -> {
                val activity = target as SplashActivity
                if (!activity.injected) {
                    activity.injected = true
                    (activity.a() as ActivityComponent).injectSplashActivity(activity)
                }
            }
            else -> throw AssertionError(case)
        }
    }
}
