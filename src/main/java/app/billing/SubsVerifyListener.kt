/*
 * Once a messaging-token task ends, a successful token is copied into the purchase input. The
 * input map is then sent to a backend callable whose name gets the app's suffix.
 */
package app.billing

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import diet.dietai.app.di.AppInfoProvider
import diet.dietai.dbilling.core.PurchaseInputContainer
import taskresults.callable

// callType 0 runs the restore call, any other value runs the verification call.
class SubsVerifyListener(
    private val container: PurchaseInputContainer,
    private val components: BillingComponents,
    private val callType: Int
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        components.run {
            // A failed task or null token leaves the container's earlier token in place, and the
            // call is still made.
            if (task.isSuccessful) {
                val token = task.result as String?
                if (token != null)
                    container.notificationToken = token
            }

            val input = container.manualMap()

            when (callType) {
                // Only the verification branch catches exceptions and records them to Crashlytics.
                // A throw in the restore branch, including from the AppInfoProvider cast, leaves
                // onComplete.
                0 -> firebaseFunctions.callable("${(baseInputProvider as AppInfoProvider).appendSuffix("subsVerify-subsRestoreCall")}")
                    .call(input)
                else -> try {
                    firebaseFunctions.callable("${(baseInputProvider as AppInfoProvider).appendSuffix("subsVerify-subsVerificationCall")}")
                        .call(input)
                } catch (e: Throwable) {
                    firebaseCrashlytics.recordException(Exception("subs Verfiy ${e.message ?: ""}"))
                }
            }
        }
    }

}
