/*
 * Packs many two-argument bodies into one function object. The id fixed at construction picks
 * which body invoke runs. first and second hold the values bound when the object is built, and
 * arg1 and arg2 hold the values given at each call. The composable bodies read arg1 as the
 * composer and, in cases 15 and 17, arg2 as the changed flags. Cases 19 to 23 route through the
 * private lambda values and wrapper objects at the end of the file, which cast each stored lambda
 * to ComposableLambda and invoke it with its two values, the composer and a changed value.
 */
package lambdas

import androidx.compose.runtime.*
import D0.J_2
import D0.T_2
import D0.U_2
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.gestures.H_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.F_2
import androidx.compose.material3.l0_2
import androidx.compose.material3.u3_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.y0_2
import androidx.compose.ui.layout.J0_2
import androidx.compose.ui.layout.Z_2
import diet.dietai.core.common.enums.DietPreferEnum
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.enums.HoldingReasonEnum
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.StepLogChoice
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.common.CommonComposables
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.feature.dietresult.main.ResultTitle
import diet.dietai.feature.dietresult.main.DietResultMainScreen
import diet.dietai.feature.dietresult.main.DietResultScreenModel
import diet.dietai.feature.steps.content.FeedbackButtons
import diet.dietai.feature.steps.content.HoldingReasonsStep
import diet.dietai.feature.steps.content.LogChoiceContent
import diet.dietai.feature.steps.content.preferStep
import androidx.compose.runtime.internal.ComposableLambda
import diet.dietai.logfood.logscreen.LogFoodScreen
import diet.dietai.logfood.logscreen.LogFoodViewModel
import diet.dietai.logfood.nutrientdetail.NutrientDetailScreen
import diet.dietai.logfood.nutrientdetail.NutrientDetailScreenModel
import handlers.ClickHandler
import C5.d
import lambdas.CombinedContextFold as CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.B_2
import app.navigation.NavigationScreenModel
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.c
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.material3.f
import androidx.compose.material3.g
import androidx.compose.material3.h
import androidx.compose.material3.i
import androidx.compose.material3.j
import androidx.compose.material3.k
import androidx.compose.material3.l
import androidx.compose.material3.m
import androidx.compose.material3.n
import androidx.compose.material3.o
import androidx.compose.material3.p
import androidx.compose.material3.q
import androidx.compose.material3.r
import androidx.compose.material3.s
import D0.a
import D0.b
import D0.c
import O0.a
import O0.b
import O0.c
import O0.e
import com.google.android.gms.internal.firebase_auth_api.e
import com.google.android.gms.internal.firebase_auth_api.o
import O0.h
import O0.i
import O0.j
import O0.k
import O0.g0
import O0.l0
import O0.c0
import O0.Q
import p0.a
import p0.c
import p0.d

/**
 * Two-argument function whose body is selected by [id]; [first] and [second] are the captured values.
 */
