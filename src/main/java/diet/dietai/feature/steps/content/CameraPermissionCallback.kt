/*
 * Handles a camera permission result that arrives as a Boolean. Index 0 updates the two Compose
 * states directly; any other index hands everything to LogFoodScreen.onCameraPermissionResult.
 */
package diet.dietai.feature.steps.content

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import diet.dietai.logfood.logscreen.LogFoodScreen

class CameraPermissionCallback(
    private val context: Context,
    private val cameraGranted: MutableState<Boolean>,
    private val rationaleNeeded: MutableState<Boolean>,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(granted: Any?): Any {
        when (caseIndex) {
            0 -> {
                val granted = granted as Boolean
                if (granted) {
                    cameraGranted.value = true
                } else {
                    cameraGranted.value = false
                    // The cast throws ClassCastException unless the context is an Activity, which
                    // the rationale query requires.
                    val activity = context as Activity
                    // rationaleNeeded is the negation of the rationale query, so it becomes true
                    // when a denial comes without the system offering a rationale, as after a
                    // permanent denial.
                    rationaleNeeded.value = !ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        "android.permission.CAMERA",
                    )
                }
                return Unit
            }

            else -> return LogFoodScreen.onCameraPermissionResult(
                context,
                cameraGranted,
                rationaleNeeded,
                granted as Boolean,
            )
        }
    }
}
