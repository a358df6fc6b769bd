@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // LayoutWeightElement is internal to foundation-layout
package diet.dietai.logfood.ui

import androidx.compose.runtime.*
import androidx.compose.animation.P0_2
import androidx.compose.animation.core.c0
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.material3.A1
import androidx.compose.material3.H_2
import androidx.compose.material3.L3_2
import androidx.compose.material3.f3_2
import androidx.compose.material3.h0_2
import androidx.compose.material3.k3_2
import androidx.compose.runtime.MutableState as e0
import androidx.compose.ui.focus.w_2
import androidx.compose.ui.graphics.y_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.t
import androidx.compose.ui.text.input.z_2
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.common.ComposeComponents
import diet.dietai.core.ui.common.HeaderComponents
import diet.dietai.core.ui.common.ItemSelectionAdapter
import diet.dietai.logfood.ui.LogFoodDialogs as DialogsKt
import diet.dietai.domain.model.FoodSearchResult
import diet.dietai.domain.model.IngredientServing
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UnitUpdateDialogDataV2
import diet.dietai.feature.steps.content.ComposableContentLambda
import diet.dietai.feature.steps.main.StepsLambdaDispatcher
import diet.dietai.logfood.detected.MealIngredientWithNutrientsInternal
import diet.dietai.logfood.exercise.ExerciseActions
import diet.dietai.logfood.nutrientdetail.NutrientDetailActions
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
import androidx.compose.ui.graphics.a
import androidx.compose.ui.graphics.b
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.h
import D0.a
import D0.b
import D0.c
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c
import androidx.compose.ui.focus.b
import androidx.compose.ui.focus.g
import androidx.compose.foundation.g
import androidx.compose.foundation.m
import androidx.compose.foundation.o
import androidx.compose.foundation.l
import androidx.compose.ui.c
import h9.a
import diet.dietai.logfood.ui.SearchResultsContent as FoodSearchListContent
import diet.dietai.logfood.ui.ScrollToNewSelectionLambda as SelectedItemsScrollEffect
import diet.dietai.logfood.ui.ScrollToTopLambda as SearchResultsScrollEffect
import diet.dietai.logfood.ui.ScrollToStartLambda as RecentsScrollEffect
import diet.dietai.logfood.ui.FocusRequestDelayLambda as SearchFocusEffect
import diet.dietai.logfood.ui.FocusRequestLambda as ExerciseDialogFocusEffect

/**
 * Each of the six values here wraps a ComposableContentLambda or StepsLambdaDispatcher, picked by
 * a small integer, through m0.b_2 with a fixed integer key and false, and is built once when the
 * file's class loads. In this file searchLabel and searchPlaceholder go to the search field in
 * FoodSearchContent, and editButtonContent is the content of SectionTitle's edit button.
 */
@JvmField
val searchLabel = m0.b_2(729319571, ComposableContentLambda(22), false)

@JvmField
val searchPlaceholder = m0.b_2(2067811826, ComposableContentLambda(23), false)

@JvmField
val secondaryContent = m0.b_2(-1858466184, ComposableContentLambda(24), false)

@JvmField
val stepsContent = m0.b_2(-126182199, StepsLambdaDispatcher(4), false)

@JvmField
val stepsSecondaryContent = m0.b_2(194493102, StepsLambdaDispatcher(5), false)

@JvmField
val editButtonContent = m0.b_2(-920486837, StepsLambdaDispatcher(6), false)

/**
 * Shows nothing unless showDialog is true. With an exercise it opens
 * DialogsKt.ExerciseCalorieDialog; without one it opens a DietDialog whose content holds a text
 * state, a focus requester and onConfirm. When showDialog turns false the text is cleared. changed
 * carries the caller's per-argument flags, one slot per argument above bit 0.
 */
fun ExerciseDialog(
    showDialog: Boolean,
    userWeight: Float,
    inputEnabled: Boolean,
    exercise: ExerciseModel?,
    onConfirmEdit: t9.k_2,
    onDismissRequest: t9.a_2,
    onConfirm: t9.k_2,
    parentComposer: androidx.compose.runtime.m_2,
    changed: Int
) {
    val composer = parentComposer as androidx.compose.runtime.r_2
    composer.f0(2094285501)
    // dirty packs one three-bit slot per argument above bit 0, in argument order: showDialog 0xe,
    // userWeight 0x70, inputEnabled 0x380, exercise 0x1c00, onConfirmEdit 0xe000, onDismissRequest
    // 0x70000, onConfirm 0x380000. When the two lower bits of a slot are zero in changed, the slot
    // is filled here. It gets the higher code (4, 32, 256, ...) when the check call returns true
    // and the lower code (2, 16, 128, ...) otherwise. A slot the caller already filled is kept as
    // given.
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.h(showDialog)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.d(userWeight)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(inputEnabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // For exercise, bit 0x1000 of changed chooses the check: g when that bit is clear, i when
        // it is set. Either way the result picks 2048 or 1024.
        dirty = dirty or (if (if ((changed and 0x1000) == 0) composer.g(exercise) else composer.i(exercise)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(onConfirmEdit)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.i(onDismissRequest)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.i(onConfirm)) 1048576 else 524288)
    }
    // The mask 0x92493 keeps bit 0 and the low bit of all seven slots. The comparison passed to U
    // is false only when the masked value is 0x92492 = 599186, meaning every slot holds its lower
    // code and bit 0 is clear. Example: showDialog checked true gives slot value 4, whose bit 1 is
    // clear, so the masked value differs from 599186. When U returns false the else branch calls X
    // instead.
    if (composer.U(dirty and 1, (dirty and 0x92493) != 599186)) {
        // focusRequester is created only when the read returns the empty marker, so the same
        // instance is reused on later passes. Both the focus effect and the input dialog's content
        // receive this one requester.
        var rememberedFocus = composer.R()
        val empty = androidx.compose.runtime.l_2.a
        if (rememberedFocus == empty) {
            rememberedFocus = w_2()
            composer.o0(rememberedFocus)
        }
        val focusRequester = rememberedFocus as w_2
        val dialogText = I.e_2.I(composer, 2131887351)
        // textState starts as z_2("", 0L, 6) and is kept across passes. The generic dialog's
        // content receives it, and the hidden branch writes a fresh empty value into it.
        var rememberedText = composer.R()
        if (rememberedText == empty) {
            rememberedText = androidx.compose.runtime.b_2.v(z_2("", 0L, 6))
            composer.o0(rememberedText)
        }
        val textState = rememberedText as e0<z_2>
        if (showDialog) {
            composer.d0(-2129820013)
            val unit = h9.w_2.a
            val shownDialog: h9.w_2?
            if (exercise == null) {
                composer.d0(-2129910999)
                composer.r(false)
                shownDialog = null
            } else {
                composer.d0(-2129910998)
                // The calorie dialog is always preset to MODERATE and the exercise's defaultMin.
                // calories is getCalorieBurn for those values at userWeight, passed through
                // v9.a_2.E.
                val level = ExerciseLevelEnums.MODERATE
                val defaultMin = exercise.defaultMin
                val calories = v9.a_2.E(exercise.getCalorieBurn(userWeight, exercise.defaultMin, level))
                // The dismiss wrapper ExerciseActions(16, ...) is rebuilt only when
                // onDismissRequest's slot equals 131072, the higher code from the check above, or
                // when nothing is stored yet. With 65536 in that slot the stored wrapper is
                // reused, so the dialog keeps receiving the same object.
                val dismissChanged = (dirty and 0x70000) == 131072
                var rememberedDismiss = composer.R()
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = ExerciseActions(16, onDismissRequest)
                    composer.o0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as t9.a_2
                // onConfirmEdit follows the same rule: its slot under 0xe000 must equal 16384 for
                // c0(onConfirmEdit, 24) to be built again.
                val confirmChanged = (dirty and 0xe000) == 16384
                var rememberedConfirm = composer.R()
                if (confirmChanged || rememberedConfirm == empty) {
                    rememberedConfirm = c0(onConfirmEdit, 24)
                    composer.o0(rememberedConfirm)
                }
                DialogsKt.ExerciseCalorieDialog(userWeight, exercise, level, defaultMin, calories, onDismiss,
                    rememberedConfirm as t9.k_2, composer,
                    (dirty and 0x70) or 0xc06 or (ExerciseModel.`$stable` shl 6))
                composer.r(false)
                shownDialog = unit
            }
            // Without a known exercise a generic input dialog is shown instead
            if (shownDialog == null) {
                composer.d0(-2129244560)
                // The focus effect is built once and run with the constant unit value as its key,
                // so later passes do not restart it while the dialog stays up. It works on the
                // same focusRequester that the content lambda below receives.
                var rememberedEffect = composer.R()
                if (rememberedEffect == empty) {
                    rememberedEffect = ExerciseDialogFocusEffect(focusRequester, null)
                    composer.o0(rememberedEffect)
                }
                androidx.compose.runtime.b_2.g(composer, unit, rememberedEffect as t9.n_2)
                val dismissChanged = (dirty and 0x70000) == 131072
                var rememberedDismiss = composer.R()
                if (dismissChanged || rememberedDismiss == empty) {
                    // This dismiss wrapper uses index 17 rather than the 16 of the calorie dialog.
                    // It too is rebuilt only when onDismissRequest's slot reads 131072.
                    rememberedDismiss = ExerciseActions(17, onDismissRequest)
                    composer.o0(rememberedDismiss)
                }
                // The dialog's content is made by m0.c_2.e from f3_2, which captures inputEnabled,
                // focusRequester, onConfirm, textState and dialogText, the string looked up
                // through I.e_2.I. Later passes therefore see current values of all five.
                DialogsKt.DietDialog(rememberedDismiss as t9.a_2, null, null, null, null,
                    m0.c_2.e(-1287057306, composer, f3_2(inputEnabled, focusRequester, onConfirm, textState, dialogText)),
                    composer, 196608, 30)
                composer.r(false)
            } else {
                composer.d0(-1731271553)
                composer.r(false)
            }
            composer.r(false)
        } else {
            composer.d0(-2125676553)
            composer.r(false)
            // Writing an empty value while the dialog is hidden means text typed during an earlier
            // opening is gone when showDialog becomes true again.
            textState.value = z_2("", 0L, 6)
        }
    } else {
        composer.X()
    }
    // Whether the body ran or X was called, a non-null scope gets an ExerciseDialogRecompose
    // holding the original arguments and the caller's changed, not dirty. A later run therefore
    // starts its checks from the same caller flags.
    val scope = composer.w()
    if (scope != null) {
        scope.d = ExerciseDialogRecompose(showDialog, userWeight, inputEnabled, exercise, onConfirmEdit, onDismissRequest,
            onConfirm, changed)
    }
}

