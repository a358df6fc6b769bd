// Hand-on layer: wheelstyle.ImageAllocator.selectorProperties is WheelPickerCompose's WheelPickerDefaults.selectorProperties with every argument given (the colour packed).
@file:JvmName("HandOnWheelStyle")
@file:Suppress("unused")

package wheelstyle

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.commandiron.wheel_picker_compose.core.SelectorProperties

object ImageAllocator {
    /** WheelPickerDefaults.selectorProperties(enabled, shape, color, border): the properties as given. */
    @JvmStatic fun selectorProperties(enabled: Boolean, shape: Shape, color: Long, border: BorderStroke?, composer: Composer, changed: Int) =
        SelectorProperties(enabled, shape, Color(color.toULong()), border)
}
