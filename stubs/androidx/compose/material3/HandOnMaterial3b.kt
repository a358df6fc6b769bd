// Hand-on layer for androidx.compose.material3, part 2: Surface, Switch, DropdownMenu and their items.
@file:JvmName("HandOnMaterial3bKt")
@file:Suppress("ClassName", "FunctionName", "unused")

package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.PopupProperties

/** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content);
 *  default mask bits 0 modifier ... 6 border. */
@Composable
fun HandOnSurface(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
                  shadowElevation: Float, border: BorderStroke?, content: @Composable () -> Unit, defaults: Int) {
    val surfaceColor = if (defaults and 4 != 0) MaterialTheme.colorScheme.surface else colorOf(color)
    Surface(
        modifier ?: Modifier,
        if (defaults and 2 != 0 || shape == null) RectangleShape else shape,
        surfaceColor,
        if (defaults and 8 != 0) contentColorFor(surfaceColor) else colorOf(contentColor),
        if (defaults and 16 != 0) Dp(0f) else Dp(tonalElevation),
        if (defaults and 32 != 0) Dp(0f) else Dp(shadowElevation),
        if (defaults and 64 != 0) null else border,
        content,
    )
}

/** Switch(checked, onCheckedChange, modifier, colors). The shrunk call also passes a Boolean whose slot
 *  could not be told from the call sites; the switch stays enabled. */
@Composable
fun HandOnSwitch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, flag: Boolean,
                 colors: SwitchColors?) =
    Switch(checked, onCheckedChange, modifier ?: Modifier, colors = colors ?: SwitchDefaults.colors())

/** DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor,
 *  tonalElevation, shadowElevation, content); null object slots take the library's defaults. */
@Composable
fun HandOnDropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, offset: Long,
                       scrollState: ScrollState?, properties: PopupProperties?, shape: Shape?, containerColor: Long,
                       tonalElevation: Float, shadowElevation: Float,
                       content: @Composable ColumnScope.() -> Unit) =
    DropdownMenu(
        expanded, onDismissRequest, modifier ?: Modifier, dpOffsetOf(offset), scrollState ?: rememberScrollState(),
        properties ?: PopupProperties(focusable = true), shape ?: MenuDefaults.shape, colorOf(containerColor),
        Dp(tonalElevation), Dp(shadowElevation), null, content,
    )

/** DropdownMenuItem(text, onClick, modifier). The shrunk call passes a Boolean and two object slots whose
 *  places could not be told from the call sites; they are left at the item's defaults. */
@Composable
fun HandOnDropdownMenuItem(text: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier?, flag: Boolean,
                           p4: Any?, p5: Any?) =
    DropdownMenuItem(text, onClick, modifier ?: Modifier)

/** DpOffset from its packed bits (x upper 32, y lower 32 as float bits). */
fun dpOffsetOf(bits: Long): DpOffset =
    DpOffset(Dp(Float.fromBits((bits shr 32).toInt())), Dp(Float.fromBits(bits.toInt())))

/** SwitchDefaults.colors(...) for the eight enabled colours, over the scheme's default switch colours. */
fun HandOnSwitchColors(base: SwitchColors, checkedThumb: Long, checkedTrack: Long, checkedBorder: Long,
                       checkedIcon: Long, uncheckedThumb: Long, uncheckedTrack: Long, uncheckedBorder: Long,
                       uncheckedIcon: Long): SwitchColors =
    base.copy(
        checkedThumbColor = colorOf(checkedThumb), checkedTrackColor = colorOf(checkedTrack),
        checkedBorderColor = colorOf(checkedBorder), checkedIconColor = colorOf(checkedIcon),
        uncheckedThumbColor = colorOf(uncheckedThumb), uncheckedTrackColor = colorOf(uncheckedTrack),
        uncheckedBorderColor = colorOf(uncheckedBorder), uncheckedIconColor = colorOf(uncheckedIcon),
    )