/**
 * Centers a title and a message inside a box that uses the given modifier. A column with padding
 * 24 and horizontal centering holds the title in typography style h, a spacer of 6, and the
 * message in style k.
 */
fun EmptyResultMessage(
    title: String,
    message: String,
    modifier: t,
    parentComposer: androidx.compose.runtime.m_2,
    changed: Int
) {
    val composer = parentComposer as androidx.compose.runtime.r_2
    composer.f0(925137505)
    // As in SectionTitle, both string slots are checked on every call and ORed onto changed,
    // without first testing the caller's bits. The modifier slot, 0x380, is never filled here, so
    // its bits come only from changed. The mask 0x93 against 146 tests bit 0 and the low bits of
    // the title, message and modifier slots.
    val dirty = changed or (if (composer.g(title)) 4 else 2) or (if (composer.g(message)) 32 else 16)
    if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
        val boxPolicy = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.c_2.e, false)
        val boxHash = composer.T.hashCode()
        val boxLocals = composer.m()
        val boxModifier = androidx.compose.ui.a_2.c(composer, modifier)
        val nodeFactory = androidx.compose.ui.node.t.b
        // Every layout node in this file is emitted by the same sequence. First h0 is called, then
        // l with nodeFactory when composer.S is true or r0 otherwise. Next the measure policy and
        // locals are set through b_2.z, the hash is written only when S is true or the stored
        // value differs from boxHash, and the modifier is set last.
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.t.g
        androidx.compose.runtime.b_2.z(composer, boxPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.t.f
        androidx.compose.runtime.b_2.z(composer, boxLocals, setLocals)
        val setHash = androidx.compose.ui.node.t.j
        if (composer.S || composer.R() != boxHash) {
            F.d_2.x(boxHash, composer, boxHash, setHash)
        }
        val setModifier = androidx.compose.ui.node.t.d
        androidx.compose.runtime.b_2.z(composer, boxModifier, setModifier)
        val centerHorizontally = androidx.compose.ui.c_2.x
        val companion = androidx.compose.ui.q_2.a
        val columnModifier = androidx.compose.foundation.layout.d_2.s(companion, 24f)
        val columnPolicy = x_2.a(androidx.compose.foundation.layout.j_2.c, centerHorizontally, composer, 48)
        val columnHash = composer.T.hashCode()
        val columnLocals = composer.m()
        val columnMaterialized = androidx.compose.ui.a_2.c(composer, columnModifier)
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        androidx.compose.runtime.b_2.z(composer, columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(composer, columnLocals, setLocals)
        if (composer.S || composer.R() != columnHash) {
            F.d_2.x(columnHash, composer, columnHash, setHash)
        }
        androidx.compose.runtime.b_2.z(composer, columnMaterialized, setModifier)
        val typography = L3_2.a
        // The title keeps its slot through dirty and 0xe. The message's slot is shifted from 0x70
        // into DietText's first slot, for example 32 shr 3 = 4, because the message is that call's
        // first argument.
        DietComponents.DietText(title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
            composer.k(typography).h, false, composer, dirty and 0xe, 0, 786430)
        androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(companion, 6f))
        DietComponents.DietText(message, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
            composer.k(typography).k, false, composer, (dirty shr 3) and 0xe, 0, 786430)
        composer.r(true)
        composer.r(true)
    } else {
        composer.X()
    }
    val scope = composer.w()
    if (scope != null) {
        scope.d = S8.j_2(changed, 10, title, message, modifier)
    }
}

/**
 * Turns one FoodSearchResult into a MealIngredientWithNutrientsInternal and shows it through
 * IngredientItem with multiplier 1.0, so the amount computed here is the basis of the row's
 * serving text and macros. When dialogData is present, it takes precedence over the result's
 * selected serving.
 */
