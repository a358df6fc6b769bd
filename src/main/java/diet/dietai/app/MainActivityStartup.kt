/*
 * Suspending entry point that calls MainActivity.signInAnonymously with the activity.
 */
package diet.dietai.app

class MainActivityStartup(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        MainActivity.signInAnonymously(activity)
    }
}
