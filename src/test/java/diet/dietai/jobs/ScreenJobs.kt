package diet.dietai.jobs

import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.nutrients.emptyNutrients
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.Ui.words
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UserLoggedMeal
import kotlinx.coroutines.runBlocking
import network.retry.LoggedMealRepository

/** What the UI job tests of the logged meals share: meals a user logged before, and controls the screens show without text. */
internal object ScreenJobs {
    val meals get() = Start.component().loggedMealRepositoryProvider.get() as LoggedMealRepository

    /** [grams] g of a food with [kcal] kcal and [protein] g protein per 100 g. */
    fun food(name: String, grams: Double, kcal: Double, protein: Double = 0.0) =
        MealIngredientWithNutrients(name, name, LogUnits.GR, grams, 100.0, AllNutrientsCore.emptyNutrients().copy(calorie = kcal, protein = protein))

    /** A meal the signed-in user logged before, saved through the app's repository. */
    fun logMeal(id: String, name: String, date: Long, vararg foods: MealIngredientWithNutrients, text: String? = name) = runBlocking {
        meals.saveLoggedMeal(UserLoggedMeal(id, Start.userId(), text, null, LoggedMeal(name, date, 1.0, MealTypeEnum.LUNCH, foods.toList()),
            0, true, false, false))
    }

    /** The user's meal [id] as Room holds it. */
    fun stored(id: String): UserLoggedMeal? = runBlocking { meals.getLoggedMeal(Start.userId(), id) }

    private fun SemanticsNode.clickable() = config.getOrNull(SemanticsActions.OnClick) != null

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        Ui.settle()
    }

    /** The system back on the top window (a dialog's own), as the user presses it there. */
    fun dialogBack() {
        val root = (Ui.roots().last() as View).rootView
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        Ui.settle()
    }

    /** Opens the tracker's meal showing [name]; a guest is asked to sign in first, and back closes the prompt. */
    fun openMeal(name: String) {
        Ui.tap(name)
        Start.await { Ui.node("OK") ?: Ui.node("portion") }
        if (Ui.node("OK") != null) dialogBack()
    }

    /** Taps the [index]th of the icon buttons (controls without text) beside [text], in the row that shows it. */
    fun tapBeside(text: String, index: Int) = click(Ui.await(text).parent!!.children.filter { it.clickable() }[index])

    /** Taps the control showing [control] on the entry (the clickable row) that shows [entry]. */
    fun tapOn(entry: String, control: String) {
        var row: SemanticsNode = Ui.await(entry)
        while (!row.clickable()) row = row.parent!!
        fun find(n: SemanticsNode): SemanticsNode? = if (control in n.words()) n else n.children.firstNotNullOfOrNull(::find)
        var target = checkNotNull(find(row)) { "no $control on $entry" }
        while (!target.clickable()) target = target.parent!!
        click(target)
    }
}
