package diet.dietai.logfood.nutrientdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * [headerWithIcon]'s call form as the diet result's header lambda (DietResultStepContent2) calls it
 * from Java: the text, the icon, the colour packed as Compose holds it, the composer and changed.
 */
fun headerWithIcon(text: String, icon: ImageVector, color: Long, composer: Composer, changed: Int) {
    (headerWithIconBridge as ComposableLambda).invoke(arrayOf(text, icon, Color(color.toULong())), composer, 0)
}

private val headerWithIconBridge: @Composable (Array<Any?>) -> Unit = { a ->
    headerWithIcon(a[0] as String, a[1] as ImageVector, a[2] as Color)
}
