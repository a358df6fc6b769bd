/*
 * Builds the pieces of a stepped flow. StepFooter frames a step's content with a back button, a
 * progress bar, the action buttons and spacing that reacts to the keyboard, and passes the content
 * its measured height. The height and weight pickers map a lazy list's scroll position linearly to
 * a value, report it through a callback and scroll to the given value on entry. The animated
 * illustrations reveal their parts through Animatable values or flags set from a LaunchedEffect,
 * and are fully shown from the start in inspection mode. Composable lambdas and @JvmName functions
 * at the end let callers that supply a composer, changed flags and Long colours reach five of
 * these composables.
 */
package diet.dietai.feature.steps.components

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.compose.ui.zIndex
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.core.common.models.HeightContentParams
import diet.dietai.core.common.models.WeightContentParams
import diet.dietai.core.ui.base.AppButton
import diet.dietai.core.ui.base.AppOutlinedButton
import diet.dietai.core.ui.base.AppText
import diet.dietai.core.ui.base.FontSizeRange
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import screen.screenHeight
import screen.screenWidth
import theme.ReviewTextColor
import theme.StarColor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Lays out one step screen. The content gets the box between the top and the buttons, and the Int
 * it receives is that box's height in pixels, which is 0 until the box has been measured once.
 * onClick receives true from the main button and from the right-hand button on ADD_BURN_BACK, and
 * false from the left-hand one. Every button click clears focus before reporting.
 */
@Composable
fun StepFooter(
    enabled: Boolean,
    buttonText: String,
    step: StepViewEnum,
    stepViewPurpose: StepViewPurpose,
    showBack: Boolean,
    showSign: Boolean,
    onClick: (Boolean) -> Unit,
    onClickBack: () -> Unit,
    onClickSign: () -> Unit,
    content: @Composable BoxScope.(Int) -> Unit,
) {
    // Held here so each button can clear focus before reporting, which drops the focus of any text
    // field inside the content.
    val focusManager = LocalFocusManager.current
    // Written by onSizeChanged on the content box and read when calling content, so a size change
    // causes a recomposition that hands the content the new height. The first frame passes 0.
    val contentHeight = remember { mutableIntStateOf(0) }
    // The keyboard counts as visible whenever its bottom inset is above zero pixels. This is read
    // on each composition, so the three gaps below retarget their animations as the keyboard opens
    // or closes.
    val imeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // With the keyboard shown, the spacing tightens: bottomGap goes from 16dp to 0, buttonsGap
    // from 16dp to 4dp and imeGap from 0 to 4dp. The spacer under the buttons is bottomGap plus
    // buttonsGap, so it is 32dp without the keyboard and 4dp with it.
    val bottomGap by animateDpAsState(if (imeVisible) 0.dp else 16.dp, label = "bottom gap")
    val buttonsGap by animateDpAsState(if (imeVisible) 4.dp else 16.dp, label = "bottom gap")
    val imeGap by animateDpAsState(if (imeVisible) 4.dp else 0.dp, label = "Extra gap above IME")

    // The root fills the screen. The back row and the progress bar are emitted before the main
    // column but drawn above it through their zIndex values of 100 and 101.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize(),
    ) {
        // Every step except START gets a back arrow in the top-start corner, 32dp high with 4dp
        // padding.
        if (step != StepViewEnum.START) {
            Row(
                modifier = Modifier
                    .zIndex(100f)
                    .wrapContentWidth()
                    .padding(horizontal = 4.dp, vertical = 4.dp)
                    .height(32.dp)
                    .background(MaterialTheme.colorScheme.background),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = { onClickBack() }) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        }
        // The progress track is shown only for the MAIN purpose. It is 70% of the width, centred
        // at the top 16dp down, 6dp tall and drawn in secondaryContainer. StepProgressBar fills it
        // from the start.
        if (stepViewPurpose == StepViewPurpose.MAIN) {
            Row(
                modifier = Modifier
                    .zIndex(101f)
                    .fillMaxWidth(0.7f)
                    .align(Alignment.TopCenter)
                    .padding(top = 16.dp)
                    .height(6.dp)
                    .background(MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.shapes.extraSmall),
            ) {
                // index is one-based, and lastIndex counts the entries whose isStepAvailable() is
                // true. With order() 2 and 8 available steps, index is 3 and lastIndex is 8, so
                // StepProgressBar fills 3/9 of the track.
                val index = step.order() + 1
                val steps = StepViewEnum.entries.filter { it.isStepAvailable() }
                StepProgressBar(
                    index = index,
                    lastIndex = steps.size,
                )
            }
        }
        // The main column sits 32dp in from the sides and 16dp from the top. It holds the content
        // box over the button area and the bottom spacing.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives the content all the height the buttons and spacers leave. The 24dp
            // top padding, added to the column's 16dp, starts the content 40dp below the top.
            // imeGap adds 4dp above the buttons while the keyboard is shown.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(top = 24.dp, bottom = imeGap)
                    .onSizeChanged { contentHeight.intValue = it.height },
                contentAlignment = Alignment.Center,
            ) {
                // The height passed is the last value onSizeChanged stored, in pixels. Because
                // onSizeChanged follows padding in the chain, the value excludes the 24dp top
                // padding and imeGap.
                content(contentHeight.intValue)
            }
            // A Box, so the forward arrow can be drawn on top of the single button.
            Box {
                // ADD_BURN_BACK shows two equal-width buttons with their own strings instead of
                // buttonText. The left one reports false and the right one reports true, and both
                // use the same enabled flag.
                if (step == StepViewEnum.ADD_BURN_BACK) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        AppButton(
                            text = stringResource(2131887094),
                            onClick = {
                                focusManager.clearFocus()
                                onClick(false)
                            },
                            modifier = Modifier
                                .weight(1f)
                                .defaultMinSize(minHeight = 64.dp),
                            textStyle = MaterialTheme.typography.titleLarge,
                            enabled = enabled,
                        )
                        // 8dp between the two buttons.
                        Spacer(modifier = Modifier.size(8.dp))
                        AppButton(
                            text = stringResource(2131887634),
                            onClick = {
                                focusManager.clearFocus()
                                onClick(true)
                            },
                            modifier = Modifier
                                .weight(1f)
                                .defaultMinSize(minHeight = 64.dp),
                            textStyle = MaterialTheme.typography.titleLarge,
                            enabled = enabled,
                        )
                    }
                } else {
                    // Every other step shows one full-width button with buttonText that always
                    // reports true. clip(CircleShape) rounds its ends, and its minimum height is
                    // 64dp.
                    AppButton(
                        text = buttonText,
                        onClick = {
                            focusManager.clearFocus()
                            onClick(true)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(CircleShape)
                            .defaultMinSize(minHeight = 64.dp),
                        textStyle = MaterialTheme.typography.titleLarge,
                        enabled = enabled,
                    )
                    // A decorative arrow is overlaid at the button's end, 16dp in, in onPrimary.
                    // It is declared after the button in the Box, so it draws above it.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 16.dp)
                            .size(24.dp),
                        tint = MaterialTheme.colorScheme.onPrimary,
                    )
                }
            }
            // On START, the sign button shows unless showSign is true and showBack is false, and
            // showBack also sets its loading state. So showSign=false shows it idle, showBack=true
            // shows it loading, and showSign=true with showBack=false leaves only the spacer
            // below.
            if (step == StepViewEnum.START && (!showSign || showBack)) {
                Spacer(modifier = Modifier.size(4.dp))
                // A small outlined button with only an account icon, wired to onClickSign. The 4dp
                // spacers above and below it replace the animated bottom gap.
                AppOutlinedButton(
                    onClick = onClickSign,
                    modifier = Modifier
                        .padding(0.dp)
                        .defaultMinSize(minHeight = 24.dp),
                    isLoading = showBack,
                    contentPadding = PaddingValues(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
                ) {
                    Icon(imageVector = Icons.Filled.AccountCircle, contentDescription = null)
                }
                Spacer(modifier = Modifier.size(4.dp))
            } else {
                // All other cases end with the animated bottom spacing: 32dp without the keyboard
                // and 4dp with it.
                Spacer(modifier = Modifier.size(bottomGap + buttonsGap))
            }
        }
    }
}

