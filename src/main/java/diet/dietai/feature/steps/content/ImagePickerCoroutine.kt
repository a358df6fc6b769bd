/*
 * When selectPhoto is true, runs onSelectPhotoResult first and then launches imagePickerLauncher
 * with the input from v0_2.c(); otherwise it does nothing, and it returns Unit in both cases.
 */
package diet.dietai.feature.steps.content

import X6.v0_2
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.CoroutineScope

class ImagePickerCoroutine(
    private val selectPhoto: Boolean,
    private val onSelectPhotoResult: () -> Unit,
    private val imagePickerLauncher: ManagedActivityResultLauncher<Any?, *>,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any {
        if (selectPhoto) {
            onSelectPhotoResult()
            imagePickerLauncher.launch(v0_2.c())
        }
        return Unit
    }
}
