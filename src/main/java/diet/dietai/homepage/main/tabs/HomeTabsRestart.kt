/*
 * Gives the home tabs' composables static entry points that take the caller's Composer and changed
 * flags. Each entry point in HomeTabs and GptMessageScreens casts one private @Composable bridge
 * lambda to ComposableLambda and invokes it. The bridge then passes the values on to the
 * composable of the same name. ProfileHeaderCard, TypingIndicator and MessageInputSection hand
 * everything on as given. DashboardSection adds a zero second changed word, TrackerPager packs its
 * arguments into an array, PromptSuggestions replaces changed with 0, and MessageTail rebuilds its
 * direction and colour. A bridge that is not a ComposableLambda fails the cast with
 * ClassCastException.
 */
package diet.dietai.homepage.main.tabs

import android.graphics.Bitmap
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.domain.model.UserMeasurementModel
import java.time.LocalDate

// The home tabs' composables in the static form their decompiled restart lambdas call them by
// (ProfileContentComposable, TabContentComposable, AvatarContentComposable, SwipeIndicatorComposable): each runs
// the real composable with the caller's composer and changed flags.

@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any?): T = value as T

/**
 * Receives the 17 values in the order HomeTabs.DashboardSection passes them and hands them on
 * unchanged to the composable DashboardSection. Order is the only link between them. The eight ()
 * -> Unit callbacks share one type, so swapping two of them, say onSyncClick and onSettingsClick,
 * still runs. Each button would then trigger the other's action.
 */
private val dashboardSectionBridge: @Composable (
    ScrollState, List<UserMeasurementModel>?, ProfileDataModel, Map<LocalDate, List<UserMeasurementModel>>, Boolean, Int,
    String, Boolean, Boolean, () -> Unit, () -> Unit, () -> Unit, () -> Unit, () -> Unit, () -> Unit, () -> Unit, () -> Unit
) -> Unit = { scrollState, measurements, profile, calorieRange, isLoggedIn, status, userName, isSyncing, isSynced,
              onSyncClick, onSettingsClick, onWeightClick, onAccountClick, onEditGoalClick, onTopBarFirstClick,
              onTopBarSecondClick, onAddMeasurementClick ->
    DashboardSection(scrollState, measurements, profile, calorieRange, isLoggedIn, status, userName, isSyncing, isSynced,
        onSyncClick, onSettingsClick, onWeightClick, onAccountClick, onEditGoalClick, onTopBarFirstClick,
        onTopBarSecondClick, onAddMeasurementClick)
}

/** TrackerPager's 21 arguments in one array: a composable lambda takes at most 18. */
private val trackerPagerBridge: @Composable (Array<Any?>) -> Unit = { a ->
    TrackerPager(
        a[0] as ScrollState,
        uncheckedCast<List<UserLoggedExerciseWithInfoModel>>(a[1]),
        uncheckedCast<@Composable (String) -> LazyListState>(a[2]),
        a[3] as Boolean,
        a[4] as Boolean,
        a[5] as Boolean,
        a[6] as ProfileDataModel,
        uncheckedCast<List<UserLoggedMeal>>(a[7]),
        a[8] as PagerState?,
        uncheckedCast<List<UserLoggedMeal>>(a[9]),
        uncheckedCast<(UserLoggedMeal) -> Unit>(a[10]),
        uncheckedCast<() -> Unit>(a[11]),
        uncheckedCast<(UserLoggedMeal) -> Unit>(a[12]),
        uncheckedCast<(UserLoggedMeal) -> Unit>(a[13]),
        uncheckedCast<(UserLoggedMeal) -> Unit>(a[14]),
        uncheckedCast<(UserLoggedMeal) -> Unit>(a[15]),
        uncheckedCast<(UserLoggedMeal) -> Unit>(a[16]),
        uncheckedCast<() -> Unit>(a[17]),
        uncheckedCast<() -> Unit>(a[18]),
        uncheckedCast<(NutrientEnum) -> Unit>(a[19]),
        uncheckedCast<(UserLoggedMeal) -> Unit>(a[20]),
    )
}

/**
 * Forwards GptMessageScreens.MessageInputSection's eight values by position. The four () -> Unit
 * callbacks are told apart only by their place. This lambda, the entry point's invoke call and the
 * composable's parameter list must therefore keep the same order.
 */
