/*
 * Lays out an auto-sizing text with an optional leading icon through subcomposition. The caller
 * passes it as the measure function of a subcompose layout. The icon size follows the text height,
 * and the text width depends on the icon size, so the text is measured repeatedly before the final
 * placement.
 */
package diet.dietai.core.ui.common

import D0.U_2
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import diet.dietai.core.ui.base.AutoSizeText
import diet.dietai.core.ui.base.FontSizeRange
import kotlin.math.max
import D0.a
import D0.b
import D0.c

/** Measure policy for an optional icon, a gap and a text. The text is measured three times:
 * each pass sizes the icon to [scaleFactor] times the text height and re-measures the text
 * in the width that is left. Icon and text are centred vertically. */
internal class IconTextLayout(
    private val density: Density,
    private val icon: ImageVector?,
    private val iconLabelRes: Int?,
    private val gap: Float,
    private val scaleFactor: Float,
    private val text: String,
    private val textColor: Long,
    private val textStyle: FontSizeRange,
    private val onRetry: (Any?) -> Unit,
    private val textModifier: U_2,
    private val iconColor: Long,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

  override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
    val gapPx = with(density) { gap.dp.roundToPx() }
    var iconSize = 0
    var textPlaceable: Placeable? = null
    repeat(3) { i ->
      val availableTextWidth = (constraints.maxWidth - iconSize - gapPx).coerceAtLeast(0)
      val measured =
          scope
              .subcompose("text$i") {
                AutoSizeText(
                    text,
                    Color(textColor.toULong()),
                    textStyle,
                    onRetry,
                    textModifier,
                )
              }
              .first()
              .measure(constraints.copy(minWidth = 0, maxWidth = availableTextWidth))
      textPlaceable = measured
      val height = (measured.height * scaleFactor).toInt()
      // Without an icon the size stays 0, so the text always gets the full width minus the gap.
      if (icon != null && height != iconSize) {
        iconSize = height
      }
    }

    val iconPlaceable =
        if (icon == null && iconLabelRes == null) {
          null
        } else {
          scope
              .subcompose("icon") {
                if (icon != null) {
                  Icon(
                      imageVector = icon,
                      contentDescription = iconLabelRes?.let { stringResource(it) },
                      tint = Color(iconColor.toULong()),
                  )
                }
              }
              .firstOrNull()
              ?.measure(Constraints.fixed(iconSize, iconSize))
        }

    val measuredText = requireNotNull(textPlaceable)
    // Width is icon plus gap plus text, clamped into the incoming constraints; height is the
    // taller child, clamped the same way.
    val totalWidth = (iconPlaceable?.width ?: 0) + gapPx + measuredText.width
    val layoutWidth = totalWidth.coerceIn(constraints.minWidth, constraints.maxWidth)
    val layoutHeight =
        max(iconPlaceable?.height ?: 0, measuredText.height)
            .coerceIn(constraints.minHeight, constraints.maxHeight)
    return scope.layout(layoutWidth, layoutHeight) {
      val iconY = (layoutHeight - (iconPlaceable?.height ?: 0)) / 2
      // Integer halving centres both children: a 24 px row with a 20 px text places the text at y
      // 2.
      val textY = (layoutHeight - measuredText.height) / 2
      iconPlaceable?.place(0, iconY)
      measuredText.place((iconPlaceable?.width ?: 0) + gapPx, textY)
    }
  }
}