/**
 * Draws exactly five filled stars in StarColor. The Dp sets each star's width and height, so 24.dp
 * makes a row 120dp wide. No partial rating is shown.
 */
@Composable
fun RatingStars(rating: Dp) {
    Row {
        for (i in 0 until 5) {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = "star",
                modifier = Modifier.size(rating, rating),
                tint = StarColor,
            )
        }
    }
}

/**
 * Two equal cards, male then female, 8dp apart and at most 450dp tall. A null gender selects
 * neither card. Tapping a card reports its gender even if it is already selected.
 */
@Composable
fun GenderPicker(gender: Gender?, onValueChanged: (Gender) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 450.dp),
    ) {
        GenderOption(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            gender = Gender.MALE,
            selected = gender == Gender.MALE,
            onClick = { onValueChanged(Gender.MALE) },
        )

        Spacer(modifier = Modifier.size(8.dp))

        GenderOption(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            gender = Gender.FEMALE,
            selected = gender == Gender.FEMALE,
            onClick = { onValueChanged(Gender.FEMALE) },
        )
    }
}

/**
 * The card takes the height left above its 8dp gap and label through weight(1f). A selected card
 * gets a 2dp secondary border. clip comes before clickable, so the touch feedback keeps the
 * rounded shape.
 */
@Composable
fun GenderOption(
    modifier: Modifier,
    gender: Gender,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clip(MaterialTheme.shapes.medium)
                .clickable(onClick = { onClick() }),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.background,
            border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.secondary) else null,
        ) {
            // The gender's image is fitted inside the card with 16dp padding, keeping its aspect
            // ratio, and uses gender.value as its description.
            Image(
                painter = painterResource(gender.genderImage),
                contentDescription = gender.value,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                contentScale = ContentScale.Fit,
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        // The caption is the gender's string resource, centred under the card in titleMedium.
        AppText(
            text = stringResource(gender.text),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * Grows a gradient circle with a trophy icon from the centre while fading both in. The scale
 * reaches 1 after 600ms and the alpha after 1050ms, and the two run at the same time.
 */
@Composable
fun TrophyBadge(
    modifier: Modifier,
    startColor: Color,
    endColor: Color,
) {
    // In inspection mode both values start at 1, so a rendered preview shows the finished badge
    // instead of an empty canvas.
    val inPreview = LocalInspectionMode.current
    val scale = remember { Animatable(if (inPreview) 1f else 0f) }
    val alpha = remember { Animatable(if (inPreview) 1f else 0f) }
    val scaleDuration = 600
    val fadeDuration = 1050
    // Keyed on Unit, this runs once while the badge stays in composition. The scale animates in a
    // child coroutine, so the fade runs alongside it instead of after it.
    LaunchedEffect(Unit) {
        launch { scale.animateTo(1f, tween(scaleDuration)) }
        alpha.animateTo(1f, tween(fadeDuration))
    }
    val trophy = rememberVectorPainter(Icons.Filled.EmojiEvents)

    Canvas(modifier = modifier) {
        // The radius is half the smaller side times the current scale. On a 300×164px canvas at
        // scale 0.5, it is 164 / 2 × 0.5 = 41px. The Animatable values are read while drawing, so
        // each animation frame redraws the canvas.
        val radius = size.minDimension / 2f * scale.value
        drawCircle(
            brush = Brush.verticalGradient(listOf(startColor, endColor)),
            radius = radius,
            alpha = alpha.value,
        )
        // The trophy square's side equals the radius, so it spans half the circle's diameter.
        // Shifting it by half its size from the centre centres it: a 41px icon at centre (150, 82)
        // is drawn from (129.5, 61.5).
        val iconSize = Size(radius, radius)
        translate(left = center.x - iconSize.width / 2f, top = center.y - iconSize.height / 2f) {
            with(trophy) {
                draw(size = iconSize, alpha = alpha.value)
            }
        }
    }
}

/**
 * Draws a falling curve revealed from left to right while four labels along the bottom fade in.
 * isFemale only changes where the curve ends. The line finishes after 600ms and the labels after
 * 1500ms.
 */
@Composable
fun AnimatedChart(
    modifier: Modifier,
    startColor: Color,
    endColor: Color,
    isFemale: Boolean,
) {
    // Starting both values at 1 in inspection mode makes previews show the full curve and opaque
    // labels.
    val inPreview = LocalInspectionMode.current
    val lineProgress = remember { Animatable(if (inPreview) 1f else 0f) }
    val labelAlpha = remember { Animatable(if (inPreview) 1f else 0f) }
    val context = LocalContext.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val textStyle = MaterialTheme.typography.bodyMedium
    // The labels are drawn through an android Paint, so the bodyMedium font is resolved into a
    // platform Typeface. It is remembered per textStyle, so it is resolved again only when that
    // style changes.
    val typeface = remember(textStyle) {
        fontFamilyResolver.resolve(
            fontFamily = textStyle.fontFamily ?: FontFamily.Default,
            fontWeight = textStyle.fontWeight ?: FontWeight.Normal,
            fontStyle = textStyle.fontStyle ?: FontStyle.Normal,
            fontSynthesis = FontSynthesis.All,
        ).value as Typeface
    }
    // Four string resources, drawn in this order from left to right.
    val labels = listOf(
        stringResource(2131886780),
        stringResource(2131886781),
        stringResource(2131886782),
        stringResource(2131886783),
    )
    val lineDuration = 600
    val labelDuration = 1500
    // Runs once. The line progress runs in a child coroutine alongside the label fade.
    LaunchedEffect(Unit) {
        launch { lineProgress.animateTo(1f, tween(lineDuration)) }
        labelAlpha.animateTo(1f, tween(labelDuration))
    }

    Canvas(modifier = modifier) {
        // The bottom 16sp, converted to pixels, is kept for the labels, and the curve uses only
        // the height above it.
        val labelHeight = 16.sp.toPx()
        val chartHeight = size.height - labelHeight
        // Canvas y grows downwards, so the curve falls from 10% of the chart height to 80%
        // (female) or 90% (otherwise). With a 200px chart, it goes from y 20 to y 160 or 180.
        val endY = chartHeight * if (isFemale) 0.8f else 0.9f
        // The control points sit at 40% and 60% of the width, one at the start height and one at
        // the end height. This makes the curve leave and arrive flat, with the drop in the middle.
        val path = Path().apply {
            moveTo(0f, chartHeight * 0.1f)
            cubicTo(size.width * 0.4f, chartHeight * 0.1f, size.width * 0.6f, endY, size.width, endY)
        }
        // Clipping the right edge to progress × width reveals the stroke from the left. At
        // progress 0.5, only the left half is drawn.
        clipRect(right = size.width * lineProgress.value) {
            // The gradient runs from endColor at the left to startColor at the right, the reverse
            // of the parameter order, with a 4dp stroke.
            drawPath(
                path = path,
                brush = Brush.horizontalGradient(listOf(endColor, startColor)),
                style = Stroke(width = 4.dp.toPx()),
            )
        }
        // A new Paint is built on every draw with a 12sp size, centred alignment and endColor.
        // alpha is set after color because setting an Android Paint's color also sets its alpha,
        // which would overwrite the fade.
        val paint = Paint().apply {
            isAntiAlias = true
            this.typeface = typeface
            textSize = 12.sp.toPx()
            textAlign = Paint.Align.CENTER
            color = endColor.toArgb()
            alpha = (labelAlpha.value * 255).toInt()
        }
        // Each label is centred in its quarter of the width, at 12.5%, 37.5%, 62.5% and 87.5%,
        // with its baseline on the canvas's bottom edge.
        labels.forEachIndexed { index, label ->
            drawContext.canvas.nativeCanvas.drawText(
                label,
                size.width * (index + 0.5f) / labels.size,
                size.height,
                paint,
            )
        }
    }
}

/**
 * Shows a vertical ruler beside a scrolling figure with a marker line and label. The scroll
 * position in pixels maps linearly to a height: 0 gives heightMax, and (items.size − initialIndex)
 * × heightItemPx gives heightMin, so scrolling down lowers the height. The value is reported
 * through onHeightSelected.
 */
@Composable
fun HeightPicker(
    metric: MetricSystem,
    gender: Gender,
    selectedIndex: Int,
    params: HeightContentParams,
    initialIndex: Int,
    onHeightSelected: (Int) -> Unit,
) {
    val density = LocalDensity.current
    val heightMin = params.heightMin
    val heightMax = params.heightMax
    // Scroll position in pixels at which the selected height is shown
    val initialOffset = (selectedIndex + 0.5f - heightMax) * 1.0f * (params.items.size - initialIndex) *
        params.heightItemPx / (heightMin - heightMax)
    // The list starts at the offset above, split into a whole item index and the remainder. With
    // heightMin 100, heightMax 220, items.size − initialIndex of 120, 20px items and selectedIndex
    // 170: (170.5 − 220) × 120 × 20 / (100 − 220) = 990px, so item 49 with a 10px offset. Negative
    // results are clamped to 0.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = max(0, (initialOffset / params.heightItemPx).toInt()),
        initialFirstVisibleItemScrollOffset = max(0, initialOffset.toInt() % params.heightItemPx.toInt()),
    )
    val scrollState = rememberScrollState()
    // Read by each ruler row to find the centred tick.
    val firstVisibleIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val firstVisibleOffset = remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }
    // This is the inverse of the mapping above. With 990px scrolled, 990 × (100 − 220) / (120 ×
    // 20) + 220 = 170.5, which toInt truncates to 170. The +0.5 in the forward mapping is what
    // makes truncation land on selectedIndex. The callback runs whenever this state is recomputed.
    val selectedHeight = remember {
        derivedStateOf {
            val scrolled = listState.firstVisibleItemIndex * params.heightItemPx +
                listState.firstVisibleItemScrollOffset
            val height = (scrolled * (params.heightMin - params.heightMax) /
                ((params.items.size - initialIndex) * params.heightItemPx) + params.heightMax).toInt()
            onHeightSelected(height)
            height
        }
    }
    // Pixels from the top of the figure column to the marker: the height's position on the ruler
    // minus the scroll, never negative. In the example, (220 − 170) × 20 − 990 = 10px.
    val indicatorTopPx = remember {
        derivedStateOf {
            val scrolled = listState.firstVisibleItemIndex * params.heightItemPx +
                listState.firstVisibleItemScrollOffset
            ((params.heightMax - selectedHeight.value) * params.heightItemPx - scrolled).coerceAtLeast(0f)
        }
    }

    // Runs once on entry. If the height derived from the list state differs from selectedIndex, it
    // scrolls to the position given by the same formula as initialOffset.
    LaunchedEffect(true) {
        if (selectedHeight.value != selectedIndex) {
            val offset = (selectedIndex + 0.5f - params.heightMax) * (params.items.size - initialIndex) *
                params.heightItemPx / (params.heightMin - params.heightMax)
            listState.scrollToItem(
                max(0, (offset / params.heightItemPx).toInt()),
                max(0, offset.toInt() % params.heightItemPx.toInt()),
            )
        }
    }

    // The figure column. Its layout block measures the child with the incoming constraints and
    // places it at the origin at its own size. verticalScroll and clipToBounds keep the contents
    // inside this area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            }
            .verticalScroll(scrollState)
            .clipToBounds(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer's height follows indicatorTopPx, so the marker label and line move down as
        // that value changes.
        Spacer(modifier = Modifier.size(with(density) { indicatorTopPx.value.toDp() }))

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.End,
        ) {
            // Zero-height rows whose content overflows, so the label and line sit on the indicator position
            AppText(
                text = FormatHeightOrWeight(selectedIndex, metric, true),
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(0.dp)
                    .requiredHeight(40.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.labelLarge,
            )
            Row(
                modifier = Modifier
                    .height(0.dp)
                    .requiredHeight(params.heightLine + 1.dp)
                    .fillMaxWidth(0.5f)
                    .background(MaterialTheme.colorScheme.secondary, RectangleShape),
            ) {}
        }

        // A 2dp gap between the marker and the figure.
        Spacer(modifier = Modifier.size(2.dp))

        // The figure is half the width and scaled to fill it, so its height follows the image's
        // aspect ratio.
        Image(
            painter = painterResource(gender.genderImage),
            contentDescription = gender.value,
            modifier = Modifier.fillMaxWidth(0.5f),
            contentScale = ContentScale.FillWidth,
        )
    }

    // The ruler column is aligned to the end and uses the same pass-through layout as the figure
    // column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            },
        horizontalAlignment = Alignment.End,
    ) {
        // The list shares listState with the mapping above, so scrolling the ruler drives
        // selectedHeight and indicatorTopPx.
        LazyColumn(
            state = listState,
            horizontalAlignment = Alignment.End,
        ) {
            // A row counts as centred when it is the first visible one, or the next one once more
            // than half of the first has scrolled away. With 20px rows, an offset of 10 keeps
            // index 49, and an offset of 11 moves it to 50.
            items(params.items.size) { index ->
                val centerIndex = firstVisibleIndex.value +
                    if (firstVisibleOffset.value > params.heightItemPx / 2) 1 else 0
                // Every tenth index is major. It gets a number from FormatHeightOrWeight in bare
                // form (the value for KGCM, whole feet otherwise) and a 24dp tick instead of 12dp.
                val isMajor = index % 10 == 0
                Row(
                    modifier = Modifier.height(with(density) { params.heightItemPx.toDp() }),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (isMajor) {
                        AppText(text = FormatHeightOrWeight(params.items[index].toInt(), metric, false))
                    }
                    // Ticks are 1dp lines. The centred one uses the secondary colour, and all
                    // others use onBackground.
                    Box(
                        modifier = Modifier
                            .width(if (isMajor) 24.dp else 12.dp)
                            .height(1.dp)
                            .background(
                                if (index == centerIndex) {
                                    MaterialTheme.colorScheme.secondary
                                } else {
                                    MaterialTheme.colorScheme.onBackground
                                },
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Reveals a title, the animated trophy badge, three stars and a description one after another.
 * Both colours and both strings can be overridden by the caller.
 */
@Composable
fun TrophyContent(
    modifier: Modifier = Modifier,
    startColor: Color = Color(0xFF007FFF),
    endColor: Color = Color(0xFF191919),
    @StringRes descriptionRes: Int = 2131886778,
    @StringRes titleRes: Int = 2131887638,
) {
    // Each flag starts true in inspection mode, so previews show everything. Otherwise the flags
    // start false and the effect below sets them.
    val inPreview = LocalInspectionMode.current
    val showTitle = remember { mutableStateOf(inPreview) }
    val showFirst = remember { mutableStateOf(inPreview) }
    val showSecond = remember { mutableStateOf(inPreview) }
    val showThird = remember { mutableStateOf(inPreview) }
    val showDescription = remember { mutableStateOf(inPreview) }
    // Shared by the title and the stars: a 300ms fade plus vertical expand on entry, and a fade
    // plus shrink on exit.
    val enter = fadeIn(tween(300)) + expandVertically(tween(300))
    val exit = fadeOut(tween(300)) + shrinkVertically(tween(300))

    // Sets the five flags in order with a 300ms delay before each. The title appears at 300ms, the
    // stars at 600, 900 and 1200ms, and the description at 1500ms.
    LaunchedEffect(Unit) {
        listOf(showTitle, showFirst, showSecond, showThird, showDescription).forEach { state ->
            delay(300)
            state.value = true
        }
    }

    // In landscape, the column is as wide as the screen is high. In portrait, it fills the width.
    val widthModifier = if (screenWidth() > screenHeight()) {
        Modifier.width(screenHeight())
    } else {
        Modifier.fillMaxWidth()
    }

    Column(
        modifier = modifier.then(widthModifier),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AnimatedVisibility(visible = showTitle.value, enter = enter, exit = exit) {
                AppText(
                    text = stringResource(titleRes),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineMedium,
                )
            }
        }

        // The badge fills the width, with a height of width / 1.8292683: about 164dp on a
        // 300dp-wide column. It runs its own animation, independent of the flags.
        TrophyBadge(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.8292683f),
            startColor = startColor,
            endColor = endColor,
        )

        // Three stars in equal-weight cells, each centred in a third of the width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(modifier = Modifier.weight(2f), horizontalArrangement = Arrangement.Center) {
                AnimatedVisibility(visible = showFirst.value, enter = enter, exit = exit) {
                    Icon(imageVector = Icons.Filled.Star, contentDescription = null, tint = StarColor)
                }
            }
            Row(modifier = Modifier.weight(2f), horizontalArrangement = Arrangement.Center) {
                AnimatedVisibility(visible = showSecond.value, enter = enter, exit = exit) {
                    Icon(imageVector = Icons.Filled.Star, contentDescription = null, tint = StarColor)
                }
            }
            Row(modifier = Modifier.weight(2f), horizontalArrangement = Arrangement.Center) {
                AnimatedVisibility(visible = showThird.value, enter = enter, exit = exit) {
                    Icon(imageVector = Icons.Filled.Star, contentDescription = null, tint = StarColor)
                }
            }
        }

        Spacer(modifier = Modifier.size(16.dp))

        // Keeps at least 96dp of height, with 24dp side padding, whether the description is shown
        // or not.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 96.dp)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // The description only fades in, over 900ms, without the expand used above.
            AnimatedVisibility(
                visible = showDescription.value,
                enter = fadeIn(tween(900)),
                exit = fadeOut(tween(900)),
            ) {
                AppText(
                    text = stringResource(descriptionRes),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
    }
}

/**
 * Shows two crown icons around a fixed "4.7" rating with five stars and a caption. The right crown
 * is the same vector mirrored by scale(-1f, 1f), and Color.Unspecified keeps the vector's own
 * colours.
 */
@Composable
fun CrownBadge() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = ImageVector.vectorResource(2131231287),
            contentDescription = "crown",
            modifier = Modifier.height(96.dp),
            tint = Color.Unspecified,
        )
        // The column is at most 180dp wide, so the caption wraps to at most two lines and then
        // ends with an ellipsis. AppText gets a size range from 10sp up to titleLarge's size.
        Column(
            modifier = Modifier.widthIn(max = 180.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AppText(
                    text = "4.7",
                    modifier = Modifier.padding(top = 2.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(modifier = Modifier.size(4.dp))
                RatingStars(24.dp)
            }
            Spacer(modifier = Modifier.size(4.dp))
            AppText(
                text = stringResource(2131887376),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                fontSizeRange = FontSizeRange(10.sp, MaterialTheme.typography.titleLarge.fontSize),
                style = MaterialTheme.typography.titleLarge,
            )
        }
        Icon(
            imageVector = ImageVector.vectorResource(2131231287),
            contentDescription = "crown",
            modifier = Modifier
                .height(96.dp)
                .scale(-1f, 1f),
            tint = Color.Unspecified,
        )
    }
}

/**
 * A 148dp image with 12dp padding, so the drawing itself is 124dp. Below it is a centred label of
 * up to three lines, with a size range from 12sp to titleLarge's size. The label string also
 * serves as the image's description.
 */
@Composable
fun IconCaptionLarge(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(labelRes),
            modifier = Modifier
                .size(148.dp)
                .padding(12.dp),
        )
        AppText(
            text = stringResource(labelRes),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            fontSizeRange = FontSizeRange(12.sp, MaterialTheme.typography.titleLarge.fontSize),
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

/**
 * A 60dp image, a 4dp gap and a label of up to two lines in a light headlineLarge, with a size
 * range from 12sp to headlineLarge's size.
 */
@Composable
fun IconCaption(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(labelRes),
            modifier = Modifier.size(60.dp),
        )
        Spacer(modifier = Modifier.size(4.dp))
        AppText(
            text = stringResource(labelRes),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            fontSizeRange = FontSizeRange(12.sp, MaterialTheme.typography.headlineLarge.fontSize),
            style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.W300),
        )
    }
}

/**
 * Splits the row between a filled part and a spacer by weight. total is lastIndex + 1, and the
 * target is max(1, index) / total, kept between 1/total and 1. With lastIndex 8: index 3 gives
 * 3/9, index 0 gives 1/9, and index 9 or more gives 1. So index equal to lastIndex leaves 1/9
 * unfilled.
 */
@Composable
fun RowScope.StepProgressBar(index: Int, lastIndex: Int, durationMillis: Int = 450) {
    val total = lastIndex + 1f
    val animatedProgress by animateFloatAsState(
        targetValue = (max(1, index) / total).coerceIn(1f / total, 1f),
        animationSpec = tween(durationMillis = durationMillis, easing = FastOutSlowInEasing),
        label = "stepProgress",
    )
    // The filled part's weight is the animated progress. It starts at its first target and stays
    // at least 1/total, so it is never zero.
    Box(
        modifier = Modifier
            .weight(animatedProgress)
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.primary, MaterialTheme.shapes.extraSmall),
    )
    // Weights must stay positive, so the remaining part never goes below 1%
    val remaining = (1f - animatedProgress).coerceAtLeast(0.01f)
    // The spacer is dropped once index exceeds lastIndex, letting the filled part take the whole
    // row. Otherwise the two weights share the row, giving the filled part progress / (progress +
    // remaining) of it.
    if (index < lastIndex + 1) {
        Spacer(modifier = Modifier.weight(remaining))
    }
}

/**
 * A label over an optional value line, both left-aligned. A value id of 0 or below hides the value
 * line entirely.
 */
@Composable
fun LabelledValue(
    @StringRes label: Int,
    @StringRes value: Int,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        AppText(
            text = stringResource(label),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            fontSizeRange = FontSizeRange(12.sp, MaterialTheme.typography.headlineLarge.fontSize),
            style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.W300),
        )
        // The value text is muted in onSurfaceVariant and sized between bodySmall and bodyLarge.
        if (value > 0) {
            Spacer(modifier = Modifier.size(4.dp))
            AppText(
                text = stringResource(value),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                fontSizeRange = FontSizeRange(
                    MaterialTheme.typography.bodySmall.fontSize,
                    MaterialTheme.typography.bodyLarge.fontSize,
                ),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * Draws ten overlapping meal images in a strip centred across the width.
 */
@Composable
fun MealTitleList() {
    val meals = listOf(
        2131231131, 2131231133, 2131231134, 2131231135, 2131231136, 2131231137,
        2131231138, 2131231139, 2131231140, 2131231132,
    )
    // The image size in dp is an eighth of the screen width, capped at 50. A 360dp screen gives
    // 45, and a 411dp screen gives 51, which is capped to 50.
    val imageSize = min(screenWidth().value.toInt() / 8, 50)

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Box {
                // The loop bound matches the ten ids above, and later images are drawn over
                // earlier ones. Each start padding is index × size × 4 / 7 in integer dp. With
                // size 45, image 1 starts at 25dp and image 9 at 231dp, so the strip is 276dp
                // wide.
                for (index in 0 until 10) {
                    // Images overlap, each shifted by 4/7 of the image size
                    Image(
                        painter = painterResource(meals[index]),
                        contentDescription = "meal title",
                        modifier = Modifier
                            .padding(start = (index * imageSize * 4 / 7).dp)
                            .size(imageSize.dp),
                    )
                }
            }
        }
    }
}

/**
 * A rounded surface card with a 40dp icon, the label on one line (empty when null), five 20dp
 * stars pushed to the end, and the review below in ReviewTextColor.
 */
@Composable
fun MealEntry(
    @DrawableRes icon: Int,
    label: String?,
    review: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .padding(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(icon),
                contentDescription = "meal title",
                modifier = Modifier.size(40.dp),
            )
            Spacer(modifier = Modifier.size(4.dp))
            AppText(
                text = label.orEmpty(),
                color = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
            // Takes the width left over, pushing the stars to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            RatingStars(20.dp)
        }
        Spacer(modifier = Modifier.size(4.dp))
        AppText(
            text = review,
            modifier = Modifier.padding(start = 4.dp),
            color = ReviewTextColor,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * A horizontal ruler for weight where each item is one tenth of a unit. The item selectedIndex / 2
 * places to the right of the first visible one marks the current value, which is reported through
 * onWeightSelected. An item equal to selectedWeight gets a tall, highlighted tick.
 */
@Composable
fun WeightPicker(
    metric: MetricSystem,
    weight: Float,
    params: WeightContentParams,
    selectedIndex: Int,
    initialIndex: Int,
    selectedWeight: Float? = null,
    onWeightSelected: (Float) -> Unit,
) {
    // The first item gives the ruler's lowest weight. Weights are turned into whole tenths by
    // scaling by 10 and truncating.
    val minWeight = params.items[0].toFloat()
    val weightItemPx = params.weightItemPx
    val scale = 10
    // Items are one tenth of the weight unit apart
    val initialOffset = ((weight * scale).toInt() - (minWeight * scale).toInt() - selectedIndex / 2) * 1.0f * weightItemPx
    // With minWeight 30.0, weight 70.5, selectedIndex 10 and 10px items: (705 − 300 − 5) × 10 =
    // 4000px. That gives item 400 with offset 0, and the marked item 405 is 40.5 units above 30.0,
    // which is 70.5.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = max(0, (initialOffset / params.weightItemPx).toInt()),
        initialFirstVisibleItemScrollOffset = max(0, initialOffset.toInt() % params.weightItemPx.toInt()),
    )
    val firstVisibleIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val firstVisibleOffset = remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }
    // Also chooses the bottom padding, 16dp instead of 24dp, and allows tall target ticks.
    val hasSelectedWeight = selectedWeight != null
    // Reverses the offset: 4000px / 10 rounds to 400, and (400 + 5) / 10 + 30.0 = 70.5. Rounding
    // picks the nearest item, so the value moves in steps of 0.1. The callback runs on each
    // recomputation.
    val currentWeight = remember {
        derivedStateOf {
            val scrolled = listState.firstVisibleItemIndex * params.weightItemPx +
                listState.firstVisibleItemScrollOffset
            val value = ((scrolled / params.weightItemPx).roundToInt() + selectedIndex / 2) / 10f +
                params.items[0].toFloat()
            onWeightSelected(value)
            value
        }
    }

    // Runs once on entry and scrolls to the requested weight when the derived value differs. The
    // collect below never completes, so this coroutine lives as long as the picker is composed.
    LaunchedEffect(true) {
        if (currentWeight.value != weight) {
            val offset = ((weight * 10).toInt() - (params.items[0].toFloat() * 10).toInt() - selectedIndex / 2) *
                params.weightItemPx
            listState.scrollToItem(
                max(0, (offset / params.weightItemPx).toInt()),
                max(0, offset.toInt() % params.weightItemPx.toInt()),
            )
        }
        // Nothing in composition reads the weight: each scroll is followed here, so it is reported.
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }.collect { currentWeight.value }
    }

    // Fills the available space with the chosen bottom padding and lays out its child at the
    // origin at its own size.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = if (hasSelectedWeight) 16.dp else 24.dp)
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            },
        verticalAlignment = Alignment.Bottom,
    ) {
        LazyRow(
            state = listState,
            verticalAlignment = Alignment.Bottom,
        ) {
            // Matches currentWeight's rule: the first visible index plus selectedIndex / 2, plus
            // one once more than half of the first item has scrolled past. isTarget needs exact
            // float equality with selectedWeight.
            items(params.items.size) { index ->
                val centerIndex = firstVisibleIndex.value + selectedIndex / 2 +
                    if (firstVisibleOffset.value > params.weightItemPx / 2) 1 else 0
                // Every tenth item is major and shows its value through toString(), printed as the
                // item stores it.
                val isMajor = index % 10 == 0
                val isTarget = hasSelectedWeight && params.items[index].toFloat() == selectedWeight
                Column(
                    modifier = Modifier.width(with(LocalDensity.current) { params.weightItemPx.toDp() }),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    if (isMajor) {
                        AppText(text = params.items[index].toString())
                    }
                    // Ticks are 1dp wide. Major and target ticks are 24dp tall and others 12dp,
                    // and the centred or target tick is drawn in the secondary colour.
                    Box(
                        modifier = Modifier
                            .height(if (isMajor || isTarget) 24.dp else 12.dp)
                            .width(1.dp)
                            .background(
                                if (index == centerIndex || isTarget) {
                                    MaterialTheme.colorScheme.secondary
                                } else {
                                    MaterialTheme.colorScheme.onBackground
                                },
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Stacks a trophy icon, the meal strip, a star badge, the animated chart and rating stars in one
 * top-aligned Box, so they overlap. isFemale moves the badge and changes several sizes. Three
 * flags reveal the header at 300ms, the badge at 600ms and the footer at 900ms.
 */
@Composable
fun GenderSelector(
    modifier: Modifier = Modifier,
    startColor: Color = Color(0xFFD55142),
    endColor: Color = Color(0xFFC9CDD0),
    isFemale: Boolean,
) {
    // The flags start true in inspection mode, so previews show every part.
    val inPreview = LocalInspectionMode.current
    val showHeader = remember { mutableStateOf(inPreview) }
    val showBadge = remember { mutableStateOf(inPreview) }
    val showFooter = remember { mutableStateOf(inPreview) }
    val enter = fadeIn(tween(300)) + expandVertically(tween(300))
    val exit = fadeOut(tween(300)) + shrinkVertically(tween(300))

    LaunchedEffect(Unit) {
        listOf(showHeader, showBadge, showFooter).forEach { state ->
            delay(300)
            state.value = true
        }
    }

    // Same width rule as TrophyContent: as wide as the screen is high in landscape, and full width
    // in portrait.
    val widthModifier = if (screenWidth() > screenHeight()) {
        Modifier.width(screenHeight())
    } else {
        Modifier.fillMaxWidth()
    }

    Box(
        modifier = modifier.then(widthModifier),
        contentAlignment = Alignment.TopCenter,
    ) {
        val screenWidth = screenWidth()
        // An area of width / 1.75 with the trophy at its centre, sized to a quarter of the
        // measured width: 87.5dp when the area is 350dp wide.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.75f),
        ) {
            AnimatedVisibility(
                visible = showHeader.value,
                modifier = Modifier.align(Alignment.Center),
                enter = enter,
                exit = exit,
            ) {
                Icon(
                    imageVector = Icons.Filled.EmojiEvents,
                    contentDescription = null,
                    modifier = Modifier.size(maxWidth / 4),
                )
            }
        }
        // Derived from the screen width, not this Box's width. A 360dp screen gives 360 × 180 /
        // 315 ≈ 205.7, times 0.12 ≈ 24.7dp.
        val horizontalPadding = 0.12f * (screenWidth * 180 / 315f)
        // An area of width / 1.6578947 (about 217dp tall at 360dp wide) with the meal strip at its
        // bottom, inset by that padding on both sides.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.6578947f)
                .padding(horizontal = horizontalPadding),
            verticalAlignment = Alignment.Bottom,
        ) {
            AnimatedVisibility(visible = showHeader.value, enter = enter, exit = exit) {
                MealTitleList()
            }
        }
        // For females, the badge's area matches the chart's 1.75 ratio; otherwise it matches the
        // meal area's ratio. The star sits at the bottom end, 20dp in, and for females it is
        // raised by the padding above.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(if (isFemale) 1.75f else 1.6578947f),
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 20.dp, bottom = if (isFemale) horizontalPadding else 0.dp)
                    .background(startColor, CircleShape),
            ) {
                // The icon's padding sets the circle's size, 12dp for females and 8dp otherwise,
                // because the circle is the background of the Box around it.
                AnimatedVisibility(visible = showBadge.value, enter = enter, exit = exit) {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.padding(if (isFemale) 12.dp else 8.dp),
                        tint = Color.White,
                    )
                }
            }
        }
        // Placed from the top of the same Box, so the chart shares the trophy's 1.75 area. The
        // 40dp gap and the footer follow below it.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AnimatedChart(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.75f),
                startColor = startColor,
                endColor = endColor,
                isFemale = isFemale,
            )
            Spacer(modifier = Modifier.size(40.dp))
            // Keeps at least 128dp for the stars whether they are shown or not.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 128.dp)
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                AnimatedVisibility(
                    visible = showFooter.value,
                    enter = fadeIn(tween(900)),
                    exit = fadeOut(tween(900)),
                ) {
                    // Stars are 20dp for females and 24dp otherwise.
                    RatingStars(if (isFemale) 20.dp else 24.dp)
                }
            }
        }
    }
}

