package lambdas

import androidx.compose.runtime.*
import D0.J_2
import D0.T_2
import D0.U_2
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.gestures.B0_2
import androidx.compose.foundation.gestures.F0_2
import androidx.compose.foundation.gestures.H_2
import androidx.compose.foundation.gestures.q_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.lazy.layout.C_2
import androidx.compose.foundation.lazy.layout.D_2
import androidx.compose.foundation.lazy.layout.x_2
import androidx.compose.foundation.text.Y_2
import androidx.compose.foundation.text.contextmenu.internal.p_2
import androidx.compose.foundation.text.selection.h0_2
import androidx.compose.material3.F_2
import androidx.compose.material3.P_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.l0_2
import androidx.compose.material3.p1_2
import androidx.compose.material3.u3_2
import androidx.compose.runtime.N0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.y0_2
import androidx.compose.ui.layout.J0_2
import androidx.compose.ui.layout.Z_2
import androidx.media3.common.I_2
import androidx.media3.common.e0
import com.patrykandpatrick.vico.compose.cartesian.z_2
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
import lambdas.CombinedContextFold as CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.B_2
import m0.h_2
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
     * The trailing Int is ignored; the id comes last here but first in the primary constructor.
     */
    constructor(first: Any?, second: Any?, ignored: Int, id: Int) : this(id, first, second)

    /**
     * Every branch casts first, second, arg1 and arg2 to the types that id expects, so a wrong
     * pairing throws ClassCastException. Any id outside 0..26, not just 27, takes the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (id) {
            0 -> {
                val menuState = first as F_2
                val content = second as m0.b_2
                val changed = arg2 as Int
                val composer = arg1 as r_2
                // The second argument is false only when the low two bits of changed are exactly
                // 2. For example, changed = 2 gives false and changed = 3 gives true. When U
                // returns false, X() is called and the content is not emitted.
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    l0_2.b(menuState, null, SingletonLambdas.content, content, composer, 6)
                } else {
                    composer.X()
                }
                Unit
            }

            1 -> {
                val receiver = first as U.e_2
                val value = second as U.c_2
                val composer = arg1 as m_2
                receiver.a(value, composer, androidx.compose.runtime.b_2.C(1))
                Unit
            }

            // Returns whatever B0_2.a returns, unlike the Unit-returning branches.
            2 -> B0_2.a(first as Ref.FloatRef, second as F0_2, arg1 as Float, arg2 as Float)

            3 -> {
                val measurePolicy = first as Z_2
                val content = second as m0.b_2
                val scope = arg1 as J0_2
                val constraints = arg2 as O0.a_2
                // The same constraints.a is passed both to the scope built for the content and to
                // the measure policy.
                val boxScope = androidx.compose.foundation.layout.w_2(scope, constraints.a)
                val body = v_2(0, content, boxScope)
                val lambda = m0.b_2(-431986394, body, true)
                measurePolicy.a(scope, scope.t(Unit, lambda), constraints.a)
            }

            4 -> {
                val itemProvider = first as x_2
                val measurePolicy = second as C_2
                val scope = arg1 as J0_2
                val constraints = arg2 as O0.a_2
                measurePolicy.a(D_2(itemProvider, scope), constraints.a)
            }

            5 -> {
                val previous = first as Ref.FloatRef
                val scope = second as q_2
                val value = arg1 as Float
                // previous holds the last value that was accepted, not the last one seen. With
                // previous = 10 and value = 25, delta is 15. If only 5 is consumed, previous
                // becomes 15, so a next value of 30 offers 15, including the 10 left over.
                val delta = value - previous.element
                val consumed = (scope.b as F0_2).a(delta)
                previous.element += consumed
                Unit
            }

            6 -> {
                val state = first as h0_2
                val content = second as m0.b_2
                val composer = arg1 as m_2
                Y_2.d(state, content, composer, androidx.compose.runtime.b_2.C(49))
                Unit
            }

            7 -> {
                val state = first as a0.g
                val value = second as a0.c_2
                val composer = arg1 as m_2
                p_2.a(state, value, composer, androidx.compose.runtime.b_2.C(1))
                Unit
            }

            8 -> {
                val receiver = first as androidx.compose.foundation.text.contextmenu.internal.v_2
                val drawable = second as Drawable
                val composer = arg1 as m_2
                receiver.a(drawable, composer, androidx.compose.runtime.b_2.C(49))
                Unit
            }

            9 -> {
                val manager = first as androidx.compose.foundation.text.selection.F0_2
                val coroutineScope = second as B_2
                val builder = arg1 as Z.a_2
                val context = arg2 as Context
                val editable = manager.l.value as Boolean
                val text = manager.l()?.b
                val range = manager.v
                // Maps the packed start/end offsets through the offset mapping.
                val transformedRange = if (range != null) {
                    // The high 32 bits are the start and the low 32 bits are the end. For example,
                    // (3 shl 32) or 7 gives start 3 and end 7. Each is mapped separately before
                    // being repacked.
                    val packed = range.a
                    val offsetMapping = manager.b
                    val mapped = J_2.b(
                        offsetMapping.b((packed shr 32).toInt()),
                        offsetMapping.b((packed and 0xffffffffL).toInt())
                    )
                    T_2(mapped)
                } else {
                    // With no range, null is passed on rather than an empty range.
                    null
                }
                androidx.compose.foundation.text.selection.x_2.a(
                    builder, context, editable, text, transformedRange, manager.i,
                    H_2(manager, 8, coroutineScope, context)
                )
                Unit
            }

            10 -> {
                val receiver = first as P_2
                val value = second as androidx.work.impl.model.i_2
                val composer = arg1 as m_2
                receiver.a(value, composer, androidx.compose.runtime.b_2.C(1))
                Unit
            }

            11 -> {
                val receiver = first as Q_2
                val value = second as p1_2
                val composer = arg1 as m_2
                receiver.a(value, composer, androidx.compose.runtime.b_2.C(1))
                Unit
            }

            12 -> {
                val applier = first as h_2
                val slots = second as N0_2
                val index = arg1 as Int
                // Handles a value removed from the slot table according to its kind.
                if (arg2 is j_2) {
                    // Values that are none of j_2, F0_2 or y0_2 are left untouched.
                    applier.f.c(arg2)
                } else if (arg2 is androidx.compose.runtime.F0_2) {
                    // An F0_2 whose a is an o_2 is skipped entirely; neither s_2.f nor applier.e
                    // runs.
                    if (arg2.a !is o_2) {
                        // s_2.f runs with the slot index before the value's own handler (applier.e
                        // here, d() for y0_2).
                        s_2.f(slots, index, arg2)
                        applier.e(arg2)
                    }
                } else if (arg2 is y0_2) {
                    s_2.f(slots, index, arg2)
                    arg2.d()
                }
                Unit
            }

            13 -> {
                val presentationState = first as androidx.media3.ui.compose.state.b_2
                val player = second as I_2
                val listenPlayer = arg1 as I_2
                val events = arg2 as androidx.media3.common.F_2
                // Flags 25, 26 and 2 are tested independently, so one call can handle all three.
                val flags = events.a
                if (flags.a.get(25)) {
                    val exoPlayer = listenPlayer as androidx.media3.exoplayer.x_2
                    exoPlayer.w()
                    if (exoPlayer.b0 != e0.d) {
                        exoPlayer.w()
                        // The size is refreshed only when b0 differs from e0.d and d0.e is not 1.
                        // Otherwise a keeps its previous value.
                        if (exoPlayer.d0.e != 1) {
                            val size = androidx.media3.ui.compose.state.b_2.a(player)
                            presentationState.a.value = size
                        }
                    }
                }
                if (flags.a.get(26)) {
                    presentationState.b.value = false
                }
                if (flags.a.get(2)) {
                    val basePlayer = player as androidx.media3.common.e_2
                    // Without command 17, the timeline falls back to T_2.a instead of reading it
                    // from the player.
                    val timeline: androidx.media3.common.T_2 = if (basePlayer.a(17)) {
                        (basePlayer as androidx.media3.exoplayer.x_2).i()
                    } else {
                        androidx.media3.common.T_2.a
                    }
                    // On an empty timeline, the stored period uid is cleared before b(player)
                    // runs.
                    if (timeline.p()) {
                        presentationState.c = null
                        presentationState.b(player)
                    } else {
                        val period = androidx.media3.common.Q_2()
                        var periodIndex = 0
                        // When command 30 is available and d0.i.d.a is non-empty, c is taken from
                        // the current period. periodIndex stays 0 if d0.a is empty. The early
                        // return then skips the uid comparison below.
                        if (basePlayer.a(30)) {
                            val exoPlayer = basePlayer as androidx.media3.exoplayer.x_2
                            exoPlayer.w()
                            if (!exoPlayer.d0.i.d.a.isEmpty()) {
                                exoPlayer.w()
                                if (!exoPlayer.d0.a.p()) {
                                    val playbackInfo = exoPlayer.d0
                                    periodIndex = playbackInfo.a.b(playbackInfo.b.a)
                                }
                                presentationState.c = timeline.f(periodIndex, period, true).b
                                presentationState.b(player)
                                // This returns Unit from invoke as a whole, not only from this
                                // branch.
                                return Unit
                            }
                        }
                        val lastPeriodUid = presentationState.c
                        if (lastPeriodUid != null) {
                            // An index of -1 means the stored uid is not in the new timeline. It
                            // is cleared, as it is when its window no longer matches g().
                            val index = timeline.b(lastPeriodUid)
                            if (index != -1) {
                                val windowIndex = timeline.f(index, period, false).c
                                if ((basePlayer as androidx.media3.exoplayer.x_2).g() != windowIndex) {
                                    presentationState.c = null
                                    presentationState.b(player)
                                }
                            } else {
                                presentationState.c = null
                                presentationState.b(player)
                            }
                        } else {
                            // With no stored uid, b(player) runs and c stays null.
                            presentationState.b(player)
                        }
                    }
                }
                Unit
            }

            // Returns whatever z_2.a returns.
            14 -> z_2.a(
                first as (Any?) -> Unit,
                second as (Any?, Any?) -> Unit,
                arg1 as p0.a_2,
                arg2 as Float
            )

            15 -> {
                val style = first as U_2
                val content = second as (m_2, Int) -> Unit
                val changed = arg2 as Int
                val composer = arg1 as r_2
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    u3_2.a(style, content, composer, 0)
                } else {
                    composer.X()
                }
                Unit
            }

            16 -> {
                val onClick = first as () -> Unit
                val content = second as m0.b_2
                val composer = arg1 as m_2
                CommonComposables.ClickableContent(onClick, content, composer, androidx.compose.runtime.b_2.C(49))
                Unit
            }

            17 -> {
                val lines = first as ArrayList<*>
                val onClick = second as () -> Unit
                val changed = arg2 as Int
                val composer = arg1 as r_2
                // The skip check is the same one used in branch 0.
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Scrollable column: icon and title row, description, lines and an action button.
                    val scrollState = androidx.compose.foundation.x_2.s(composer)
                    val modifier = androidx.compose.ui.q_2.a
                    val scrollModifier = androidx.compose.foundation.x_2.v(modifier, scrollState)
                    val horizontalAlignment = androidx.compose.ui.c_2.x
                    val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        horizontalAlignment, composer, 48
                    )
                    // The hash is captured before the node is opened, and then compared with R()
                    // to decide whether setHash must run.
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, scrollModifier)
                    val constructor = androidx.compose.ui.node.t.b
                    // After h0(), a new node is created with l(constructor) only while inserting
                    // (S); otherwise r0() reuses the existing one.
                    composer.h0()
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
                    // The hash is written only on insertion or when the stored value differs,
                    // which avoids a redundant update on every recomposition.
                    if (composer.S || composer.R() != columnHash) {
                        F.d_2.x(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = androidx.compose.ui.node.t.d
                    androidx.compose.runtime.b_2.z(composer, columnModifier, setModifier)
                    val verticalAlignment = androidx.compose.ui.c_2.t
                    // The row is a child of the column opened above and closes at the first
                    // r(true).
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
                    val title = com.google.android.gms.internal.firebase_auth_api.a_2.o(
                        modifier, 8f, composer, 2131886963, composer
                    )
                    val titleStyle = androidx.compose.material3.e_2.m(composer).h
                    DietComponents.StyledText(
                        title, null, androidx.compose.material3.e_2.j(composer).o, 0L, 0L, null,
                        null, 0L, 2, false, 1, 0, null, null, null, titleStyle, false, composer, 0, 3120, 776186
                    )
                    // This closes the row, so the description, lines and button below are laid out
                    // in the column, not in the row.
                    composer.r(true)
                    // The same 16f is used for the description modifier and for the spacer height
                    // before the button.
                    val spacing = 16f
                    val descriptionModifier = com.google.android.gms.internal.firebase_auth_api.a_2.e(
                        modifier, spacing, composer, modifier, 1.0f
                    )
                    val description = I.e_2.I(composer, 2131886946)
                    val descriptionStyle = androidx.compose.material3.e_2.m(composer).k
                    DietComponents.StyledText(
                        description, descriptionModifier, androidx.compose.material3.e_2.j(composer).s, 0L, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, null, descriptionStyle, false, composer, 48, 0, 786424
                    )
                    val fillWidth = f0_2.f(modifier, 1.0f)
                    val indent = 2f
                    // Only the first of the four padding values is set (2f); the other three are
                    // passed as 0 and, per the mask 14, take their defaults.
                    val linesModifier = androidx.compose.foundation.layout.d_2.w(fillWidth, indent, 0.0f, 0.0f, 0.0f, 14)
                    val linesText = C5.b_2.d(lines, composer)
                    val linesStyle = androidx.compose.material3.e_2.m(composer).k
                    DietComponents.StyledAnnotatedText(
                        linesText, linesModifier, androidx.compose.material3.e_2.j(composer).s, 0L, 0L, null, 0L,
                        0, false, 0, 0, null, null, null, linesStyle, false, composer, 48, 0, 0, 1572856
                    )
                    androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(modifier, spacing))
                    // The button width is (H − 96) / 2, where indent doubles as the divisor. For
                    // example, H = 400 gives 152.
                    val buttonModifier = f0_2.t(modifier, (C5.b_2.H(composer) - 96) / indent)
                    val buttonText = I.e_2.I(composer, 2131886601)
                    val icon: Int? = 2131231190
                    val onClickChanged = composer.g(onClick)
                    var remembered = composer.R()
                    // The handler is rebuilt only when onClick changed or the slot still holds the
                    // l_2.a marker. Otherwise the stored ClickHandler is reused across
                    // recompositions.
                    if (onClickChanged || remembered == androidx.compose.runtime.l_2.a) {
                        remembered = ClickHandler(29, onClick)
                        composer.o0(remembered)
                    }
                    DietComponents.ActionButton(
                        buttonText, buttonModifier, false, icon, 0L, remembered as () -> Unit, composer, 0, 116
                    )
                    // This closes the column opened above. Every h0() in this branch is matched by
                    // one r(true).
                    composer.r(true)
                } else {
                    composer.X()
                }
                Unit
            }

            18 -> DietResultMainScreen.updateNutrientTarget(
                first as DietResultScreenModel,
                second as NutrientEnum,
                arg1 as Double,
                arg2 as Boolean
            )

            19 -> {
                val title = first as String
                val goal = second as DietaryGoalsEnum
                val composer = arg1 as m_2
                DietResultKt.DietaryGoalHeader(title, goal, composer, androidx.compose.runtime.b_2.C(1))
                Unit
            }

            20 -> {
                val prefer = first as DietPreferEnum
                val onSelect = second as (DietPreferEnum) -> Unit
                val composer = arg1 as m_2
                StepContentKt.DietPreferOption(prefer, onSelect, composer, androidx.compose.runtime.b_2.C(1))
                Unit
            }

            21 -> {
                val reason = first as HoldingReasonEnum
                val onSelect = second as (HoldingReasonEnum) -> Unit
                val composer = arg1 as m_2
                StepContentKt.HoldingReasonOption(reason, onSelect, composer, androidx.compose.runtime.b_2.C(1))
                Unit
            }

            22 -> {
                val choice = first as StepLogChoice
                val onSelect = second as (StepLogChoice) -> Unit
                val composer = arg1 as m_2
                StepContentKt.StepLogChoiceOption(choice, onSelect, composer, androidx.compose.runtime.b_2.C(1))
                Unit
            }

            23 -> {
                val selected = first as Boolean
                val onSelect = second as (Boolean) -> Unit
                val composer = arg1 as m_2
                StepContentKt.BooleanOption(selected, onSelect, composer, androidx.compose.runtime.b_2.C(1))
                Unit
            }

            24 -> LogFoodScreen.selectIngredient(
                first as NavigationScreenModel,
                second as LogFoodViewModel,
                arg1 as MealIngredientWithNutrients,
                arg2 as String
            )

            25 -> NutrientDetailScreen.updateNutrientValue(
                first as NutrientDetailScreenModel,
                second as NutrientDetailScreen,
                arg1 as Double,
                arg2 as Boolean
            )

            // Stores each context element into the array at the next index.
            26 -> CombinedContext.b(
                first as Array<CoroutineContext?>,
                second as Ref.IntRef,
                arg1 as Unit,
                arg2 as CoroutineContext.Element
            )

            else -> {
                // The else branch handles id 27 and any other unmatched id.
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
private val preferOption: @Composable (DietPreferEnum?, (DietPreferEnum) -> Unit) -> Unit =
    { prefer, onSelect -> preferStep(prefer, onSelect) }
private val holdingReasonOption: @Composable (HoldingReasonEnum?, (HoldingReasonEnum) -> Unit) -> Unit =
    { reason, onSelect -> HoldingReasonsStep(reason, onSelect) }
private val logChoiceOption: @Composable (StepLogChoice?, (StepLogChoice) -> Unit) -> Unit =
    { choice, onSelect -> LogChoiceContent(choice, onSelect) }
private val booleanOption: @Composable (Boolean?, (Boolean) -> Unit) -> Unit =
    { selected, onSelect -> FeedbackButtons(selected, onSelect) }

private object DietResultKt {
    fun DietaryGoalHeader(title: String, goal: DietaryGoalsEnum, composer: Composer, changed: Int) {
        (resultTitle as ComposableLambda).invoke(title, goal, composer, changed)
    }
}

private object StepContentKt {
    fun DietPreferOption(prefer: DietPreferEnum, onSelect: (DietPreferEnum) -> Unit, composer: Composer, changed: Int) {
        (preferOption as ComposableLambda).invoke(prefer, onSelect, composer, changed)
    }

    fun HoldingReasonOption(reason: HoldingReasonEnum, onSelect: (HoldingReasonEnum) -> Unit, composer: Composer, changed: Int) {
        (holdingReasonOption as ComposableLambda).invoke(reason, onSelect, composer, changed)
    }

    fun StepLogChoiceOption(choice: StepLogChoice, onSelect: (StepLogChoice) -> Unit, composer: Composer, changed: Int) {
        (logChoiceOption as ComposableLambda).invoke(choice, onSelect, composer, changed)
    }

    fun BooleanOption(selected: Boolean, onSelect: (Boolean) -> Unit, composer: Composer, changed: Int) {
        (booleanOption as ComposableLambda).invoke(selected, onSelect, composer, changed)
    }
}
