/*
 * Describes exercise types for a calorie estimate: each ExerciseModel gives a title, icon,
 * description, per-level texts, a MET value for each of four ExerciseLevelEnums levels and a
 * default duration. Built-in types extend ExerciseEnums, which resolves Android string and
 * drawable resource IDs and lists its subclasses' singletons. User-made types are
 * CustomExerciseModel, which holds its texts directly and stamps creation and update times.
 * Callers read the MET for a level, or pass weight and minutes to getCalorieBurn. Composable
 * getters must run inside composition; the Context overload of getTitle serves other callers.
 */
package diet.dietai.core.common.enums

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.os.SystemClock
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.R
import diet.dietai.core.common.enums.ExerciseLevelEnums.HIGH
import diet.dietai.core.common.enums.ExerciseLevelEnums.LOW
import diet.dietai.core.common.enums.ExerciseLevelEnums.MODERATE
import diet.dietai.core.common.enums.ExerciseLevelEnums.VERY_HIGH
import diet.dietai.core.common.utils.TimeUtils
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * Sealed, and ExerciseEnums is sealed too, so an exhaustive when can branch on ExerciseEnums and
 * CustomExerciseModel alone.
 */
@Keep
sealed class ExerciseModel : Parcelable {
    /**
     * For built-in types this is the first constructor argument; for custom ones it is randomId,
     * so userId plays no part in it.
     */
    abstract val id: String

    abstract fun getTitle(@SuppressLint("ContextCompose") context: Context): String
    @Composable
    abstract fun getTitle(): String                             // Compose
    @Composable
    abstract fun getVector(): ImageVector
    @Composable
    abstract fun getDescription(): String
    @Composable
    abstract fun getBulletedDescription(): List<String> // one entry per level, from low to very high
    /**
     * Both subclasses pick the MET with an exhaustive when, so adding a level to
     * ExerciseLevelEnums stops compilation until every branch handles it.
     */
    abstract fun getMetValueFor(level: ExerciseLevelEnums) : Float
    abstract fun getCalorieBurn(weight: Float, timeMin: Int, level: ExerciseLevelEnums): Double
    abstract val defaultMin : Int
    /**
     * Built-in types take this set from their constructor; custom types report a fixed set.
     */
    abstract val hCExerciseType: Set<Int>

    /**
     * Both secondary constructors pass their arguments by position into the primary one and copy
     * the type collection with toSet(), so later changes to the caller's collection do not reach
     * hcExerciseType. In the second, nameRes becomes the title, titleRes the description, and
     * summaryRes through tipsRes the low to very high texts. A Set argument resolves to the
     * primary constructor and is stored as given.
     */
    @Keep
    sealed class ExerciseEnums(
        override val id: String,
        @StringRes private val title: Int,
        @DrawableRes private val icon: Int,
        @StringRes private val description: Int,
        @StringRes private val descriptionLow: Int,
        @StringRes private val descriptionMedium: Int,
        @StringRes private val descriptionHigh: Int,
        @StringRes private val descriptionVeryHigh: Int,
        private val metLow: Float,
        private val metMedium: Float,
        private val metHigh: Float,
        private val metVeryHigh: Float,
        private val defaultTimeMin: Int,
        private val hcExerciseType: Set<Int>
    ) : ExerciseModel(), Parcelable {

        /** The same fields under the names the walking-style exercises pass them by. */
        constructor(
            name: String,
            @StringRes titleRes: Int,
            @DrawableRes iconRes: Int,
            @StringRes descriptionRes: Int,
            @StringRes levelLabelRes1: Int,
            @StringRes levelLabelRes2: Int,
            @StringRes levelLabelRes3: Int,
            @StringRes levelLabelRes4: Int,
            levelValue1: Float,
            levelValue2: Float,
            levelValue3: Float,
            levelValue4: Float,
            durationMinutes: Int,
            muscleIds: Iterable<Int>,
        ) : this(
            name, titleRes, iconRes, descriptionRes, levelLabelRes1, levelLabelRes2, levelLabelRes3, levelLabelRes4,
            levelValue1, levelValue2, levelValue3, levelValue4, durationMinutes, muscleIds.toSet(),
        )

        /** The same fields under the names the rowing-style exercises pass them by. */
        constructor(
            name: String,
            @StringRes nameRes: Int,
            @DrawableRes iconRes: Int,
            @StringRes titleRes: Int,
            @StringRes summaryRes: Int,
            @StringRes detailRes: Int,
            @StringRes stepsRes: Int,
            @StringRes tipsRes: Int,
            metLow: Float,
            metMid: Float,
            metHigh: Float,
            metMax: Float,
            durationMinutes: Int,
            relatedIds: Collection<Int>,
        ) : this(
            name, nameRes, iconRes, titleRes, summaryRes, detailRes, stepsRes, tipsRes,
            metLow, metMid, metHigh, metMax, durationMinutes, relatedIds.toSet(),
        )

        @Composable
        override fun getTitle() = stringResource(title)

        // Same text as the Composable getTitle, read through the given Context so it can be called
        // outside composition.
        override fun getTitle(@SuppressLint("ContextCompose") context: Context): String = context.getString(title)

        @Composable
        override fun getDescription(): String = stringResource(description)

        // Each entry joins the localized level heading and that level's text with a bare colon and
        // no space.
        @Composable
        override fun getBulletedDescription(): List<String> =
            listOf(
                "${stringResource(R.string.Low_encourage_title)}:${stringResource(descriptionLow)}",
                "${stringResource(R.string.Medium_encourage_title)}:${stringResource(descriptionMedium)}",
                "${stringResource(R.string.High_encourage_title)}:${stringResource(descriptionHigh)}",
                "${stringResource(R.string.Very_high_encourage_title)}:${stringResource(descriptionVeryHigh)}",
            )

        override fun getMetValueFor(level: ExerciseLevelEnums): Float {
            return when (level) {
                LOW -> metLow
                MODERATE-> metMedium
                HIGH-> metHigh
                VERY_HIGH-> metVeryHigh
            }
        }

        override fun getCalorieBurn(
            weightKg: Float,
            timeMin: Int,
            level: ExerciseLevelEnums
        ): Double {
            // Same level-to-MET mapping as getMetValueFor, written out again, so a change to one
            // must be copied to the other.
            val met = when (level) {
                LOW -> metLow
                MODERATE-> metMedium
                HIGH-> metHigh
                VERY_HIGH-> metVeryHigh
            }
            // Calories are MET times kilograms times hours: 70 kg at MET 8 for 30 minutes gives 70
            // × 8 × 30 / 60.0 = 280.0. The product up to timeMin is computed in Float; only the
            // division by 60.0 widens it to Double. Zero weight or minutes yields 0.0, and
            // negative inputs pass through unchecked.
            return weightKg * met * timeMin / 60.0
        }

        override val defaultMin: Int
            get() = defaultTimeMin

        override val hCExerciseType: Set<Int>
            get() = hcExerciseType

        @Composable
        override fun getVector(): ImageVector = ImageVector.vectorResource(icon)

        // Built once when the companion initializes; @JvmField exposes it to Java as a plain
        // static field.
        companion object {
            // Holds the 19 built-in singletons in the order shown, with OtherExercise last.
            @JvmField
            val instances = listOf(
                WalkingExercise.instance,
                RunningExercise.instance,
                Cycling.instance,
                WeightLiftExercise.instance,
                YogaExercise.instance,
                SwimExercise.instance,
                Elliptical.instance,
                Bodyweight.instance,
                RowingExercise.instance,
                JumpingRopeExercise.instance,
                Dancing.instance,
                HikingExercise.instance,
                StretchingExercise.instance,
                Hiit.instance,
                PilatesExercise.instance,
                TennisExercise.instance,
                Basketball.instance,
                SoccerExercise.instance,
                OtherExercise.instance
            )
        }
    }

