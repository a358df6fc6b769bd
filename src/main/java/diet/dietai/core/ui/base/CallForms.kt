/*
 * The decompiled recompose lambdas' forms of DietComponents' composables (ActionLambda,
 * ButtonLambda, DimensionComposable, FieldLambda, IconButtonComposable, LabelLambda,
 * MetricComposable, ModifierComposable, OptionLambda, TextContentLambda, TextLabelLambda,
 * BubbleLambda, SegmentedButtonComposable): the arguments as the shrunk build passes them
 * (colours, text units and sizes packed, Dp as Float), then the composer, the changed flags and the
 * default mask. An argument whose default bit is set takes the composable's default. Each runs the
 * composable of that shape through a bridge with the caller's composer.
 */
package diet.dietai.core.ui.base

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * Unpacks a width from the high 32 bits and a height from the low 32 bits. For example, (120L shl
 * 32) or 48L gives IntSize(120, 48). Zero is matched first and gives IntSize.Zero, which is the
 * same size the shifts would produce.
 */
private fun intSizeOf(packed: Long): IntSize =
    if (packed == 0L) IntSize.Zero else IntSize((packed shr 32).toInt(), packed.toInt())

/**
 * Reinterprets the packed Long's bits as the ULong that a Compose Color wraps, so colour and
 * colour space arrive exactly as the caller packed them, with no channel rescaled.
 */
private fun colorOf(packed: Long): Color = Color(packed.toULong())

/**
 * Tests one bit of the default mask. Infix and binds tighter than !=, so this reads (default and
 * (1 shl position)) != 0. With default = 20 (binary 10100), positions 2 and 4 count as default and
 * position 3 does not.
 */
private fun isDefault(default: Int, position: Int): Boolean = default and (1 shl position) != 0

/**
 * Casts the bridge to ComposableLambda and invokes it with the argument array, the caller's
 * composer and 0 as changed flags, so the bridge composes inside the caller's composition at the
 * caller's position. A bridge not held as a ComposableLambda fails the cast.
 */
private fun run(bridge: @Composable (Array<Any?>) -> Unit, args: Array<Any?>, composer: Composer) {
    (bridge as ComposableLambda).invoke(args, composer, 0)
}

// AppButton: onClick, modifier, enabled, loading, shape, colors, elevation (five Dp as an
// EdgeInsets), border, contentPadding, interactionSource, contentSize, content.
private val appButtonBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val default = a[12] as Int
    val onClick = a[0] as Function0<*>
    val edge = a[6] as EdgeInsets?
    val elevation = if (isDefault(default, 6)) {
        // With bit 6 set, every state rests at AppButtonTokens.Elevation except the fourth
        // argument, hovered, which takes HoveredElevation. This matches AppButtonElevation's
        // order: default, pressed, focused, hovered, disabled.
        AppButtonElevation(
            AppButtonTokens.Elevation, AppButtonTokens.Elevation, AppButtonTokens.Elevation,
            AppButtonTokens.HoveredElevation, AppButtonTokens.Elevation,
        )
    } else {
        // Otherwise the five EdgeInsets fields become Dp in that same order, so fields of 0, 2, 0,
        // 1, 0 mean 2.dp when pressed and 1.dp when hovered. A null EdgeInsets leaves elevation
        // null. Modifier, loading and contentSize are read without their default bits.
        edge?.let { AppButtonElevation(it.first.dp, it.second.dp, it.third.dp, it.fourth.dp, it.fifth.dp) }
    }
    DietComponents.AppButton(
        onClick = { onClick.invoke() },
        modifier = (a[1] as Modifier?) ?: Modifier,
        enabled = if (isDefault(default, 2)) true else a[2] as Boolean,
        loading = a[3] as Boolean,
        shape = if (isDefault(default, 4)) MaterialTheme.shapes.small else a[4] as Shape,
        colors = if (isDefault(default, 5)) ButtonDefaults.buttonColors() else a[5] as ButtonColors,
        elevation = elevation,
        border = if (isDefault(default, 7)) null else a[7] as BorderStroke?,
        contentPadding = if (isDefault(default, 8)) ButtonDefaults.ContentPadding else a[8] as PaddingValues,
        interactionSource = if (isDefault(default, 9)) remember { MutableInteractionSource() } else a[9] as MutableInteractionSource?,
        contentSize = intSizeOf(a[10] as Long),
        content = uncheckedCast<@Composable RowScope.() -> Unit>(a[11]),
    )
}

