package diet.dietai.homepage.main.tabs

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import diet.dietai.domain.model.GPTMessageModel

/**
 * The dietitian chat: the messages (oldest first in [messages]; the list shows the newest at the
 * bottom and scrolls to it when one arrives), the suggested prompts while nothing is typed (those
 * for a picture while [selectedBitmap] is attached), the attached picture, and the input row,
 * whose send button waits while [isResponding].
 */
@Composable
fun DietitianTabContent(
    listState: LazyListState,
    shouldAnimate: (String) -> Boolean,
    onFinishedTyping: (String) -> Unit,
    isResponding: Boolean,
    inputText: String,
    selectedBitmap: Any?,
    messages: List<GPTMessageModel>,
    onPromptSelected: (String) -> Unit,
    onInputTextChange: (String) -> Unit,
    onSendClick: () -> Unit,
    onTakePicture: () -> Unit,
    onPickImage: () -> Unit,
    onClearImage: () -> Unit,
) {
    val bitmap = selectedBitmap as Bitmap?
    LaunchedEffect(messages.size) {
        if (messages.isNotEmpty()) listState.animateScrollToItem(0)
    }
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        MessageList(listState, shouldAnimate, onFinishedTyping, messages.asReversed(), Modifier.weight(1f))
        if (inputText.isEmpty() && !isResponding) {
            PromptSuggestions(bitmap != null, onPromptSelected)
            Spacer(Modifier.size(8.dp))
        }
        if (bitmap != null) {
            Image(
                bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.height(64.dp).clip(MaterialTheme.shapes.small),
            )
            Spacer(Modifier.size(8.dp))
        }
        MessageInputSection(
            isResponding,
            inputText,
            bitmap,
            onInputTextChange,
            onSendClick,
            onTakePicture,
            onPickImage,
            onClearImage,
        )
        Spacer(Modifier.size(8.dp))
    }
}