class ComposeLambda(
    val id: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Takes the bound values first and the id last, and discards the third argument, so
     * ComposeLambda(a, b, 0, 17) builds the same object as ComposeLambda(17, a, b).
     */
    constructor(first: Any?, second: Any?, ignored: Int, id: Int) : this(id, first, second)

    /**
     * Every branch casts its inputs to the types that branch expects, so a wrong type fails with
     * ClassCastException when invoke runs. The function-typed casts are unchecked, so a wrong
     * lambda type fails only later, when the lambda is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (id) {
            0 -> throw UnsupportedOperationException("library case 0: the library runs its own copy")

            1 -> throw UnsupportedOperationException("library case 1: the library runs its own copy")

            2 -> throw UnsupportedOperationException("library case 2: the library runs its own copy")

            3 -> throw UnsupportedOperationException("library case 3: the library runs its own copy")

            4 -> throw UnsupportedOperationException("library case 4: the library runs its own copy")

            5 -> throw UnsupportedOperationException("library case 5: the library runs its own copy")

            6 -> throw UnsupportedOperationException("library case 6: the library runs its own copy")

            7 -> throw UnsupportedOperationException("library case 7: the library runs its own copy")

            8 -> throw UnsupportedOperationException("library case 8: the library runs its own copy")

            9 -> throw UnsupportedOperationException("library case 9: the library runs its own copy")

            10 -> throw UnsupportedOperationException("library case 10: the library runs its own copy")

            11 -> throw UnsupportedOperationException("library case 11: the library runs its own copy")

            12 -> throw UnsupportedOperationException("library case 12: the library runs its own copy")

            13 -> throw UnsupportedOperationException("library case 13: the library runs its own copy")

            14 -> throw UnsupportedOperationException("library case 14: the library runs its own copy")

            // Renders u3_2.a with the bound style and content, passing 0 as its last argument.
            15 -> {
                val style = first as U_2
                val content = second as (m_2, Int) -> Unit
                val changed = arg2 as Int
                val composer = arg1 as r_2
                // Passes the low bit of changed, and true unless the low two bits equal 2. With
                // changed = 2 the call gets (0, false); with changed = 3 it gets (1, true). When U
                // returns false, composer.X() runs instead of the content.
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    u3_2.a(style, content, composer, 0)
                } else {
                    composer.X()
                }
                Unit
            }

            16 -> throw UnsupportedOperationException("case 16: no project code builds it, and no ClickableContent composable exists")

            // Builds a column from the bound list of lines and the bound click callback. The
            // column holds a row with an icon and a title, then a description, the lines, a spacer
            // and an action button.
            17 -> {
                val lines = first as ArrayList<*>
                val onClick = second as () -> Unit
                val changed = arg2 as Int
                val composer = arg1 as r_2
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Scrollable column: icon and title row, description, lines and an action button.
                    val scrollState = androidx.compose.foundation.x_2.s(composer)
                    val modifier = androidx.compose.ui.q_2.a
                    val scrollModifier = androidx.compose.foundation.x_2.v(modifier, scrollState)
                    val horizontalAlignment = androidx.compose.ui.c_2.x
                    // Builds the column measure policy from arrangement j_2.c and the horizontal
                    // alignment in c_2.x, with flag value 48.
                    val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        horizontalAlignment, composer, 48
                    )
                    // The hash, locals and modifier are read before h0() opens the node, so the
                    // setters below can apply them to it.
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, scrollModifier)
                    val constructor = androidx.compose.ui.node.t.b
                    composer.h0()
                    // When composer.S is true, the node constructor goes to composer.l; otherwise
                    // composer.r0() runs. The setters that follow then run in the same order for
                    // both paths.
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.t.g
                    androidx.compose.runtime.b_2.z(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.t.f
                    androidx.compose.runtime.b_2.z(composer, columnLocals, setLocals)
                    val setHash = androidx.compose.ui.node.t.j
                    // Sets the hash only when composer.S is true or the value that R() returns
                    // differs from columnHash. This avoids repeating the write when nothing
                    // changed.
                    if (composer.S || composer.R() != columnHash) {
                        F.d_2.x(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = androidx.compose.ui.node.t.d
                    androidx.compose.runtime.b_2.z(composer, columnModifier, setModifier)
                    val verticalAlignment = androidx.compose.ui.c_2.t
                    // Opens the nested row with the same steps as the column. The row stays open
                    // until the first composer.r(true) after the title, so the icon and the title
                    // land in the row and the later items land in the column.
                    val rowPolicy = a0_2.a(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composer, 48)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.m()
                    val rowModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    composer.h0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    androidx.compose.runtime.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.z(composer, rowLocals, setLocals)
                    if (composer.S || composer.R() != rowHash) {
                        F.d_2.x(rowHash, composer, rowHash, setHash)
                    }
                    androidx.compose.runtime.b_2.z(composer, rowModifier, setModifier)
                    // Draws the drawable resource with content description "update icon". Its size
                    // comes from f0_2.p applied to a value derived from text style
                    // e_2.m(composer).h. Its color is e_2.j(composer).o, which the title also
                    // uses.
                    androidx.compose.material3.a0_2.b(
                        N4.a_2.B0(2131231217, composer, 6),
                        "update icon",
                        f0_2.p(
                            modifier,
                            androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(composer).h, composer)
                        ),
                        androidx.compose.material3.e_2.j(composer).o,
                        composer,
                        48,
                        0
                    )
                    // Resolves the title string from its resource, with the value 8f passed
                    // alongside.
                    val title = com.google.android.gms.internal.firebase_auth_api.a_2.o(
                        modifier, 8f, composer, 2131886963, composer
                    )
                    val titleStyle = androidx.compose.material3.e_2.m(composer).h
                    DietComponents.StyledText(
                        title, null, androidx.compose.material3.e_2.j(composer).o, 0L, 0L, null,
                        null, 0L, 2, false, 1, 0, null, null, null, titleStyle, false, composer, 0, 3120, 776186
                    )
                    // Closes the row, so the description, the lines and the button go into the
                    // column.
                    composer.r(true)
                    // The same 16f feeds both the description modifier and the spacer above the
                    // button.
                    val spacing = 16f
                    val descriptionModifier = com.google.android.gms.internal.firebase_auth_api.a_2.e(
                        modifier, spacing, composer, modifier, 1.0f
                    )
                    // Both the description and the lines use text style e_2.m(composer).k and
                    // color e_2.j(composer).s.
                    val description = I.e_2.I(composer, 2131886946)
                    val descriptionStyle = androidx.compose.material3.e_2.m(composer).k
                    DietComponents.StyledText(
                        description, descriptionModifier, androidx.compose.material3.e_2.j(composer).s, 0L, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, null, descriptionStyle, false, composer, 48, 0, 786424
                    )
                    val fillWidth = f0_2.f(modifier, 1.0f)
                    // The value 2f is passed to the lines modifier and also divides the button
                    // width below.
                    val indent = 2f
                    val linesModifier = androidx.compose.foundation.layout.d_2.w(fillWidth, indent, 0.0f, 0.0f, 0.0f, 14)
                    // Turns the bound lines into annotated text with C5.b_2.d, which
                    // StyledAnnotatedText then draws.
                    val linesText = C5.b_2.d(lines, composer)
                    val linesStyle = androidx.compose.material3.e_2.m(composer).k
                    DietComponents.StyledAnnotatedText(
                        linesText, linesModifier, androidx.compose.material3.e_2.j(composer).s, 0L, 0L, null, 0L,
                        0, false, 0, 0, null, null, null, linesStyle, false, composer, 48, 0, 0, 1572856
                    )
                    androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(modifier, spacing))
                    // The button width is (H(composer) - 96) / 2. If H returns 400, the width is
                    // 152.
                    val buttonModifier = f0_2.t(modifier, (C5.b_2.H(composer) - 96) / indent)
                    val buttonText = I.e_2.I(composer, 2131886601)
                    val icon: Int? = 2131231190
                    // A new ClickHandler(29, onClick) is built and stored only when onClick has
                    // changed or the slot read holds l_2.a. Otherwise the handler stored earlier
                    // is reused, so each recomposition does not create a new handler.
                    val onClickChanged = composer.g(onClick)
                    var remembered = composer.R()
                    if (onClickChanged || remembered == androidx.compose.runtime.l_2.a) {
                        remembered = ClickHandler(29, onClick)
                        composer.o0(remembered)
                    }
                    DietComponents.ActionButton(
                        buttonText, buttonModifier, false, icon, 0L, remembered as () -> Unit, composer, 0, 116
                    )
                    // Closes the column opened by the first h0() in this branch.
                    composer.r(true)
                } else {
                    composer.X()
                }
                Unit
            }

            // Each case from 19 to 23 reads arg1 as the composer, ignores arg2, and passes
            // androidx.compose.runtime.b_2.C(1) as the changed value.
            18 -> throw UnsupportedOperationException("case 18: no project code builds it; DietResultMainScreen applies the nutrient target itself")

            // Header case: first is the title text and second is the dietary goal.
            19 -> {
                val title = first as String
                val goal = second as DietaryGoalsEnum
                val composer = arg1 as m_2
                DietResultKt.DietaryGoalHeader(title, goal, composer, androidx.compose.runtime.b_2.C(1))
                Unit
            }

            20 -> {
                // first is the preference and second is the callback that receives the chosen
                // DietPreferEnum.
                val prefer = first as DietPreferEnum
                val onSelect = second as (DietPreferEnum) -> Unit
                val composer = arg1 as m_2
                StepContentKt.DietPreferOption(prefer, onSelect, composer, androidx.compose.runtime.b_2.C(1))
                Unit
            }

            21 -> {
                // first is the holding reason and second is the callback that receives the chosen
                // reason.
                val reason = first as HoldingReasonEnum
                val onSelect = second as (HoldingReasonEnum) -> Unit
                val composer = arg1 as m_2
                StepContentKt.HoldingReasonOption(reason, onSelect, composer, androidx.compose.runtime.b_2.C(1))
                Unit
            }

            22 -> {
                // first is the log choice and second is the callback that receives the chosen
                // StepLogChoice.
                val choice = first as StepLogChoice
                val onSelect = second as (StepLogChoice) -> Unit
                val composer = arg1 as m_2
                StepContentKt.StepLogChoiceOption(choice, onSelect, composer, androidx.compose.runtime.b_2.C(1))
                Unit
            }

            23 -> {
                // first is the current Boolean and second is the callback that receives the chosen
                // Boolean.
                val selected = first as Boolean
                val onSelect = second as (Boolean) -> Unit
                val composer = arg1 as m_2
                StepContentKt.BooleanOption(selected, onSelect, composer, androidx.compose.runtime.b_2.C(1))
                Unit
            }

            24 -> throw UnsupportedOperationException("case 24: no project code builds it; LogFoodScreen opens the meal detail itself")

            25 -> throw UnsupportedOperationException("case 25: no project code builds it; NutrientDetailScreen sends UPDATE_PROFILE itself")

            // Stores each context element into the array at the next index.
            26 -> CombinedContext.b(
                first as Array<CoroutineContext?>,
                second as Ref.IntRef,
                arg1 as Unit,
                arg2 as CoroutineContext.Element
            )

            else -> {
                // Catches every id not matched above, including negative ids and ids above 26.
                // first is cast to androidx.lifecycle.t and second to a one-argument callback. The
                // changed value is b_2.C(7), not arg2.
                val owner = first as androidx.lifecycle.t
                val onEvent = second as (Any?) -> Unit
                val composer = arg1 as m_2
                androidx.camera.core.impl.utils.o_2.f(owner, onEvent, composer, androidx.compose.runtime.b_2.C(7))
                Unit
            }
        }
    }
}

// R8 called the steps' and the diet result's composables through their file facades with an explicit
// composer; these hand each call on to the composable it names (ResultTitle, preferStep,
// HoldingReasonsStep, LogChoiceContent, FeedbackButtons).
private val resultTitle: @Composable (String?, DietaryGoalsEnum) -> Unit = { name, goal -> ResultTitle(name, goal) }
/**
 * The value parameters are nullable, but the StepContentKt wrappers always pass non-null values,
 * so null reaches these composables only through some other caller.
 */
private val preferOption: @Composable (DietPreferEnum?, (DietPreferEnum) -> Unit) -> Unit =
    { prefer, onSelect -> preferStep(prefer, onSelect) }
private val holdingReasonOption: @Composable (HoldingReasonEnum?, (HoldingReasonEnum) -> Unit) -> Unit =
    { reason, onSelect -> HoldingReasonsStep(reason, onSelect) }
private val logChoiceOption: @Composable (StepLogChoice?, (StepLogChoice) -> Unit) -> Unit =
    { choice, onSelect -> LogChoiceContent(choice, onSelect) }
private val booleanOption: @Composable (Boolean?, (Boolean) -> Unit) -> Unit =
    { selected, onSelect -> FeedbackButtons(selected, onSelect) }

/**
 * Casts the stored lambda to ComposableLambda and invokes it with the two values, the composer and
 * the changed value. If the stored value is not a ComposableLambda, the cast throws
 * ClassCastException.
 */
private object DietResultKt {
    fun DietaryGoalHeader(title: String, goal: DietaryGoalsEnum, composer: Composer, changed: Int) {
        (resultTitle as ComposableLambda).invoke(title, goal, composer, changed)
    }
}

/**
 * Each of these four wrappers has the same shape as DietaryGoalHeader: cast the matching private
 * lambda and pass the value, the callback, the composer and changed.
 */
private object StepContentKt {
    fun DietPreferOption(prefer: DietPreferEnum, onSelect: (DietPreferEnum) -> Unit, composer: Composer, changed: Int) {
        (preferOption as ComposableLambda).invoke(prefer, onSelect, composer, changed)
    }

    /**
     * Used by case 21 with the changed value b_2.C(1).
     */
    fun HoldingReasonOption(reason: HoldingReasonEnum, onSelect: (HoldingReasonEnum) -> Unit, composer: Composer, changed: Int) {
        (holdingReasonOption as ComposableLambda).invoke(reason, onSelect, composer, changed)
    }

    /**
     * Used by case 22 with the changed value b_2.C(1).
     */
    fun StepLogChoiceOption(choice: StepLogChoice, onSelect: (StepLogChoice) -> Unit, composer: Composer, changed: Int) {
        (logChoiceOption as ComposableLambda).invoke(choice, onSelect, composer, changed)
    }

    /**
     * Used by case 23 with the changed value b_2.C(1). The non-null Boolean widens to the lambda's
     * Boolean? parameter.
     */
    fun BooleanOption(selected: Boolean, onSelect: (Boolean) -> Unit, composer: Composer, changed: Int) {
        (booleanOption as ComposableLambda).invoke(selected, onSelect, composer, changed)
    }
}
