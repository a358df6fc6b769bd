package diet.dietai.core.ui.common

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserLoggedMeal
import kotlin.math.roundToInt

/**
 * The card a meal is shared as: its picture, name and calories with protein, fat and carbs for
 * its portion; without a subscription the app's logo signs it.
 */
@Composable
fun MealShareCard(bitmap: Bitmap?, meal: UserLoggedMeal, profileDataModel: ProfileDataModel, hasSubs: Boolean) {
    val data = meal.data
    Column(
        Modifier.width(360.dp).background(MaterialTheme.colorScheme.background).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        bitmap?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().clip(MaterialTheme.shapes.large),
                contentScale = ContentScale.FillWidth,
            )
            Spacer(Modifier.size(12.dp))
        }
        Text(text = meal.data.name, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.size(8.dp))
        Text(
            text = "${data.totalCalories().roundToInt()} kcal · P ${data.totalProtein().roundToInt()} g · " +
                "F ${data.totalFat().roundToInt()} g · C ${data.totalCarbs().roundToInt()} g",
            style = MaterialTheme.typography.bodyMedium,
        )
        if (!hasSubs) {
            Spacer(Modifier.size(12.dp))
            DietComponents.AppLogo(false)
        }
    }
}

/** The share card as the decompiled render lambda calls it, with the caller's composer. */
object ShareMealCoroutine {
    private class Card(val bitmap: Bitmap?, val meal: UserLoggedMeal, val profile: ProfileDataModel, val hasSubs: Boolean)

    private val cardBridge: @Composable (Card) -> Unit = { MealShareCard(it.bitmap, it.meal, it.profile, it.hasSubs) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun shareCardContent(
        bitmap: Bitmap?, meal: UserLoggedMeal, profile: ProfileDataModel, hasSubs: Boolean, composer: Composer, changed: Int,
    ) {
        (cardBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(Card(bitmap, meal, profile, hasSubs), composer, 0)
    }
}
