// Hand-on layer for E5.g (g.java), a holder the shrunk build merged from several libraries' composables:
// painterResource as a lowered composable, and WheelPickerCompose's selector properties (g.e0).
@file:JvmName("HandOnE5Kt")
@file:Suppress("UNCHECKED_CAST")

package E5

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.commandiron.wheel_picker_compose.core.SelectorProperties
import com.commandiron.wheel_picker_compose.core.WheelPickerDefaults

@Composable
fun HandOnPainterResource(id: Int): Painter = painterResource(id)

private val selectorPropertiesBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val defaults = a[5] as Int
    val byDefault = WheelPickerDefaults.selectorProperties(enabled = a[1] as Boolean)
    a[0] = SelectorProperties(
        enabled = a[1] as Boolean,
        shape = if (defaults and 2 != 0 || a[2] == null) byDefault.shape else a[2] as Shape,
        color = if (defaults and 4 != 0) byDefault.color else Color((a[3] as Long).toULong()),
        border = if (defaults and 8 != 0) byDefault.border else a[4] as BorderStroke?,
    )
}

/** WheelPickerDefaults.selectorProperties(enabled, shape, color, border) with its default mask (g.e0). */
fun HandOnSelectorProperties(enabled: Boolean, shape: Shape?, color: Long, border: BorderStroke?, composer: Composer, defaults: Int): SelectorProperties {
    val a = arrayOf<Any?>(null, enabled, shape, color, border, defaults)
    (selectorPropertiesBridge as ComposableLambda).invoke(a, composer, 0)
    return a[0] as SelectorProperties
}