/**
 * Packs the arguments in the bridge's read order, with the default mask last at index 12, where
 * appButtonBridge reads it first. Bit n of the mask refers to array index n, so adding a parameter
 * shifts both the indices and the mask.
 */
internal fun appButtonCall(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, loading: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: EdgeInsets?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, contentSize: Long, content: Any, composer: Composer, default: Int,
) = run(
    appButtonBridge,
    arrayOf(onClick, modifier, enabled, loading, shape, colors, elevation, border, contentPadding, interactionSource,
        contentSize, content, default),
    composer,
)

// AppOutlinedButton: onClick, modifier, enabled, loading, shape, colors, contentPadding,
// interactionSource, contentSize, content.
private val outlinedButtonBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val default = a[10] as Int
    val onClick = a[0] as Function0<*>
    DietComponents.AppOutlinedButton(
        onClick = { onClick.invoke() },
        modifier = if (isDefault(default, 1)) Modifier else (a[1] as Modifier?) ?: Modifier,
        enabled = if (isDefault(default, 2)) true else a[2] as Boolean,
        loading = if (isDefault(default, 3)) false else a[3] as Boolean,
        shape = if (isDefault(default, 4)) ButtonDefaults.outlinedShape else a[4] as Shape,
        colors = if (isDefault(default, 5)) ButtonDefaults.outlinedButtonColors() else a[5] as ButtonColors,
        contentPadding = if (isDefault(default, 6)) ButtonDefaults.TextButtonContentPadding else a[6] as PaddingValues,
        interactionSource = if (isDefault(default, 7)) remember { MutableInteractionSource() } else a[7] as MutableInteractionSource,
        contentSize = if (isDefault(default, 8)) IntSize(0, 0) else intSizeOf(a[8] as Long),
        content = uncheckedCast<@Composable RowScope.() -> Unit>(a[9]),
    )
}

/**
 * Same packing for AppOutlinedButton, with the mask at index 10. Every argument except onClick and
 * content has a default bit, and a default contentSize is IntSize(0, 0) rather than an unpacked
 * value.
 */
internal fun outlinedButtonCall(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, loading: Boolean, shape: Shape?, colors: ButtonColors?,
    contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, contentSize: Long, content: Any,
    composer: Composer, default: Int,
) = run(
    outlinedButtonBridge,
    arrayOf(onClick, modifier, enabled, loading, shape, colors, contentPadding, interactionSource, contentSize, content,
        default),
    composer,
)

// CircularProgressBar: progress, modifier, color, trackColor, strokeCap, strokeWidth, gapSize.
private val circularProgressBridge: @Composable (Array<Any?>) -> Unit = { a ->
    DietComponents.CircularProgressBar(
        progress = a[0] as Float,
        modifier = a[1] as Modifier,
        color = colorOf(a[2] as Long),
        trackColor = colorOf(a[3] as Long),
        strokeCap = when (a[4] as Int) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
        strokeWidth = (a[5] as Float).dp,
        gapSize = (a[6] as Float).dp,
    )
}

/**
 * Takes no default mask, so all seven values must be real. Colours are packed as for colorOf, and
 * strokeCap is coded 1 for Round, 2 for Square and anything else for Butt. Both widths are plain
 * Floats read as dp.
 */
