package picker

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/** The requests the app's photo pickers launch with. */
object PickerRequests {
    /** One picture from the photo picker (images only). */
    fun visualMediaRequest(): PickVisualMediaRequest =
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
}
