package composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size

// The voice button's contents in the steps' log section (StepContentKt.LogResultSection): the
// icon button toggles listening, so it shows a stop icon while listening and a microphone before.
private val listeningContent: @Composable () -> Unit = {
    Icon(Icons.Filled.Stop, "Stop", Modifier.size(44.dp), MaterialTheme.colorScheme.primary)
}

private val idleContent: @Composable () -> Unit = {
    Icon(Icons.Filled.Mic, "Speak", Modifier.size(44.dp), MaterialTheme.colorScheme.primary)
}

/**
 * The steps' composable singletons that StepMainComposables builds by [kind]: 28 the voice
 * button's content while listening, 29 its content before.
 */
class ScreenContentLambda(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content = if (kind == 28) listeningContent else idleContent
        (content as ComposableLambda).invoke(composer, changed)
    }
}