internal fun circularProgressCall(
    progress: Float, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, strokeWidth: Float, gapSize: Float,
    composer: Composer,
) = run(circularProgressBridge, arrayOf(progress, modifier, color, trackColor, strokeCap, strokeWidth, gapSize), composer)

/**
 * Reads only progress and the modifier. The modifier must not be null, since it is cast without a
 * fallback.
 */
private val linearProgressBridge: @Composable (Array<Any?>) -> Unit = { a ->
    DietComponents.LinearProgressBar(a[0] as Float, a[1] as Modifier)
}

/**
 * Wraps the two arguments for linearProgressBridge with the caller's composer; there are no
 * changed flags or default mask to pass.
 */
internal fun linearProgressCall(progress: Float, modifier: Modifier, composer: Composer) =
    run(linearProgressBridge, arrayOf(progress, modifier), composer)

// BorderedButton: text, modifier, selected, icon, enabled, contentSize, onClick.
private val borderedButtonBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val onClick = a[6] as Function0<*>
    DietComponents.BorderedButton(
        text = a[0] as String,
        modifier = (a[1] as Modifier?) ?: Modifier,
        selected = a[2] as Boolean,
        icon = a[3] as Int?,
        enabled = a[4] as Boolean,
        contentSize = intSizeOf(a[5] as Long),
        onClick = { onClick.invoke() },
    )
}

/**
 * All seven arguments are used as given, with no default mask. A null modifier becomes Modifier,
 * contentSize is unpacked by intSizeOf, and onClick is wrapped so the Function0's result is
 * dropped.
 */
internal fun borderedButtonCall(
    text: String, modifier: Modifier?, selected: Boolean, icon: Int?, enabled: Boolean, contentSize: Long,
    onClick: Function0<*>, composer: Composer,
) = run(borderedButtonBridge, arrayOf(text, modifier, selected, icon, enabled, contentSize, onClick), composer)

// AnimatedTabItem: title, selected, icon, index, height, onSelected.
private val tabItemBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val onSelected = a[5] as Function0<*>
    DietComponents.AnimatedTabItem(
        title = a[0] as String,
        selected = a[1] as Boolean,
        icon = a[2] as ImageVector?,
        index = a[3] as Int?,
        height = (a[4] as Float).dp,
        onSelected = { onSelected.invoke() },
    )
}

/**
 * Takes no default mask. icon and index may be null and pass through as null, and height is a
 * Float read as dp, so 48f gives a 48.dp tab.
 */
internal fun tabItemCall(
    title: String, selected: Boolean, icon: ImageVector?, index: Int?, height: Float, onSelected: Function0<*>,
    composer: Composer,
) = run(tabItemBridge, arrayOf(title, selected, icon, index, height, onSelected), composer)

// InfoCard: iconRes, title, desc, titleStyle, descMaxLines.
private val infoCardBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val default = a[5] as Int
    DietComponents.InfoCard(
        iconRes = a[0] as Int,
        title = a[1] as String,
        desc = a[2] as String,
        titleStyle = if (isDefault(default, 3)) MaterialTheme.typography.titleMedium else a[3] as TextStyle,
        descMaxLines = if (isDefault(default, 4)) 2 else a[4] as Int,
    )
}

/**
 * The mask sits at index 5, and only bits 3 and 4 are read. For example, default = 24 (binary
 * 11000) gives the theme's titleMedium and two description lines, whatever titleStyle and
 * descMaxLines hold.
 */
internal fun infoCardCall(
    iconRes: Int, title: String, desc: String, titleStyle: TextStyle?, descMaxLines: Int, composer: Composer, default: Int,
) = run(infoCardBridge, arrayOf(iconRes, title, desc, titleStyle, descMaxLines, default), composer)

