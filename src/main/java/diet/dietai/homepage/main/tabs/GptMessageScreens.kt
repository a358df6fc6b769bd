/*
 * Builds a chat screen in Jetpack Compose with a bottom-anchored message list, a row of suggested
 * prompts and an input bar. MessageCard stacks these parts and passes the conversation to
 * MessageList, which renders each entry through ChatMessageRow. Each row shows an optional image
 * and the text through EditableMessageText, or shows a three-dot TypingIndicator while a message
 * has neither text nor image, and draws a triangular MessageTail beside the bubble. The caller
 * owns the typing-animation state: shouldAnimate(messageId) turns on the character-by-character
 * reveal for non-user messages, and onFinishedTyping(messageId) reports when that reveal ends.
 * Whether imageBitmap is non-null switches the prompt set, the input bar height and its trailing
 * buttons.
 */
package diet.dietai.homepage.main.tabs

import android.graphics.Bitmap
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import diet.dietai.R
import diet.dietai.core.common.enums.GPTMessageType
import diet.dietai.core.ui.base.AppText
import diet.dietai.core.ui.dialogs.ImagePreviewDialog
import diet.dietai.domain.model.GPTMessageModel
import keyboard.keyboardHeightAsState
import kotlinx.coroutines.delay

/**
 * The cubic bezier with control points (0.4, 0) and (0.2, 1) starts slowly, speeds up and then
 * settles gently at the end. TypingIndicator uses it for both the scale pulse and the alpha pulse
 * of its dots.
 */
@JvmField
val standardEasing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

/**
 * Shows one message's text. It takes the typewriter path only when the message is not from the
 * user and shouldAnimate returns true for its id. In every other case it shows the full text at
 * once.
 */
@Composable
fun EditableMessageText(
    shouldAnimate: (String) -> Boolean,
    onFinishedTyping: (String) -> Unit,
    message: String,
    messageId: String,
    messageType: GPTMessageType,
) {
    val isUserMessage = messageType == GPTMessageType.USER

    // The shown text lives in remembered state, so it survives recomposition while the reveal
    // coroutine updates it. It starts empty, which means an animated reply begins blank.
    val displayedText = remember { mutableStateOf("") }

    // This is read again on every recomposition. If it later returns false, the else branch writes
    // the whole message in one step.
    val isCurrentlyEditing = shouldAnimate(messageId)

    if (!isUserMessage && isCurrentlyEditing) {
        // At 8 ms per character, a 500-character reply takes at least about 4 seconds to reveal.
        val typingDelayMillis = 8L

        // The effect is keyed on the message text. A changed message cancels the running reveal
        // and restarts it from the first character. An empty message gives the empty range 1..0,
        // so onFinishedTyping fires at once and nothing is shown.
        LaunchedEffect(message) {
            // Reveals the reply one character at a time, then reports it as typed.
            for (length in 1..message.length) {
                // Each step shows one more character: "Hi" appears as "H" and then "Hi".
                displayedText.value = message.substring(0, length)
                delay(typingDelayMillis)
            }
            onFinishedTyping(messageId)
        }
    } else {
        // This state is written during composition. mutableStateOf compares values structurally by
        // default, so writing the same string again does not trigger another recomposition.
        displayedText.value = message
    }

    // Line wrapping is turned off while shouldAnimate is true for this id. The two text colours
    // pair with the bubble colours chosen in ChatMessageRow: surface for the user and secondary
    // otherwise.
    AppText(
        text = displayedText.value,
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                horizontal = 16.dp,
                vertical = 0.dp,
            ),
        color = if (isUserMessage) MaterialTheme.colorScheme.onBackground else MaterialTheme.colorScheme.onSecondary,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.bodyMedium,
        softWrap = !isCurrentlyEditing,
    )

}

/**
 * Stateless screen composable: the caller supplies all values and callbacks, and this function
 * only arranges them. From top to bottom the column holds the message list, which takes all spare
 * height, then the prompt chips, then the input bar, with 8 dp spacers between them.
 */
