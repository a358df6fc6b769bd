package diet.dietai

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import diet.dietai.auth.AuthSessionManager
import diet.dietai.auth.AuthStateHolder
import diet.dietai.core.common.enums.DailyActivityEnum
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import kotlinx.coroutines.runBlocking

/**
 * The screen as a user meets it: what each window shows (the activity's, and dialogs, sheets and popups above it,
 * top last), tapped and typed into through the actions Compose gives each control.
 */
object Ui {
    /** The Compose roots of all windows, bottom to top. */
    fun roots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        fun find(v: View): List<ViewRootForTest> = when {
            v is ViewRootForTest -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it)) }
            else -> emptyList()
        }
        return views.toList().filter { it.isShown }.flatMap(::find)
    }

    /**
     * Each node of the topmost window that holds any, unmerged, once laid out (Compose lays out when its view draws,
     * and no view draws here: lazy lists compose their rows in that pass).
     */
    fun nodes(): List<SemanticsNode> = roots().onEach { it.measureAndLayoutForTest() }
        .map { it.semanticsOwner.getAllSemanticsNodes(false) }.lastOrNull { it.isNotEmpty() }.orEmpty()

    fun SemanticsNode.words(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The texts (and descriptions) the top window shows. */
    fun texts(): List<String> = nodes().flatMap { it.words() }

    /** The top window's node showing [text] (the whole text, or a part of it with [part]). */
    fun node(text: String, part: Boolean = false): SemanticsNode? =
        nodes().firstOrNull { n -> n.words().any { if (part) it.contains(text, true) else it == text } }

    /** Waits for [text] on the top window. */
    fun await(text: String, part: Boolean = false): SemanticsNode =
        runCatching { Start.await { node(text, part) } }.getOrElse { throw AssertionError("no \"$text\" on ${texts()}", it) }

    /** Taps the control showing [text] (or the one around it), then lets the app answer. */
    fun tap(text: String, part: Boolean = false) {
        var n: SemanticsNode? = await(text, part)
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        // A disabled control keeps its click action in Compose's tree, but a tap on it does nothing.
        if (checkNotNull(n) { "nothing to tap at $text" }.config.getOrNull(SemanticsProperties.Disabled) == null) {
            n.config[SemanticsActions.OnClick].action!!.invoke()
        }
        settle()
    }

    /** Lets the app answer what was done: time passes, and the screen is laid out as it goes. */
    fun settle(ms: Long = 300) = repeat((ms / 50).toInt()) { Start.idle(50); nodes() }

    /** Scrolls the [list]th scrollable list of the top window to its item [index] (a wheel's row, a list's entry). */
    fun scroll(index: Int, list: Int = 0) {
        val lists = Start.await { nodes().filter { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.takeIf { it.size > list } }
        lists[list].config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        settle()
    }

    /** The system back, as the user presses it. */
    fun back(activity: Activity) {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /**
     * A user who finished the steps before (the profile the steps save: female, 34, 165 cm, 72 kg, losing to 65 kg,
     * moderately active, named Ann, the goal started today) starts the app: home, with the unpaid user's opening paywall closed by back.
     */
    fun home(): Activity {
        // Signed in first, as such a user is: the start's anonymous sign-in would otherwise move them to a new id.
        runBlocking { (Start.component().authSessionManagerProvider.get() as AuthSessionManager).ensureSignedIn() }
        val user = (Start.component().userAuthRepositoryProvider.get() as AuthStateHolder).userAuth.value.userId
        val repo = Start.component().profileRepositoryProvider.get() as UserProfileRepositoryImpl
        Start.await { repo.profileState.value.takeIf { it.userId == user } }
        repo.saveProfile(repo.profileState.value.copy(gender = Gender.FEMALE, age = 34, heightCm = 165f, weightKg = 72f,
            activityType = DailyActivityEnum.MODERATE, dietGoal = DietaryGoalsEnum.WEIGHT_LOSS, targetEndWeightKg = 65f,
            targetStartDate = TimeUtils.getCurrentDate().format(TimeUtils.dateKeyFormatter()), targetStartDateWeightKg = 72f,
            name = "Ann", stepsCompleted = true))
        Start.await { repo.profileState.value.stepsCompleted }
        val activity = Start.launch()
        await("CONTINUE")
        back(activity)
        Start.await { node("CONTINUE") == null }
        return activity
    }

    /** Types [text] into the [index]th field of the top window. */
    fun type(text: String, index: Int = 0) {
        val fields = Start.await { nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.takeIf { it.size > index } }
        fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }
}