// SegmentedButtonBorder: modifier, shape, colors, borderWidth, border, content.
private val segmentedBorderBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val default = a[6] as Int
    val colors = if (isDefault(default, 2)) SegmentTabDefaults.colors() else a[2] as SegmentedButtonColors
    val borderWidth = if (isDefault(default, 3)) SegmentTabDefaults.BorderWidth else (a[3] as Float).dp
    val content = a[5]
    DietComponents.SegmentedButtonBorder(
        modifier = a[0] as Modifier,
        shape = if (isDefault(default, 1)) RoundedCornerShape(10) else a[1] as Shape,
        colors = colors,
        borderWidth = borderWidth,
        border = if (isDefault(default, 4)) BorderStroke(borderWidth, colors.outlineColor) else a[4] as BorderStroke,
        content = uncheckedCast<@Composable () -> Unit>(content),
    )
}

/**
 * Mask at index 6. colors and borderWidth are settled before the border, so with bit 4 set the
 * default stroke takes the chosen width and that colour set's outlineColor. A default shape is
 * RoundedCornerShape(10), a ten-percent corner.
 */
internal fun segmentedBorderCall(
    modifier: Modifier, shape: Shape?, colors: SegmentedButtonColors?, borderWidth: Float, border: BorderStroke?,
    content: Any, composer: Composer, default: Int,
) = run(segmentedBorderBridge, arrayOf(modifier, shape, colors, borderWidth, border, content, default), composer)

// CompactButton: text, modifier, style, loading, icon, compact, contentSize, onClick.
private val compactButtonBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val default = a[8] as Int
    val onClick = a[7] as Function0<*>
    DietComponents.CompactButton(
        text = a[0] as String,
        modifier = if (isDefault(default, 1)) Modifier else (a[1] as Modifier?) ?: Modifier,
        style = if (isDefault(default, 2)) MaterialTheme.typography.labelSmall else a[2] as TextStyle,
        loading = if (isDefault(default, 3)) false else a[3] as Boolean,
        icon = a[4] as Int?,
        compact = a[5] as Boolean,
        contentSize = if (isDefault(default, 6)) IntSize(0, 0) else intSizeOf(a[6] as Long),
        onClick = { onClick.invoke() },
    )
}

/**
 * Mask at index 8. icon and compact carry no default bit and are always used as passed. A default
 * style is the theme's labelSmall, and a default contentSize is IntSize(0, 0).
 */
internal fun compactButtonCall(
    text: String, modifier: Modifier?, style: TextStyle?, loading: Boolean, icon: Int?, compact: Boolean, contentSize: Long,
    onClick: Function0<*>, composer: Composer, default: Int,
) = run(compactButtonBridge, arrayOf(text, modifier, style, loading, icon, compact, contentSize, onClick, default), composer)

// SmallAppButton: text, modifier, loading, icon, contentSize, onClick.
private val smallButtonBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val default = a[6] as Int
    val onClick = a[5] as Function0<*>
    DietComponents.SmallAppButton(
        text = a[0] as String,
        modifier = (a[1] as Modifier?) ?: Modifier,
        loading = if (isDefault(default, 2)) false else a[2] as Boolean,
        icon = a[3] as Int?,
        contentSize = if (isDefault(default, 4)) IntSize(0, 0) else intSizeOf(a[4] as Long),
        onClick = { onClick.invoke() },
    )
}

/**
 * Mask at index 6. Bits 2 and 4 default loading to false and contentSize to IntSize(0, 0), while a
 * null modifier falls back to Modifier without consulting bit 1.
 */
internal fun smallButtonCall(
    text: String, modifier: Modifier?, loading: Boolean, icon: Int?, contentSize: Long, onClick: Function0<*>,
    composer: Composer, default: Int,
) = run(smallButtonBridge, arrayOf(text, modifier, loading, icon, contentSize, onClick, default), composer)

