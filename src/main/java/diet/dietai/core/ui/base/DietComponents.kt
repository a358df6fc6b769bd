/*
 * Holds the app's shared Compose building blocks: texts with optional auto-sizing, a family of
 * buttons, dialogs, progress indicators, placeholders, a top bar and segment tabs. Every button
 * variant passes its shape, colours and padding to AppButton, which draws a Surface with an
 * animated elevation and swaps its content for a progress bar of the same size while loading. The
 * @JvmStatic forms take flat arguments instead: colours and sizes packed into Long, a Composer,
 * changed flags and a default bit mask. Some of them rebuild typed arguments and invoke one of the
 * private composable lambdas at the bottom, and others pass everything to package-level functions.
 * In the loading and top-bar lambdas a packed colour of 0 selects the theme colour. Top-level
 * composables at the end give screen-specific names to IconTextButton, AppButton and
 * MessageDialog.
 */
package diet.dietai.core.ui.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import diet.dietai.core.common.models.PROColors
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.ProColorsSetting
import diet.dietai.core.ui.common.ComposeComponents
import diet.dietai.core.ui.dialogs.AppDialog
import kotlinx.coroutines.delay
import richtext.parseRichText
import richtext.toAnnotatedString

object DietComponents {

    /**
     * Shows one tab row that fades in after a delay tied to its position, so a list of these
     * appears one item after another. A tap on the row always calls onSelected, including when the
     * item is already selected, and the icon is tinted primary only while selected is true. The
     * editing state and the focus requester are only used when isEditing becomes true; in that
     * case a single-line field replaces the title.
     */
    @Composable
    fun AnimatedTabItem(
        title: String,
        selected: Boolean,
        icon: ImageVector?,
        index: Int?,
        height: Dp = 72.dp,
        onSelected: () -> Unit,
    ) {
        // Starts empty with the cursor at offset 0. It is remembered without a key, so it survives
        // recomposition but resets when the item leaves the composition.
        val textFieldValue = remember { mutableStateOf(TextFieldValue("", TextRange("".length))) }
        // Attached to the BasicTextField below. requestFocus is only called from the effect, which
        // runs after the composition that added the field has been applied.
        val focusRequester = remember { FocusRequester() }
        val isEditing = remember { mutableStateOf(false) }
        // True under tooling preview. Combined with the null-index case below, it makes the item
        // start visible rather than wait for the delayed effect.
        val inPreview = LocalInspectionMode.current
        // Without an index the item is shown at once; otherwise it fades in after a delay
        val visible = remember { mutableStateOf(index == null || inPreview) }
        // Keyed on isEditing, so it runs once when the item enters composition and again each time
        // editing toggles. On the first run an indexed, hidden item waits index × 500 ms and then
        // becomes visible: index 0 shows at once, and index 3 waits 1500 ms. If the item leaves
        // composition before the wait ends, the coroutine is cancelled and the item never shows in
        // that composition.
        LaunchedEffect(isEditing.value) {
            if (isEditing.value) {
                focusRequester.requestFocus()
            }
            if (index != null && !visible.value) {
                // A zero index makes this return at once, because kotlinx delay returns
                // immediately for non-positive times, so the first item has no lag.
                delay(index * 500L)
                visible.value = true
            }
        }
        // The minimum height holds the slot open while AnimatedVisibility draws nothing. Items
        // further down therefore do not jump when this one fades in.
        Box(
            modifier = Modifier.fillMaxWidth().heightIn(min = height),
            contentAlignment = Alignment.TopStart,
        ) {
            // Fades in and out over 500 ms. The exit fade never plays from the code shown, because
            // visible only ever moves from false to true.
            AnimatedVisibility(
                visible = visible.value,
                enter = fadeIn(tween(500)),
                exit = fadeOut(tween(500)),
            ) {
                // clickable sits after heightIn, so the whole row, at least height tall (72 dp by
                // default), is the touch target.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = height)
                        .clickable {
                            // Every tap selects the tab, the selected one too (FeedbackButtons'
                            // onSelected fires again when the same item is tapped twice).
                            onSelected()
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon and its 8 dp spacer are added together, so a null icon leaves the
                    // title flush with the start edge.
                    icon?.let {
                        Icon(
                            imageVector = it,
                            contentDescription = null,
                            tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                        )
                        Spacer(Modifier.size(8.dp))
                    }
                    // The field is bound to textFieldValue and writes every edit back to it. The
                    // typed text is not reported to any callback.
                    if (isEditing.value) {
                        BasicTextField(
                            value = textFieldValue.value,
                            onValueChange = { textFieldValue.value = it },
                            modifier = Modifier.focusRequester(focusRequester),
                            singleLine = true,
                        )
                    } else {
                        // The title is drawn in titleMedium and is not recoloured by selected;
                        // only the icon tint shows selection.
                        Text(text = title, style = MaterialTheme.typography.titleMedium)
                    }
                }
            }
        }
    }

