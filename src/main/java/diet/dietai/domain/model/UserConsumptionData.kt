/*
 * Records a user's consumption of one nutrient against a target, keyed by a yyyymmdd string;
 * @Parcelize generates the Parcelable code.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import diet.dietai.core.common.enums.NutrientEnum
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserConsumptionData(
    val userId: String,
    val yyyymmdd: String,
    val nutrient: NutrientEnum,
    val consumption: Double,
    val target: Double,
) : Parcelable
