/*
 * Holds one meal being logged, with its ingredients, tagged text input and sync fields, and
 * carries it between Android components as a Parcelable. isSame decides whether an edit changed
 * anything that counts, and toLoggedMeal builds the domain meal from the checked ingredients and
 * stamps an update time. The barcode, hCAppName and getShowText members read marker prefixes in
 * textInput to choose display text. writeToParcel and CREATOR must write and read the fields in
 * the same order.
 */
package diet.dietai.logfood.detected

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.models.HCAppIdNameContainer
import diet.dietai.logfood.detected.HcAppIdNamesSetting as HcAppIdNamesConfig
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.R
import java.time.LocalDateTime

/**
 * The generated data-class equals compares every field, including retryCount, isFavorite,
 * dataComplete and creationTime, while isSame ignores those four and every unchecked ingredient.
 */
@Keep
data class LoggedMealInternal(
    val randomId: String,
    val userId: String,
    val textInput: String?,
    val image: Uri?,
    val name: String,
    val date: Long,
    val portion: Double,
    val mealTypeEnum: MealTypeEnum,
    val ingredients: List<MealIngredientWithNutrientsInternal>,
    val retryCount: Int,
    val isFavorite: Boolean,
    val dataComplete: Boolean,
    val creationTime: Long
): Parcelable {
    /**
     * Uses early returns, so the first differing field ends the check; portion is compared as an
     * exact Double.
     */
    fun isSame(data: LoggedMealInternal): Boolean{
        if (randomId != data.randomId)
            return false

        if (userId != data.userId)
            return false

        if (textInput != data.textInput)
            return false

        if (image != data.image)
            return false

        if (name != data.name)
            return false

        if (date != data.date)
            return false

        if (portion != data.portion)
            return false

        if (mealTypeEnum != data.mealTypeEnum)
            return false

        // Unchecked ingredients can differ freely without making the meals differ.
        val ingredients = this.ingredients.filter { it.isChecked }
        val otherIngredients = data.ingredients.filter { it.isChecked }

        // Size and listId sets are checked before the loop, so ids {1,2} against {1,3} fail here.
        // The loop then only compares the contents of ingredients whose ids match.
        if (ingredients.size != otherIngredients.size)
            return false

        val ids = ingredients.map { it.listId }.toSet()
        val otherIds = otherIngredients.map { it.listId }.toSet()

        if (ids != otherIds)
            return false

        for (internal in ingredients){
            val other = otherIngredients.find { it.listId == internal.listId }
                ?: return false

            if (!internal.mealIngredientWithNutrients.isSame(other.mealIngredientWithNutrients))
                return false
        }

        return true
    }

    fun toLoggedMeal(): UserLoggedMeal{
        // Unchecked ingredients are dropped, so the domain meal holds only what the user kept.
        val meal = LoggedMeal(name, date, portion, mealTypeEnum, ingredients.filter { it.isChecked }
            .map { it.toMealIngredient() })
        // Prefer the synced time advanced by the elapsed time since the sync, else the local clock
        val lastUpdateTime =
            if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncElapsedRealtime > 0L) {
                TimeUtils.syncedTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncElapsedRealtime)
            } else {
                a_2.c(LocalDateTime.now())
            }
        return UserLoggedMeal(
            randomId, userId, textInput, image,
            meal, retryCount,
            dataComplete, isFavorite, false, creationTime = creationTime, updateTime = lastUpdateTime)
    }
    val barcode: Long?
        get() {
            // Yields a number only for the exact marker followed by digits alone: "~~BARCODE~~123"
            // gives 123, while "~~BARCODE~~12a" gives null. A digit run beyond the Long range
            // makes toLong throw.
            if (!textInput.isNullOrBlank() &&
                textInput.startsWith("~~BARCODE~~")) {
                val text = textInput.removePrefix("~~BARCODE~~")
                if (text.matches(Regex("\\d+"))) {
                    return text.toLong()
                }
            }
            return null
        }
    val hCAppName: String?
        get() = textInput
            ?.takeIf { it.isNotBlank() }
            ?.let {
                when {
                    // Keeps the text from index 8 up to, but not including, the last two
                    // characters.
                    it.startsWith("~~HC~~") -> it.substring(8, it.length - 2)
                    // For example, "~~water~~~~com.app~~" yields "com.app", which is then looked
                    // up as an app id.
                    it.startsWith("~~water~~~~") -> it.substring(11, it.length - 2)
                    else -> null
                }
            }
            ?.let { appId ->
                val container = HcAppIdNamesConfig.appIdNameContainer.value as HCAppIdNameContainer
                // Resolves the extracted id to a display name through the shared container held by
                // the app-id settings.
                container.findAppName(appId)
            }

    /**
     * Precedence is app name, then barcode, then raw text. Raw text that still starts with a
     * marker falls through to "", so a barcode marker with non-digit content shows nothing.
     */
    @Composable
    fun getShowText() =
        hCAppName?.let { name ->
            stringResource(R.string.entry_added_by, name)
        }
            ?: barcode?.let { barcode ->
                stringResource(R.string.barcode) + " $barcode"
            }
            ?: (textInput?: "")
                .takeIf { !it.startsWith("~~HC~~") }
                ?.takeIf { !it.startsWith("~~water~~") }
                ?.takeIf { !it.startsWith("~~BARCODE~~") }
            ?: ""

    /**
     * These totals sum every ingredient, checked or not, with each ingredient's getter scaling by
     * the meal portion.
     */
    fun totalCalories() = ingredients.sumOf { it.mealIngredientWithNutrients.getCalories(portion) }
    fun totalCarbs() = ingredients.sumOf { it.mealIngredientWithNutrients.getCarbs(portion) }
    fun totalFat() = ingredients.sumOf { it.mealIngredientWithNutrients.getFat(portion) }
    fun totalProtein() = ingredients.sumOf { it.mealIngredientWithNutrients.getProtein(portion) }

    override fun describeContents() = 0

    /**
     * The write order here is the read order in createFromParcel; changing one without the other
     * misreads every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(randomId)
        dest.writeString(userId)
        dest.writeString(textInput)
        dest.writeParcelable(image, flags)
        dest.writeString(name)
        dest.writeLong(date)
        dest.writeDouble(portion)
        dest.writeString(mealTypeEnum.name)
        // The count is written first so the reader knows how many ingredient records follow.
        dest.writeInt(ingredients.size)
        for (ingredient in ingredients) {
            ingredient.writeToParcel(dest, flags)
        }
        dest.writeInt(retryCount)
        // Booleans are stored as 1 or 0 and read back as any non-zero value meaning true.
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeInt(if (dataComplete) 1 else 0)
        dest.writeLong(creationTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoggedMealInternal> = object : Parcelable.Creator<LoggedMealInternal> {
            override fun createFromParcel(parcel: Parcel): LoggedMealInternal {
                // The non-null assertions hold for parcels produced by writeToParcel, which always
                // writes these strings.
                val randomId = parcel.readString()!!
                val userId = parcel.readString()!!
                val textInput = parcel.readString()
                val image = parcel.readParcelable<Uri>(LoggedMealInternal::class.java.classLoader)
                val name = parcel.readString()!!
                val date = parcel.readLong()
                val portion = parcel.readDouble()
                // The enum is stored by name, so renaming a constant makes valueOf throw for
                // parcels written with the old name.
                val mealTypeEnum = MealTypeEnum.valueOf(parcel.readString()!!)
                val ingredientsSize = parcel.readInt()
                val ingredients = mutableListOf<MealIngredientWithNutrientsInternal>()
                repeat(ingredientsSize) {
                    ingredients.add(
                        MealIngredientWithNutrientsInternal.CREATOR.createFromParcel(parcel)
                    )
                }
                val retryCount = parcel.readInt()
                val isFavorite = parcel.readInt() != 0
                val dataComplete = parcel.readInt() != 0
                val creationTime = parcel.readLong()

                return LoggedMealInternal(
                    randomId, userId, textInput, image, name, date, portion,
                    mealTypeEnum, ingredients,
                    retryCount, isFavorite, dataComplete, creationTime
                )
            }

            // Required by Parcelable.Creator for typed arrays, which start filled with nulls.
            override fun newArray(size: Int): Array<LoggedMealInternal?> = arrayOfNulls(size)
        }
    }
}
