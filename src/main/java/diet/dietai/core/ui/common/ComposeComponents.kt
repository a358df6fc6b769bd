/*
 * Provides shared Jetpack Compose pieces for text with icons, metric cards, weight callouts,
 * snapping lists, a loading indicator, a weight-change diagram and a chart marker. The diagram
 * does the most work. EventComparison works out the trend direction, the projected goal date and
 * the event weight, then passes them to PositionDragger. PositionDragger draws a line and reports
 * three points through callbacks into remembered state, and a WeightBubble is composed at each
 * point. Those points start unspecified, so the callouts only appear after the first draw pass has
 * written them and caused a recomposition.
 */
package diet.dietai.core.ui.common

import android.text.Layout
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composer
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.patrykandpatrick.vico.compose.common.component.rememberLayeredComponent
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.vicoTheme
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker.LabelPosition
import com.patrykandpatrick.vico.core.common.Dimensions
import com.patrykandpatrick.vico.core.common.Shadow
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.shape.Corner
import com.patrykandpatrick.vico.core.common.shape.DashedShape
import com.patrykandpatrick.vico.core.common.shape.MarkerCorneredShape
import com.patrykandpatrick.vico.core.common.shape.Shape as ChartShape
import com.smarttoolfactory.bubble.ArrowAlignment
import com.smarttoolfactory.bubble.ArrowShape
import com.smarttoolfactory.bubble.BubbleCornerRadius
import com.smarttoolfactory.bubble.rememberBubbleState
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.SpecificEventsEnum
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.ui.base.BubbleContainer
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.base.InfoDialog
import diet.dietai.core.ui.base.StyledText
import diet.dietai.domain.model.ProfileDataModel
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ComposeComponents {

/**
 * Lays an optional icon before a text. The text is subcomposed and measured first so its height is
 * known before the icon is composed. The icon then gets a fixed square of that height times
 * iconScale and is centered vertically. Example: a 40 px tall text with the default 0.75 scale
 * gives a 30 px icon placed 5 px from the top.
 */
@Composable
fun IconTextRow(
    icon: ImageVector?,
    iconLabelRes: Int?,
    text: String,
    iconColor: Color,
    textColor: Color,
    textStyle: TextStyle,
    fontSize: FontSizeRange?,
    spacing: Dp = 4.dp,
    iconScale: Float = 0.75f
) {
    val density = LocalDensity.current
    // The icon is sized relative to the measured text height
    SubcomposeLayout { constraints ->
        var textPlaceable = subcompose("text") {
            StyledText(
                text = text,
                color = textColor,
                fontSize = fontSize,
                style = textStyle
            )
        }.first().measure(constraints)
        val iconSizePx = (textPlaceable.height * iconScale).roundToInt()
        val spacingPx = with(density) { spacing.roundToPx() }
        // When icon is null this slot emits nothing, so firstOrNull yields null and neither the
        // icon nor the spacing takes any width.
        val iconPlaceable = subcompose("icon") {
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = iconLabelRes?.let { stringResource(it) },
                    tint = iconColor
                )
            }
        }.firstOrNull()?.measure(Constraints.fixed(iconSizePx, iconSizePx))
        val textStart = if (iconPlaceable != null) iconPlaceable.width + spacingPx else 0
        if (textStart + textPlaceable.width > constraints.maxWidth) {
            textPlaceable = subcompose("fittedText") {
                StyledText(text = text, color = textColor, fontSize = fontSize, style = textStyle)
            }.first().measure(
                constraints.copy(minWidth = 0, maxWidth = (constraints.maxWidth - textStart).coerceAtLeast(0))
            )
        }
        // Width is icon plus spacing plus text, and height is the text alone, so the icon never
        // changes the row height.
        layout(textStart + textPlaceable.width, textPlaceable.height) {
            iconPlaceable?.placeRelative(0, (textPlaceable.height - iconSizePx) / 2)
            textPlaceable.placeRelative(textStart, 0)
        }
    }
}

/**
 * Uses onBackground for both icon and text, with titleMedium and a 4 dp gap. Arguments are passed
 * by position in TitleWithIcon's parameter order, so any reordering of that signature must be
 * mirrored here.
 */
@Composable
fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    icon: ImageVector?
) {
    TitleWithIcon(
        title,
        modifier,
        icon,
        MaterialTheme.colorScheme.onBackground,
        MaterialTheme.typography.titleMedium,
        MaterialTheme.colorScheme.onBackground,
        4.dp
    )
}