fun FoodSearchResultItem(
    metricSystem: MetricSystem,
    result: FoodSearchResult,
    dialogData: UnitUpdateDialogDataV2?,
    isChecked: Boolean,
    onIngredientDetailClicked: t9.n_2,
    onItemClicked: t9.k_2,
    onItemEditClicked: t9.k_2,
    parentComposer: androidx.compose.runtime.m_2,
    changed: Int
) {
    val composer = parentComposer as androidx.compose.runtime.r_2
    composer.f0(-727323351)
    var dirty: Int
    // Slots: metricSystem 0xe, checked by ordinal; result 0x70, with bit 0x40 choosing g or i;
    // dialogData 0x380, with bit 0x200; isChecked 0x1c00; then onIngredientDetailClicked 0xe000,
    // onItemClicked 0x70000 and onItemEditClicked 0x380000.
    if ((changed and 6) == 0) {
        dirty = (if (composer.e(metricSystem.ordinal)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(result) else composer.i(result)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.g(dialogData) else composer.i(dialogData)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(isChecked)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(onIngredientDetailClicked)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.i(onItemClicked)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.i(onItemEditClicked)) 1048576 else 524288)
    }
    if (composer.U(dirty and 1, (0x92493 and dirty) != 599186)) {
        var amount: Double
        if (dialogData != null) {
            amount = dialogData.amount
            // Scale by the serving that matches the unit picked in the dialog
            val servings = result.getServings(metricSystem).iterator()
            var match: IngredientServing?
            do {
                if (!servings.hasNext()) {
                    match = null
                    break
                }
                val candidate = servings.next()
                match = candidate
            } while (candidate.unit != dialogData.selectedUnit)
            val serving = match
            if (serving != null) {
                amount *= serving.amount
            }
        } else {
            // Without dialogData the amount is the selected serving's defaultAmount times the
            // count in the pair's second half. A pair of a serving with defaultAmount 100 and 1.5
            // gives 150. getSelectedServing is called once for each half.
            val servingCount = result.getSelectedServing(metricSystem).second.toDouble()
            amount = result.getSelectedServing(metricSystem).first.defaultAmount * servingCount
        }
        // result.id as a string serves as both ids, 100.0 is passed as a fixed value, and all
        // servings for metricSystem are carried along. selectedUnit is kept only when dialogData
        // exists and is null otherwise.
        val ingredient = MealIngredientWithNutrientsInternal(result.id.toString(),
            isChecked,
            MealIngredientWithNutrients(result.id.toString(), result.name, result.unit,
                amount, 100.0, result.nutrientsCore, result.getServings(metricSystem),
                if (dialogData != null) dialogData.selectedUnit else null))
        val resultFlags = dirty and 0x70
        // A new click wrapper is built when onItemClicked's slot is 131072, when result's slot is
        // exactly 32, or when bit 0x40 is set and i(result) returns true. Any other result slot
        // value, such as 16 with bit 0x40 clear, reuses the stored FoodSearchResultCallback.
        val clickChanged = ((0x70000 and dirty) == 131072) or
            !(resultFlags != 32 && ((dirty and 0x40) == 0 || !composer.i(result)))
        var rememberedClick = composer.R()
        val empty = androidx.compose.runtime.l_2.a
        if (clickChanged || rememberedClick == empty) {
            rememberedClick = FoodSearchResultCallback(onItemClicked, result, 0)
            composer.o0(rememberedClick)
        }
        val onClick = rememberedClick as t9.k_2
        // The edit wrapper follows the same rule, comparing onItemEditClicked's slot under
        // 0x380000 with 1048576. The two wrappers differ only in their last argument, 0 for click
        // and 1 for edit.
        val editChanged = ((0x380000 and dirty) == 1048576) or
            !(resultFlags != 32 && ((dirty and 0x40) == 0 || !composer.i(result)))
        var rememberedEdit = composer.R()
        if (editChanged || rememberedEdit == empty) {
            rememberedEdit = FoodSearchResultCallback(onItemEditClicked, result, 1)
            composer.o0(rememberedEdit)
        }
        // The flags map this function's slots onto IngredientItem's. dirty and 0xe keeps
        // metricSystem first. Shifting right by 3 and masking 0x1c00 moves
        // onIngredientDetailClicked from 0xe000 to IngredientItem's fourth slot, so 16384 becomes
        // 2048. checkOnClick is passed as false.
        IngredientItem(metricSystem, ingredient, 1.0, onIngredientDetailClicked, onClick, rememberedEdit as t9.k_2,
            false, composer,
            ((dirty shr 3) and 0x1c00) or ((dirty and 0xe) or 0x180180 or (MealIngredientWithNutrients.`$stable` shl 3)), 0)
    } else {
        composer.X()
    }
    val scope = composer.w()
    if (scope != null) {
        scope.d = androidx.compose.material3.q_2(metricSystem, result, dialogData, isChecked, onIngredientDetailClicked,
            onItemClicked, onItemEditClicked, changed)
    }
}

/**
 * Lays out a row with the icon and the title from the two resource ids. Only when showEdit is
 * true, a weighted spacer follows, then a DietButton with padding 6 on every side, whose click is
 * onEditClick and whose content is editButtonContent.
 */
fun SectionTitle(
    iconRes: Int,
    titleRes: Int,
    showEdit: Boolean,
    onEditClick: t9.a_2,
    parentComposer: androidx.compose.runtime.m_2,
    changed: Int
) {
    val composer = parentComposer as androidx.compose.runtime.r_2
    composer.f0(-1398485358)
    // Slots: iconRes 0xe, titleRes 0x70, showEdit 0x380, onEditClick 0x1c00. Only iconRes,
    // titleRes and onEditClick are checked here, so showEdit's bits come only from changed. The
    // mask 0x493 against 1170 tests bit 0 and the low bit of all four slots.
    val dirty = changed or (if (composer.e(iconRes)) 4 else 2) or (if (composer.e(titleRes)) 32 else 16) or
        (if (composer.i(onEditClick)) 2048 else 1024)
    if (composer.U(dirty and 1, (dirty and 0x493) != 1170)) {
        val centerVertically = androidx.compose.ui.c_2.t
        val rowPolicy = a0_2.a(androidx.compose.foundation.layout.j_2.a, centerVertically, composer, 48)
        val rowHash = composer.T.hashCode()
        val rowLocals = composer.m()
        val companion = androidx.compose.ui.q_2.a
        val rowModifier = androidx.compose.ui.a_2.c(composer, companion)
        val nodeFactory = androidx.compose.ui.node.t.b
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        androidx.compose.runtime.b_2.z(composer, rowPolicy, androidx.compose.ui.node.t.g)
        androidx.compose.runtime.b_2.z(composer, rowLocals, androidx.compose.ui.node.t.f)
        val setHash = androidx.compose.ui.node.t.j
        if (composer.S || composer.R() != rowHash) {
            F.d_2.x(rowHash, composer, rowHash, setHash)
        }
        androidx.compose.runtime.b_2.z(composer, rowModifier, androidx.compose.ui.node.t.d)
        HeaderComponents.IconTitle(I.e_2.I(composer, titleRes), null,
            N4.a_2.B0(iconRes, composer, ((dirty shl 3) and 0x70) or 6), composer, 6, 10)
        if (showEdit) {
            composer.d0(-2059670139)
            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                W.a_2.a("invalid weight; must be greater than zero")
            }
            // A LayoutWeightElement with weight 1 and fill true sits between the title and the
            // button and takes the row's spare width, which places the button at the trailing end.
            // The checks on the literal 1.0f compare it with 0 and Float.MAX_VALUE, and 1.0f
            // passes both.
            androidx.compose.foundation.layout.d_2.g(composer,
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
            val buttonModifier = androidx.compose.foundation.layout.d_2.s(f0_2.b(companion, 0.0f, 32f, 1), 0f)
            val buttonPadding = 6f
            // (dirty shr 9) and 0xe moves onEditClick's slot from 0x1c00 into DietButton's first
            // slot, so 2048 becomes 4. This matches onEditClick being the button's first argument.
            DietComponents.DietButton(onEditClick, buttonModifier, false, false, null, null,
                androidx.compose.foundation.layout.W_2(buttonPadding, buttonPadding, buttonPadding, buttonPadding), null, 0L,
                editButtonContent, composer,
                ((dirty shr 9) and 0xe) or 0x6000030, 1788)
        } else {
            composer.d0(-2075787628)
        }
        composer.r(false)
        composer.r(true)
    } else {
        composer.X()
    }
    val scope = composer.w()
    if (scope != null) {
        scope.d = SectionTitleRecompose(iconRes, titleRes, showEdit, onEditClick, changed)
    }
}