@Composable
fun MessageCard(
    listState: LazyListState,
    shouldAnimate: (String) -> Boolean,
    onFinishedTyping: (String) -> Unit,
    isInputFocused: Boolean,
    inputText: String,
    imageBitmap: Bitmap?,
    conversation: List<GPTMessageModel>,
    onProductActionClick: (String) -> Unit,
    onInputTextChange: (String) -> Unit,
    onSendClick: () -> Unit,
    onTakePicture: () -> Unit,
    onEditButtonClick: () -> Unit,
    onVoiceInputClick: () -> Unit,
) {
    // The keyboard height is applied below as bottom padding on the outer Box, which lifts the
    // whole column above the on-screen keyboard.
    val keyboardHeight = keyboardHeightAsState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .composed {
                // Tapping outside the input dismisses the keyboard.
                val focusManager = LocalFocusManager.current
                // The Unit key installs the tap detector once, so recomposition does not restart
                // it. Because pointerInput comes before the padding, taps in the padded strip also
                // clear focus.
                Modifier.pointerInput(Unit) {
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                }
            }
            .padding(
                bottom = keyboardHeight.value,
            )
    )
    {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = MaterialTheme.colorScheme.background
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Bottom),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // weight(1f) gives the list whatever height the chips, input bar and spacers leave
            // over.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            {
                MessageList(
                    listState = listState,
                    shouldAnimate = shouldAnimate,
                    onFinishedTyping = onFinishedTyping,
                    messages = conversation,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = 4.dp)
                )
            }

            Spacer(
                modifier = Modifier
                    .size(8.dp)
            )

            // A non-null bitmap selects the image-related prompt group. A null bitmap selects the
            // other group.
            PromptSuggestions(
                visible = imageBitmap != null,
                onPromptSelected = onProductActionClick,
            )

            Spacer(
                modifier = Modifier
                    .size(8.dp)
            )

            MessageInputSection(
                isInputFocused = isInputFocused,
                inputText = inputText,
                imageBitmap = imageBitmap,
                onInputTextChange = { onInputTextChange(it) },
                onSendClick = { onSendClick() },
                onTakePicture = { onTakePicture() },
                onEditButtonClick = { onEditButtonClick() },
                onVoiceInputClick = { onVoiceInputClick() }

            )

            Spacer(
                modifier = Modifier
                    .size(8.dp)
            )
        }
    }
}


/**
 * Input bar made of a text field whose decoration adds a placeholder and action icons, followed by
 * a square send button. The caller owns the text, and every edit goes out through
 * onInputTextChange.
 */
@Composable
fun MessageInputSection(
    isInputFocused: Boolean,
    inputText: String,
    imageBitmap: Bitmap?,
    onInputTextChange: (String) -> Unit,
    onSendClick: () -> Unit,
    onTakePicture: () -> Unit,
    onEditButtonClick: () -> Unit,
    onVoiceInputClick: () -> Unit,

    ) {

    val placeholderText = stringResource(id = R.string.write_message)


    var textState by remember { mutableStateOf<String?>(null) }
    var isLoading by remember { mutableStateOf(true) }

    LaunchedEffect(Unit) {
        isLoading = false
    }

    // This tracks the text field's own focus and is used only to hide the placeholder while the
    // field is focused.
    var isEditing by remember { mutableStateOf(false) }

    // The bar is 48 dp tall without an attached image and 112 dp tall with one. The text field
    // fills that height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (imageBitmap == null) 48.dp else 112.dp)
            .padding(0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BasicTextField(
            value = inputText,
            onValueChange = { onInputTextChange(it) },
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainer,
                    shape = MaterialTheme.shapes.medium
                )
                .padding(
                    start = 16.dp,
                    top = 4.dp,
                    end = 8.dp,
                    bottom = 4.dp
                )
                .onFocusChanged { isEditing = it.isFocused },
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onBackground
            ),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences
            ),
            decorationBox = { innerTextField ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier.weight(1f)
                    ) {
                        // The placeholder is drawn under the inner field in the same Box. It
                        // appears only when the text is empty and the field is not focused.
                        if (inputText.isEmpty() && !isEditing) {
                            Text(
                                text = placeholderText,
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                        innerTextField()
                    }
                    // With an image attached, a single Close button replaces the Add and Edit
                    // buttons.
                    if (imageBitmap != null) {
                        IconButton(onClick = onVoiceInputClick) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null,
                            )
                        }
                    } else {
                        // Without an image, Add calls onTakePicture and Edit calls
                        // onEditButtonClick.
                        IconButton(onClick = onTakePicture) {
                            Icon(
                                imageVector = Icons.Default.Add,
                                contentDescription = null,
                            )
                        }
                        IconButton(onClick = onEditButtonClick) {
                            Icon(
                                imageVector = Icons.Default.Edit,
                                contentDescription = null,
                            )
                        }
                    }
                }
            },
        )

        Spacer(
            modifier = Modifier
                .size(8.dp)
        )

        // The button is enabled only when the caller reports the input as unfocused and the text
        // is not blank. For example, "  " leaves it disabled. The click handler checks blankness
        // again before calling onSendClick.
        IconButton(
            onClick = {
                if (inputText.isNotBlank()) {
                    onSendClick()
                }
            },
            modifier = Modifier
                .height(48.dp)
                .width(48.dp)
                .background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = MaterialTheme.shapes.medium
                ),
            enabled = !isInputFocused && !inputText.isBlank(),
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Send,
                contentDescription = null,
            )
        }
    }

}

