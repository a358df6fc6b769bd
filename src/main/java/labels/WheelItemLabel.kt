package labels

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import diet.dietai.core.common.enums.ExerciseLevelEnums

/**
 * A wheel item's text, read with the caller's composer: kind 7 labels exercise levels with their
 * localized name, kind 8 (repetitions) and any other kind shows the item as it prints.
 */
class WheelItemLabel(val kind: Int) : (Any?, Composer, Int) -> String {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(item: Any?, composer: Composer, changed: Int): String =
        if (kind == 7 && item is ExerciseLevelEnums) {
            composer.consume(LocalContext).getString(item.text)
        } else {
            item.toString()
        }
}