// LabeledTextField: title, selected, subtitle, description, unit, onValueChange, placeholder,
// initialValue, icon, fieldWidth, iconSize, onSelected.
@Suppress("UNCHECKED_CAST")
private val labeledFieldBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val default = a[12] as Int
    val onValueChange = if (isDefault(default, 5)) null else a[5] as Function1<String, *>?
    val onSelected = a[11] as Function0<*>
    DietComponents.LabeledTextField(
        title = a[0] as String,
        selected = a[1] as Boolean,
        subtitle = if (isDefault(default, 2)) null else a[2] as String?,
        description = if (isDefault(default, 3)) null else a[3] as String?,
        unit = if (isDefault(default, 4)) null else a[4] as String?,
        onValueChange = onValueChange?.let { change -> { value: String -> change.invoke(value); Unit } },
        placeholder = if (isDefault(default, 6)) null else a[6] as String?,
        initialValue = if (isDefault(default, 7)) null else a[7] as String?,
        icon = if (isDefault(default, 8)) 0 else a[8] as Int?,
        fieldWidth = if (isDefault(default, 9)) 100.dp else (a[9] as Float).dp,
        iconSize = if (isDefault(default, 10)) null else a[10] as Dp?,
        onSelected = { onSelected.invoke() },
    )
}

/**
 * Mask at index 12. A given onValueChange, typed Function1<*, *> here, is cast to take a String
 * and wrapped to return Unit. Default bits set the optional texts to null, icon to 0, fieldWidth
 * to 100.dp and iconSize to null.
 */
internal fun labeledFieldCall(
    title: String, selected: Boolean, subtitle: String?, description: String?, unit: String?,
    onValueChange: Function1<*, *>?, placeholder: String?, initialValue: String?, icon: Int?, fieldWidth: Float,
    iconSize: Dp?, onSelected: Function0<*>, composer: Composer, default: Int,
) = run(
    labeledFieldBridge,
    arrayOf(title, selected, subtitle, description, unit, onValueChange, placeholder, initialValue, icon, fieldWidth,
        iconSize, onSelected, default),
    composer,
)

// BubbleContainer: modifier, bubbleState, color, shadow, content.
private val bubbleBridge: @Composable (Array<Any?>) -> Unit = { a ->
    BubbleContainer(
        modifier = (a[0] as Modifier?) ?: Modifier,
        bubbleState = a[1] as com.smarttoolfactory.bubble.BubbleState,
        color = colorOf(a[2] as Long),
        shadow = a[3] as com.smarttoolfactory.bubble.g?,
        content = uncheckedCast<@Composable () -> Unit>(a[4]),
    )
}

/**
 * Takes no default mask. color is a packed Long as for colorOf and must be supplied, since the
 * bridge does not fall back to BubbleContainer's white.
 */
internal fun bubbleCall(
    modifier: Modifier?, bubbleState: com.smarttoolfactory.bubble.BubbleState, color: Long,
    shadow: com.smarttoolfactory.bubble.g?, content: Any, composer: Composer,
) = run(bubbleBridge, arrayOf(modifier, bubbleState, color, shadow, content), composer)

// SegmentedButtonColors.SegmentedDivider: colors (the receiver), modifier, thickness, color.
private val segmentedDividerBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val colors = a[0] as SegmentedButtonColors
    val default = a[4] as Int
    colors.SegmentedDivider(
        modifier = if (isDefault(default, 0)) Modifier else (a[1] as Modifier?) ?: Modifier,
        thickness = if (isDefault(default, 1)) SegmentedButtonDefaults.borderWidth.dp else (a[2] as Float).dp,
        color = if (isDefault(default, 2)) colors.outlineColor else colorOf(a[3] as Long),
    )
}

/**
 * The receiver sits at index 0 but takes no bit, so the mask counts from modifier: bit 0 for
 * modifier at index 1, bit 1 for thickness at index 2, and bit 2 for color at index 3. The
 * defaults are SegmentedButtonDefaults.borderWidth as dp and the receiver's outlineColor.
 */
internal fun segmentedDividerCall(
    colors: SegmentedButtonColors, modifier: Modifier?, thickness: Float, color: Long, composer: Composer, default: Int,
) = run(segmentedDividerBridge, arrayOf(colors, modifier, thickness, color, default), composer)