/**
 * Emits icon, spacer and text as separate siblings without a Row or Column of its own, so the
 * caller's parent layout decides how they line up. The icon's side is the style's font size
 * converted from sp to dp through the current density, keeping it in step with the text size. A
 * null color falls back to the ambient content color.
 */
@Composable
@JvmStatic
@JvmName("TitleWithIcon")
fun TitleWithIcon(
    title: String,
    modifier: Modifier,
    icon: ImageVector?,
    color: Color?,
    textStyle: TextStyle,
    textColor: Color,
    spacing: Dp
) {
    if (icon != null) {
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier.size(with(LocalDensity.current) { textStyle.fontSize.toDp() }),
            tint = color ?: LocalContentColor.current,
        )
    }
    // The spacer is emitted even when there is no icon, so the title is always preceded by the
    // spacing gap.
    Spacer(modifier = Modifier.size(spacing))
    StyledText(
        text = title,
        modifier = modifier,
        color = textColor,
        maxLines = 2,
        style = textStyle
    )
}

/**
 * Shows a row with an icon beside a one-line title and a description of up to two lines. When
 * actionHint is given, its first element is the dialog title and its second the dialog body. An
 * info icon then follows the title, and tapping the card opens the dialog, which either callback
 * closes again. Font sizes default to a range from 8 sp up to each style's own size.
 */
@Composable
@JvmStatic
@JvmName("MetricCard")
fun MetricCard(
    imageVector: ImageVector,
    title: String,
    desc: String,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle,
    descriptionStyle: TextStyle,
    titleColor: Color,
    descriptionColor: Color,
    iconTint: Color,
    iconSize: Dp,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    actionHint: Pair<String, String>? = null,
    hintIconTint: Color = MaterialTheme.colorScheme.onSurface,
    spacing: Dp = 4.dp,
    titleFontSize: FontSizeRange? = FontSizeRange(8.sp, titleStyle.fontSize),
    descriptionFontSize: FontSizeRange? = FontSizeRange(8.sp, descriptionStyle.fontSize)
) {
    var showHint by remember { mutableStateOf(false) }
    val hintTitle = actionHint?.first.orEmpty()
    val hintText = actionHint?.second.orEmpty()

    // The dialog stays in composition and showHint drives its visibility. Without a hint its title
    // and text are empty strings, and showHint cannot become true because no click handler is
    // attached.
    InfoDialog(showHint, hintText, hintTitle, { showHint = false }, { showHint = false })

    // Only cards with a hint react to taps
    val hintClick = if (actionHint == null) null else Modifier.clickable { showHint = true }

    // Clipping comes before the click modifier, so the tap indication is bounded by the small
    // shape. IntrinsicSize.Max sizes the row to the widest intrinsic width of its content.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .clip(MaterialTheme.shapes.small)
            .width(IntrinsicSize.Max)
            .then(hintClick ?: Modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = imageVector,
            contentDescription = "box",
            modifier = Modifier.size(iconSize),
            tint = iconTint
        )
        Spacer(modifier = Modifier.size(spacing))

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = horizontalAlignment
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                StyledText(
                    text = title,
                    color = titleColor,
                    maxLines = 1,
                    fontSize = titleFontSize,
                    style = titleStyle
                )
                if (actionHint != null) {
                    Spacer(modifier = Modifier.size(4.dp))
                    // Sized to the title's font size in dp, so the info icon scales with the title
                    // style.
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = "icon",
                        modifier = Modifier.size(with(LocalDensity.current) { titleStyle.fontSize.toDp() }),
                        tint = hintIconTint
                    )
                }
            }
            Spacer(modifier = Modifier.size(0.dp))
            StyledText(
                text = desc,
                color = descriptionColor,
                maxLines = 2,
                fontSize = descriptionFontSize,
                style = descriptionStyle
            )
        }
    }
}

/**
 * [MetricCard]'s call form under the name the home tab's macro summary calls it by (StatItem), with
 * the composer, two changed words and the default mask as the shrunk code passes them; colours
 * packed. Of the defaults, the modifier (bit 3), actionHint (bit 11) and spacing (bit 13) are the
 * ones the callers leave out.
 */