    /**
     * Carries user-written texts instead of resource IDs, so its getters need resources only for
     * the four level headings. As a data class, copy() keeps the existing creationTime and
     * updateTime unless new ones are passed.
     */
    @Keep
    @Parcelize
    data class CustomExerciseModel(
        val userId : String,
        val randomId: String,
        val name : String,
        val explanation: String,
        val explanationLow: String,
        val explanationModerate: String,
        val explanationHigh: String,
        val explanationVeryHigh: String,
        val metLow: Float,
        val metModerate: Float,
        val metHigh: Float,
        val metVeryHigh: Float,
        val defaultMinutes: Int,
        val isDeleted: Boolean,
        val creationTime : Long = (if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
                        /**
                         * With both sync values positive, the stamp is the synced NTP time plus
                         * the monotonic time since the sync: ntpTimeMillis 1_000_000, synced at
                         * elapsed 5_000 and read at elapsed 8_000, gives 1_003_000, unaffected by
                         * changes to the device clock.
                         */
                        TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
            } else {
                // When either sync value is zero or below, the stamp comes from a_2.c applied to
                // LocalDateTime.now().
                a_2.c(LocalDateTime.now())
            }),
        val updateTime : Long = (if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
            // Evaluated separately from creationTime, so two defaulted stamps can differ by the
            // milliseconds between the two reads.
            TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
        } else {
            a_2.c(LocalDateTime.now())
        }),
    ) : ExerciseModel(), Parcelable {
        override val id: String
            get() = randomId

        override fun getTitle(context: Context) = name

        @Composable
        override fun getTitle() = name

        @Composable
        override fun getBulletedDescription(): List<String> =
            listOf(
                "${stringResource(R.string.Low_encourage_title)}:$explanationLow",
                "${stringResource(R.string.Medium_encourage_title)}:$explanationModerate",
                "${stringResource(R.string.High_encourage_title)}:$explanationHigh",
                "${stringResource(R.string.Very_high_encourage_title)}:$explanationVeryHigh",
            )

        // Every custom type shows the same walking drawable.
        @Composable
        override fun getVector(): ImageVector = ImageVector.vectorResource(R.drawable.walking)

        @Composable
        override fun getDescription(): String = explanation

        override fun getMetValueFor(level: ExerciseLevelEnums): Float {
            return when (level) {
                LOW -> metLow
                MODERATE-> metModerate
                HIGH-> metHigh
                VERY_HIGH-> metVeryHigh
            }

        }
        override fun getCalorieBurn(
            weightKg: Float,
            timeMin: Int,
            level: ExerciseLevelEnums
        ): Double {
            // Mirrors getMetValueFor above; both mappings must stay in step.
            val met = when (level) {
                LOW -> metLow
                MODERATE-> metModerate
                HIGH-> metHigh
                VERY_HIGH-> metVeryHigh
            }
            // Same formula as the built-in types, so the 70 kg, MET 8, 30 minute case again gives
            // 280.0.
            return weightKg * met * timeMin / 60.0
        }

        override val defaultMin: Int
            get() = defaultMinutes

        // A new set holding only 0 on each read, whatever the exercise.
        override val hCExerciseType: Set<Int>
            get() = setOf(0)
    }

    companion object {
        /**
         * The stability flags decompiled callers pass for an ExerciseModel argument (their
         * `ExerciseModel.$stable`): 0, uncertain, so the callee compares the argument itself.
         */
        val `$stable`: Int get() = 0
    }
}