/**
 * Renders one ingredient as a full-width card row: a tappable check icon at the start, then a
 * weighted column. The column holds the name with a detail icon, the serving text as a link when
 * the unit is not CUSTOM, and a macros row, all scaled by multiplier. The full-name dialog at the
 * top reads its visibility and text from fullNameState.
 */
fun IngredientItem(
    metricSystem: MetricSystem,
    item: MealIngredientWithNutrientsInternal,
    multiplier: Double,
    onIngredientDetailClicked: t9.n_2,
    onItemClicked: t9.k_2,
    onItemEditClicked: t9.k_2,
    checkOnClick: Boolean,
    parentComposer: androidx.compose.runtime.m_2,
    changed: Int,
    defaults: Int
) {
    val composer = parentComposer as androidx.compose.runtime.r_2
    composer.f0(-846501380)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.e(metricSystem.ordinal)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(item) else composer.i(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.c(multiplier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(onIngredientDetailClicked)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(onItemClicked)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.i(onItemEditClicked)) 131072 else 65536)
    }
    // Bit 0x40 of defaults marks checkOnClick as left out. Its slot is then filled with 0x180000,
    // both bits, and the body sets selectOnClick to true. Example: defaults 64 with checkOnClick
    // false still makes the card click use true.
    val checkOnClickDefault = defaults and 0x40
    if (checkOnClickDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.h(checkOnClick)) 1048576 else 524288)
    }
    // The click wrappers receive selectOnClick, not checkOnClick, and the recompose stores it
    // together with defaults.
    var selectOnClick = checkOnClick
    if (composer.U(dirty and 1, (dirty and 0x92493) != 599186)) {
        if (checkOnClickDefault != 0) {
            selectOnClick = true
        }
        // fullNameState is created once with an empty string. showFullName is the negation of
        // o_2.x0 on its value, so the info dialog's visibility follows whatever the state holds.
        // The dismiss and confirm wrappers are built only once because the state object never
        // changes.
        var rememberedName = composer.R()
        val empty = androidx.compose.runtime.l_2.a
        if (rememberedName == empty) {
            rememberedName = androidx.compose.runtime.b_2.v("")
            composer.o0(rememberedName)
        }
        // Holds the full ingredient name while its dialog is shown
        val fullNameState = rememberedName as e0<String>
        val showFullName = !kotlin.text.o_2.x0(fullNameState.value)
        val fullName = fullNameState.value
        var rememberedDismiss = composer.R()
        if (rememberedDismiss == empty) {
            rememberedDismiss = NutrientDetailActions(1, fullNameState)
            composer.o0(rememberedDismiss)
        }
        val onDismissFullName = rememberedDismiss as t9.a_2
        var rememberedConfirm = composer.R()
        if (rememberedConfirm == empty) {
            rememberedConfirm = NutrientDetailActions(2, fullNameState)
            composer.o0(rememberedConfirm)
        }
        DietComponents.DietInfoDialog(showFullName, fullName, null, onDismissFullName, rememberedConfirm as t9.a_2,
            null, null, null, null, composer, 27648, 996)
        val companion = androidx.compose.ui.q_2.a
        val boxModifier = f0_2.f(companion, 1.0f)
        val boxPolicy = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.c_2.a, false)
        val boxHash = composer.T.hashCode()
        val boxLocals = composer.m()
        val boxMaterialized = androidx.compose.ui.a_2.c(composer, boxModifier)
        val nodeFactory = androidx.compose.ui.node.t.b
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.t.g
        androidx.compose.runtime.b_2.z(composer, boxPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.t.f
        androidx.compose.runtime.b_2.z(composer, boxLocals, setLocals)
        val setHash = androidx.compose.ui.node.t.j
        if (composer.S || composer.R() != boxHash) {
            F.d_2.x(boxHash, composer, boxHash, setHash)
        }
        val setModifier = androidx.compose.ui.node.t.d
        androidx.compose.runtime.b_2.z(composer, boxMaterialized, setModifier)
        val cardWidth = f0_2.f(companion, 1.0f)
        val noPadding = 0f
        val smallPadding = 4f
        val cardModifier = androidx.compose.ui.draw.i_2.c(
            androidx.compose.foundation.x_2.g(
                androidx.compose.foundation.layout.d_2.t(cardWidth, noPadding, smallPadding),
                androidx.compose.material3.e_2.j(composer).p,
                androidx.compose.material3.e_2.l(composer).c
            ),
            androidx.compose.material3.e_2.l(composer).c
        )
        val clickModifier: t
        // Long names get a long-click that opens the full name
        if (item.mealIngredientWithNutrients.name.length >= 30) {
            composer.d0(534928350)
            val itemFlags = dirty and 0x70
            // The card's click wrapper is rebuilt in four cases: onIngredientDetailClicked's slot
            // is 2048, checkOnClick's slot is 1048576, item's slot is 32 (or bit 0x40 is set with
            // i(item) true), or onItemClicked's slot is 16384. With checkOnClick defaulted its
            // slot holds 0x180000, and 0x180000 is not 1048576, so that term stays false. The
            // short-name branch below uses the same rule with index 1 and no long-click.
            val longClickChanged = !(itemFlags != 32 && ((dirty and 0x40) == 0 || !composer.i(item)))
            var rememberedLongClick = composer.R()
            if (longClickChanged || rememberedLongClick == empty) {
                rememberedLongClick = IngredientNameLongClick(item, fullNameState, 0)
                composer.o0(rememberedLongClick)
            }
            val onLongClick = rememberedLongClick as t9.a_2
            val clickChanged = ((dirty and 0x1c00) == 2048) or ((dirty and 0x380000) == 1048576) or
                !(itemFlags != 32 && ((dirty and 0x40) == 0 || !composer.i(item))) or ((dirty and 0xe000) == 16384)
            var rememberedClick = composer.R()
            if (clickChanged || rememberedClick == empty) {
                val click = IngredientItemClick(selectOnClick, onIngredientDetailClicked, item, onItemClicked, 0)
                composer.o0(click)
                rememberedClick = click
            }
            clickModifier = androidx.compose.foundation.x_2.o(onLongClick, rememberedClick as t9.a_2)
            composer.r(false)
        } else {
            composer.d0(535667917)
            val clickChanged = ((dirty and 0x1c00) == 2048) or ((dirty and 0x380000) == 1048576) or
                !((dirty and 0x70) != 32 && ((dirty and 0x40) == 0 || !composer.i(item))) or
                ((dirty and 0xe000) == 16384)
            var rememberedClick = composer.R()
            if (clickChanged || rememberedClick == empty) {
                rememberedClick = IngredientItemClick(selectOnClick, onIngredientDetailClicked, item, onItemClicked, 1)
                composer.o0(rememberedClick)
            }
            clickModifier = androidx.compose.foundation.x_2.m(companion, null, rememberedClick as t9.a_2, 15)
            composer.r(false)
        }
        val rowModifier = cardModifier.c(clickModifier)
        val mediumPadding = 8f
        val paddedRowModifier = androidx.compose.foundation.layout.d_2.w(rowModifier, smallPadding, 0.0f, mediumPadding, 0.0f, 10)
        val centerVertically = androidx.compose.ui.c_2.t
        val start = androidx.compose.foundation.layout.j_2.a
        val rowPolicy = a0_2.a(start, centerVertically, composer, 48)
        val rowHash = composer.T.hashCode()
        val rowLocals = composer.m()
        val rowMaterialized = androidx.compose.ui.a_2.c(composer, paddedRowModifier)
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        androidx.compose.runtime.b_2.z(composer, rowPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(composer, rowLocals, setLocals)
        if (composer.S || composer.R() != rowHash) {
            F.d_2.x(rowHash, composer, rowHash, setHash)
        }
        androidx.compose.runtime.b_2.z(composer, rowMaterialized, setModifier)
        val center = androidx.compose.ui.c_2.e
        val checkClip = androidx.compose.ui.draw.i_2.c(f0_2.c(companion, 1.0f), androidx.compose.material3.e_2.l(composer).b)
        val itemFlags = dirty and 0x70
        // The check area has its own wrapper, IngredientItemCallback(onItemClicked, item, 1),
        // rebuilt when onItemClicked's slot is 16384 or item changes as above. A tap on the icon
        // therefore goes through a different wrapper than a tap on the card, which uses
        // IngredientItemClick with selectOnClick.
        val checkChanged = ((dirty and 0xe000) == 16384) or
            !(itemFlags != 32 && ((dirty and 0x40) == 0 || !composer.i(item)))
        var rememberedCheck = composer.R()
        if (checkChanged || rememberedCheck == empty) {
            rememberedCheck = IngredientItemCallback(onItemClicked, item, 1)
            composer.o0(rememberedCheck)
        }
        val checkModifier = androidx.compose.foundation.layout.d_2.t(androidx.compose.foundation.x_2.m(checkClip, null,
            rememberedCheck as t9.a_2, 15), mediumPadding, noPadding)
        val checkPolicy = androidx.compose.foundation.layout.o_2.d(center, false)
        val checkHash = composer.T.hashCode()
        val checkLocals = composer.m()
        val checkMaterialized = androidx.compose.ui.a_2.c(composer, checkModifier)
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        androidx.compose.runtime.b_2.z(composer, checkPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(composer, checkLocals, setLocals)
        if (composer.S || composer.R() != checkHash) {
            F.d_2.x(checkHash, composer, checkHash, setHash)
        }
        androidx.compose.runtime.b_2.z(composer, checkMaterialized, setModifier)
        // Both the drawable id and the tint switch on item.isChecked. The tint is
        // androidx.compose.ui.graphics.t.h when checked and N8.a_2.n when not.
        val checkIcon = N4.a_2.B0(if (item.isChecked) 2131231265 else 2131231191, composer, 6)
        val iconSize = f0_2.p(companion, 32f)
        val tinyPadding = 2f
        androidx.compose.material3.a0_2.b(checkIcon, "icon", androidx.compose.foundation.layout.d_2.s(iconSize, tinyPadding),
            if (item.isChecked) androidx.compose.ui.graphics.t.h else N8.a_2.n, composer, 432, 0)
        composer.r(true)
        val columnHeight = f0_2.c(companion, 1.0f)
        if (!(1.0f > 0.0)) {
            W.a_2.a("invalid weight; must be greater than zero")
        }
        // The text column takes the row's leftover width through a weight-1 LayoutWeightElement
        // with fill true, so the check box keeps its own size and the column stretches beside it.
        val columnModifier = androidx.compose.foundation.layout.d_2.u(columnHeight.c(LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE))
            1.0f else Float.MAX_VALUE, true)), 0.0f, mediumPadding, 1)
        val columnPolicy = x_2.a(androidx.compose.foundation.layout.j_2.h,
            androidx.compose.ui.c_2.w, composer, 6)
        val columnHash = composer.T.hashCode()
        val columnLocals = composer.m()
        val columnMaterialized = androidx.compose.ui.a_2.c(composer, columnModifier)
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        androidx.compose.runtime.b_2.z(composer, columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(composer, columnLocals, setLocals)
        if (composer.S || composer.R() != columnHash) {
            F.d_2.x(columnHash, composer, columnHash, setHash)
        }
        androidx.compose.runtime.b_2.z(composer, columnMaterialized, setModifier)
        val headerPolicy = a0_2.a(start, centerVertically, composer, 48)
        val headerHash = composer.T.hashCode()
        val headerLocals = composer.m()
        val headerMaterialized = androidx.compose.ui.a_2.c(composer, companion)
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        androidx.compose.runtime.b_2.z(composer, headerPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(composer, headerLocals, setLocals)
        if (composer.S || composer.R() != headerHash) {
            F.d_2.x(headerHash, composer, headerHash, setHash)
        }
        androidx.compose.runtime.b_2.z(composer, headerMaterialized, setModifier)
        val nameWeight = 1.0f
        if (!(1.0f > 0.0)) {
            W.a_2.a("invalid weight; must be greater than zero")
        }
        val nameRowWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else nameWeight, true)
        val nameRowPolicy = a0_2.a(start, centerVertically, composer, 48)
        val nameRowHash = composer.T.hashCode()
        val nameRowLocals = composer.m()
        val nameRowMaterialized = androidx.compose.ui.a_2.c(composer, nameRowWeight)
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        androidx.compose.runtime.b_2.z(composer, nameRowPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(composer, nameRowLocals, setLocals)
        if (composer.S || composer.R() != nameRowHash) {
            F.d_2.x(nameRowHash, composer, nameRowHash, setHash)
        }
        androidx.compose.runtime.b_2.z(composer, nameRowMaterialized, setModifier)
        val detailModifier: t
        // The name row repeats the 30-character split. Long names get IngredientNameLongClick
        // index 1 plus IngredientDetailClick index 0, and short names only IngredientDetailClick
        // index 1. The detail wrapper is rebuilt when onIngredientDetailClicked's slot is 2048 or
        // item changes.
        if (item.mealIngredientWithNutrients.name.length >= 30) {
            composer.d0(-1494708322)
            val longClickChanged = !(itemFlags != 32 && ((dirty and 0x40) == 0 || !composer.i(item)))
            var rememberedLongClick = composer.R()
            if (longClickChanged || rememberedLongClick == empty) {
                rememberedLongClick = IngredientNameLongClick(item, fullNameState, 1)
                composer.o0(rememberedLongClick)
            }
            val onLongClick = rememberedLongClick as t9.a_2
            val detailChanged = ((dirty and 0x1c00) == 2048) or
                !(itemFlags != 32 && ((dirty and 0x40) == 0 || !composer.i(item)))
            var rememberedDetail = composer.R()
            if (detailChanged || rememberedDetail == empty) {
                rememberedDetail = IngredientDetailClick(onIngredientDetailClicked, item, 0)
                composer.o0(rememberedDetail)
            }
            detailModifier = androidx.compose.foundation.x_2.o(onLongClick, rememberedDetail as t9.a_2)
            composer.r(false)
        } else {
            composer.d0(-1494031623)
            val detailChanged = ((dirty and 0x1c00) == 2048) or
                !(itemFlags != 32 && ((dirty and 0x40) == 0 || !composer.i(item)))
            var rememberedDetail = composer.R()
            if (detailChanged || rememberedDetail == empty) {
                rememberedDetail = IngredientDetailClick(onIngredientDetailClicked, item, 1)
                composer.o0(rememberedDetail)
            }
            detailModifier = androidx.compose.foundation.x_2.m(companion, null, rememberedDetail as t9.a_2, 15)
            composer.r(false)
        }
        val detailPolicy = a0_2.a(start, centerVertically, composer, 48)
        val detailHash = composer.T.hashCode()
        val detailLocals = composer.m()
        val detailMaterialized = androidx.compose.ui.a_2.c(composer, detailModifier)
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        androidx.compose.runtime.b_2.z(composer, detailPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(composer, detailLocals, setLocals)
        if (composer.S || composer.R() != detailHash) {
            F.d_2.x(detailHash, composer, detailHash, setHash)
        }
        androidx.compose.runtime.b_2.z(composer, detailMaterialized, setModifier)
        val nameModifier = androidx.compose.foundation.layout.d_2.w(companion, smallPadding, 0.0f, 0.0f, 0.0f, 14)
        val name = item.mealIngredientWithNutrients.name
        val nameStyle = androidx.compose.material3.e_2.m(composer).j
        DietComponents.DietText(name, nameModifier, androidx.compose.material3.e_2.j(composer).o, 0L, 0L, null, null, 0L, 2,
            false, 1, 0, null, null, null, nameStyle, false, composer, 48, 3120, 776184)
        androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(companion, 6f))
        androidx.compose.material3.a0_2.b(N4.a_2.B0(2131231300, composer, 6), "icon",
            f0_2.p(androidx.compose.foundation.layout.d_2.w(companion, 0.0f, 0.0f, 0.0f, tinyPadding, 7),
                androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(composer).j, composer)),
            androidx.compose.material3.e_2.j(composer).f, composer, 48, 0)
        composer.r(true)
        composer.r(true)
        // The serving text and its edit link appear only for units other than LogUnits.CUSTOM. For
        // CUSTOM the column shows only the name row and the macros.
        if (item.mealIngredientWithNutrients.unit != LogUnits.CUSTOM) {
            composer.d0(-1858295015)
            val servingModifier = androidx.compose.foundation.layout.d_2.u(companion, 0.0f, smallPadding, 1)
            // ((dirty shr 6) and 0xe) moves multiplier from 0x380 to the first slot, so 256
            // becomes 4. ((dirty shl 3) and 0x70) moves metricSystem from 0xe to the second slot,
            // so 4 becomes 32. This matches getServingText(multiplier, metricSystem).
            val servingText = item.mealIngredientWithNutrients
                .getServingText(multiplier, metricSystem, composer,
                    ((dirty shr 6) and 0xe) or ((dirty shl 3) and 0x70) or (MealIngredientWithNutrients.`$stable` shl 6))
            val servingStyle = androidx.compose.material3.e_2.m(composer).m
            // Tapping the serving text goes through IngredientItemCallback with onItemEditClicked
            // and index 0. It is rebuilt when that callback's slot under 0x70000 is 131072 or when
            // item changes.
            val editChanged = (dirty and 0x70000) == 131072
            val servingChanged = !(itemFlags != 32 && ((dirty and 0x40) == 0 || !composer.i(item))) or editChanged
            var rememberedEdit = composer.R()
            if (servingChanged || rememberedEdit == empty) {
                rememberedEdit = IngredientItemCallback(onItemEditClicked, item, 0)
                composer.o0(rememberedEdit)
            }
            DietComponents.DietLinkText(servingModifier, servingText, servingStyle, null, rememberedEdit as t9.a_2,
                composer, 6, 8)
        } else {
            composer.d0(-1866853526)
        }
        composer.r(false)
        composer.r(true)
        androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(companion, tinyPadding))
        // Calories, protein, fat and carbs are each read with the same multiplier given to
        // getServingText, so the macros and the serving text rest on one scale.
        ComposeComponents.MacroNutrientsRow(item.mealIngredientWithNutrients.getCalories(multiplier),
            item.mealIngredientWithNutrients.getProtein(multiplier),
            item.mealIngredientWithNutrients.getFat(multiplier),
            item.mealIngredientWithNutrients.getCarbs(multiplier), true, 0.0f, start, composer, 12607488, 96)
        P0_2.u(composer, true, true, true)
    } else {
        composer.X()
    }
    val scope = composer.w()
    if (scope != null) {
        scope.d = IngredientItemRecompose(metricSystem, item, multiplier, onIngredientDetailClicked, onItemClicked,
            onItemEditClicked, selectOnClick, changed, defaults)
    }
}

