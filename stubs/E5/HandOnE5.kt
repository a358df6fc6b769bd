// Hand-on layer for E5.g, a holder the shrunk build merged from several libraries' composables:
// WheelPickerCompose's selector properties (e0) and foundation's LazyRow (f).
@file:JvmName("HandOnE5")
@file:Suppress("ClassName", "FunctionName", "unused", "UNCHECKED_CAST")

package E5

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.commandiron.wheel_picker_compose.core.SelectorProperties
import com.commandiron.wheel_picker_compose.core.WheelPickerDefaults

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

object g {
    /** WheelPickerDefaults.selectorProperties(enabled, shape, color, border) with its default mask. */
    @JvmStatic
    fun e0(enabled: Boolean, shape: Shape?, color: Long, border: BorderStroke?, composer: Composer, defaults: Int): SelectorProperties {
        val a = arrayOf<Any?>(null, enabled, shape, color, border, defaults)
        (selectorPropertiesBridge as ComposableLambda).invoke(a, composer, 0)
        return a[0] as SelectorProperties
    }

    /** LazyRow(modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content). */
    @JvmStatic
    fun f(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Alignment.Vertical?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = HandOnE5Bridge.lazyRow(
        modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled,
        overscrollEffect, content, composer, changed, defaults,
    )
}