@JvmStatic
fun StatItem(
    imageVector: ImageVector, title: String, desc: String, modifier: Modifier?, titleStyle: TextStyle,
    descriptionStyle: TextStyle, titleColor: Long, descriptionColor: Long, iconTint: Long, iconSize: Float,
    horizontalAlignment: Alignment.Horizontal, actionHint: Pair<String, String>?, hintIconTint: Long, spacing: Float,
    titleFontSize: FontSizeRange?, descriptionFontSize: FontSizeRange?, composer: Composer, changed: Int,
    changed1: Int, default: Int,
) = (statItemBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(
    arrayOf(
        imageVector, title, desc, modifier ?: Modifier, titleStyle, descriptionStyle, Color(titleColor.toULong()),
        Color(descriptionColor.toULong()), Color(iconTint.toULong()), iconSize,
        horizontalAlignment, if (default and 0x800 != 0) null else actionHint, Color(hintIconTint.toULong()),
        if (default and 0x2000 != 0) 4f else spacing, titleFontSize, descriptionFontSize,
    ),
    composer, 0,
)

/**
 * Draws a callout split above and below an anchor point: a weight inside a speech bubble, a
 * description and a date. When showDescriptionFirst is true, the description and bubble sit above
 * the anchor with the arrow at the bottom pointing down at it, and the date sits below. Otherwise
 * the date is above, and below come the bubble with its arrow on top, then the description.
 */
@Composable
@JvmStatic
@JvmName("WeightBubble")
fun WeightBubble(
    dateText: String,
    dateColor: Color,
    weight: String,
    weightColor: Color,
    description: String,
    showDescriptionFirst: Boolean
) {
    val alignment = if (showDescriptionFirst) ArrowAlignment.BottomCenter else ArrowAlignment.TopCenter
    val arrowShape = ArrowShape.FullTriangle
    val bubbleState = rememberBubbleState(
        cornerRadius = BubbleCornerRadius(5.dp, 5.dp, 5.dp, 5.dp),
        alignment = alignment,
        arrowShape = arrowShape,
        arrowOffsetX = 0.dp,
        arrowOffsetY = 0.dp,
        arrowWidth = 12.dp,
        arrowHeight = 10.dp,
        drawArrow = true
    )

    // The 100 by 200 dp box is shifted back by half its width and height, so its center lands on
    // the point the caller offsets it to. The upper block stacks its content towards the bottom
    // and the lower block towards the top, both facing that center.
    Column(
        modifier = Modifier
            .height(200.dp)
            .width(100.dp)
            .offset(x = (-50).dp, y = (-100).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.aspectRatio(1f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showDescriptionFirst) {
                StyledText(
                    text = description,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = FontSizeRange(8.sp, MaterialTheme.typography.labelMedium.fontSize),
                    style = MaterialTheme.typography.labelMedium
                )
                Spacer(modifier = Modifier.size(4.dp))
                BubbleContainer(bubbleState = bubbleState, shadow = com.smarttoolfactory.bubble.g(4.dp)) {
                    StyledText(text = weight, color = weightColor)
                }
            } else {
                StyledText(
                    text = dateText,
                    color = dateColor,
                    fontSize = FontSizeRange(8.sp, MaterialTheme.typography.labelMedium.fontSize),
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        // A 32 dp gap between the halves keeps the text clear of the anchor point itself.
        Spacer(modifier = Modifier.height(32.dp))
        Column(
            modifier = Modifier.aspectRatio(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showDescriptionFirst) {
                StyledText(
                    text = dateText,
                    color = dateColor,
                    fontSize = FontSizeRange(8.sp, MaterialTheme.typography.labelMedium.fontSize),
                    style = MaterialTheme.typography.labelMedium
                )
            } else {
                BubbleContainer(bubbleState = bubbleState, shadow = com.smarttoolfactory.bubble.g(4.dp)) {
                    StyledText(text = weight, color = weightColor)
                }
                Spacer(modifier = Modifier.size(4.dp))
                StyledText(
                    text = description,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = FontSizeRange(8.sp, MaterialTheme.typography.labelMedium.fontSize),
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}

/**
 * Shows a drawable icon and up to two lines of text on a filled shape. The background is applied
 * before padding, so the padding lies inside the filled shape. The default Unspecified tint draws
 * the drawable in its own colors, and the text can shrink down to 7 sp.
 */
@Composable
@JvmStatic
@JvmName("IconResTitle")
fun IconResTitle(
    title: String,
    @DrawableRes iconRes: Int,
    iconSize: Dp,
    textStyle: TextStyle,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    shape: Shape = MaterialTheme.shapes.medium,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    iconTint: Color = Color.Unspecified,
    spacing: Dp = 4.dp,
    padding: PaddingValues = PaddingValues(8.dp, 0.dp, 8.dp, 0.dp),
    fontSize: FontSizeRange? = FontSizeRange(7.sp, textStyle.fontSize)
) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .background(containerColor, shape)
            .padding(padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "icon",
            modifier = Modifier.size(iconSize),
            tint = iconTint
        )
        Spacer(modifier = Modifier.size(spacing))
        StyledText(
            text = title,
            color = textColor,
            maxLines = 2,
            fontSize = fontSize,
            style = textStyle
        )
    }
}

/**
 * Hosts a list that snaps to items and also scrolls from vertical drags anywhere on its area. The
 * caller builds the list from the supplied state and fling behavior; a null state falls back to a
 * remembered one. A transparent overlay composed after the content, and so on top of it, turns
 * drags into raw scroll deltas on that same state.
 */
@Composable
@JvmStatic
fun SnappingRow(
    modifier: Modifier,
    state: LazyListState?,
    alignOverride: Alignment = Alignment.Center,
    content: @Composable (LazyListState, FlingBehavior) -> Unit
) {
    val listState = state ?: rememberLazyListState()
    val flingBehavior = rememberSnapFlingBehavior(listState)
    val scope = rememberCoroutineScope()
    // The delta is negated so the content follows the finger: dragging down by 20 px scrolls by
    // -20 px, towards the start of the list.
    val draggableState = rememberDraggableState { delta -> listState.dispatchRawDelta(-delta) }
    Box(modifier = modifier, contentAlignment = alignOverride) {
        content(listState, flingBehavior)
        // Transparent overlay that turns vertical drags into list scrolling
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Color.Transparent, RectangleShape)
                .draggable(
                    state = draggableState,
                    orientation = Orientation.Vertical,
                    onDragStarted = { scope.launch { listState.stopScroll() } },
                    onDragStopped = { velocity ->
                        scope.launch {
                            // Velocity is negated for the same reason as the delta. Running the
                            // fling inside scroll lets the snap behavior settle on an item, while
                            // the drag-start handler stops any running fling so the finger takes
                            // over at once.
                            listState.scroll { with(flingBehavior) { performFling(-velocity) } }
                        }
                    }
                )
        )
    }
}

/**
 * Draws an animated weight-change diagram: a gray line from start to goal weight, with callouts
 * for the start, the goal and an event point on the line. threshold is the weekly change used to
 * project the goal date. Without an event, the event callout shows the goal weight at a point far
 * past the end of the line.
 */
@Composable
@JvmStatic
fun EventComparison(
    event: SpecificEventsEnum,
    metric: MetricSystem,
    startValue: Float,
    endValue: Float,
    startTime: Long,
    endTime: Long,
    threshold: Float,
    spacing: Float,
    dividerSpacing: Float
) {
    val difference = endValue - startValue
    // isGaining is null for differences under 0.01, such as 80 to 80.005, which flattens the line,
    // and false for 80 to 75. For the goal date, a difference of 5 at a threshold of 0.5 per week
    // gives 10 weeks, so 70 days in milliseconds are added to startTime.
    val isGaining: Boolean? = if (abs(difference) < 0.01f) null else endValue > startValue
    // Date at which the goal is reached at the given weekly change
    val goalDate = TimeUtils.epochMillisToDate(
        (abs(difference) / threshold * TimeUnit.DAYS.toMillis(7L) + startTime.toFloat()).toLong()
    )
    val endDate = TimeUtils.epochMillisToDate(endTime)
    // With an event, the weight at endTime comes from ProfileDataModel.weightOnDate; with NO, the
    // goal weight itself is used.
    val weight = if (event == SpecificEventsEnum.NO) {
        endValue
    } else {
        ProfileDataModel.weightOnDate(startValue, endValue, threshold, endTime)
    }
    // Measures how far along the line the event weight lies: start 80, end 70 and event weight 76
    // give |(76-80)/(80-70)| = 0.4. The NO case uses 3, which PositionDragger's interpolation
    // turns into an x of three times the canvas width.
    val eventFraction = if (event == SpecificEventsEnum.NO) 3f else abs((weight - startValue) / (startValue - endValue))

    // The three anchor points start unspecified and are filled in by PositionDragger's draw
    // callbacks. Each callout below is composed only once its point has arrived.
    var firstPosition by remember { mutableStateOf(Offset.Unspecified) }
    var endPosition by remember { mutableStateOf(Offset.Unspecified) }
    var targetPosition by remember { mutableStateOf(Offset.Unspecified) }
    val inspectionMode = LocalInspectionMode.current
    // In inspection mode the reveal starts finished, so previews show the whole diagram. Otherwise
    // the effect sets it to true after the first composition, animating reveal from 0 to 1 over
    // one second.
    var revealed by remember { mutableStateOf(inspectionMode) }
    val reveal by animateFloatAsState(
        targetValue = if (revealed) 1f else 0f,
        animationSpec = tween(durationMillis = 1000, easing = LinearEasing),
        label = "reveal_speed"
    )
    LaunchedEffect(true) {
        revealed = true
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // The child is measured with the box's own constraints and the box keeps that
                // size. The child is placed spacing px right and dividerSpacing px down, so it can
                // draw past the box's right and bottom edges.
                layout(placeable.width, placeable.height) {
                    placeable.place(spacing.roundToInt(), dividerSpacing.roundToInt())
                }
            }
            .drawWithContent {
                // Reveals the content from left to right
                clipRect(right = size.width * reveal) {
                    // Example: halfway through the animation on a 400 px wide area, only the left
                    // 200 px are drawn.
                    this@drawWithContent.drawContent()
                }
            }
    ) {
        // These callbacks run during drawing, so each draw of the line writes the three offsets
        // back into state.
        PositionDragger(
            eventFraction,
            isGaining,
            dividerSpacing,
            { firstPosition = it },
            { endPosition = it },
            { targetPosition = it }
        )

        if (firstPosition != Offset.Unspecified) {
            // WeightBubble's own negative offset then centers the callout on this point.
            Column(modifier = Modifier.offset { firstPosition.round() }) {
                val today = TimeUtils.now().toLocalDate()
                val startDate = TimeUtils.epochMillisToDate(startTime).toLocalDate()
                val startLabel = TimeUtils.formatRelativeDate(TimeUtils.epochMillisToDate(startTime))
                val isToday = startDate.isEqual(today)
                // The description picks one of two string resources depending on whether the start
                // date is today. The callout sits above the point for a gain or a flat line, where
                // the line starts at the bottom or middle, and below it for a loss, where the line
                // starts at the top.
                WeightBubble(
                    dateText = startLabel,
                    dateColor = Color(0xFFFF1901),
                    weight = TimeUtils.formatWeight(startValue, metric, false),
                    weightColor = Color(0xFFFF1901),
                    description = stringResource(if (isToday) 2131886165 else 2131886629),
                    showDescriptionFirst = isGaining != false
                )
            }
        }

        if (endPosition != Offset.Unspecified) {
            Column(modifier = Modifier.offset { endPosition.round() }) {
                // A projected date before the year 2000, as from a startTime near zero, gets an
                // empty label. Otherwise the label is the abbreviated month and two-digit day in
                // the app locale.
                val goalLabel = if (goalDate.year < 2000) {
                    ""
                } else {
                    goalDate.format(DateTimeFormatter.ofPattern("MMM dd", AppUtils.getLocale()))
                }
                // Goes above the point for a loss or a flat line, where the line ends at the
                // bottom or middle, and below it for a gain, where the line ends at the top.
                WeightBubble(
                    dateText = goalLabel,
                    dateColor = Color(0xFF6CD825),
                    weight = TimeUtils.formatWeight(endValue, metric, false),
                    weightColor = Color(0xFF6CD825),
                    description = stringResource(2131887644),
                    showDescriptionFirst = isGaining != true
                )
            }
        }

        if (targetPosition != Offset.Unspecified) {
            Column(modifier = Modifier.offset { targetPosition.round() }) {
                val endLabel = endDate.format(DateTimeFormatter.ofPattern("MMM dd", AppUtils.getLocale()))
                // Without an event, the emoji part is empty and a fixed string resource replaces
                // the event text.
                val eventEmoji = if (event != SpecificEventsEnum.NO) stringResource(event.emoji) else ""
                val eventLabel = eventEmoji +
                    stringResource(if (event != SpecificEventsEnum.NO) event.text else 2131887645)
                // Goes above the point when it lies in the lower half of the line: for a gain that
                // means a fraction under 0.5, for a loss one over 0.5. With NO the fraction is 3,
                // so a rising line puts the callout below and a falling or flat one puts it above.
                WeightBubble(
                    dateText = endLabel,
                    dateColor = Color(0xFFFF7C01),
                    weight = TimeUtils.formatWeight(weight, metric, false),
                    weightColor = Color(0xFFFF7C01),
                    description = eventLabel,
                    showDescriptionFirst = if (isGaining == true) eventFraction < 0.5 else eventFraction > 0.5
                )
            }
        }
    }
}

/**
 * Draws the trend line across the whole canvas and reports its two ends plus an interpolated
 * point, all in canvas pixels. dragging sets the direction: true runs bottom-left to top-right,
 * false top-left to bottom-right, and null along the vertical middle. On a 300 by 300 rising
 * canvas, target 0.4 gives the point (120, 180).
 */
@Composable
@JvmStatic
fun PositionDragger(
    target: Float,
    dragging: Boolean?,
    lineHeight: Float,
    onPositionFirst: (Offset) -> Unit,
    onPositionEnd: (Offset) -> Unit,
    onPositionTarget: (Offset) -> Unit
) {
    Canvas(modifier = Modifier.fillMaxSize()) {
        val top = 0f
        val bottom = size.height
        val middle = size.height / 2
        // The line rises for a gain, falls for a loss and stays flat otherwise
        val start = Offset(
            0f,
            when (dragging) {
                true -> bottom
                false -> top
                null -> middle
            }
        )
        val end = Offset(
            size.width,
            when (dragging) {
                true -> top
                false -> bottom
                null -> middle
            }
        )
        // lineHeight is used as the stroke width in pixels.
        drawLine(color = Color.Gray, start = start, end = end, strokeWidth = lineHeight)
        // These callbacks fire on every draw pass, so the caller's stored points follow any change
        // in canvas size.
        onPositionFirst(start)
        onPositionEnd(end)
        onPositionTarget(lerp(start, end, target))
    }
}

/**
 * Shows four bars that bounce randomly while dashCount is at most 0.15, then settle to a shared
 * height taken from dashCount. animationDuration serves as the bar width, and the bars are eight
 * times as tall. With the default 12 dp, the row is 96 dp high and 72 dp wide, and the minimum
 * fraction is 12/96 = 0.125. The four 12 dp bars leave 24 dp, which SpaceBetween splits into three
 * 8 dp gaps.
 */
@Composable
fun LoadingDots(dashCount: Float, animationDuration: Dp = 12.dp) {
    val barHeight = animationDuration * 8
    val minFraction = animationDuration / barHeight
    var alphas by remember { mutableStateOf(listOf(minFraction, minFraction, minFraction, minFraction)) }
    val isLoading = dashCount <= 0.15f
    var initial by remember { mutableStateOf(false) }
    // initial latches to true the first time dashCount exceeds 0.15. Being remembered, it never
    // returns to false, so the bouncing does not restart if dashCount drops again.
    if (!isLoading && !initial) {
        initial = true
    }

    LaunchedEffect(dashCount) {
        // Bounce the bars until loading has moved past the start, then settle them
        while (!initial) {
            // Each step picks new random heights no lower than minFraction. The 300 ms delay
            // matches the bar animation, so each transition finishes as the next target arrives.
            alphas = List(4) { Random.nextFloat().coerceAtLeast(minFraction) }
            delay(300L)
        }
        // After the loop, all bars take dashCount clamped between minFraction and 1; for example,
        // 0.6 stays 0.6 and 1.4 becomes 1.
        alphas = List(4) { dashCount.coerceIn(minFraction, 1f) }
    }

    Row(
        modifier = Modifier
            .width(6 * animationDuration)
            .height(barHeight),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The list always holds four entries, so the animation state created at each position
        // stays tied to the same bar across recompositions.
        alphas.forEach { fraction ->
            val animatedFraction by animateFloatAsState(
                targetValue = fraction,
                animationSpec = tween(durationMillis = 300, easing = LinearEasing),
                label = ""
            )
            // A corner radius of half the bar width rounds both ends fully.
            Box(
                modifier = Modifier
                    .width(animationDuration)
                    .fillMaxHeight(animatedFraction)
                    .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(animationDuration / 2))
            )
        }
    }
}

/**
 * Builds a Vico chart marker with three parts. The label is centered text on a fully rounded,
 * surface-colored background with a shadow, using a fixed 40 minimum width and lines as its line
 * count. The other two parts are a layered pill indicator and a dashed guideline.
 */
@Composable
fun rememberChartMarker(
    labelPosition: LabelPosition,
    valueFormatter: CartesianMarkerValueFormatter,
    lines: Int,
): ChartMarker {
    val labelBackground = rememberShapeComponent(
        color = MaterialTheme.colorScheme.surface,
        shape = MarkerCorneredShape(Corner.FullyRounded),
        shadow = Shadow(4f, 0f, 2f, -1979711488)
    )
    val label = rememberTextComponent(
        color = MaterialTheme.colorScheme.onSurface,
        textAlignment = Layout.Alignment.ALIGN_CENTER,
        lineCount = lines,
        padding = Dimensions(8f, 4f, 8f, 4f),
        background = labelBackground,
        minWidth = TextComponent.MinWidth.fixed(40f)
    )
    // Builds the indicator in layers. The surface-colored front pill is inset by 5 over
    // indicatorCenter, and that pair is inset by 10 over indicatorRear. The rear and center layers
    // get no explicit color here.
    val indicatorFront = rememberShapeComponent(color = MaterialTheme.colorScheme.surface, shape = ChartShape.Pill)
    val indicatorCenter = rememberShapeComponent(shape = ChartShape.Pill)
    val indicatorRear = rememberShapeComponent(shape = ChartShape.Pill)
    val innerIndicator = rememberLayeredComponent(
        rear = indicatorCenter,
        front = indicatorFront,
        padding = Dimensions(5f, 5f, 5f, 5f)
    )
    val indicator = rememberLayeredComponent(
        rear = indicatorRear,
        front = innerIndicator,
        padding = Dimensions(10f, 10f, 10f, 10f)
    )
    // The Resize strategy adjusts the dashes so that whole dashes fit the guideline's length.
    val guideline = rememberLineComponent(
        color = vicoTheme.lineColor,
        thickness = 1.dp,
        shape = DashedShape(fitStrategy = DashedShape.FitStrategy.Resize),
        strokeColor = Color.Transparent
    )
    // The marker is recreated only when indicator, label or guideline change. Its indicator lambda
    // ignores its argument and always returns indicatorFront.
    return remember(indicator, label, true, guideline) {
        ChartMarker(label, valueFormatter, labelPosition, guideline) { _ -> indicatorFront }
    }
}

/**
 * IconTextRow as the decompiled callers call it: colours packed, spacing in dp, then the composer,
 * the changed flags and the default mask (bit 7 keeps the 4 dp spacing, bit 8 the 0.75 scale).
 */
@JvmStatic
@JvmName("IconTextRow")
@Suppress("UNCHECKED_CAST")
fun IconTextRow(
    icon: ImageVector?, iconLabelRes: Int?, text: String, iconColor: Long, textColor: Long, textStyle: TextStyle,
    fontSize: FontSizeRange?, spacing: Float, iconScale: Float, composer: Composer, changed: Int, default: Int,
) {
    val call = IconTextRowCall(
        icon, iconLabelRes, text, Color(iconColor.toULong()), Color(textColor.toULong()), textStyle, fontSize,
        if (default and 0x80 != 0) 4.dp else spacing.dp,
        if (default and 0x100 != 0) 0.75f else iconScale,
    )
    (iconTextRowBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(call, composer, 0)
}

/**
 * An icon in a tinted bubble of iconShape and a title beside it, as the nutrient chips call it:
 * the icon is titleFontSize high and drawn in backgroundColor over a light wash of it.
 */
@Composable
fun IconResTitle(
    title: String,
    @DrawableRes iconRes: Int,
    titleFontSize: Dp,
    titleStyle: TextStyle,
    titleColor: Color,
    iconShape: Shape,
    backgroundColor: Color,
    maxLines: Int,
    paddingValues: PaddingValues,
    contentDescription: String?,
) {
    Row(modifier = Modifier.padding(paddingValues), verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier.background(backgroundColor.copy(alpha = 0.15f), iconShape).padding(2.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                modifier = Modifier.size(titleFontSize),
                tint = backgroundColor,
            )
        }
        Spacer(Modifier.size(4.dp))
        StyledText(text = title, color = titleColor, maxLines = maxLines, style = titleStyle)
    }
}

/** MacroNutrientsRow as the log screen's decompiled items call it. */
@JvmStatic
@JvmName("MacroNutrientsRow")
fun MacroNutrientsRow(
    calories: Double, protein: Double, fat: Double, carbs: Double, showCalories: Boolean, spacing: Float,
    arrangement: Arrangement.Horizontal?, composer: Composer, changed: Int, default: Int,
) = macroNutrientsRowCall(calories, protein, fat, carbs, showCalories, spacing, arrangement, composer)

/** The same row under the name the log screen calls it by. */
@JvmStatic
@JvmName("IconLabel")
fun IconLabel(
    icon: ImageVector?, iconLabelRes: Int?, text: String, iconColor: Long, textColor: Long, textStyle: TextStyle,
    fontSize: FontSizeRange?, spacing: Float, iconScale: Float, composer: Composer, changed: Int, default: Int,
) = IconTextRow(icon, iconLabelRes, text, iconColor, textColor, textStyle, fontSize, spacing, iconScale, composer,
    changed, default)

/** A gap of height dp (width is not used by the callers' column layouts). */
@JvmStatic
@Suppress("UNCHECKED_CAST")
fun VerticalSpacer(height: Float, width: Float, composer: Composer, changed: Int) {
    (spacerBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(height, composer, 0)
}

/** The top bar's title: its icon, a gap and the text in the large title style. */
@Composable
fun TopBarTitle(text: String, icon: ImageVector?) {
    TitleWithIcon(
        title = text,
        modifier = Modifier,
        icon = icon,
        color = null,
        textStyle = MaterialTheme.typography.titleLarge,
        textColor = MaterialTheme.colorScheme.onBackground,
        spacing = if (icon != null) 8.dp else 0.dp,
    )
}

/** A step's progress as a full-width bar, inset by padding dp at both ends. */
@JvmStatic
@Suppress("UNCHECKED_CAST")
fun ProgressIndicator(progress: Float, padding: Float, composer: Composer, changed: Int) {
    (progressBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(progress, padding, composer, 0)
}

/**
 * LoadingDots as its decompiled restart lambda calls it: both values as plain floats (the second in dp), no
 * default mask. The changed flags keep their meaning: the bridge's two parameters are LoadingDots' own.
 */
@JvmStatic
fun LoadingDots(dashCount: Float, animationDuration: Float, composer: Composer, changed: Int) {
    (loadingDotsBridge as androidx.compose.runtime.internal.ComposableLambda)
        .invoke(dashCount, animationDuration, composer, changed)
}
}

private val loadingDotsBridge: @Composable (Float, Float) -> Unit = { dashCount, animationDuration ->
    ComposeComponents.LoadingDots(dashCount, animationDuration.dp)
}

private class IconTextRowCall(
    val icon: ImageVector?,
    val iconLabelRes: Int?,
    val text: String,
    val iconColor: Color,
    val textColor: Color,
    val textStyle: TextStyle,
    val fontSize: FontSizeRange?,
    val spacing: Dp,
    val iconScale: Float,
)

private val iconTextRowBridge: @Composable (IconTextRowCall) -> Unit = { call ->
    ComposeComponents.IconTextRow(
        call.icon, call.iconLabelRes, call.text, call.iconColor, call.textColor, call.textStyle, call.fontSize,
        call.spacing, call.iconScale,
    )
}

private val spacerBridge: @Composable (Float) -> Unit = { height -> Spacer(Modifier.height(height.dp)) }

private val progressBridge: @Composable (Float, Float) -> Unit = { progress, padding ->
    LinearProgressIndicator(
        progress = { progress },
        modifier = Modifier.fillMaxWidth().padding(horizontal = padding.dp),
    )
}

/** A section's title with its icon before it, in the title style. */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier, icon: ImageVector?) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        ComposeComponents.TitleWithIcon(
            title = text,
            modifier = Modifier,
            icon = icon,
            color = null,
            textStyle = MaterialTheme.typography.titleMedium,
            textColor = MaterialTheme.colorScheme.onBackground,
            spacing = 8.dp,
        )
    }
}

@Suppress("UNCHECKED_CAST")
private val statItemBridge: @Composable (Array<Any?>) -> Unit = { a ->
    ComposeComponents.MetricCard(
        a[0] as ImageVector, a[1] as String, a[2] as String, a[3] as Modifier, a[4] as TextStyle, a[5] as TextStyle,
        a[6] as Color, a[7] as Color, a[8] as Color, (a[9] as Float).dp, a[10] as Alignment.Horizontal,
        a[11] as Pair<String, String>?, a[12] as Color, (a[13] as Float).dp, a[14] as FontSizeRange?,
        a[15] as FontSizeRange?,
    )
}