/**
 * Three 8 dp dots pulse in scale and alpha between 0.6 and 1 over 500 ms and then reverse. Their
 * starts are offset by index × 300 ms, so they begin at 0, 300 and 600 ms and produce a rolling
 * wave. isVisible only selects the dot colour.
 */
@Composable
fun TypingIndicator(
    isVisible: Boolean,
) {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each loop pass calls rememberInfiniteTransition at its own position in the composition,
        // so every dot gets its own transition. Scale and alpha share one spec and move in step.
        repeat(3) { index ->
            val transition = rememberInfiniteTransition(label = "")
            val scale = transition.animateFloat(
                initialValue = 0.6f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 500,
                        easing = standardEasing
                    ),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(index * 300)
                ),
                label = ""
            )
            val alpha = transition.animateFloat(
                initialValue = 0.6f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 500,
                        easing = standardEasing
                    ),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(index * 300)
                ),
                label = ""
            )

            Box(
                modifier = Modifier
                    .size(8.dp)
                    .scale(scale.value)
                    .alpha(alpha.value)
                    .background(
                        color = if (isVisible) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSecondary,
                        shape = CircleShape
                    )
            )
        }
    }
}


/**
 * With reverseLayout, item 0 sits at the bottom beside the input bar and later items stack upward.
 * The caller's listState controls scrolling.
 */
@Composable
fun MessageList(
    listState: LazyListState,
    shouldAnimate: (String) -> Boolean,
    onFinishedTyping: (String) -> Unit,
    messages: List<GPTMessageModel>,
    modifier: Modifier
) {
    LazyColumn(
        modifier = modifier.padding(0.dp),
        state = listState,
        reverseLayout = true,
    ) {
        items(messages) { message ->
            ChatMessageRow(
                shouldAnimate = shouldAnimate,
                onFinishedTyping = onFinishedTyping,
                message = message,
            )
        }
    }
}

/**
 * Renders one bubble, aligned to the end for user messages and to the start otherwise, with a tail
 * on the matching side and a tap-to-preview dialog for an attached image.
 */
@Composable
fun ChatMessageRow(
    shouldAnimate: (String) -> Boolean,
    onFinishedTyping: (String) -> Unit,
    message: GPTMessageModel,
) {
    val context = LocalContext.current

    val isUserMessage = message.type == GPTMessageType.USER
    val bubbleColor = if (isUserMessage) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.secondary
    val bubbleShape = MaterialTheme.shapes.medium
    // This is used as the dp size of the square tail canvas, so the tail is 24 × 24 dp.
    val tailHeight = 24f
    val screenWidthDp = LocalConfiguration.current.screenWidthDp

    var showImagePreview by remember { mutableStateOf(false) }

    // The dialog is composed on every pass and shown according to showImagePreview. Its dismiss
    // lambda sets the flag back to false.
    ImagePreviewDialog(showImagePreview, null, message.image) {
        showImagePreview = false
    }

    // Later children of a Box draw on top. The start-side tail is therefore drawn before the
    // bubble, and the end-side tail after it.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = if (isUserMessage) Alignment.BottomEnd else Alignment.BottomStart,
    ) {
        if (!isUserMessage) {
            MessageTail(
                direction = TailDirection.Left,
                bubbleColor = bubbleColor,
                tailHeight = tailHeight,
            )
        }

        // The bottom padding comes before the background, so it spaces rows apart without being
        // painted. Bubble width is capped at 70% of the screen width, so a 400 dp screen gives a
        // 280 dp limit.
        Box(
            modifier = Modifier
                .padding(
                    bottom = 8.dp
                )
                .background(
                    color = bubbleColor,
                    shape = bubbleShape
                )
                .padding(
                    horizontal = 4.dp,
                    vertical = 8.dp
                )
                .defaultMinSize(minWidth = 20.dp)
                .widthIn(max = (screenWidthDp * 0.7f).toInt().dp),
            contentAlignment = Alignment.Center,
        ) {
            // A message with blank or null text and no image counts as pending and shows the
            // typing dots in place of content.
            if (message.message.isNullOrBlank() && message.image == null) {
                TypingIndicator(
                    isVisible = isUserMessage,
                )
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = if (isUserMessage) Alignment.End else Alignment.Start,
                ) {
                    // The decoded image is cached in memory under the message id and never written
                    // to disk. Rows that share an id therefore reuse one cached image.
                    message.image?.let { image ->
                        val request = ImageRequest.Builder(LocalContext.current)
                            .data(image)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .memoryCacheKey(message.messageId)
                            .diskCachePolicy(CachePolicy.DISABLED)
                            .crossfade(true)
                            .build()
                        SubcomposeAsyncImage(
                            model = request,
                            contentDescription = null,
                        ) {
                            // The image is also capped at 70% of the screen width. Tapping it
                            // opens the preview dialog.
                            SubcomposeAsyncImageContent(
                                modifier = Modifier
                                    .widthIn(max = (screenWidthDp * 0.7f).dp)
                                    .clickable { showImagePreview = true }
                            )
                        }
                    }

                    EditableMessageText(
                        shouldAnimate = shouldAnimate,
                        onFinishedTyping = onFinishedTyping,
                        message = message.message,
                        messageId = message.messageId,
                        messageType = message.type,
                    )
                }
            }
        }

        if (isUserMessage) {
            MessageTail(
                direction = TailDirection.Right,
                bubbleColor = bubbleColor,
                tailHeight = tailHeight,
            )
        }
    }
}


