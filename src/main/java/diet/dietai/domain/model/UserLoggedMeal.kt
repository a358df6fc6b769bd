/*
 * Holds one logged meal with its text, image and parsed LoggedMeal data, and turns it into display
 * text and per-ingredient records. The text field also carries markers: barcode reads the
 * "~~BARCODE~~" prefix and hcAppName reads the "~~HC~~" and "~~water~~~~" prefixes. getShowText
 * checks those two properties before falling back to the raw text. toNutritionRecords and
 * toHydrationRecord both read data.date, data.portion and the ingredients. Both build their
 * identifiers from randomId, an ingredient id string and updateTime, so repeated calls on an
 * unchanged meal give the same identifiers.
 */
package diet.dietai.domain.model

import a2.l1_2
import a2.m0_2
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Parcelable
import android.os.SystemClock
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.R
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.HcAppIdNamesHolder as HcAppIdNamesConfig
import diet.dietai.core.common.utils.TimeUtils
import f2.C_2
import f2.D_2
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID
import kotlin.collections.o_2
import kotlinx.parcelize.Parcelize

/**
 * creationTime and updateTime default to the NTP time plus the elapsed realtime since sync. For
 * example, ntpTimeMillis 1,000,000 synced at elapsed 500, read at elapsed 2,500, gives 1,002,000.
 * They fall back to a_2.c on the local LocalDateTime only when either synced value is zero or
 * negative.
 */
