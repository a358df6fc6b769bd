/*
 * Suspend function object that ignores its scope and writes true to isVisible; repeated calls
 * leave it true and never set it to false.
 */
package diet.dietai.core.ui.common

import androidx.compose.runtime.MutableState as e0
import kotlinx.coroutines.B_2
import androidx.compose.runtime.setValue

class ToggleVisibilityLambda(private val isVisible: e0<Any?>) : suspend (B_2) -> Unit {
    override suspend fun invoke(
        scope: B_2
    ) {
        isVisible.setValue(true)
    }
}
