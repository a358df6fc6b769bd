package diet.dietai.core.ui.base

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.smarttoolfactory.bubble.BubbleState
import com.smarttoolfactory.bubble.bubble
import com.smarttoolfactory.bubble.g

/** Content inside a speech bubble drawn from bubbleState, in color, with the given shadow. */
@Composable
fun BubbleContainer(
    modifier: Modifier = Modifier,
    bubbleState: BubbleState,
    color: Color = Color.White,
    shadow: g? = null,
    content: @Composable () -> Unit,
) {
    Box(modifier.bubble(bubbleState, color, shadow)) { content() }
}