private val messageInputSectionBridge: @Composable (
    Boolean, String, Bitmap?, (String) -> Unit, () -> Unit, () -> Unit, () -> Unit, () -> Unit
) -> Unit = { isInputFocused, inputText, imageBitmap, onInputTextChange, onSendClick, onTakePicture, onEditButtonClick,
              onVoiceInputClick ->
    MessageInputSection(isInputFocused, inputText, imageBitmap, onInputTextChange, onSendClick, onTakePicture,
        onEditButtonClick, onVoiceInputClick)
}

/**
 * Receives the direction and colour already rebuilt by GptMessageScreens.MessageTail, so nothing
 * past this point sees PageSide or a packed Long. The entry point's size arrives here as
 * tailHeight.
 */
private val messageTailBridge: @Composable (TailDirection, Color, Float) -> Unit = { direction, bubbleColor, tailHeight ->
    MessageTail(direction, bubbleColor, tailHeight)
}

/**
 * Static entry points for the profile, dashboard and tracker composables. Each takes the Composer
 * and its changed word last. ProfileHeaderCard forwards changed as given, while DashboardSection
 * and TrackerPager adjust what they hand on.
 */
object HomeTabs {
    /** ProfileHeaderCard with an explicit composer, as its decompiled restart lambda (SectionLambda) calls it. */
    @JvmStatic
    fun ProfileHeaderCard(
        profileData: ProfileDataModel, calorieRange: Map<*, *>, isSyncing: Boolean, isSynced: Boolean,
        onSyncClick: Function0<*>, onSettingsClick: Function0<*>, onWeightClick: Function0<*>, onAccountClick: Function0<*>,
        composer: Composer, changed: Int
    ) {
        (profileHeaderCardBridge as ComposableLambda).invoke(
            profileData, calorieRange, isSyncing, isSynced, onSyncClick, onSettingsClick, onWeightClick, onAccountClick,
            composer, changed
        )
    }

    /**
     * DashboardSection with an explicit composer. The holder keeps one changed word (the first ten slots'
     * flags); the last seven slots go as "uncertain" (changed1 = 0), so those arguments are compared.
     */
    @JvmStatic
    fun DashboardSection(
        scrollState: ScrollState, measurements: List<UserMeasurementModel>?, profile: ProfileDataModel,
        calorieRange: Map<LocalDate, List<UserMeasurementModel>>, isLoggedIn: Boolean, status: Int, userName: String,
        isSyncing: Boolean, isSynced: Boolean, onSyncClick: () -> Unit, onSettingsClick: () -> Unit,
        onWeightClick: () -> Unit, onAccountClick: () -> Unit, onEditGoalClick: () -> Unit, onTopBarFirstClick: () -> Unit,
        onTopBarSecondClick: () -> Unit, onAddMeasurementClick: () -> Unit, composer: Composer, changed: Int
    ) {
        (dashboardSectionBridge as ComposableLambda).invoke(
            scrollState, measurements, profile, calorieRange, isLoggedIn, status, userName, isSyncing, isSynced,
            onSyncClick, onSettingsClick, onWeightClick, onAccountClick, onEditGoalClick, onTopBarFirstClick,
            onTopBarSecondClick, onAddMeasurementClick, composer, changed, 0
        )
    }

    /**
     * TrackerPager with an explicit composer. Its arguments travel in one new array, whose slot flags say
     * "uncertain", so the pager recomposes whenever this runs; only the force bit of changed is handed on.
     */
    @JvmStatic
    fun TrackerPager(
        scrollState: ScrollState, exercises: List<*>, listStateProvider: Any, isPremium: Boolean, showEmptyPrompt: Boolean,
        isLoading: Boolean, profile: ProfileDataModel, savedMeals: List<*>, pagerState: PagerState?, meals: List<*>,
        onMealClick: Function1<*, *>, onEmptyStateClick: Function0<*>, onMealEdit: Function1<*, *>,
        onMealDelete: Function1<*, *>, onMealFavorite: Function1<*, *>, onMealShare: Function1<*, *>,
        onMealDetails: Function1<*, *>, onAddMealClick: Function0<*>, onUpgradeClick: Function0<*>,
        onNutrientClick: Function1<*, *>, onMealCopy: Function1<*, *>, composer: Composer, changed: Int, changed1: Int,
        changed2: Int
    ) {
        // Slot i here is read back as a[i] by trackerPagerBridge, so both lists must keep the same
        // order. Plain slots are checked at once: swapping isPremium (slot 3) and profile (slot 6)
        // throws ClassCastException at a[3] as Boolean. Lists and callbacks go through
        // uncheckedCast, which checks no type arguments. Swapping onMealEdit (12) and onMealDelete
        // (13) would therefore go unnoticed, and each action would run the other's handler.
        val args = arrayOf<Any?>(
            scrollState, exercises, listStateProvider, isPremium, showEmptyPrompt, isLoading, profile, savedMeals,
            pagerState, meals, onMealClick, onEmptyStateClick, onMealEdit, onMealDelete, onMealFavorite, onMealShare,
            onMealDetails, onAddMealClick, onUpgradeClick, onNutrientClick, onMealCopy
        )
        (trackerPagerBridge as ComposableLambda).invoke(args, composer, changed and 1)
    }
}