/**
 * Builds the search area as a full-size column. First comes the query field with searchLabel,
 * searchPlaceholder and a trailing part made from query, onQueryChange and focusManager. Below it
 * is either a loading overlay, or the selected-items row followed by one body chosen by query and
 * results: the empty message, the search list, or the recents list.
 */
fun FoodSearchContent(
    isLoading: Boolean,
    metricSystem: MetricSystem,
    query: String,
    results: List<FoodSearchResult>,
    selected: List<*>,
    populars: List<FoodSearchResult>,
    recents: List<FoodSearchResult>,
    unitAmounts: List<UnitUpdateDialogDataV2>,
    onQueryChange: t9.k_2,
    onIngredientDetailClicked: t9.n_2,
    onItemClicked: t9.k_2,
    onItemEditClicked: t9.k_2,
    onRemoveRecents: t9.a_2,
    parentComposer: androidx.compose.runtime.m_2,
    changed: Int,
    changed1: Int
) {
    val composer = parentComposer as androidx.compose.runtime.r_2
    composer.f0(-1809652572)
    val companion = androidx.compose.ui.q_2.a
    // Slot 0 is filled by checking companion rather than a parameter, so each parameter sits one
    // slot above its position. The slots are isLoading 0x70, metricSystem 0x380, query 0x1c00,
    // results 0xe000, selected 0x70000, populars 0x380000, recents 0x1c00000, unitAmounts
    // 0xe000000 and onQueryChange 0x70000000. The four remaining callbacks take dirty1 from its
    // first slot onward.
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = changed or (if (composer.g(companion)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(isLoading)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.e(metricSystem.ordinal)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(query)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(results)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.i(selected)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.i(populars)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.i(recents)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.i(unitAmounts)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (composer.i(onQueryChange)) 536870912 else 268435456)
    }
    var dirty1: Int
    if ((changed1 and 6) == 0) {
        dirty1 = (if (composer.i(onIngredientDetailClicked)) 4 else 2) or changed1
    } else {
        dirty1 = changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.i(onItemClicked)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.i(onItemEditClicked)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.i(onRemoveRecents)) 2048 else 1024)
    }
    // 0x12492493 against 0x12492492 = 306783378 tests bit 0 and the low bit of all ten slots in
    // dirty, and 0x493 against 1170 tests the four slots in dirty1. A difference in either word
    // makes U's second argument true. Example: if only onRemoveRecents checks true, dirty1 is 2 |
    // 16 | 128 | 2048 = 2194, and masked it gives 146 instead of 1170.
    if (composer.U(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
        val focusManager = composer.k(v1_2.i)
        var rememberedFocus = composer.R()
        val empty = androidx.compose.runtime.l_2.a
        if (rememberedFocus == empty) {
            rememberedFocus = w_2()
            composer.o0(rememberedFocus)
        }
        val focusRequester = rememberedFocus as w_2
        val saveableInputs = arrayOf<Any>()
        // focusRequested comes from n0.k_2.e with an empty input array and a SearchSaveableInit(0)
        // built once. SearchFocusEffect is rebuilt only when g(focusRequested) returns true and is
        // keyed on the unit value, so query and list changes do not restart it.
        var rememberedInit = composer.R()
        if (rememberedInit == empty) {
            rememberedInit = SearchSaveableInit(0)
            composer.o0(rememberedInit)
        }
        val focusRequested = n0.k_2.e(saveableInputs, rememberedInit as t9.a_2, composer, 48) as androidx.compose.runtime.c0
        val focusChanged = composer.g(focusRequested)
        var rememberedFocusEffect = composer.R()
        if (focusChanged || rememberedFocusEffect == empty) {
            rememberedFocusEffect = SearchFocusEffect(focusRequester, focusRequested, null)
            composer.o0(rememberedFocusEffect)
        }
        val focusEffect = rememberedFocusEffect as t9.n_2
        androidx.compose.runtime.b_2.g(composer, h9.w_2.a, focusEffect)
        val columnModifier = f0_2.d(companion, 1.0f)
        val columnPolicy = x_2.a(androidx.compose.foundation.layout.j_2.c,
            androidx.compose.ui.c_2.w, composer, 0)
        val columnHash = composer.T.hashCode()
        val columnLocals = composer.m()
        val columnMaterialized = androidx.compose.ui.a_2.c(composer, columnModifier)
        val nodeFactory = androidx.compose.ui.node.t.b
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.t.g
        androidx.compose.runtime.b_2.z(composer, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.t.f
        androidx.compose.runtime.b_2.z(composer, columnLocals, setLocals)
        val setHash = androidx.compose.ui.node.t.j
        if (composer.S || composer.R() != columnHash) {
            F.d_2.x(columnHash, composer, columnHash, setHash)
        }
        val setModifier = androidx.compose.ui.node.t.d
        androidx.compose.runtime.b_2.z(composer, columnMaterialized, setModifier)
        val fieldWidth = f0_2.f(companion, 1.0f)
        val noPadding = 0f
        val fieldModifier = androidx.compose.ui.focus.b_2.k(androidx.compose.foundation.layout.d_2.s(fieldWidth, noPadding),
            focusRequester)
        val trailingContent = m0.c_2.e(-888663215, composer, S8.j_2(query, 11, onQueryChange, focusManager))
        // ((dirty shr 9) and 0xe) moves query from 0x1c00 to the field's first slot, so 2048
        // becomes 4. ((dirty shr 24) and 0x70) moves onQueryChange from 0x30000000 to the second
        // slot, so 536870912 becomes 32.
        A1.a(query, onQueryChange, fieldModifier, false, null, searchLabel, searchPlaceholder, trailingContent, null, null,
            null, true, 0, 0, null, null, composer,
            ((dirty shr 9) and 0xe) or 0x36c00000 or ((dirty shr 24) and 0x70))
        // While isLoading is true, only the field and the overlay with DietLoading are composed.
        // The selected row and every list are left out until isLoading turns false.
        if (isLoading) {
            composer.d0(-106533821)
            val overlayModifier = f0_2.d(companion, 1.0f)
            val rememberedSource = composer.R()
            val interactionSource = (if (rememberedSource == empty)
                P0_2.g(composer) else rememberedSource) as androidx.compose.foundation.interaction.l_2
            var rememberedOverlayClick = composer.R()
            if (rememberedOverlayClick == empty) {
                // The overlay's click action h0_2(20) is built once, and the interaction source is
                // reused whenever a stored value exists.
                rememberedOverlayClick = h0_2(20)
                composer.o0(rememberedOverlayClick)
            }
            // Tinted overlay drawn above the list while loading
            val overlay = androidx.compose.ui.a_2.d(
                androidx.compose.foundation.x_2.g(
                    androidx.compose.foundation.x_2.l(overlayModifier, interactionSource, null, false, null,
                        rememberedOverlayClick as t9.a_2, 28),
                    androidx.compose.ui.graphics.t.c(0.1f, composer.k(H_2.a).n),
                    y_2.a
                ),
                1000.0f
            )
            val overlayPolicy = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.c_2.e, false)
            val overlayHash = composer.T.hashCode()
            val overlayLocals = composer.m()
            val overlayMaterialized = androidx.compose.ui.a_2.c(composer, overlay)
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            androidx.compose.runtime.b_2.z(composer, overlayPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composer, overlayLocals, setLocals)
            if (composer.S || composer.R() != overlayHash) {
                F.d_2.x(overlayHash, composer, overlayHash, setHash)
            }
            androidx.compose.runtime.b_2.z(composer, overlayMaterialized, setModifier)
            DietComponents.DietLoading(companion, 0L, 0L, composer, 6, 6)
            composer.r(true)
            composer.r(false)
        } else {
            composer.d0(-105693814)
            // selectedCount starts at selected.size on the first pass and is not reset here.
            // SelectedItemsScrollEffect gets it along with selected and the row's list state, runs
            // keyed on selected, and is rebuilt when i(selected) or g(selectedListState) returns
            // true.
            val selectedListState = androidx.compose.foundation.lazy.H_2.a(0, 0, 0, 3, composer)
            var rememberedCount = composer.R()
            if (rememberedCount == empty) {
                rememberedCount = androidx.compose.runtime.b_2.v(selected.size)
                composer.o0(rememberedCount)
            }
            val selectedCount = rememberedCount as e0<Int>
            val selectedChanged = composer.i(selected) or composer.g(selectedListState)
            var rememberedScroll = composer.R()
            if (selectedChanged || rememberedScroll == empty) {
                rememberedScroll = SelectedItemsScrollEffect(selected, selectedListState, selectedCount, null)
                composer.o0(rememberedScroll)
            }
            androidx.compose.runtime.b_2.g(composer, selected, rememberedScroll as t9.n_2)
            // The selected row is composed only when selected is non-empty. It comes after a
            // spacer of 8, with spacing 8 between items and padding 2 at the sides. Its item
            // content, ItemSelectionAdapter(selected, onItemClicked, 1), is rebuilt when
            // i(selected) is true or onItemClicked's slot in dirty1 is 32.
            if (!selected.isEmpty()) {
                composer.d0(-105416767)
                val mediumPadding = 8f
                androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(companion, mediumPadding))
                val spacing = androidx.compose.foundation.layout.j_2.g(mediumPadding)
                val tinyPadding = 2f
                val rowPadding = androidx.compose.foundation.layout.W_2(tinyPadding, noPadding, tinyPadding, noPadding)
                val rowModifier = f0_2.b(f0_2.f(companion, 1.0f), 0.0f, 32f, 1)
                val rowChanged = composer.i(selected) or ((dirty1 and 0x70) == 32)
                var rememberedRow = composer.R()
                if (rowChanged || rememberedRow == empty) {
                    rememberedRow = ItemSelectionAdapter(selected, onItemClicked, 1)
                    composer.o0(rememberedRow)
                }
                E5.g.f(rowModifier, selectedListState, rowPadding, spacing, null, null, false, null,
                    rememberedRow as t9.k_2, composer, 24966, 488)
            } else {
                composer.d0(-112777624)
            }
            composer.r(false)
            // When o_2.x0(query) is false the search branch runs, and there an empty results list
            // shows EmptyResultMessage with two string resources. When it is true the recents
            // branch runs.
            if (!kotlin.text.o_2.x0(query)) {
                composer.d0(-103177389)
                if (results.isEmpty()) {
                    composer.d0(-103232011)
                    EmptyResultMessage(I.e_2.I(composer, 2131887400), I.e_2.I(composer, 2131887401),
                        f0_2.d(companion, 1.0f), composer, 384)
                    composer.r(false)
                } else {
                    composer.d0(-102837629)
                    // Search results that also appear among the recents
                    val recentMatches = ArrayList<FoodSearchResult>()
                    // For each result, the inner loop walks recents until the first equal id, and
                    // continue skips recents that do not match. A match adds the result itself
                    // rather than the recent, and an exhausted iterator adds nothing. Example:
                    // results [A, B, C] with recents [C, A] give [A, C], in results order. Each
                    // result is added at most once, even if its id repeats among recents.
                    val resultIterator = results.iterator()
                    while (resultIterator.hasNext()) {
                        val candidate = resultIterator.next()
                        val recentIterator = recents.iterator()
                        while (true) {
                            var match: FoodSearchResult?
                            if (recentIterator.hasNext()) {
                                match = recentIterator.next()
                                if (match.id != candidate.id) {
                                    continue
                                }
                            } else {
                                match = null
                            }
                            if (match != null) {
                                recentMatches.add(candidate)
                            }
                            break
                        }
                    }
                    // topMatches is recentMatches passed through f8.c_2.K with 5. It goes to
                    // FoodSearchListContent ahead of the full results list.
                    val topMatches = f8.c_2.K(5, recentMatches)
                    val resultsListState = androidx.compose.foundation.lazy.H_2.a(0, 0, 0, 3, composer)
                    val stateChanged = composer.g(resultsListState)
                    var rememberedResultsScroll = composer.R()
                    if (stateChanged || rememberedResultsScroll == empty) {
                        // The scroll effect is keyed on results, so it starts again whenever a
                        // different results list arrives. It is rebuilt only when
                        // g(resultsListState) returns true.
                        rememberedResultsScroll = SearchResultsScrollEffect(resultsListState, null)
                        composer.o0(rememberedResultsScroll)
                    }
                    androidx.compose.runtime.b_2.g(composer, results, rememberedResultsScroll as t9.n_2)
                    val listModifier = f0_2.f(companion, 1.0f)
                    val listPadding = androidx.compose.foundation.layout.d_2.f(0.0f, 4f, 0.0f, 8f, 5)
                    // The list content is rebuilt when any list object checks true under i, when
                    // metricSystem's slot is 256, or when a dirty1 callback slot holds its higher
                    // code: 4, 32, 256 or 2048. FoodSearchListContent with index 0 receives
                    // topMatches and results.
                    val contentChanged = composer.i(topMatches) or ((dirty1 and 0x1c00) == 2048) or
                        composer.i(unitAmounts) or composer.i(selected) or ((dirty and 0x380) == 256) or
                        ((dirty1 and 0xe) == 4) or ((dirty1 and 0x70) == 32) or ((dirty1 and 0x380) == 256) or
                        composer.i(results)
                    var rememberedContent = composer.R()
                    if (contentChanged || rememberedContent == empty) {
                        val listContent = FoodSearchListContent(topMatches, results, onRemoveRecents, unitAmounts, selected,
                            metricSystem, onIngredientDetailClicked, onItemClicked, onItemEditClicked, 0)
                        composer.o0(listContent)
                        rememberedContent = listContent
                    }
                    E5.g.d(listModifier, resultsListState, listPadding, false, null, null, null, false, null,
                        rememberedContent as t9.k_2, composer, 6, 504)
                    composer.r(false)
                }
                composer.r(false)
            } else {
                composer.d0(-99833946)
                // With a blank query, the list shows recents passed through f8.c_2.K with 5, and
                // populars in place of results, through FoodSearchListContent with index 1.
                val topRecents = f8.c_2.K(5, recents)
                val recentsListState = androidx.compose.foundation.lazy.H_2.a(0, 0, 0, 3, composer)
                val stateChanged = composer.g(recentsListState)
                var rememberedRecentsScroll = composer.R()
                if (stateChanged || rememberedRecentsScroll == empty) {
                    rememberedRecentsScroll = RecentsScrollEffect(recentsListState, null)
                    composer.o0(rememberedRecentsScroll)
                }
                // RecentsScrollEffect is keyed on results, the same key as in the search branch,
                // and rebuilt only when g(recentsListState) returns true.
                androidx.compose.runtime.b_2.g(composer, results, rememberedRecentsScroll as t9.n_2)
                val listModifier = f0_2.f(companion, 1.0f)
                val listPadding = androidx.compose.foundation.layout.d_2.f(0.0f, 4f, 0.0f,
                    8f, 5)
                // The rebuild rule matches the search branch, with topRecents and populars taking
                // the place of topMatches and results.
                val contentChanged = composer.i(topRecents) or ((dirty1 and 0x1c00) == 2048) or
                    composer.i(unitAmounts) or composer.i(selected) or ((dirty and 0x380) == 256) or
                    ((dirty1 and 0xe) == 4) or ((dirty1 and 0x70) == 32) or ((dirty1 and 0x380) == 256) or
                    composer.i(populars)
                var rememberedContent = composer.R()
                if (contentChanged || rememberedContent == empty) {
                    rememberedContent = FoodSearchListContent(topRecents, populars, onRemoveRecents, unitAmounts, selected,
                        metricSystem, onIngredientDetailClicked, onItemClicked, onItemEditClicked, 1)
                    composer.o0(rememberedContent)
                }
                E5.g.d(listModifier, recentsListState, listPadding, false, null, null, null, false, null,
                    rememberedContent as t9.k_2, composer, 6, 504)
                composer.r(false)
            }
            composer.r(false)
        }
        composer.r(true)
    } else {
        composer.X()
    }
    val scope = composer.w()
    // k3_2 receives every argument along with the caller's changed and changed1, not dirty and
    // dirty1.
    if (scope != null) {
        scope.d = k3_2(isLoading, metricSystem, query, results, selected, populars, recents, unitAmounts, onQueryChange,
            onIngredientDetailClicked, onItemClicked, onItemEditClicked, onRemoveRecents, changed, changed1)
    }
}
