package D0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import diet.dietai.logfood.detected.LoggedMealInternal

private val favoriteIcon: @Composable (Boolean) -> Unit = { favorite ->
    Icon(if (favorite) Icons.Filled.Star else Icons.Filled.StarBorder, "favorite")
}

/**
 * Composable content lambdas of the app the shrinker merged into this package; case picks the body.
 * 27: the logged meal's favourite button icon: a filled star when the meal (LoggedMealInternal) is a
 * favourite, an outlined one otherwise.
 */
class a_2(private val value: Any?, private val case: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (case) {
            27 -> (favoriteIcon as ComposableLambda).invoke((value as LoggedMealInternal).isFavorite, composer, 0)
            else -> throw IllegalStateException("D0.a_2 case $case")
        }
    }
}