/**
 * Narrows the loosely typed map and callbacks that HomeTabs.ProfileHeaderCard accepts, using
 * uncheckedCast. Each target type is inferred from the matching ProfileHeaderCard parameter. These
 * casts check no type arguments, so a map with other key or value types passes here and fails only
 * where it is read.
 */
private val profileHeaderCardBridge: @Composable (
    ProfileDataModel, Map<*, *>, Boolean, Boolean, Function0<*>, Function0<*>, Function0<*>, Function0<*>
) -> Unit = { profileData, calorieRange, isSyncing, isSynced, onSyncClick, onSettingsClick, onWeightClick, onAccountClick ->
    ProfileHeaderCard(
        profileData, uncheckedCast(calorieRange), isSyncing, isSynced, uncheckedCast(onSyncClick),
        uncheckedCast(onSettingsClick), uncheckedCast(onWeightClick), uncheckedCast(onAccountClick)
    )
}

/**
 * Narrows the callback to Function1<String, *> and wraps it, so PromptSuggestions gets a (String)
 * -> Unit whatever the callback returns. The wrapper drops that result. The cast checks no type
 * argument, so a callback expecting something other than a String fails only when a prompt is
 * picked.
 */
private val promptSuggestionsBridge: @Composable (Boolean, Function1<*, *>) -> Unit = { visible, onPromptSelected ->
    @Suppress("UNCHECKED_CAST")
    val onSelected = onPromptSelected as Function1<String, *>
    PromptSuggestions(visible) { onSelected.invoke(it) }
}

/**
 * Takes one Boolean. TypingIndicator's entry point passes the caller's changed word through
 * unaltered, so that word must describe this single slot.
 */
private val typingIndicatorBridge: @Composable (Boolean) -> Unit = { isVisible -> TypingIndicator(isVisible) }

/**
 * Static entry points for the chat composables. PromptSuggestions passes 0 instead of the caller's
 * changed, so both of its arguments are compared on every call. MessageTail maps PageSide to
 * TailDirection by constant name: a PageSide constant with no TailDirection of the same name makes
 * valueOf throw IllegalArgumentException. toULong keeps all 64 bits, so a negative Long loses
 * nothing.
 */
object GptMessageScreens {
    /** TypingIndicator (isVisible) with an explicit composer, as the merged restart holder StepPickerLambda (1) calls it. */
    @JvmStatic
    fun TypingIndicator(isVisible: Boolean, composer: Composer, changed: Int) {
        (typingIndicatorBridge as ComposableLambda).invoke(isVisible, composer, changed)
    }

    /** PromptSuggestions (visible, onPromptSelected). */
    @JvmStatic
    fun PromptSuggestions(visible: Boolean, onPromptSelected: Function1<*, *>, composer: Composer, changed: Int) {
        (promptSuggestionsBridge as ComposableLambda).invoke(visible, onPromptSelected, composer, 0)
    }

    /** MessageInputSection with an explicit composer and its own changed flags. */
    @JvmStatic
    fun MessageInputSection(
        isInputFocused: Boolean, inputText: String, imageBitmap: Bitmap?, onInputTextChange: (String) -> Unit,
        onSendClick: () -> Unit, onTakePicture: () -> Unit, onEditButtonClick: () -> Unit, onVoiceInputClick: () -> Unit,
        composer: Composer, changed: Int
    ) {
        (messageInputSectionBridge as ComposableLambda).invoke(
            isInputFocused, inputText, imageBitmap, onInputTextChange, onSendClick, onTakePicture, onEditButtonClick,
            onVoiceInputClick, composer, changed
        )
    }

    /**
     * MessageTail with an explicit composer: the decompiled side (PageSide) is the tail's direction of the
     * same name, the colour comes packed (Color.value's bits).
     */
    @JvmStatic
    fun MessageTail(side: PageSide, color: Long, size: Float, composer: Composer, changed: Int) {
        (messageTailBridge as ComposableLambda).invoke(
            TailDirection.valueOf(side.name), Color(color.toULong()), size, composer, changed
        )
    }
}