@Parcelize
@Keep
data class UserLoggedMeal(
    val randomId: String,
    val userId: String,
    val text: String?,
    val image: Uri?,
    val data: LoggedMeal,
    val retryCount: Int,
    val dataComplete: Boolean,
    val isFavorite: Boolean,
    val isDeleted: Boolean,
    val creationTime: Long = if (TimeUtils.ntpTimeMillis>0L && TimeUtils.syncedElapsedMillis>0L) TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis) else a_2.c(LocalDateTime.now()),
    val updateTime: Long = if (TimeUtils.ntpTimeMillis>0L && TimeUtils.syncedElapsedMillis>0L) TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis) else a_2.c(LocalDateTime.now()),
) : Parcelable{

    /**
     * Non-null only when text starts with "~~BARCODE~~" and the rest is one or more digits:
     * "~~BARCODE~~5012345678900" gives 5012345678900, while "~~BARCODE~~12a" or "~~BARCODE~~"
     * gives null.
     */
    val barcode: Long? get() {
        val inputText = text

        if (inputText != null && inputText.isNotBlank()) {
            if(inputText.startsWith("~~BARCODE~~")) {
                // The fallback argument is never used, because the prefix check guarantees the
                // delimiter is present.
                val possibleBarcode = inputText.substringAfter("~~BARCODE~~", inputText)
                if (possibleBarcode.matches("\\d+".toRegex())) {
                    return possibleBarcode.toLong()
                }
            }
        }
        return null
    }



    /**
     * Pulls an app id out of the text by fixed character offsets and looks up its name; text
     * without either prefix gives null.
     */
    val hcAppName: String? get() {
        val inputText = text

        if (inputText != null && inputText.isNotBlank()) {
            if(inputText.startsWith("~~HC~~")) {
                // Takes the characters from index 8 up to, but not including, the last two.
                val appId = inputText.substring(8,inputText.length-2) // todo - need to not hard code it
                return HcAppIdNamesConfig.appIdNames.findAppName(appId)
            } else if(inputText.startsWith("~~water~~~~")) {
                // "~~water~~~~" is 11 characters long, so the id runs from just after the prefix
                // to two characters before the end.
                val appId = inputText.substring(11,inputText.length-2) // todo - need to not hard code it
                return HcAppIdNamesConfig.appIdNames.findAppName(appId)
            }
        }
        return null
    }

    @SuppressLint("DefaultLocale")
    @Composable
    fun getShowText(): String{
        val hcAppName = hcAppName
        if(hcAppName!=null)
            return stringResource(id = R.string.loggedMeal_showTextCardFromApp, hcAppName)

        val barcode = barcode
        if(barcode!=null)
            return stringResource(id = R.string.loggedMeal_showTextCardFromBarcode) + " " + barcode

        val text = text ?: ""
        // Catches markers whose app lookup returned null or whose barcode was not numeric; the
        // shorter "~~water~~" prefix covers every water marker.
        if(text.startsWith("~~HC~~") || text.startsWith("~~water~~") || text.startsWith("~~BARCODE~~"))
            return ""

        return text
    }

    /**
     * Builds one l1_2 per ingredient, all sharing the same time window. If an ingredient's
     * conversion throws, the exception is reported and that ingredient becomes a null entry, so
     * the mapped list keeps one element per ingredient before o_2.B0 is applied.
     */
    fun toNutritionRecords(): List<l1_2?> {
        val zoneId = ZoneId.systemDefault()
        val startZoned = Instant.ofEpochMilli(data.date).atZone(zoneId)
        // records span 15 minutes from the meal time
        val endZoned = Instant.ofEpochMilli(data.date+900000).atZone(zoneId)
        return o_2.B0(data.ingredients.map { ingredient ->
            try {
                val startInstant = startZoned.toInstant()
                val startOffset = startZoned.offset
                val endInstant = endZoned.toInstant()
                val endOffset = endZoned.offset
                // Calories and each nutrient are scaled by data.portion; the nutrient slots passed
                // as null below are never filled.
                val energy = f2.c_2.a(ingredient.getCalories(data.portion))
                val caffeine = ingredient.getValueForAmountAsMass(NutrientEnum.CAFFEINE, data.portion)
                val calcium = ingredient.getValueForAmountAsMass(NutrientEnum.CALCIUM, data.portion)
                val cholesterol = ingredient.getValueForAmountAsMass(NutrientEnum.CHOLESTEROL, data.portion)
                val dietaryFiber = ingredient.getValueForAmountAsMass(NutrientEnum.FIBER, data.portion)
                val iron = ingredient.getValueForAmountAsMass(NutrientEnum.IRON, data.portion)
                val magnesium = ingredient.getValueForAmountAsMass(NutrientEnum.MANGESIUM, data.portion)
                val saturatedFat = ingredient.getValueForAmountAsMass(NutrientEnum.SATURATED_FAT, data.portion)
                val potassium = ingredient.getValueForAmountAsMass(NutrientEnum.POTASSIUM, data.portion)
                val protein = ingredient.getValueForAmountAsMass(NutrientEnum.PROTEIN, data.portion)
                val sodium = ingredient.getValueForAmountAsMass(NutrientEnum.SODIUM, data.portion)
                val sugar = ingredient.getValueForAmountAsMass(NutrientEnum.SUGAR, data.portion)
                val totalCarbohydrate = ingredient.getValueForAmountAsMass(NutrientEnum.CARBS, data.portion)
                val totalFat = ingredient.getValueForAmountAsMass(NutrientEnum.FAT, data.portion)
                val transFat = ingredient.getValueForAmountAsMass(NutrientEnum.TRANS_FAT, data.portion)
                val vitaminA = ingredient.getValueForAmountAsMass(NutrientEnum.VIT_A, data.portion)
                val vitaminB12 = ingredient.getValueForAmountAsMass(NutrientEnum.VIT_B12, data.portion)
                val vitaminC = ingredient.getValueForAmountAsMass(NutrientEnum.VIT_C, data.portion)
                val vitaminD = ingredient.getValueForAmountAsMass(NutrientEnum.VIT_D, data.portion)
                val zinc = ingredient.getValueForAmountAsMass(NutrientEnum.ZINC, data.portion)
                val folicAcid = ingredient.getValueForAmountAsMass(NutrientEnum.VIT_B9, data.portion)
                // The client id "randomId~~ingredientId" and its name-based UUID are
                // deterministic, so rebuilding the same meal gives the same identifiers, and
                // updateTime tells later edits apart.
                l1_2(
                    startInstant, startOffset, endInstant, endOffset,
                    null, caffeine, calcium, energy, null, null, cholesterol, null, null,
                    dietaryFiber, null, folicAcid, null, iron, magnesium,
                    null, null, null, null, null, null, null,
                    potassium, protein, null, saturatedFat, null, sodium, sugar, null,
                    totalCarbohydrate, totalFat, transFat, null, vitaminA, vitaminB12, null,
                    vitaminC, vitaminD, null, null, zinc,
                    ingredient.name,
                    data.mealTypeEnum.hcType,
                    b2.c_2(
                        102,
                        updateTime,
                        UUID.nameUUIDFromBytes("$randomId~~${ingredient.id}".toByteArray()).toString(),
                        "$randomId~~${ingredient.id}"
                    )
                )
            } catch (e: Throwable) {
                AppUtils.reportException(e)
                null
            }
        })
    }

    /**
     * Sums the water values of every ingredient whose id is "~~water~~"; with no such ingredient
     * the sum is zero. Unlike toNutritionRecords, nothing here catches exceptions.
     */
    fun toHydrationRecord(): m0_2 {
        val zoneId = ZoneId.systemDefault()
        val startZoned = Instant.ofEpochMilli(data.date).atZone(zoneId)
        // records span 15 minutes from the meal time
        val endZoned = Instant.ofEpochMilli(data.date+900000).atZone(zoneId)
        val volume = data.ingredients.filter {
            it.id == "~~water~~"
        }.sumOf { it.getValueForAmount(NutrientEnum.WATER, data.portion) }
        return m0_2(
            startZoned.toInstant(),
            startZoned.offset,
            endZoned.toInstant(),
            endZoned.offset,
            D_2(volume, C_2.MILLILITERS),
            b2.c_2(
                102,
                updateTime,
                UUID.nameUUIDFromBytes("$randomId~~~~water~~".toByteArray()).toString(),
                "$randomId~~~~water~~"
            )
        )
    }

    companion object

}