/**
 * For KGCM, isMetric true gives a formatted string with the value, and false gives the bare
 * number. Any other unit, null included, treats the value as inches: 70 gives 5 feet and 10
 * inches, passed to a formatted string, or just "5" when isMetric is false.
 */
@Composable
fun FormatHeightOrWeight(value: Int, unit: MetricSystem?, isMetric: Boolean): String {
    if (unit == MetricSystem.KGCM) {
        return if (isMetric) {
            stringResource(2131887015, value)
        } else {
            value.toString()
        }
    }

    // Imperial heights are given in inches
    val feet = value / 12
    val inches = value % 12
    return if (isMetric) {
        stringResource(2131887016, feet, inches)
    } else {
        feet.toString()
    }
}

/**
 * One line of a step's progress list: an accent dot, the title and, at the end, the action text in
 * the accent colour, on a row tinted with trackColor.
 */
@Composable
fun StepIndicatorRow(
    modifier: Modifier = Modifier,
    accentColor: Color,
    trackColor: Color = MaterialTheme.colorScheme.secondaryContainer,
    @StringRes titleRes: Int,
    @StringRes actionRes: Int,
) {
    // The row is tinted with trackColor, has medium rounded corners and 16dp/12dp padding, and
    // holds the dot, title and action from start to end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(trackColor, MaterialTheme.shapes.medium)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(12.dp)
                .background(accentColor, CircleShape),
        )
        Spacer(modifier = Modifier.size(12.dp))
        // weight(1f) gives the title all the width the dot and action text leave, so the action
        // stays at the end.
        AppText(
            text = stringResource(titleRes),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge,
        )
        AppText(
            text = stringResource(actionRes),
            color = accentColor,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

// The steps' composable holders in Java (StepColorContent, StepModifierContent, StepStyledContent,
// StepSelectionContent) call the composables above with their composer, colours packed as longs
// (Color.value). These hand each call on to the composable under the name and JVM signature the
// holders use; the changed flags keep their slots, as the lambdas take the same parameters.

private val trophyBadgeBridge: @Composable (Modifier, Color, Color) -> Unit =
    { modifier, startColor, endColor -> TrophyBadge(modifier, startColor, endColor) }

/**
 * Like the other bridges, this is a composable lambda kept in a value. genderSelectorWithComposer
 * casts it to ComposableLambda and calls invoke with the arguments followed by the caller's
 * composer and changed value. The Long colours are turned back into Color through their ULong bits
 * first.
 */
private val genderSelectorBridge: @Composable (Modifier, Color, Color, Boolean) -> Unit =
    { modifier, startColor, endColor, isFemale -> GenderSelector(modifier, startColor, endColor, isFemale) }

/**
 * Called by the function exported as FontStyledOption, which therefore draws AnimatedChart.
 */
private val animatedChartBridge: @Composable (Modifier, Color, Color, Boolean) -> Unit =
    { modifier, startColor, endColor, isFemale -> AnimatedChart(modifier, startColor, endColor, isFemale) }

/** The last parameter is StepIndicatorRow's $default mask: bit 0 the modifier, bit 2 the track colour. */
private val stepIndicatorRowBridge: @Composable (Modifier, Color, Color, Int, Int, Int) -> Unit =
    { modifier, accentColor, trackColor, titleRes, actionRes, defaults ->
        StepIndicatorRow(
            modifier = if (defaults and 1 != 0) Modifier else modifier,
            accentColor = accentColor,
            trackColor = if (defaults and 4 != 0) MaterialTheme.colorScheme.secondaryContainer else trackColor,
            titleRes = titleRes,
            actionRes = actionRes,
        )
    }

/** StepFooter's arguments after the composer's, in its order. */
private class StepFooterArgs(
    val enabled: Boolean, val buttonText: String, val step: StepViewEnum, val stepViewPurpose: StepViewPurpose,
    val showBack: Boolean, val showSign: Boolean, val onClick: (Boolean) -> Unit, val onClickBack: () -> Unit,
    val onClickSign: () -> Unit, val content: androidx.compose.runtime.internal.ComposableLambda,
)

/**
 * Takes a single StepFooterArgs, so invoke gets one argument before the composer. The content
 * lambda runs the given ComposableLambda with the BoxScope receiver, the Int that StepFooter
 * passes (the measured content height, named index here), the current composer, and 0 as its
 * changed value.
 */
private val stepFooterBridge: @Composable (StepFooterArgs) -> Unit = { a ->
    StepFooter(a.enabled, a.buttonText, a.step, a.stepViewPurpose, a.showBack, a.showSign, a.onClick, a.onClickBack, a.onClickSign) { index ->
        a.content.invoke(this, index, androidx.compose.runtime.currentComposer, 0)
    }
}

/** TrophyBadge with the caller's composer. */
@JvmName("TrophyBadge")
fun trophyBadgeWithComposer(
    modifier: Modifier, startColor: Long, endColor: Long,
    composer: androidx.compose.runtime.Composer, changed: Int,
) {
    (trophyBadgeBridge as androidx.compose.runtime.internal.ComposableLambda)
        .invoke(modifier, Color(startColor.toULong()), Color(endColor.toULong()), composer, changed)
}

/** GenderSelector with the caller's composer. */
@JvmName("GenderSelector")
fun genderSelectorWithComposer(
    modifier: Modifier, startColor: Long, endColor: Long, isFemale: Boolean,
    composer: androidx.compose.runtime.Composer, changed: Int,
) {
    (genderSelectorBridge as androidx.compose.runtime.internal.ComposableLambda)
        .invoke(modifier, Color(startColor.toULong()), Color(endColor.toULong()), isFemale, composer, changed)
}

/**
 * The holders' FontStyledOption: GenderSelector's sibling with the same parameters (modifier, two
 * colours, isFemale), the animated weight chart (AnimatedChart).
 */
@JvmName("FontStyledOption")
fun fontStyledOptionWithComposer(
    modifier: Modifier, startColor: Long, endColor: Long, isFemale: Boolean,
    composer: androidx.compose.runtime.Composer, changed: Int,
) {
    (animatedChartBridge as androidx.compose.runtime.internal.ComposableLambda)
        .invoke(modifier, Color(startColor.toULong()), Color(endColor.toULong()), isFemale, composer, changed)
}

/** StepIndicatorRow with the caller's composer and $default mask. */
@JvmName("StepIndicatorRow")
fun stepIndicatorRowWithComposer(
    modifier: Modifier?, accentColor: Long, trackColor: Long, titleRes: Int, actionRes: Int,
    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) {
    (stepIndicatorRowBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(
        modifier ?: Modifier, Color(accentColor.toULong()), Color(trackColor.toULong()), titleRes, actionRes, defaults,
        composer, changed,
    )
}

/** StepFooter with the caller's composer, its step content a composable lambda instance. */
@JvmName("StepFooter")
fun stepFooterWithComposer(
    enabled: Boolean, buttonText: String, step: StepViewEnum, stepViewPurpose: StepViewPurpose,
    showBack: Boolean, showSign: Boolean, onClick: (Boolean) -> Unit, onClickBack: () -> Unit,
    onClickSign: () -> Unit, content: androidx.compose.runtime.internal.ComposableLambda,
    composer: androidx.compose.runtime.Composer, changed: Int,
) {
    // Packs the arguments in StepFooter's order, then invokes the bridge with the caller's
    // composer and 0 as its changed value.
    val args = StepFooterArgs(enabled, buttonText, step, stepViewPurpose, showBack, showSign, onClick, onClickBack, onClickSign, content)
    (stepFooterBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(args, composer, 0)
}