/**
 * Shows a horizontal row of prompt chips. Tapping a chip sends its label text to onPromptSelected.
 */
@Composable
fun PromptSuggestions(
    visible: Boolean,
    onPromptSelected: (String) -> Unit,
) {
    // Keying on visible makes a fresh empty list whenever the image state flips, which forces the
    // list to be shuffled and filtered again.
    val suggestions = remember(visible) { mutableStateOf(emptyList<Pair<String, Boolean>>()) }

    // The list is filled only while it is empty. Later recompositions reuse the stored order until
    // visible changes.
    if (suggestions.value.isEmpty()) {
        // Each prompt is flagged by whether it applies to a conversation with an attached image.
        val prompts = listOf(
            stringResource(2131886986) to false,
            stringResource(2131886997) to false,
            stringResource(2131886999) to false,
            stringResource(2131887000) to false,
            stringResource(2131887001) to false,
            stringResource(2131887002) to false,
            stringResource(2131887003) to false,
            stringResource(2131887004) to false,
            stringResource(2131887005) to false,
            stringResource(2131886987) to false,
            stringResource(2131886988) to true,
            stringResource(2131886989) to true,
            stringResource(2131886990) to true,
            stringResource(2131886991) to true,
            stringResource(2131886992) to true,
            stringResource(2131886993) to true,
            stringResource(2131886994) to true,
            stringResource(2131886995) to true,
            stringResource(2131886996) to true,
            stringResource(2131886998) to true,
        )

        val shuffled = prompts.toMutableList()
        shuffled.shuffle()
        // Each flag group has ten entries, so the result is always ten chips in random order.
        // Writing this state during composition schedules one more pass, and that pass skips this
        // block because the list is no longer empty.
        suggestions.value = shuffled.filter { it.second == visible }
    }

    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(suggestions.value) { prompt ->
            SuggestionChip(
                onClick = { onPromptSelected(prompt.first) },
                label = { Text(text = prompt.first) },
            )
        }
    }
}


/**
 * Draws a filled right triangle that takes up the whole square canvas. Its vertical edge lies on
 * the side facing the bubble, and its hypotenuse slopes away from the bubble.
 */
@Composable
fun MessageTail(
    direction: TailDirection,
    bubbleColor: Color,
    tailHeight: Float,
) {
    Canvas(
        modifier = Modifier
            .size(
                tailHeight.dp
            )
    ) {
        val path = Path().apply {
            // For Left the points are bottom-left, top-right and bottom-right. The right angle is
            // at the bottom-right, next to a bubble that starts to the right.
            if (direction == TailDirection.Left) {
                moveTo(0f, size.height)
                lineTo(size.width, 0f)
                lineTo(size.width, size.height)
            } else {
                // This mirrors the Left shape. The points are bottom-right, top-left and
                // bottom-left, with the right angle at the bottom-left.
                moveTo(size.width, size.height)
                lineTo(0f, 0f)
                lineTo(0f, size.height)
            }
            // close() joins the last point back to the first, which completes the third edge
            // before the triangle is filled.
            close()
        }

        drawPath(
            path = path,
            color = bubbleColor
        )
    }
}