    /**
     * Draws a diagonal shimmer over whatever size the modifier gives. The Box has no content, so a
     * modifier without a size or minimum size yields a zero-size placeholder.
     */
    @JvmStatic
    @Composable
    fun ShimmerPlaceholder(modifier: Modifier) {
        // The colours are light grey at 60 %, 30 % and 60 % alpha, so a paler band sits in the
        // middle of the gradient and appears to travel as the end point moves.
        val colors = listOf(
            Color.LightGray.copy(alpha = 0.6f),
            Color.LightGray.copy(alpha = 0.3f),
            Color.LightGray.copy(alpha = 0.6f),
        )
        // The transition restarts with every new composition of this placeholder. The empty labels
        // only affect animation tooling.
        val transition = rememberInfiniteTransition(label = "")
        // The value runs linearly from 0 to 1000 every 1200 ms and then jumps back to 0. With a
        // repeat mode of Restart, the sweep always moves in one direction.
        val translate = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing)),
            label = "",
        )
        // The gradient runs from the top-left corner (0, 0) to (translate, translate) in pixels.
        // Beyond that point the last colour is repeated, so at translate 300 everything past (300,
        // 300) px is the 60 % grey.
        Box(
            modifier.background(
                Brush.linearGradient(
                    colors = colors,
                    start = Offset.Zero,
                    end = Offset(translate.value, translate.value),
                ),
            ),
        )
    }

    /**
     * Lays out a text that shrinks to fit next to a trailing icon, in a row that is clickable as a
     * whole. The text takes the row's remaining width, is limited to two lines and auto-sizes
     * between 8 sp and the style's own font size. The icon is sized to that same font size in dp,
     * so at font scale 1 a 14 sp style gives a 14 dp icon.
     */
    @Composable
    fun ClickableTextRow(
        modifier: Modifier,
        text: String,
        textStyle: TextStyle,
        contentPadding: PaddingValues = PaddingValues(0.dp),
        onClick: () -> Unit,
    ) {
        // The modifier order matters: clip comes before clickable so the ripple follows the
        // extraSmall shape, and padding comes after clickable so the padded margin is still part
        // of the touch target.
        Row(
            modifier = modifier
                .clip(MaterialTheme.shapes.extraSmall)
                .clickable(onClick = { onClick() })
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) measures the text after the spacer and the icon have taken their width.
            // Auto-sizing then fits within what is left. If the style's font size is smaller than
            // 8 sp, the range is inverted.
            AppText(
                text = text,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.secondary,
                maxLines = 2,
                autoSize = TextAutoSizeRange(8.sp, textStyle.fontSize),
                style = textStyle,
            )
            Spacer(Modifier.size(4.dp))
            // The icon's contentDescription is the fixed string "box", which accessibility
            // services read out.
            Icon(
                imageVector = ImageVector.vectorResource(2131231299),
                contentDescription = "box",
                modifier = Modifier.size(with(LocalDensity.current) { textStyle.fontSize.toDp() }),
                tint = MaterialTheme.colorScheme.secondary,
            )
        }
    }

    /**
     * Parses a string resource with parseRichText and converts it to an AnnotatedString, then
     * draws it with AppAnnotatedText. The parse is not remembered, so it runs again on every
     * recomposition of this function.
     */
    @Composable
    fun FormattedResourceText(style: TextStyle = MaterialTheme.typography.titleLarge) {
        AppAnnotatedText(
            text = toAnnotatedString(parseRichText(stringResource(2131887589))),
            style = style,
        )
    }

    /**
     * Draws a circular badge in the upgrade colour that the ProColorsSetting holder currently
     * stores, containing an uppercase label and an icon. large selects the wider horizontal
     * padding (24 dp instead of 16 dp) and one of two label resources. The colour is read at
     * composition time, so a later change to the setting shows only after this composable
     * recomposes.
     */
    @Composable
    fun ProUpgradeBadge(onClick: () -> Unit, large: Boolean, modifier: Modifier = Modifier) {
        // The stored string is parsed as a hexadecimal ARGB number, so "FF4CAF50" gives an opaque
        // colour. A six-digit value has no alpha byte and draws fully transparent. A string that
        // is not hexadecimal makes toLong throw NumberFormatException during composition.
        val proColor = Color((ProColorsSetting.proColors.get() as PROColors).upgradeProColor.toLong(16))
        // The background is drawn with CircleShape before clip. clip still comes before clickable,
        // so the ripple also stays inside the circle.
        Box(
            modifier = modifier
                .background(proColor, CircleShape)
                .clip(CircleShape)
                .clickable(onClick = { onClick() })
                .padding(horizontal = if (large) 24.dp else 16.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Uppercasing uses the app locale from AppUtils rather than the device default, so
                // language-specific case rules follow the in-app language choice.
                val label = stringResource(if (large) 2131887571 else 2131887588).uppercase(AppUtils.getLocale())
                AppText(
                    text = label,
                    color = MaterialTheme.colorScheme.onPrimary,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(Modifier.size(8.dp))
                // The icon's size matches the labelMedium font size converted to dp. The 2 dp
                // bottom padding inside that size shrinks the drawn icon and lifts it slightly
                // above the text baseline.
                Icon(
                    imageVector = ImageVector.vectorResource(2131231263),
                    contentDescription = "Pro Icon",
                    modifier = Modifier
                        .size(with(LocalDensity.current) { MaterialTheme.typography.labelMedium.fontSize.toDp() })
                        .padding(bottom = 2.dp),
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
        }
    }

    /**
     * Shows a dialog with a title, body text and up to three buttons, in this order from the left:
     * secondary, dismiss, confirm. Nothing is composed while show is false. When show is true but
     * there is nothing to display, onDismiss runs inside composition, so it must only change
     * state; otherwise it runs again on every recomposition while show stays true.
     */
    @Composable
    fun MessageDialog(
        show: Boolean,
        text: String,
        title: String? = null,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        onSecondary: (() -> Unit)? = null,
        confirmText: String = stringResource(2131886601),
        secondaryText: String? = null,
        dismissText: String? = null,
    ) {
        if (show) {
            // Nothing to show: close right away
            if (text.isBlank() && (title == null || title.isBlank())) {
                // This call happens during composition, not from a user event. A callback that
                // sets show to false ends the cycle on the next recomposition.
                onDismiss()
            } else {
                // A dismissal outside the buttons reaches onDismiss through AppDialog's
                // onDismissRequest. The dialog's window behaviour comes from AppDialog itself.
                AppDialog(onDismissRequest = onDismiss) {
                    Column(Modifier.padding(16.dp)) {
                        // isNullOrBlank also smart-casts title to non-null for the Text below. A
                        // blank title is skipped together with its 8 dp spacer.
                        if (!title.isNullOrBlank()) {
                            Text(text = title, style = MaterialTheme.typography.titleMedium)
                            Spacer(Modifier.size(8.dp))
                        }
                        Text(text = text, style = MaterialTheme.typography.bodyMedium)
                        Spacer(Modifier.size(16.dp))
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                            // The secondary button needs both the callback and its label; either
                            // alone draws nothing.
                            if (onSecondary != null && secondaryText != null) {
                                TextButton(onClick = onSecondary) { Text(secondaryText) }
                            }
                            // Without dismissText no dismiss button is drawn, and the dialog can
                            // then only be dismissed through AppDialog's request or closed through
                            // the confirm button.
                            if (dismissText != null) {
                                TextButton(onClick = onDismiss) { Text(dismissText) }
                            }
                            // The confirm button is always present and sits last, at the end edge
                            // of the row, because of Arrangement.End.
                            TextButton(onClick = onConfirm) { Text(confirmText) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the app name in two runs: "Diet" in the base headlineLarge bold style, and "AI" in
     * the primary colour at ExtraBold. The span's weight overrides the style's Bold for those two
     * letters only.
     */
    @Composable
    fun AppNameText() {
        val name = buildAnnotatedString {
            append("Diet")
            withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.ExtraBold)) {
                append("AI")
            }
        }
        AppAnnotatedText(
            text = name,
            style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Bold),
        )
    }

    /**
     * Draws the app icon next to the same two-run name. large switches from titleLarge to
     * headlineLarge bold, and the icon is a square sized to the chosen style's font size in dp, so
     * it scales with the text.
     */
    @Composable
    fun AppLogo(large: Boolean = false) {
        val style = if (large) {
            MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Bold)
        } else {
            MaterialTheme.typography.titleLarge
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // painterResource loads a drawable resource. The icon's square size follows
            // style.fontSize, so at font scale 1 a 22 sp title yields a 22 dp icon.
            Image(
                painter = painterResource(2131230983),
                contentDescription = "app_icon",
                modifier = Modifier.size(with(LocalDensity.current) { style.fontSize.toDp() }),
            )
            Spacer(Modifier.size(4.dp))
            val name = buildAnnotatedString {
                append("Diet")
                withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.ExtraBold)) {
                    append("AI")
                }
            }
            AppAnnotatedText(text = name, style = style)
        }
    }

    /**
     * Stacks content from the top start inside a Column. The Column's modifier is extended with a
     * composed modifier built from bubbleState, bubbleStyle, null and color by a factory from the
     * bubble library. The caller's modifier is applied before that composed modifier.
     */
    @Composable
    fun BubbleColumn(
        modifier: Modifier = Modifier,
        bubbleState: com.smarttoolfactory.bubble.j_2,
        color: Color = Color.White,
        bubbleStyle: com.smarttoolfactory.bubble.g,
        content: @Composable () -> Unit,
    ) {
        Column(
            modifier = modifier.composed(factory = com.smarttoolfactory.bubble.c_2(bubbleState, bubbleStyle, null, color)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }

    /**
     * The base button that the other buttons build on. In the normal state it lays out the content
     * in a Row and records the Row's size after each layout. When loading becomes true it replaces
     * the Row with a LinearProgressIndicator as wide as the last recorded content. Extra top and
     * bottom padding centres the indicator, so the button keeps its outer size. Elevation follows
     * the latest press, hover or focus interaction, and the shadow is 0 dp when elevation is null.
     */
    @Composable
    fun AppButton(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean = true,
        loading: Boolean,
        shape: Shape = MaterialTheme.shapes.small,
        colors: ButtonColors = ButtonDefaults.buttonColors(),
        elevation: AppButtonElevation? = AppButtonElevation(
            AppButtonTokens.Elevation,
            AppButtonTokens.Elevation,
            AppButtonTokens.Elevation,
            AppButtonTokens.HoveredElevation,
            AppButtonTokens.Elevation,
        ),
        border: BorderStroke? = null,
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
        contentSize: IntSize,
        content: @Composable RowScope.() -> Unit,
    ) {
        // Density and layout direction are needed to turn the stored pixel sizes into dp and to
        // resolve the start and end padding for right-to-left layouts.
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current
        // Last measured content size, kept so the loading state keeps the button's size
        val contentWidth = rememberSaveable { mutableIntStateOf(contentSize.width) }
        val contentHeight = rememberSaveable { mutableIntStateOf(contentSize.height) }
        val indicatorHeight = 4.dp
        // The inset centres the 4 dp bar inside the height the content occupied. For example, 40
        // px of content at density 2 is 20 dp; the bar is 8 px, so the inset is (40 − 8) / 2 = 16
        // px = 8 dp, and 8 + 4 + 8 restores the 20 dp.
        val verticalInset = with(density) { ((contentHeight.intValue - indicatorHeight.toPx()) / 2.0f).toDp() }
        // The caller's own padding is kept and the inset is added on top and bottom only. The
        // loading Box therefore matches the Row both in width (start padding + content width + end
        // padding) and in height.
        val loadingPadding = PaddingValues(
            start = contentPadding.calculateStartPadding(layoutDirection),
            top = contentPadding.calculateTopPadding() + verticalInset,
            end = contentPadding.calculateEndPadding(layoutDirection),
            bottom = contentPadding.calculateBottomPadding() + verticalInset,
        )
        // A caller that passes null still gets a working interaction source. Passing a shared
        // source lets outside code drive or observe the press state.
        val source = interactionSource ?: remember { MutableInteractionSource() }
        // Colours depend only on enabled, not on loading, so a loading button keeps its enabled
        // look while the Surface ignores taps.
        val containerColor = if (enabled) colors.containerColor else colors.disabledContainerColor
        val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
        // When elevation is null, no interactions are collected and no animation runs. This is the
        // path AppOutlinedButton takes.
        val animatedElevation = if (elevation == null) {
            null
        } else {
            // Holds the interactions that are currently active, in the order they started. Each
            // end event removes its matching start event, so the list only contains hover, focus
            // and press states that are still active.
            val interactions = remember { mutableStateListOf<Interaction>() }
            // Collection restarts if the source instance changes. The list is remembered without a
            // key, so it is kept across that restart.
            LaunchedEffect(source) {
                source.interactions.collect { interaction ->
                    when (interaction) {
                        is HoverInteraction.Enter -> interactions.add(interaction)
                        is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                        is FocusInteraction.Focus -> interactions.add(interaction)
                        is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        is PressInteraction.Press -> interactions.add(interaction)
                        is PressInteraction.Release -> interactions.remove(interaction.press)
                        is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    }
                }
            }
            // Only the most recent interaction decides the target. For example, if hover starts
            // and then a press starts, the last entry is the press and the pressed elevation
            // applies; after the release removes the press, the hover entry is last again and the
            // hovered elevation returns.
            val interaction = interactions.lastOrNull()
            // Disabled beats every interaction. An empty list, or an unmatched last entry, falls
            // to the default elevation.
            val target = when {
                !enabled -> elevation.disabledElevation
                interaction is PressInteraction.Press -> elevation.pressedElevation
                interaction is HoverInteraction.Enter -> elevation.hoveredElevation
                interaction is FocusInteraction.Focus -> elevation.focusedElevation
                else -> elevation.defaultElevation
            }
            // Starts at the first target so the first frame has no animation. Later targets reach
            // it only through the effect below.
            val animatable = remember { Animatable(target, Dp.VectorConverter) }
            LaunchedEffect(target) {
                // Disabling snaps straight to the disabled elevation. Any other change animates
                // with Animatable's default spring.
                if (!enabled) animatable.snapTo(target) else animatable.animateTo(target)
            }
            // Returns a State so that reading it below subscribes this composition to every
            // animation frame.
            animatable.asState()
        }
        val shadowElevation = animatedElevation?.value ?: 0.dp
        // The Surface gets onClick, so it normally enforces the Material minimum touch size.
        // Lowering that minimum to 24 dp lets the small pill and compact variants stay as short as
        // their defaultMinSize.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 24.dp) {
            // Taps are blocked while loading by passing enabled && !loading. The elevation logic
            // still uses enabled alone, so a loading button keeps its enabled shadow.
            Surface(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled && !loading,
                shape = shape,
                color = containerColor,
                contentColor = contentColor,
                shadowElevation = shadowElevation,
                border = border,
                interactionSource = source,
            ) {
                // Content inherits the content colour and labelLarge merged into the current text
                // style. Any Text inside that sets its own style or colour overrides these values.
                ProvideContentStyle(contentColor, MaterialTheme.typography.labelLarge) {
                    if (loading) {
                        Box(Modifier.padding(loadingPadding)) {
                            LinearProgressIndicator(
                                modifier = Modifier.size(
                                    with(density) { contentWidth.intValue.toDp() },
                                    indicatorHeight,
                                ),
                                color = contentColor,
                            )
                        }
                    } else {
                        // padding comes before onSizeChanged in the chain, so the recorded size
                        // excludes contentPadding. This is the size the loading layout adds its
                        // padding back around.
                        Row(
                            modifier = Modifier
                                .padding(contentPadding)
                                .onSizeChanged {
                                    // These are state writes made during layout; the loading
                                    // branch reads them on its next composition.
                                    contentWidth.intValue = it.width
                                    contentHeight.intValue = it.height
                                },
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                            content = content,
                        )
                    }
                }
            }
        }
    }

    /**
     * An AppButton with an optional leading icon and a single-line text, keeping AppButton's
     * default shape, colours, elevation and padding. The icon is a vector resource id, and null
     * leaves only the text. contentSize seeds the loading bar's size before the content has been
     * measured once.
     */
    @Composable
    fun IconTextButton(
        text: String,
        modifier: Modifier = Modifier,
        loading: Boolean = false,
        icon: Int? = null,
        enabled: Boolean = true,
        contentSize: IntSize = IntSize(0, 0),
        style: TextStyle = MaterialTheme.typography.titleMedium,
        onClick: () -> Unit,
    ) {
        AppButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            loading = loading,
            contentSize = contentSize,
        ) {
            icon?.let {
                Icon(ImageVector.vectorResource(it), contentDescription = null)
                Spacer(Modifier.size(8.dp))
            }
            Text(text = text, style = style, maxLines = 1)
        }
    }

    /**
     * A shorter AppButton: at least 32 dp tall, with the extraSmall shape and 16 dp × 4 dp content
     * padding. The text uses labelMedium. The button cannot be disabled because no enabled
     * argument is passed, so it takes AppButton's default.
     */
    @Composable
    fun SmallAppButton(
        text: String,
        modifier: Modifier,
        loading: Boolean = false,
        icon: Int?,
        contentSize: IntSize = IntSize(0, 0),
        onClick: () -> Unit,
    ) {
        val style = MaterialTheme.typography.labelMedium
        val fontSize = remember { mutableStateOf(style.fontSize) }
        AppButton(
            onClick = onClick,
            modifier = modifier.then(Modifier.defaultMinSize(minHeight = 32.dp)),
            loading = loading,
            shape = MaterialTheme.shapes.extraSmall,
            contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 4.dp),
            contentSize = contentSize,
        ) {
            icon?.let {
                Icon(ImageVector.vectorResource(it), contentDescription = null)
                Spacer(Modifier.size(8.dp))
            }
            Text(text = text, style = style, maxLines = 1)
        }
    }

    /**
     * An outlined AppButton with a 1 dp primary border that is never loading and always clickable.
     * selected only changes the tint of the icon and text, switching between the outlined colours'
     * content colour and their disabled content colour. The container keeps the enabled outlined
     * colour in both states.
     */
    @Composable
    fun BorderedButton(
        text: String,
        modifier: Modifier,
        selected: Boolean,
        icon: Int?,
        enabled: Boolean = true,
        contentSize: IntSize = IntSize(0, 0),
        onClick: () -> Unit,
    ) {
        val style = MaterialTheme.typography.titleMedium
        val fontSize = remember { mutableStateOf(style.fontSize) }
        // Both values come from the same defaults call; one sets the button's colours and the
        // other supplies the two tints that selection switches between.
        val contentColors = ButtonDefaults.outlinedButtonColors()
        val buttonColors = ButtonDefaults.outlinedButtonColors()
        val borderColor = MaterialTheme.colorScheme.primary
        AppButton(
            onClick = onClick,
            modifier = modifier,
            enabled = true,
            loading = false,
            colors = buttonColors,
            border = BorderStroke(1.dp, borderColor),
            contentSize = contentSize,
        ) {
            // The tint is computed inside the content lambda, so it follows selected on each
            // recomposition of the button.
            val tint = if (selected) contentColors.contentColor else contentColors.disabledContentColor
            icon?.let {
                Icon(ImageVector.vectorResource(it), contentDescription = null, tint = tint)
                Spacer(Modifier.size(8.dp))
            }
            Text(text = text, color = tint, style = style, maxLines = 1)
        }
    }

    /**
     * An AppButton shaped like a pill, by default a circle, with the secondaryContainer and
     * secondary colours and 16 dp × 4 dp padding. trailingIcon moves the optional icon from before
     * the text to after it, and the 8 dp spacer always sits between icon and text. The text and
     * icon are drawn in colors.contentColor even when disabled; only the surface switches to the
     * disabled colours.
     */
    @Composable
    fun PillButton(
        text: String,
        modifier: Modifier = Modifier,
        loading: Boolean = false,
        icon: Int?,
        trailingIcon: Boolean = false,
        enabled: Boolean = true,
        shape: Shape = CircleShape,
        minHeight: Dp = 24.dp,
        style: TextStyle,
        colors: ButtonColors = ButtonDefaults.buttonColors().copy(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.secondary,
            disabledContainerColor = MaterialTheme.colorScheme.surface,
            disabledContentColor = MaterialTheme.colorScheme.onSurface,
        ),
        contentSize: IntSize = IntSize(0, 0),
        onClick: () -> Unit,
    ) {
        // Read once from the colours so that the icon and text share the same tint. Their explicit
        // tint and colour override the LocalContentColor that AppButton provides.
        val contentColor = colors.contentColor
        AppButton(
            onClick = onClick,
            modifier = modifier.then(Modifier.defaultMinSize(minHeight = minHeight)),
            enabled = enabled,
            loading = loading,
            shape = shape,
            colors = colors,
            contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 4.dp),
            contentSize = contentSize,
        ) {
            // Both branches test the same flag, so exactly one icon is drawn at most, and none
            // when icon is null.
            if (!trailingIcon) {
                icon?.let {
                    Icon(ImageVector.vectorResource(it), contentDescription = null, tint = contentColor)
                    Spacer(Modifier.size(8.dp))
                }
            }
            Text(text = text, color = contentColor, style = style, maxLines = 1)
            if (trailingIcon) {
                icon?.let {
                    Spacer(Modifier.size(8.dp))
                    Icon(ImageVector.vectorResource(it), contentDescription = null, tint = contentColor)
                }
            }
        }
    }

    /**
     * The smallest AppButton: at least 24 dp tall, with the extraSmall shape and labelSmall text
     * by default. compact narrows the horizontal padding from 16 dp to 6 dp on each side. The
     * vertical padding stays at 4 dp.
     */
    @Composable
    fun CompactButton(
        text: String,
        modifier: Modifier = Modifier,
        style: TextStyle = MaterialTheme.typography.labelSmall,
        loading: Boolean = false,
        icon: Int?,
        compact: Boolean,
        contentSize: IntSize = IntSize(0, 0),
        onClick: () -> Unit,
    ) {
        val fontSize = remember { mutableStateOf(style.fontSize) }
        val horizontalPadding = if (compact) 6.dp else 16.dp
        AppButton(
            onClick = onClick,
            modifier = modifier.then(Modifier.defaultMinSize(minHeight = 24.dp)),
            loading = loading,
            shape = MaterialTheme.shapes.extraSmall,
            contentPadding = PaddingValues(horizontalPadding, 4.dp, horizontalPadding, 4.dp),
            contentSize = contentSize,
        ) {
            icon?.let {
                Icon(ImageVector.vectorResource(it), contentDescription = null)
                Spacer(Modifier.size(8.dp))
            }
            Text(text = text, style = style, maxLines = 1)
        }
    }

    /**
     * Draws a String in two modes, chosen by autoSize. With a range, Compose's step-based
     * auto-size picks the largest size between the two bounds that fits. The line height is left
     * unspecified so it scales with the font, minLines is not applied, and onFontSizeChange
     * reports each change of the chosen size. Without a range, every argument is passed straight
     * to Text. selectable wraps either mode in a SelectionContainer.
     */
    @Composable
    fun AppText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = MaterialTheme.colorScheme.onBackground,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        autoSize: TextAutoSizeRange? = null,
        onFontSizeChange: ((TextLayoutResult) -> Unit)? = null,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle,
        selectable: Boolean = false,
    ) {
        autoSize?.let { range ->
            val maxFontSize = range.maxFontSize
            // Recreated whenever text changes, so it always holds the current text. Its key ties
            // the snapshot to the text value.
            val displayedText = remember(text) { mutableStateOf(text) }
            // StepBased uses Compose's default step between the two bounds. A range with a minimum
            // above its maximum is not reordered here.
            val textAutoSize = TextAutoSize.StepBased(range.minFontSize, maxFontSize)
            val autoLineHeight = TextUnit.Unspecified
            // Keyed on the maximum size, so changing the range's maximum resets tracking to the
            // new maximum and the next layout is compared against it.
            val fontSizeState = remember(maxFontSize.value) { mutableFloatStateOf(maxFontSize.value) }
            // Always forwards the layout first, and then reports a size change only when the
            // laid-out font size differs from the last one seen. For example, with a maximum of 20
            // sp, a first layout at 14 sp gives 14 ≠ 20, so onFontSizeChange fires and the stored
            // value becomes 14; a later layout at 14 sp fires nothing.
            val onAutoSizedLayout: (TextLayoutResult) -> Unit = { result ->
                onTextLayout?.invoke(result)
                val laidOutSize = result.layoutInput.style.fontSize.value
                if (laidOutSize != fontSizeState.floatValue) {
                    fontSizeState.floatValue = laidOutSize
                    onFontSizeChange?.invoke(result)
                }
            }
            // SelectionContainer lets the user long-press to select and copy the text. Otherwise
            // the two branches are identical.
            if (selectable) {
                SelectionContainer {
                    Text(
                        text = displayedText.value,
                        modifier = modifier,
                        color = color,
                        autoSize = textAutoSize,
                        fontSize = fontSize,
                        letterSpacing = letterSpacing,
                        textDecoration = textDecoration,
                        textAlign = textAlign,
                        lineHeight = autoLineHeight,
                        overflow = overflow,
                        softWrap = softWrap,
                        maxLines = maxLines,
                        onTextLayout = onAutoSizedLayout,
                        style = style,
                    )
                }
            } else {
                Text(
                    text = displayedText.value,
                    modifier = modifier,
                    color = color,
                    autoSize = textAutoSize,
                    fontSize = fontSize,
                    letterSpacing = letterSpacing,
                    textDecoration = textDecoration,
                    textAlign = textAlign,
                    lineHeight = autoLineHeight,
                    overflow = overflow,
                    softWrap = softWrap,
                    maxLines = maxLines,
                    onTextLayout = onAutoSizedLayout,
                    style = style,
                )
            }
        } ?: run {
            // This path passes lineHeight and minLines as given, unlike the auto-size path.
            if (selectable) {
                SelectionContainer {
                    Text(
                        text = text,
                        modifier = modifier,
                        color = color,
                        fontSize = fontSize,
                        letterSpacing = letterSpacing,
                        textDecoration = textDecoration,
                        textAlign = textAlign,
                        lineHeight = lineHeight,
                        overflow = overflow,
                        softWrap = softWrap,
                        maxLines = maxLines,
                        minLines = minLines,
                        onTextLayout = onTextLayout,
                        style = style,
                    )
                }
            } else {
                Text(
                    text = text,
                    modifier = modifier,
                    color = color,
                    fontSize = fontSize,
                    letterSpacing = letterSpacing,
                    textDecoration = textDecoration,
                    textAlign = textAlign,
                    lineHeight = lineHeight,
                    overflow = overflow,
                    softWrap = softWrap,
                    maxLines = maxLines,
                    minLines = minLines,
                    onTextLayout = onTextLayout,
                    style = style,
                )
            }
        }
    }

    /**
     * The AnnotatedString counterpart of AppText, which also accepts inline content for
     * placeholders inside the text. It has no textDecoration parameter, because decorations come
     * from the spans. Unlike AppText, it passes minLines in the auto-size mode as well.
     * onTextLayout defaults to a no-op, so it can be called without a null check.
     */
    @Composable
    fun AppAnnotatedText(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        color: Color = MaterialTheme.colorScheme.onBackground,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        autoSize: TextAutoSizeRange? = null,
        inlineContent: Map<String, androidx.compose.foundation.text.InlineTextContent> = emptyMap(),
        onTextLayout: (TextLayoutResult) -> Unit = {},
        style: TextStyle,
        selectable: Boolean = false,
    ) {
        autoSize?.let { range ->
            val maxFontSize = range.maxFontSize
            // Keyed on the annotated text, so any change to its content or spans replaces the
            // snapshot.
            val displayedText = remember(text) { mutableStateOf(text) }
            val textAutoSize = TextAutoSize.StepBased(range.minFontSize, maxFontSize)
            val autoLineHeight = TextUnit.Unspecified
            // Remembered without a key, so unlike AppText's state it keeps its value when the
            // range changes. It is overwritten on every layout pass.
            val fontSizeState = remember { mutableFloatStateOf(maxFontSize.value) }
            // Records the size of every layout, and no font-size change callback exists in this
            // function.
            val onAutoSizedLayout: (TextLayoutResult) -> Unit = { result ->
                onTextLayout(result)
                fontSizeState.floatValue = result.layoutInput.style.fontSize.value
            }
            // Both branches pass inlineContent, so placeholders in the text must have matching
            // entries or they stay empty.
            if (selectable) {
                SelectionContainer {
                    Text(
                        text = displayedText.value,
                        modifier = modifier,
                        color = color,
                        autoSize = textAutoSize,
                        fontSize = fontSize,
                        letterSpacing = letterSpacing,
                        textAlign = textAlign,
                        lineHeight = autoLineHeight,
                        overflow = overflow,
                        softWrap = softWrap,
                        maxLines = maxLines,
                        minLines = minLines,
                        inlineContent = inlineContent,
                        onTextLayout = onAutoSizedLayout,
                        style = style,
                    )
                }
            } else {
                Text(
                    text = displayedText.value,
                    modifier = modifier,
                    color = color,
                    autoSize = textAutoSize,
                    fontSize = fontSize,
                    letterSpacing = letterSpacing,
                    textAlign = textAlign,
                    lineHeight = autoLineHeight,
                    overflow = overflow,
                    softWrap = softWrap,
                    maxLines = maxLines,
                    minLines = minLines,
                    inlineContent = inlineContent,
                    onTextLayout = onAutoSizedLayout,
                    style = style,
                )
            }
        } ?: run {
            if (selectable) {
                SelectionContainer {
                    Text(
                        text = text,
                        modifier = modifier,
                        color = color,
                        fontSize = fontSize,
                        letterSpacing = letterSpacing,
                        textAlign = textAlign,
                        lineHeight = lineHeight,
                        overflow = overflow,
                        softWrap = softWrap,
                        maxLines = maxLines,
                        minLines = minLines,
                        inlineContent = inlineContent,
                        onTextLayout = onTextLayout,
                        style = style,
                    )
                }
            } else {
                Text(
                    text = text,
                    modifier = modifier,
                    color = color,
                    fontSize = fontSize,
                    letterSpacing = letterSpacing,
                    textAlign = textAlign,
                    lineHeight = lineHeight,
                    overflow = overflow,
                    softWrap = softWrap,
                    maxLines = maxLines,
                    minLines = minLines,
                    inlineContent = inlineContent,
                    onTextLayout = onTextLayout,
                    style = style,
                )
            }
        }
    }

    /**
     * An AppButton with no shadow, the outlined shape and colours, and the text-button padding.
     * The border comes from ButtonDefaults.outlinedButtonBorder for the current enabled value, so
     * it changes with it. Passing a null elevation skips AppButton's interaction collection
     * entirely.
     */
    @Composable
    fun AppOutlinedButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        loading: Boolean = false,
        shape: Shape = ButtonDefaults.outlinedShape,
        colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
        contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        contentSize: IntSize = IntSize(0, 0),
        content: @Composable RowScope.() -> Unit,
    ) {
        AppButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            loading = loading,
            shape = shape,
            colors = colors,
            elevation = null,
            border = ButtonDefaults.outlinedButtonBorder(enabled),
            contentPadding = contentPadding,
            interactionSource = interactionSource,
            contentSize = contentSize,
            content = content,
        )
    }

    /**
     * A determinate circular indicator. The lambda returns the progress captured at this
     * composition, so each new value needs a recomposition. gapSize is the space between the
     * indicator arc and the track, and strokeCap shapes both ends of the arc.
     */
    @Composable
    fun CircularProgressBar(
        progress: Float,
        modifier: Modifier,
        color: Color,
        trackColor: Color,
        strokeCap: StrokeCap,
        strokeWidth: Dp,
        gapSize: Dp,
    ) {
        CircularProgressIndicator(
            progress = { progress },
            modifier = modifier,
            color = color,
            strokeWidth = strokeWidth,
            trackColor = trackColor,
            strokeCap = strokeCap,
            gapSize = gapSize,
        )
    }

    /**
     * Renders an HTML string as clickable styled text. The HTML is parsed once per html value into
     * a plain string plus spans, and each span it knows becomes a SpanStyle over the same
     * character range. Links also get a "URL" string annotation, which a tap resolves to an
     * ACTION_VIEW intent. linkColor and style are only read when the text is rebuilt, so a new
     * link colour or font size alone does not restyle existing links.
     */
    @JvmStatic
    @JvmName("HtmlText")
    @Composable
    fun HtmlText(
        html: String,
        linkColor: Color = MaterialTheme.colorScheme.secondary,
        color: Color = MaterialTheme.colorScheme.onBackground,
        style: TextStyle = LocalTextStyle.current,
    ) {
        // The context is captured during composition for use in the click callback.
        val context = LocalContext.current
        // Keyed only on html, as the overview describes, so parsing is not repeated on ordinary
        // recompositions.
        val annotated = remember(html) {
            // Legacy mode separates block-level elements, such as paragraphs, with blank lines in
            // the plain text.
            val spanned: Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            buildAnnotatedString {
                // The whole plain text is appended first, at offset 0. Because of that, the span
                // offsets from Spanned map one to one onto the AnnotatedString.
                append(spanned.toString())
                // Requesting Any returns every span type. Spans not matched below, such as
                // relative sizes or images, are ignored, and their text keeps the base style.
                for (span in spanned.getSpans(0, spanned.length, Any::class.java)) {
                    val start = spanned.getSpanStart(span)
                    val end = spanned.getSpanEnd(span)
                    // Nested tags produce overlapping spans, and each is added separately. For
                    // example, bold inside underline gives both styles over the overlap.
                    when (span) {
                        is StyleSpan -> when (span.style) {
                            // A StyleSpan with Typeface.NORMAL matches none of these branches and
                            // adds nothing.
                            Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                            Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                            Typeface.BOLD_ITALIC -> addStyle(
                                SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                                start,
                                end,
                            )
                        }
                        is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                        is StrikethroughSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
                        is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
                        is BackgroundColorSpan -> addStyle(SpanStyle(background = Color(span.backgroundColor)), start, end)
                        is URLSpan -> {
                            // These re-read the same start and end as the outer start and end, so
                            // the link's style and its annotation cover identical ranges.
                            val linkStart = spanned.getSpanStart(span)
                            val linkEnd = spanned.getSpanEnd(span)
                            val url = span.url
                            // The link style carries the base font size explicitly, together with
                            // medium weight, underline and linkColor. It overrides the colour
                            // given to the ClickableText below.
                            addStyle(
                                SpanStyle(
                                    color = linkColor,
                                    fontSize = style.fontSize,
                                    fontWeight = FontWeight.Medium,
                                    textDecoration = TextDecoration.Underline,
                                ),
                                linkStart,
                                linkEnd,
                            )
                            // The tag "URL" is the key the click handler looks up. For "Read <a
                            // href=...>terms</a>", the plain text is "Read terms" and the
                            // annotation covers offsets 5 to 10.
                            addStringAnnotation("URL", url, linkStart, linkEnd)
                        }
                    }
                }
            }
        }
        // The tap offset is the character index under the finger. Querying from offset to offset
        // returns annotations whose range covers it, so in the example above a tap at 7 opens the
        // link and a tap at 2 does nothing.
        ClickableText(
            text = annotated,
            style = style.copy(color = color),
            onClick = { offset ->
                annotated.getStringAnnotations("URL", offset, offset).firstOrNull()?.let {
                    // A URI that no installed app can view makes startActivity throw
                    // ActivityNotFoundException; the tap then does nothing.
                    try {
                        // Uri.parse does not validate the string; any text in the href reaches the
                        // intent as given.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.item)))
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            },
        )
    }

    /**
     * An indeterminate spinning indicator in the secondary colour on the background colour by
     * default, with the default stroke width, butt caps and no gap between arc and track.
     */
    @Composable
    fun LoadingIndicator(
        modifier: Modifier,
        color: Color = MaterialTheme.colorScheme.secondary,
        trackColor: Color = MaterialTheme.colorScheme.background,
    ) {
        CircularProgressIndicator(
            modifier = modifier,
            color = color,
            strokeWidth = ProgressIndicatorDefaults.CircularStrokeWidth,
            trackColor = trackColor,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
        )
    }

    /**
     * An indeterminate bar with round caps and no gap. All three colours and sizes come from the
     * caller.
     */
    @Composable
    fun IndeterminateProgressBar(modifier: Modifier, color: Color, trackColor: Color) {
        LinearProgressIndicator(
            modifier = modifier,
            color = color,
            trackColor = trackColor,
            strokeCap = StrokeCap.Round,
            gapSize = 0.dp,
        )
    }

    /**
     * A determinate bar in primary on surface, with round caps and no gap. The empty
     * drawStopIndicator removes the dot the Material bar would draw at the end of the track.
     * Progress is captured at composition, and the Material indicator clamps it to 0 to 1.
     */
    @Composable
    fun LinearProgressBar(progress: Float, modifier: Modifier) {
        LinearProgressIndicator(
            progress = { progress },
            modifier = modifier,
            color = MaterialTheme.colorScheme.primary,
            trackColor = MaterialTheme.colorScheme.surface,
            strokeCap = StrokeCap.Round,
            gapSize = 0.dp,
            drawStopIndicator = {},
        )
    }

    /**
     * Fills a meal image slot. While loading it shows a centred vector icon at 60 % of the box in
     * the primary colour. Otherwise a base image is drawn, with an overlay that fills the box on a
     * 60 % black background, tinted primary, inside 2 dp padding. showImageIcon selects an image
     * overlay; without it, a vector icon is chosen by the two variant flags, and firstVariant wins
     * when both are true.
     */
    @JvmStatic
    @Composable
    fun MealImagePlaceholder(
        modifier: Modifier,
        secondVariant: Boolean,
        firstVariant: Boolean,
        loading: Boolean,
        showImageIcon: Boolean,
    ) {
        if (loading) {
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = ImageVector.vectorResource(2131231307),
                    contentDescription = "container",
                    modifier = Modifier.fillMaxSize(0.6f),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        } else {
            // TopStart alignment puts the base image in the corner. The overlay fills the whole
            // box on top of it.
            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                Image(painter = painterResource(2131231017), contentDescription = "No data meal")
                if (showImageIcon) {
                    Image(
                        painter = painterResource(2131230982),
                        contentDescription = "No data meal",
                        modifier = Modifier
                            .fillMaxSize(1.0f)
                            .background(Color.Black.copy(alpha = 0.6f), RectangleShape)
                            .padding(2.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
                    )
                } else {
                    // The check order decides the icon: firstVariant, then secondVariant, then the
                    // remaining resource when both are false.
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            if (firstVariant) 2131231177 else if (secondVariant) 2131231208 else 2131231294,
                        ),
                        contentDescription = "No Image Meal",
                        modifier = Modifier
                            .fillMaxSize(1.0f)
                            .background(Color.Black.copy(alpha = 0.6f), RectangleShape)
                            .padding(2.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }
            }
        }
    }

    /**
     * Sets the content colour and a text style for a subtree. merge overrides the current style
     * only where textStyle specifies a value, so for example a textStyle without a colour keeps
     * the surrounding colour.
     */
    @JvmStatic
    @JvmName("ProvideContentStyle")
    @Composable
    fun ProvideContentStyle(color: Color, textStyle: TextStyle, content: @Composable () -> Unit) {
        val mergedStyle = LocalTextStyle.current.merge(textStyle)
        CompositionLocalProvider(
            LocalContentColor provides color,
            LocalTextStyle provides mergedStyle,
            content = content,
        )
    }

    /**
     * Shows a bitmap inside a square box with medium rounded corners. The image fills whichever
     * side is longer and keeps its proportions. A landscape bitmap fills the width and leaves
     * space above and below; a portrait bitmap fills the height. A square bitmap counts as wide.
     */
    @Composable
    fun BitmapImage(imageBitmap: Bitmap) {
        // Written during composition on every pass, and read only in the same pass.
        val aspectRatio = remember { mutableFloatStateOf(1.0f) }
        val shape = MaterialTheme.shapes.medium
        // aspectRatio(1.0f) makes the box square from the available width. The transparent
        // background shares the clip shape, so the corners are rounded even where the image does
        // not reach.
        Box(
            modifier = Modifier
                .aspectRatio(1.0f)
                .background(Color.Transparent, shape)
                .clip(shape),
            contentAlignment = Alignment.Center,
        ) {
            val width = imageBitmap.width.toFloat()
            val height = imageBitmap.height.toFloat()
            // The division uses floats. For example, 1200 × 800 gives 1.5, so the image fills the
            // width and its height is two thirds of the square, centred. A zero height falls back
            // to 1, which avoids dividing by zero.
            aspectRatio.floatValue = if (height == 0.0f) 1.0f else width / height
            val wide = aspectRatio.floatValue >= 1.0f
            // The image is clipped again with the same shape, so its own corners are rounded even
            // when it is narrower or shorter than the box.
            Image(
                bitmap = imageBitmap.asImageBitmap(),
                contentDescription = null,
                modifier = (
                    if (wide) {
                        Modifier.fillMaxWidth(1.0f).wrapContentHeight()
                    } else {
                        Modifier.fillMaxHeight(1.0f).wrapContentWidth()
                    }
                    ).clip(shape),
                contentScale = if (wide) ContentScale.FillWidth else ContentScale.FillHeight,
            )
        }
    }

    /**
     * A top bar with a back button, a title area that takes the remaining width, and either the
     * caller's actions or a trailing spacer. Without actions the title is centred in its area, and
     * with actions it starts at the leading edge. A blank title falls back to fallbackTitle, then
     * to an empty string. titleRes, when present, is loaded as a vector and passed to TopBarTitle
     * as its icon.
     */
    @Composable
    fun TopBarWithActions(
        title: String,
        titleRes: Int?,
        actions: (@Composable RowScope.() -> Unit)? = null,
        color: Color = MaterialTheme.colorScheme.onBackground,
        onTitleClick: (() -> Unit)? = null,
        fallbackTitle: String? = null,
        onClickBack: () -> Unit,
    ) {
        // The bar is at least 48 dp tall and painted with the background colour, so content
        // scrolling under it does not show through.
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .defaultMinSize(minHeight = 48.dp)
                .background(MaterialTheme.colorScheme.background, RectangleShape)
                .padding(horizontal = 4.dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The arrow is auto-mirrored and points the other way in right-to-left layouts. Its
            // contentDescription is null, so accessibility services get no label for it.
            IconButton(onClick = { onClickBack() }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Row(
                modifier = Modifier.weight(1.0f),
                horizontalArrangement = if (actions == null) Arrangement.Center else Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only a non-null onTitleClick makes the title clickable, with no ripple because
                // indication is null. Otherwise the plain Modifier below is used.
                val titleModifier = if (onTitleClick == null) {
                    null
                } else {
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onTitleClick,
                    )
                }
                Row(
                    modifier = titleModifier ?: Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // For example, a title of "  " with a fallbackTitle of "Meals" shows "Meals";
                    // with a null fallbackTitle it shows an empty string.
                    val shownTitle = if (title.isBlank()) fallbackTitle ?: "" else title
                    val icon = if (titleRes == null) null else ImageVector.vectorResource(titleRes)
                    // TopBarTitle reads its colour from LocalContentColor, so the color argument
                    // reaches it only through this provider.
                    CompositionLocalProvider(LocalContentColor provides color) {
                        ComposeComponents.TopBarTitle(text = shownTitle, icon = icon)
                    }
                }
            }
            // The actions draw in this RowScope at the end of the bar, followed by a 16 dp margin.
            // Without actions, a 32 dp spacer takes their place.
            if (actions != null) {
                actions()
                Spacer(Modifier.width(16.dp))
            } else {
                Spacer(Modifier.width(32.dp))
            }
        }
    }

    /**
     * A card in the secondary colours: a 48 dp icon beside a one-line title and a description of
     * up to descMaxLines lines, ellipsized beyond that. The minimum height grows with the allowed
     * lines as 15 dp per line plus 42 dp, so 2 lines give 72 dp and 3 lines give 87 dp.
     */
    @Composable
    fun InfoCard(
        iconRes: Int,
        title: String,
        desc: String,
        titleStyle: TextStyle = MaterialTheme.typography.titleMedium,
        descMaxLines: Int = 2,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .defaultMinSize(minHeight = (15 * descMaxLines + 42).dp)
                .background(MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.shapes.medium)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = "container",
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.secondary,
            )
            Spacer(Modifier.size(8.dp))
            // SpaceBetween only spreads title and description apart when the Column is taller than
            // their combined height.
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                AppText(
                    text = title,
                    color = MaterialTheme.colorScheme.secondary,
                    maxLines = 1,
                    style = titleStyle,
                )
                AppText(
                    text = desc,
                    color = MaterialTheme.colorScheme.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = descMaxLines,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    /**
     * One segment of a segmented control. It fills its parent and reports the Tab role with the
     * selected state to accessibility services. A tap calls onClick without a ripple. Only the
     * alpha of the background colour animates, over 100 ms; the colour's RGB switches immediately
     * to the indicator or non-indicator colour. The icon slot is drawn under textStyle, so a Text
     * passed in the slot picks up that style.
     */
    @Composable
    fun SegmentTab(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: (@Composable () -> Unit)?,
        colors: SegmentedButtonColors = SegmentTabDefaults.colors(),
        textStyle: TextStyle = MaterialTheme.typography.labelLarge,
    ) {
        // Wraps the slot once per composition so the style applies to whatever it draws. A null
        // slot leaves the Row empty.
        val iconContent: (@Composable () -> Unit)? = icon?.let { slot ->
            @Composable { ProvideTextStyle(textStyle) { slot() } }
        }
        val targetColor = if (selected) colors.indicatorColor else colors.notIndicatorColor
        // For example, with an indicator colour at alpha 1 and a non-indicator colour at alpha 0,
        // selecting fades the new colour in over 100 ms; deselecting jumps to the non-indicator
        // RGB and fades it from 1 to 0.
        val alpha = animateFloatAsState(
            targetValue = targetColor.alpha,
            animationSpec = tween(durationMillis = 100),
            label = "SegmentedButton",
        )
        // selectable comes before background and padding in the chain, so the whole segment,
        // padding included, is the touch target.
        Box(
            modifier = modifier
                .fillMaxSize(1.0f)
                .selectable(
                    selected = selected,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    role = Role.Tab,
                    onClick = onClick,
                )
                .background(targetColor.copy(alpha = alpha.value), RectangleShape)
                .padding(12.dp),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                iconContent?.invoke()
            }
        }
    }

    /**
     * The outline around a row of segments: a Surface with a shape of 10 % rounded corners, a
     * border in the colours' outline colour at the default width, and SegmentTabDefaults' minimum
     * height. The border parameter defaults from the two before it, so passing it replaces both
     * the width and the colour.
     */
    @Composable
    fun SegmentedButtonBorder(
        modifier: Modifier,
        shape: Shape = RoundedCornerShape(10),
        colors: SegmentedButtonColors = SegmentTabDefaults.colors(),
        borderWidth: Dp = SegmentTabDefaults.BorderWidth,
        border: BorderStroke = BorderStroke(borderWidth, colors.outlineColor),
        content: @Composable () -> Unit,
    ) {
        Surface(
            modifier = modifier.defaultMinSize(minHeight = SegmentTabDefaults.MinHeight),
            shape = shape,
            border = border,
        ) {
            // Children are laid out left to right in a plain Row; giving them weights or sizes is
            // up to the caller.
            Row { content() }
        }
    }

    /**
     * A selectable card that, while selected and given onValueChange, shows an inline single-line
     * field with a placeholder and a unit label. Otherwise it shows the description instead. The
     * first tap on an unselected card calls onSelected; a tap on the selected, editable card sets
     * isEditing, which moves focus into the field. The field's text is seeded from initialValue
     * only on first composition; every edit goes to onValueChange as plain text.
     */
    @Composable
    fun LabeledTextField(
        title: String,
        selected: Boolean,
        subtitle: String? = null,
        description: String? = null,
        unit: String? = null,
        onValueChange: ((String) -> Unit)? = null,
        placeholder: String? = null,
        initialValue: String? = null,
        icon: Int? = 0,
        fieldWidth: Dp = 100.dp,
        iconSize: Dp? = null,
        onSelected: () -> Unit,
    ) {
        // The cursor starts after the seeded text. For example, an initialValue of "72" places it
        // at offset 2. Later changes to initialValue are not picked up.
        val textFieldValue = remember {
            val initialText = initialValue ?: ""
            mutableStateOf(TextFieldValue(initialText, TextRange(initialText.length)))
        }
        val focusRequester = remember { FocusRequester() }
        val isEditing = remember { mutableStateOf(false) }
        // The effect reruns only when isEditing changes, so focus is requested once, on the change
        // to true.
        LaunchedEffect(isEditing.value) {
            if (isEditing.value) {
                focusRequester.requestFocus()
            }
        }
        // A non-blank message shows MessageDialog, and both confirm and dismiss clear it, which
        // hides the dialog again.
        val errorMessage = remember { mutableStateOf("") }
        MessageDialog(
            show = !errorMessage.value.isBlank(),
            text = errorMessage.value,
            onConfirm = { errorMessage.value = "" },
            onDismiss = { errorMessage.value = "" },
        )
        // Both null and 0 mean no icon, so the default of 0 draws the title without one.
        val iconRes = icon ?: 0
        // The selected card uses primary as its container colour. Surface then derives the content
        // colour for the texts inside from that container colour.
        val containerColor = if (selected) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.surfaceContainer
        }
        // The click decides between the two modes: editing needs both selected and onValueChange,
        // and every other tap selects the card.
        Surface(
            onClick = {
                if (selected && onValueChange != null) isEditing.value = true else onSelected()
            },
            modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight(),
            shape = MaterialTheme.shapes.medium,
            color = containerColor,
            border = null,
        ) {
            Column(Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (iconRes != 0) {
                        Icon(
                            imageVector = ImageVector.vectorResource(iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(iconSize ?: 24.dp),
                        )
                        Spacer(Modifier.size(8.dp))
                    }
                    Text(text = title, style = MaterialTheme.typography.titleMedium)
                }
                subtitle?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
                // The field appears as soon as the card is selected and editable; isEditing only
                // controls focus, not whether the field is shown.
                if (selected && onValueChange != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Every edit updates local state first and then reports the text. The
                        // caller cannot reject a change, because the field shows the local value.
                        BasicTextField(
                            value = textFieldValue.value,
                            onValueChange = {
                                textFieldValue.value = it
                                onValueChange(it.text)
                            },
                            modifier = Modifier.width(fieldWidth).focusRequester(focusRequester),
                            singleLine = true,
                            decorationBox = { inner ->
                                Box {
                                    // The placeholder is drawn under the inner field only while
                                    // the text is empty, so it disappears at the first typed
                                    // character.
                                    if (textFieldValue.value.text.isEmpty() && placeholder != null) {
                                        Text(text = placeholder, style = MaterialTheme.typography.bodyMedium)
                                    }
                                    inner()
                                }
                            },
                        )
                        unit?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
                    }
                } else {
                    description?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
    }

    // The decompiled callers' forms of AppText: the same arguments followed by the composer, the
    // changed flags and the default mask (see textCall).
    @JvmStatic
    @JvmName("StyledText")
    fun StyledText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, fontSizeRange: FontSizeRange?,
        onFontSizeChange: Function1<TextLayoutResult, Unit>?, onTextLayout: Function1<TextLayoutResult, Unit>?,
        style: TextStyle, selectable: Boolean, composer: androidx.compose.runtime.Composer, changed: Int,
        changed1: Int, default: Int,
    ) = textCall(
        text, modifier, color, fontSize, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, fontSizeRange, onFontSizeChange, onTextLayout, style, selectable, composer, changed,
        changed1, default,
    )

    /**
     * Another name for the same textCall entry point. All arguments, including the changed flags
     * and default mask, are passed unchanged, so callers of this name use StyledText's argument
     * layout.
     */
    @JvmStatic
    @JvmName("AutoSizeText")
    fun AutoSizeText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, fontSizeRange: FontSizeRange?,
        onFontSizeChange: Function1<TextLayoutResult, Unit>?, onTextLayout: Function1<TextLayoutResult, Unit>?,
        style: TextStyle, selectable: Boolean, composer: androidx.compose.runtime.Composer, changed: Int,
        changed1: Int, default: Int,
    ) = textCall(
        text, modifier, color, fontSize, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, fontSizeRange, onFontSizeChange, onTextLayout, style, selectable, composer, changed,
        changed1, default,
    )

    /**
     * Passes its arguments unchanged to textCall, like the other text names above; only the JVM
     * name differs.
     */
    @JvmStatic
    @JvmName("BaseText")
    fun BaseText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, fontSizeRange: FontSizeRange?,
        onFontSizeChange: Function1<TextLayoutResult, Unit>?, onTextLayout: Function1<TextLayoutResult, Unit>?,
        style: TextStyle, selectable: Boolean, composer: androidx.compose.runtime.Composer, changed: Int,
        changed1: Int, default: Int,
    ) = textCall(
        text, modifier, color, fontSize, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, fontSizeRange, onFontSizeChange, onTextLayout, style, selectable, composer, changed,
        changed1, default,
    )

    /**
     * Also forwards unchanged to textCall. A change to textCall's parameter list must be mirrored
     * in every one of these names.
     */
    @JvmStatic
    @JvmName("DietText")
    fun DietText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, fontSizeRange: FontSizeRange?,
        onFontSizeChange: Function1<TextLayoutResult, Unit>?, onTextLayout: Function1<TextLayoutResult, Unit>?,
        style: TextStyle, selectable: Boolean, composer: androidx.compose.runtime.Composer, changed: Int,
        changed1: Int, default: Int,
    ) = textCall(
        text, modifier, color, fontSize, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, fontSizeRange, onFontSizeChange, onTextLayout, style, selectable, composer, changed,
        changed1, default,
    )

    // ---- Forms the other screens call through DietComponents (see ComposerCallForms.kt) ----

    @JvmStatic
    @JvmName("dietAppTextCall")
    fun AppText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, fontSizeRange: FontSizeRange?,
        onFontSizeChange: Function1<TextLayoutResult, Unit>?, onTextLayout: Function1<TextLayoutResult, Unit>?,
        style: TextStyle, selectable: Boolean, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = textCall(
        text, modifier, color, fontSize, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, fontSizeRange, onFontSizeChange, onTextLayout, style, selectable, composer, changed,
        changed1, default,
    )

    /**
     * The 16 arguments are text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight,
     * overflow, softWrap, maxLines, minLines, autoSize, inlineContent, onTextLayout, style and
     * selectable. In the default mask the first four keep bits 0 to 3, letterSpacing to onTextLayout
     * sit four bits higher (bits 8 to 17), bit 18 is a parameter this form leaves out, style is bit 19
     * and selectable bit 20; an argument whose bit is set takes its default. (The promo banner's call,
     * 2 = Ellipsis and 5 lines with the default soft wrap and minLines, shows the four-bit shift.)
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("dietAppAnnotatedTextCall")
    fun AppAnnotatedText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        autoSize: FontSizeRange?, inlineContent: Map<String, InlineTextContent>?,
        onTextLayout: Function1<TextLayoutResult, Unit>?, style: TextStyle, selectable: Boolean,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) {
        // Maps an argument's position to its bit in the default mask. For example, maxLines is
        // position 9, which gives bit 13 and a test of default and 8192; selectable is position
        // 15, which gives bit 20. Positions 0 (text) and 14 (style) are never tested, so those
        // arguments are always used as passed.
        fun isDefault(position: Int): Boolean {
            val bit = if (position < 4) position else if (position < 14) position + 4 else position + 5
            return default and (1 shl bit) != 0
        }
        // Null modifier, inlineContent and onTextLayout fall back to their defaults even when
        // their bit is clear. The packed colour is reinterpreted through toULong as a Color's raw
        // value, so its bits carry over unchanged. The caller's changed, changed1 and changed2 are
        // not forwarded; the lambda is invoked with 0.
        val call = AnnotatedTextCall(
            text = text,
            modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
            color = if (isDefault(2)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (isDefault(3)) TextUnit.Unspecified else textUnitOf(fontSize),
            letterSpacing = if (isDefault(4)) TextUnit.Unspecified else textUnitOf(letterSpacing),
            textAlign = if (isDefault(5)) null else textAlign,
            lineHeight = if (isDefault(6)) TextUnit.Unspecified else textUnitOf(lineHeight),
            overflow = if (isDefault(7)) TextOverflow.Clip else textOverflowOf(overflow),
            softWrap = if (isDefault(8)) true else softWrap,
            maxLines = if (isDefault(9)) Int.MAX_VALUE else maxLines,
            minLines = if (isDefault(10)) 1 else minLines,
            autoSize = if (isDefault(11)) null else autoSize,
            inlineContent = if (isDefault(12) || inlineContent == null) emptyMap() else inlineContent,
            onTextLayout = if (isDefault(13) || onTextLayout == null) { _ -> } else onTextLayout,
            style = style,
            selectable = if (isDefault(15)) false else selectable,
        )
        (annotatedTextBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(call, composer, 0)
    }

    /** A text in the given style, as the result screens call it. */
    @Composable
    fun DefaultText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = MaterialTheme.colorScheme.onBackground,
        textAlign: TextAlign? = null,
        overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Int.MAX_VALUE,
        textStyle: TextStyle = LocalTextStyle.current,
    ) {
        // Calls the package-level StyledText by its full name. Inside this object, the unqualified
        // name would resolve to the object's own StyledText overloads first.
        diet.dietai.core.ui.base.StyledText(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = textStyle,
        )
    }

    /** StyledText as the step screens call it through DietComponents. */
    @Composable
    fun StyledText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = MaterialTheme.colorScheme.onBackground,
        textAlign: TextAlign? = null,
        overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Int.MAX_VALUE,
        fontSizeRange: FontSizeRange? = null,
        style: TextStyle = LocalTextStyle.current,
    ) {
        // fontSizeRange passes through unchanged; null keeps the text at its style's size, with no
        // auto-sizing.
        diet.dietai.core.ui.base.StyledText(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            fontSizeRange = fontSizeRange,
            style = style,
        )
    }

    /** AppButton as the decompiled dialogs call it through DietComponents (see ComposerCallForms.kt). */
    @JvmStatic
    @JvmName("dietAppButtonCall")
    fun AppButton(
        text: String, modifier: Modifier?, enabled: Boolean, icon: Int?, contentSize: Long, onClick: Function0<*>,
        composer: Composer, changed: Int, default: Int,
    ) = diet.dietai.core.ui.base.AppButton(text, modifier, enabled, icon, contentSize, onClick, composer, changed, default)

    /** AutoSizeText over an annotated text, as the banners call it: the AppAnnotatedText form. */
    @JvmStatic
    @JvmName("dietAutoSizeAnnotatedTextCall")
    fun AutoSizeText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        autoSize: FontSizeRange?, inlineContent: Map<String, InlineTextContent>?,
        onTextLayout: Function1<TextLayoutResult, Unit>?, style: TextStyle, selectable: Boolean,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = AppAnnotatedText(
        text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
        autoSize, inlineContent, onTextLayout, style, selectable, composer, changed, changed1, changed2, default,
    )

    /** StyledText with the paywall's argument names (textColor, fontRange, textStyle). */
    @Composable
    fun StyledText(
        text: String,
        modifier: Modifier = Modifier,
        textColor: Color = MaterialTheme.colorScheme.onBackground,
        fontSize: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Int.MAX_VALUE,
        fontRange: FontSizeRange? = null,
        textStyle: TextStyle,
    ) {
        // Maps the renamed parameters, textColor to color and fontRange to fontSizeRange, and adds
        // an explicit fontSize, which the other StyledText forms do not pass.
        diet.dietai.core.ui.base.StyledText(
            text = text,
            modifier = modifier,
            color = textColor,
            fontSize = fontSize,
            overflow = overflow,
            maxLines = maxLines,
            fontSizeRange = fontRange,
            style = textStyle,
        )
    }

    /** AppText with the auto-size bounds named fontSizeRange, as the step screens call it. */
    @Composable
    fun AppText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = MaterialTheme.colorScheme.onBackground,
        textAlign: TextAlign? = null,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        fontSizeRange: FontSizeRange?,
        style: TextStyle = LocalTextStyle.current,
    ) {
        // Unlike the StyledText forms, this one also passes softWrap.
        diet.dietai.core.ui.base.StyledText(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = textAlign,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            fontSizeRange = fontSizeRange,
            style = style,
        )
    }

    /** The same text under DietComponents' short name. */
    @JvmStatic
    @JvmName("dietDTextCall")
    fun DText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, fontSizeRange: FontSizeRange?,
        onFontSizeChange: Function1<TextLayoutResult, Unit>?, onTextLayout: Function1<TextLayoutResult, Unit>?,
        style: TextStyle, selectable: Boolean, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = textCall(
        text, modifier, color, fontSize, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, fontSizeRange, onFontSizeChange, onTextLayout, style, selectable, composer, changed,
        changed1, default,
    )

    /** The text-and-icon button under DietComponents' names (AppButton's decompiled form). */
    @JvmStatic
    @JvmName("dietDButtonCall")
    fun DButton(
        text: String, modifier: Modifier?, enabled: Boolean, icon: Int?, contentSize: Long, onClick: Function0<*>,
        composer: Composer, changed: Int, default: Int,
    ) = diet.dietai.core.ui.base.AppButton(text, modifier, enabled, icon, contentSize, onClick, composer, changed, default)

    /**
     * Same forwarding as DButton above. contentSize stays packed in a Long for the package-level
     * AppButton to unpack.
     */
    @JvmStatic
    @JvmName("dietButtonTextCall")
    fun DietButton(
        text: String, modifier: Modifier?, enabled: Boolean, icon: Int?, contentSize: Long, onClick: Function0<*>,
        composer: Composer, changed: Int, default: Int,
    ) = diet.dietai.core.ui.base.AppButton(text, modifier, enabled, icon, contentSize, onClick, composer, changed, default)

    /**
     * The leading true is the only difference from the slot form of DietButton below, which passes
     * false. The changed flags are dropped, and only the default mask is passed on.
     */
    @JvmStatic
    @JvmName("dietTextButtonCall")
    fun DTextButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, loading: Boolean, shape: Shape?, colors: ButtonColors?,
        contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, contentSize: Long, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = slotButtonCall(true, onClick, modifier, enabled, loading, shape, colors, contentPadding, interactionSource,
        contentSize, content, composer, default)

    /**
     * Same argument list as DTextButton, sent to slotButtonCall with false as the first argument.
     */
    @JvmStatic
    @JvmName("dietButtonSlotCall")
    fun DietButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, loading: Boolean, shape: Shape?, colors: ButtonColors?,
        contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, contentSize: Long, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = slotButtonCall(false, onClick, modifier, enabled, loading, shape, colors, contentPadding, interactionSource,
        contentSize, content, composer, default)

    // The same text, button and logo forms under the other names the shrunk build's callers use.

    @JvmStatic
    @JvmName("getHorizontalAlignment")
    fun getHorizontalAlignment(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, fontSizeRange: FontSizeRange?,
        onFontSizeChange: Function1<TextLayoutResult, Unit>?, onTextLayout: Function1<TextLayoutResult, Unit>?,
        style: TextStyle, selectable: Boolean, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = textCall(
        text, modifier, color, fontSize, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, fontSizeRange, onFontSizeChange, onTextLayout, style, selectable, composer, changed,
        changed1, default,
    )

    /**
     * Another name for textCall with the same flat text arguments, passed through unchanged.
     */
    @JvmStatic
    @JvmName("TextChip")
    fun TextChip(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, fontSizeRange: FontSizeRange?,
        onFontSizeChange: Function1<TextLayoutResult, Unit>?, onTextLayout: Function1<TextLayoutResult, Unit>?,
        style: TextStyle, selectable: Boolean, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = textCall(
        text, modifier, color, fontSize, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, fontSizeRange, onFontSizeChange, onTextLayout, style, selectable, composer, changed,
        changed1, default,
    )

    /**
     * Goes through the AppAnnotatedText call form above, so it shares that default-mask bit layout
     * and the null fallbacks.
     */
    @JvmStatic
    @JvmName("StyledAnnotatedText")
    fun StyledAnnotatedText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        autoSize: FontSizeRange?, inlineContent: Map<String, InlineTextContent>?,
        onTextLayout: Function1<TextLayoutResult, Unit>?, style: TextStyle, selectable: Boolean,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = AppAnnotatedText(
        text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
        autoSize, inlineContent, onTextLayout, style, selectable, composer, changed, changed1, changed2, default,
    )

    /**
     * Forwards to the package-level text button with the same nine arguments as DietButton and
     * DButton.
     */
    @JvmStatic
    @JvmName("ActionButton")
    fun ActionButton(
        text: String, modifier: Modifier?, enabled: Boolean, icon: Int?, contentSize: Long, onClick: Function0<*>,
        composer: Composer, changed: Int, default: Int,
    ) = diet.dietai.core.ui.base.AppButton(text, modifier, enabled, icon, contentSize, onClick, composer, changed, default)

    /**
     * The icon-and-text button in the form the promo banner and log buttons call it: text,
     * modifier, enabled, icon, loading, a flag and the colours and padding the shrunk build
     * passed (the button keeps its own), the text style, the content size packed and onClick;
     * bit 2 of the default mask keeps the button enabled.
     */
    @JvmStatic
    @JvmName("IconButton")
    fun IconButton(
        text: String, modifier: Modifier?, enabled: Boolean, icon: Int?, loading: Boolean, flag: Boolean,
        contentColor: Any?, contentPadding: Any?, style: TextStyle?, colors: Any?, contentSize: Long,
        onClick: Function0<*>, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = iconTextButtonCall(text, modifier, if (default and 4 != 0) true else enabled, icon, loading, style,
        contentSize, onClick, composer)

    /**
     * The same mapping as IconButton above. Bit 2 (value 4) of the mask forces enabled to true, so
     * default = 4 with enabled = false still gives an enabled button. flag, contentColor,
     * contentPadding and colors are accepted but not passed on.
     */
    @JvmStatic
    @JvmName("SelectableChip")
    fun SelectableChip(
        text: String, modifier: Modifier?, enabled: Boolean, icon: Int?, loading: Boolean, flag: Boolean,
        contentColor: Any?, contentPadding: Any?, style: TextStyle?, colors: Any?, contentSize: Long,
        onClick: Function0<*>, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = iconTextButtonCall(text, modifier, if (default and 4 != 0) true else enabled, icon, loading, style,
        contentSize, onClick, composer)

    /** The upgrade badge as the tab bar calls it (flags, composer, modifier, onClick, large). */
    @JvmStatic
    @JvmName("ProUpgradeBadgeCall")
    fun ProUpgradeBadge(changed: Int, composer: Composer, modifier: Modifier?, onClick: () -> Unit, large: Boolean) =
        (proBadgeBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(onClick, large, modifier ?: Modifier, composer, 0)

    /** The app logo as the tab bar calls it. */
    @JvmStatic
    @JvmName("AppIconHeader")
    @Suppress("UNCHECKED_CAST")
    fun AppIconHeader(large: Boolean, composer: Composer, changed: Int, default: Int) =
        (logoBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(large, composer, 0)

    /** The app logo at its default size, as the shared lambda holder calls it. */
    @JvmStatic
    @JvmName("AppLogoCall")
    fun AppLogo(composer: Composer, changed: Int) =
        (logoBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(false, composer, 0)

    /** The formatted resource title in the given style, as the dispatcher calls it. */
    @JvmStatic
    @JvmName("DefaultTitleText")
    @Suppress("UNCHECKED_CAST")
    fun DefaultTitleText(style: TextStyle, composer: Composer, changed: Int) =
        (titleBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(style, composer, 0)

    /**
     * Routes through bitmapBridge, which calls BitmapImage with the bitmap. The changed flags are
     * replaced by 0.
     */
    @JvmStatic
    @JvmName("bitmapImageCall")
    @Suppress("UNCHECKED_CAST")
    fun BitmapImage(imageBitmap: Bitmap, composer: Composer, changed: Int) =
        (bitmapBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(imageBitmap, composer, 0)

    /**
     * The clickable text forms (pill, link): modifier, text, style, a slot the shrunk build left
     * null, onClick, then the composer, the changed flags and the default mask.
     */
    @JvmStatic
    @JvmName("SelectorPill")
    fun SelectorPill(
        modifier: Modifier?, text: String, style: TextStyle?, leading: Any?, onClick: Function0<*>, composer: Composer,
        changed: Int, default: Int,
    ) = textActionCall(true, modifier, text, style, onClick, composer)

    /**
     * The same arguments as SelectorPill, sent to textActionCall with false instead of true. The
     * leading slot and the default mask are not passed on.
     */
    @JvmStatic
    @JvmName("DietLinkText")
    fun DietLinkText(
        modifier: Modifier?, text: String, style: TextStyle?, leading: Any?, onClick: Function0<*>, composer: Composer,
        changed: Int, default: Int,
    ) = textActionCall(false, modifier, text, style, onClick, composer)

    /** The spinning indicator's call form: modifier, colour and track colour packed (0 keeps the theme's). */
    @JvmStatic
    @JvmName("DietLoading")
    @Suppress("UNCHECKED_CAST")
    fun DietLoading(modifier: Modifier?, color: Long, trackColor: Long, composer: Composer, changed: Int, default: Int) =
        (loadingBridge as androidx.compose.runtime.internal.ComposableLambda)
            .invoke(Triple(modifier ?: Modifier, color, trackColor), composer, 0)

    /**
     * MessageDialog's call form: show, text, title, onConfirm, onDismiss, onSecondary and the
     * three button texts (null keeps each default), then the composer, the changed flags and the
     * default mask.
     */
    @JvmStatic
    @JvmName("DietInfoDialog")
    fun DietInfoDialog(
        show: Boolean, text: String, title: String?, onConfirm: Function0<*>, onDismiss: Function0<*>,
        onSecondary: Function0<*>?, confirmText: String?, secondaryText: String?, dismissText: String?,
        composer: Composer, changed: Int, default: Int,
    ) = messageDialogCall(show, text, title, onConfirm, onDismiss, onSecondary, confirmText, secondaryText, dismissText, composer)

    /**
     * Identical to DietInfoDialog under another JVM name. The changed flags and the default mask
     * are dropped, and messageDialogCall gets only the dialog's own arguments and the composer.
     */
    @JvmStatic
    @JvmName("ConfirmationDialog")
    fun ConfirmationDialog(
        show: Boolean, text: String, title: String?, onConfirm: Function0<*>, onDismiss: Function0<*>,
        onSecondary: Function0<*>?, confirmText: String?, secondaryText: String?, dismissText: String?,
        composer: Composer, changed: Int, default: Int,
    ) = messageDialogCall(show, text, title, onConfirm, onDismiss, onSecondary, confirmText, secondaryText, dismissText, composer)

    /** A line in the foreground colour on the background colour, sized by modifier. */
    @JvmStatic
    @JvmName("ColoredDivider")
    @Suppress("UNCHECKED_CAST")
    fun ColoredDivider(modifier: Modifier, foreground: Long, background: Long, composer: Composer, changed: Int) =
        (dividerBridge as androidx.compose.runtime.internal.ComposableLambda)
            .invoke(Triple(modifier, foreground, background), composer, 0)

    /** A shimmering stand-in while a text is not known yet. */
    @Composable
    fun TextPlaceholder(modifier: Modifier?) {
        // Without a modifier, the placeholder spans the full width and is at least 24 dp tall.
        // ShimmerPlaceholder's box has no content of its own, so without this minimum it would
        // have no height.
        ShimmerPlaceholder(modifier ?: Modifier.fillMaxWidth().heightIn(min = 24.dp))
    }

    /** SegmentTab's call form: selected, onClick, modifier, the icon slot, colours, text style. */
    @JvmStatic
    @JvmName("SegmentedButtonItem")
    @Suppress("UNCHECKED_CAST")
    fun SegmentedButtonItem(
        selected: Boolean, onClick: Function0<*>, modifier: Modifier?, icon: Any?, colors: SegmentedButtonColors?,
        textStyle: TextStyle?, composer: Composer, changed: Int, default: Int,
    ) = (segmentBridge as androidx.compose.runtime.internal.ComposableLambda)
        .invoke(arrayOf(selected, onClick, modifier, icon, colors, textStyle), composer, 0)

    /** MealImagePlaceholder's call form. */
    @JvmStatic
    @JvmName("mealImagePlaceholderCall")
    @Suppress("UNCHECKED_CAST")
    fun MealImagePlaceholder(
        modifier: Modifier, secondVariant: Boolean, firstVariant: Boolean, loading: Boolean, showImageIcon: Boolean,
        composer: Composer, changed: Int,
    ) = (placeholderBridge as androidx.compose.runtime.internal.ComposableLambda)
        .invoke(arrayOf(modifier, secondVariant, firstVariant, loading, showImageIcon), composer, 0)

    /**
     * The icon button form the shrunk build calls with the composer in the middle: changed,
     * default mask, the content size packed, the text style, composer, modifier, icon, text,
     * onClick, loading and a second flag the button does not use.
     */
    @JvmStatic
    @JvmName("DietIconButton")
    fun DietIconButton(
        changed: Int, default: Int, contentSize: Long, style: TextStyle?, composer: Composer, modifier: Modifier?,
        icon: Int?, text: String, onClick: Function0<*>, loading: Boolean, flag: Boolean,
    ) = iconTextButtonCall(text, modifier, true, icon, loading, style, contentSize, onClick, composer)

    /** TopBarWithActions' call form: colour packed (0 keeps onBackground), then composer, changed, default mask. */
    @JvmStatic
    @JvmName("topBarWithActionsCall")
    fun TopBarWithActions(
        title: String, titleRes: Int?, actions: Any?, color: Long, onTitleClick: Function0<*>?, fallbackTitle: String?,
        onClickBack: Function0<*>, composer: Composer, changed: Int, default: Int,
    ) = (topBarBridge as androidx.compose.runtime.internal.ComposableLambda)
        .invoke(arrayOf(title, titleRes, actions, color, onTitleClick, fallbackTitle, onClickBack), composer, 0)

    // ---- The recompose lambdas' call forms (ActionLambda, ButtonLambda, ...; see CallForms.kt) ----

    /** AppButton's form with the elevation as an EdgeInsets, the content size packed. */
    @JvmStatic
    @JvmName("AnimatedElevatedCard")
    fun appButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, loading: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: EdgeInsets?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, contentSize: Long, content: Any, composer: Composer, changed: Int,
        changed1: Int, default: Int,
    ) = appButtonCall(onClick, modifier, enabled, loading, shape, colors, elevation, border, contentPadding,
        interactionSource, contentSize, content, composer, default)

    /** AppOutlinedButton's form, the content size packed. */
    @JvmStatic
    @JvmName("ClickableSurface")
    fun outlinedButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, loading: Boolean, shape: Shape?, colors: ButtonColors?,
        contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, contentSize: Long, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = outlinedButtonCall(onClick, modifier, enabled, loading, shape, colors, contentPadding, interactionSource,
        contentSize, content, composer, default)

    /** AppAnnotatedText's form under the name the rich-text lambda calls. */
    @JvmStatic
    @JvmName("RichText")
    fun richText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        autoSize: FontSizeRange?, inlineContent: Map<String, InlineTextContent>?,
        onTextLayout: Function1<TextLayoutResult, Unit>?, style: TextStyle, selectable: Boolean,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = AppAnnotatedText(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, autoSize, inlineContent, onTextLayout, style, selectable, composer, changed, changed1,
        changed2, default)

    /** The speech-bubble container (BubbleContainer), the colour packed. */
    @JvmStatic
    @JvmName("BubbleContainer")
    fun bubbleContainer(
        modifier: Modifier?, bubbleState: com.smarttoolfactory.bubble.BubbleState, color: Long,
        shadow: com.smarttoolfactory.bubble.g?, content: Any, composer: Composer, changed: Int,
    ) = bubbleCall(modifier, bubbleState, color, shadow, content, composer)

    /** TopBarWithActions' call form under its own name (see topBarWithActionsCall). */
    @JvmStatic
    @JvmName("TopBarWithActions")
    fun topBarWithActions(
        title: String, titleRes: Int?, actions: Any?, color: Long, onTitleClick: Function0<*>?, fallbackTitle: String?,
        onClickBack: Function0<*>, composer: Composer, changed: Int, default: Int,
    ) = TopBarWithActions(title, titleRes, actions, color, onTitleClick, fallbackTitle, onClickBack, composer, changed,
        default)

    /** CircularProgressBar's form: colours packed, the stroke cap as its int, widths in dp. */
    @JvmStatic
    @JvmName("LinearProgressBar")
    fun circularProgress(
        progress: Float, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, strokeWidth: Float,
        gapSize: Float, composer: Composer, changed: Int,
    ) = circularProgressCall(progress, modifier, color, trackColor, strokeCap, strokeWidth, gapSize, composer)

    /** LinearProgressBar's form (progress, modifier). */
    @JvmStatic
    @JvmName("SpacedDivider")
    fun linearProgress(progress: Float, modifier: Modifier, composer: Composer, changed: Int) =
        linearProgressCall(progress, modifier, composer)

    /** BorderedButton's form: text, modifier, selected, icon, enabled, the content size packed, onClick. */
    @JvmStatic
    @JvmName("TintedTextButton")
    fun borderedButton(
        text: String, modifier: Modifier?, selected: Boolean, icon: Int?, enabled: Boolean, contentSize: Long,
        onClick: Function0<*>, composer: Composer, changed: Int,
    ) = borderedButtonCall(text, modifier, selected, icon, enabled, contentSize, onClick, composer)

    /** AnimatedTabItem's form, the height in dp. */
    @JvmStatic
    @JvmName("AnimatedTabItem")
    fun tabItem(
        title: String, selected: Boolean, icon: ImageVector?, index: Int?, height: Float, onSelected: Function0<*>,
        composer: Composer, changed: Int,
    ) = tabItemCall(title, selected, icon, index, height, onSelected, composer)

    /** ColoredDivider under the name the icon lambda calls, with its default mask. */
    @JvmStatic
    @JvmName("HorizontalDivider")
    fun coloredDivider(modifier: Modifier?, foreground: Long, background: Long, composer: Composer, changed: Int, default: Int) =
        ColoredDivider(modifier ?: Modifier, foreground, background, composer, changed)

    /** InfoCard's form: iconRes, title, desc, titleStyle, descMaxLines. */
    @JvmStatic
    @JvmName("TitleDescriptionCard")
    fun infoCard(
        iconRes: Int, title: String, desc: String, titleStyle: TextStyle?, descMaxLines: Int, composer: Composer,
        changed: Int, default: Int,
    ) = infoCardCall(iconRes, title, desc, titleStyle, descMaxLines, composer, default)

    /** SegmentedButtonBorder's form, the border width in dp. */
    @JvmStatic
    @JvmName("SegmentedButtonBorder")
    fun segmentedBorder(
        modifier: Modifier, shape: Shape?, colors: SegmentedButtonColors?, borderWidth: Float, border: BorderStroke?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = segmentedBorderCall(modifier, shape, colors, borderWidth, border, content, composer, default)

    /**
     * CompactButton's form with the composer in the middle: changed, default mask, the content
     * size packed, style, composer, modifier, icon, text, onClick, loading and compact.
     */
    @JvmStatic
    @JvmName("TextChip")
    fun compactButton(
        changed: Int, default: Int, contentSize: Long, style: TextStyle?, composer: Composer, modifier: Modifier?,
        icon: Int?, text: String, onClick: Function0<*>, loading: Boolean, compact: Boolean,
    ) = compactButtonCall(text, modifier, style, loading, icon, compact, contentSize, onClick, composer, default)

    /**
     * IconTextButton's form with the composer in the middle (as DietIconButton): changed, default
     * mask, the content size packed, style, composer, modifier, icon, text, onClick, loading, enabled.
     */
    @JvmStatic
    @JvmName("LabelChip")
    fun iconTextButton(
        changed: Int, default: Int, contentSize: Long, style: TextStyle?, composer: Composer, modifier: Modifier?,
        icon: Int?, text: String, onClick: Function0<*>, loading: Boolean, enabled: Boolean,
    ) = iconTextButtonCall(text, modifier, if (default and 16 != 0) true else enabled, icon,
        if (default and 4 != 0) false else loading, if (default and 64 != 0) null else style,
        if (default and 32 != 0) 0L else contentSize, onClick, composer)

    /** LabeledTextField's form, the field width in dp. */
    @JvmStatic
    @JvmName("LabeledTextField")
    fun labeledTextField(
        title: String, selected: Boolean, subtitle: String?, description: String?, unit: String?,
        onValueChange: Function1<*, *>?, placeholder: String?, initialValue: String?, icon: Int?, fieldWidth: Float,
        iconSize: Dp?, onSelected: Function0<*>, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = labeledFieldCall(title, selected, subtitle, description, unit, onValueChange, placeholder, initialValue, icon,
        fieldWidth, iconSize, onSelected, composer, default)

    /** SmallAppButton's form: text, modifier, loading, icon, the content size packed, onClick. */
    @JvmStatic
    @JvmName("IconTextButton")
    fun smallAppButton(
        text: String, modifier: Modifier?, loading: Boolean, icon: Int?, contentSize: Long, onClick: Function0<*>,
        composer: Composer, changed: Int, default: Int,
    ) = smallButtonCall(text, modifier, loading, icon, contentSize, onClick, composer, default)
}

/**
 * Unpacks the array built by the TopBarWithActions call form. The positions are fixed: 0 title, 1
 * titleRes, 2 actions, 3 packed colour, 4 onTitleClick, 5 fallbackTitle, 6 onClickBack. A packed
 * colour of 0 selects onBackground, and any other value is read as a Color's raw value. The
 * untyped callbacks are wrapped to return Unit, and a null onTitleClick stays null so the title is
 * not clickable.
 */
@Suppress("UNCHECKED_CAST")
private val topBarBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val onTitleClick = a[4] as Function0<*>?
    val onClickBack = a[6] as Function0<*>
    val color = a[3] as Long
    DietComponents.TopBarWithActions(
        title = a[0] as String,
        titleRes = a[1] as Int?,
        actions = uncheckedCast<(@Composable RowScope.() -> Unit)?>(a[2]),
        color = if (color == 0L) MaterialTheme.colorScheme.onBackground else Color(color.toULong()),
        onTitleClick = onTitleClick?.let { { it.invoke(); Unit } },
        fallbackTitle = a[5] as String?,
        onClickBack = { onClickBack.invoke() },
    )
}
/**
 * When both packed colours are 0, LoadingIndicator keeps its own defaults. Otherwise each 0 is
 * replaced by the same theme colour the defaults use, so passing only one colour keeps the other's
 * default. Color.Transparent packs to 0, so it cannot be requested here; it turns into the theme
 * colour.
 */
private val loadingBridge: @Composable (Triple<Modifier, Long, Long>) -> Unit = { (modifier, color, track) ->
    if (color == 0L && track == 0L) {
        DietComponents.LoadingIndicator(modifier)
    } else {
        DietComponents.LoadingIndicator(
            modifier,
            if (color == 0L) MaterialTheme.colorScheme.secondary else Color(color.toULong()),
            if (track == 0L) MaterialTheme.colorScheme.background else Color(track.toULong()),
        )
    }
}
/**
 * Unlike the loading lambda, 0 has no special meaning here and packs to a fully transparent
 * colour. The background fills the area the modifier gives, and the divider line is drawn at the
 * top of that area with its default thickness.
 */
private val dividerBridge: @Composable (Triple<Modifier, Long, Long>) -> Unit = { (modifier, fg, bg) ->
    Box(modifier.background(Color(bg.toULong()))) {
        androidx.compose.material3.HorizontalDivider(color = Color(fg.toULong()))
    }
}
/**
 * Kotlin defaults apply only to omitted arguments, so each null case takes a call that leaves the
 * matching parameter out. When the colours are null the third branch runs and any style passed is
 * dropped as well. A non-Boolean at position 0, or a non-Modifier at position 2, fails the cast
 * with a ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
private val segmentBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val colors = a[4] as SegmentedButtonColors?
    val style = a[5] as TextStyle?
    val onClick = a[1] as Function0<*>
    if (colors != null && style != null) {
        DietComponents.SegmentTab(a[0] as Boolean, { onClick.invoke() }, (a[2] as Modifier?) ?: Modifier, uncheckedCast<(@Composable () -> Unit)?>(a[3]), colors, style)
    } else if (colors != null) {
        DietComponents.SegmentTab(a[0] as Boolean, { onClick.invoke() }, (a[2] as Modifier?) ?: Modifier, uncheckedCast<(@Composable () -> Unit)?>(a[3]), colors)
    } else {
        DietComponents.SegmentTab(a[0] as Boolean, { onClick.invoke() }, (a[2] as Modifier?) ?: Modifier, uncheckedCast<(@Composable () -> Unit)?>(a[3]))
    }
}
/**
 * The casts depend on the order in which the call form builds the array: modifier, secondVariant,
 * firstVariant, loading, showImageIcon. Swapping two Booleans there would compile and quietly
 * change which icon appears.
 */
private val placeholderBridge: @Composable (Array<Any?>) -> Unit = { a ->
    DietComponents.MealImagePlaceholder(a[0] as Modifier, a[1] as Boolean, a[2] as Boolean, a[3] as Boolean, a[4] as Boolean)
}
/**
 * Shared by AppIconHeader and AppLogoCall; the latter always passes false for the smaller title
 * style.
 */
private val logoBridge: @Composable (Boolean) -> Unit = { DietComponents.AppLogo(it) }
/**
 * The parameter order, onClick then large then modifier, must match the invoke call in
 * ProUpgradeBadgeCall.
 */
private val proBadgeBridge: @Composable (() -> Unit, Boolean, Modifier) -> Unit =
    { onClick, large, modifier -> DietComponents.ProUpgradeBadge(onClick, large, modifier) }
/**
 * The style reaches FormattedResourceText as given, replacing its titleLarge default.
 */
private val titleBridge: @Composable (TextStyle) -> Unit = { DietComponents.FormattedResourceText(it) }
/**
 * The bitmap is passed as is; BitmapImage's remembered aspect state belongs to the composition
 * this lambda runs in.
 */
private val bitmapBridge: @Composable (Bitmap) -> Unit = { DietComponents.BitmapImage(it) }

// The screens' names for DietComponents' buttons and dialogs.

@Composable
fun InfoDialog(show: Boolean, message: String, title: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Shows only the confirm button, with its default label. Because title is non-null and
    // required, a blank message with a blank title still closes at once through onDismiss.
    DietComponents.MessageDialog(show = show, text = message, title = title, onConfirm = onConfirm, onDismiss = onDismiss)
}

/**
 * A non-loading IconTextButton with the default modifier and a content size of 0 × 0, so the
 * caller cannot size or position it.
 */
@Composable
fun TextIconButton(text: String, iconRes: Int?, textStyle: TextStyle, onClick: () -> Unit) {
    DietComponents.IconTextButton(text = text, icon = iconRes, style = textStyle, onClick = onClick)
}

/**
 * IconTextButton with loading and enabled exposed. The content size defaults to 0 × 0, so the
 * loading bar takes its size from the content only after that content has been shown once.
 */
@Composable
fun LoadingTextIconButton(
    text: String,
    iconRes: Int?,
    textStyle: TextStyle,
    isLoading: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // isLoading only blocks taps and swaps the content; the button keeps the enabled colours while
    // loading.
    DietComponents.IconTextButton(
        text = text,
        loading = isLoading,
        icon = iconRes,
        enabled = enabled,
        style = textStyle,
        onClick = onClick,
    )
}

/**
 * IconTextButton with an explicit size. size seeds the saved content size, so a button that
 * appears already loading gets a bar of the right width and height.
 */
@Composable
fun LoadingButton(
    text: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    iconRes: Int?,
    textStyle: TextStyle,
    size: IntSize,
    onClick: () -> Unit,
) {
    // The style applies to the text only; the icon keeps its own size.
    DietComponents.IconTextButton(
        text = text,
        modifier = modifier,
        loading = isLoading,
        icon = iconRes,
        contentSize = size,
        style = textStyle,
        onClick = onClick,
    )
}

/**
 * An AppButton with the extraSmall shape and the caller's own padding, content slot and size. It
 * keeps AppButton's default colours and elevation, and it is always enabled apart from the loading
 * state.
 */
@Composable
fun SmallLoadingButton(
    onClick: () -> Unit,
    modifier: Modifier,
    isLoading: Boolean,
    contentPadding: PaddingValues,
    size: IntSize,
    content: @Composable RowScope.() -> Unit,
) {
    // contentPadding is used both around the content and around the loading bar, so both states
    // keep the same outer size.
    DietComponents.AppButton(
        onClick = onClick,
        modifier = modifier,
        loading = isLoading,
        shape = MaterialTheme.shapes.extraSmall,
        contentPadding = contentPadding,
        contentSize = size,
        content = content,
    )
}

/**
 * IconTextButton with a modifier, an icon and a loading flag. The content size is not exposed, so
 * it stays at 0 × 0 until the content has been laid out.
 */
@Composable
fun PrimaryButton(text: String, modifier: Modifier, icon: Int?, isLoading: Boolean, onClick: () -> Unit) {
    DietComponents.IconTextButton(text = text, modifier = modifier, loading = isLoading, icon = icon, onClick = onClick)
}

/**
 * A text-only IconTextButton with a caller style and an enabled flag. It is never in the loading
 * state and has no icon.
 */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, textStyle: TextStyle, enabled: Boolean = true) {
    DietComponents.IconTextButton(text = text, modifier = modifier, enabled = enabled, style = textStyle, onClick = onClick)
}
