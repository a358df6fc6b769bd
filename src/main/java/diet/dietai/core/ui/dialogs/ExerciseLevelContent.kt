/*
 * Builds the body of the exercise level dialog as a function object that a composer invokes. The
 * body is a scrolling column holding an icon and title row, the model's plain and bulleted
 * descriptions, a numeric input row with a label, two wheel pickers side by side, and a confirm
 * button. The dialog's data and callbacks come in through read-only constructor fields. The three
 * state holders inputState, repsState and selectedState are passed to the level wheel, the
 * repetition wheel and the confirm action, so all three work on the same objects. Five h0 calls
 * open nested containers, and each is later matched by an r(true) call in reverse order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // LayoutWeightElement is internal to foundation-layout

package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.*
import D0.U_2
import androidx.compose.foundation.M0_2
import androidx.compose.foundation.g
import androidx.compose.foundation.gestures.Q_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.text.b0_2
import androidx.compose.material3.e_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.c0
import androidx.compose.runtime.e0
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.s0_2
import androidx.compose.ui.layout.Z_2
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.enums.getBulletedDescription
import diet.dietai.core.common.enums.getDescription
import diet.dietai.core.common.enums.getTitle
import diet.dietai.core.common.enums.getVector
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.common.CommonComposables
import diet.dietai.core.ui.common.WheelPickers
import utils.ComposeUtils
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
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c

/**
 * model drives the icon, the title and both descriptions. level is looked up in
 * ExerciseLevelEnums.entries for the first wheel's list state, and it is also passed to the level
 * wheel as its selected item. packedSize and padding only pass through to the two wheel contents.
 * size reaches both wheels and the confirm action. onLevelChange and onConfirm are used only by
 * the confirm action. repsState must be a j0_2 at runtime, because it is cast to that type to read
 * the current count.
 */
class ExerciseLevelContent(
    val model: ExerciseModel,
    val level: ExerciseLevelEnums,
    val size: Float,
    val onLevelChange: (Any?) -> Any?,
    val onConfirm: () -> Any?,
    val inputState: e0,
    val repsState: c0,
    val packedSize: Long,
    val padding: Float,
    val selectedState: e0,
) : (androidx.compose.runtime.m_2, Int) -> Unit {

    /**
     * The layout is built only when U returns true for skipFlag and shouldCompose. With changed =
     * 2 the test (changed and 3) != 2 is false, while 0, 1 and 3 make it true.
     */
    override fun invoke(composer: androidx.compose.runtime.m_2, changed: Int) {
        val shouldCompose = (changed and 3) != 2
        val skipFlag = changed and 1
        val composerImpl = composer as androidx.compose.runtime.r_2
        if (composerImpl.U(skipFlag, shouldCompose)) {
            // Only the outer column gets the scroll modifier; every inner container starts again
            // from baseModifier.
            val scrollState: M0_2 = androidx.compose.foundation.x_2.s(composerImpl)
            val baseModifier = androidx.compose.ui.q_2.a
            val scrollModifier = androidx.compose.foundation.x_2.v(baseModifier, scrollState)
            val horizontalAlignment = androidx.compose.ui.c_2.x
            val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.j_2.c,
                horizontalAlignment,
                composerImpl,
                48,
            )
            // The hash of T is taken before the node is opened and compared with R() further down.
            // F.d_2.x runs when S is set or the two differ. The same steps repeat for each nested
            // container: b_2.z with the policy, then the locals, then the hash check, then b_2.z
            // with the modifier.
            val columnHash = composerImpl.T.hashCode()
            val columnLocals: s0_2 = composerImpl.m()
            val columnModifier = androidx.compose.ui.a_2.c(composerImpl, scrollModifier)
            val nodeFactory = androidx.compose.ui.node.t.b
            // This h0 opens the outer column. Its matching r(true) is the last call in the
            // composing branch, after the confirm button.
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.t.g
            androidx.compose.runtime.b_2.z(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.t.f
            androidx.compose.runtime.b_2.z(composerImpl, columnLocals, setLocals)
            val setHash = androidx.compose.ui.node.t.j
            if (composerImpl.S || composerImpl.R() != columnHash) {
                F.d_2.x(columnHash, composerImpl, columnHash, setHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composerImpl, columnModifier, setModifier)

            // Title row: icon and title
            val verticalAlignment = androidx.compose.ui.c_2.t
            val horizontalArrangement = androidx.compose.foundation.layout.j_2.a
            val titleRowPolicy = a0_2.a(horizontalArrangement, verticalAlignment, composerImpl, 48)
            val titleRowHash = composerImpl.T.hashCode()
            val titleRowLocals: s0_2 = composerImpl.m()
            val titleRowModifier = androidx.compose.ui.a_2.c(composerImpl, baseModifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, titleRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, titleRowLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != titleRowHash) {
                F.d_2.x(titleRowHash, composerImpl, titleRowHash, setHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, titleRowModifier, setModifier)
            // The same stable flag goes to every model extension call in this method: getVector,
            // getTitle, getDescription and getBulletedDescription.
            val stable = ExerciseModel.`$stable`
            androidx.compose.material3.a0_2.b(
                model.getVector(composerImpl, stable),
                "update icon",
                f0_2.p(baseModifier, androidx.work.impl.model.f.r(e_2.m(composerImpl).h, composerImpl)),
                e_2.j(composerImpl).o,
                composerImpl,
                48,
                0,
            )
            // The 8f gap between icon and title uses d_2.g, the same call used for the 16f and 4f
            // gaps further down.
            d_2.g(composerImpl, f0_2.p(baseModifier, 8f))
            val title = model.getTitle(composerImpl, stable)
            val titleStyle: U_2 = e_2.m(composerImpl).h
            DietComponents.AppText(
                title, null, e_2.j(composerImpl).o, 0L, 0L, null, null, 0L, 2,
                false, 1, 0, null, null, null, titleStyle, false, composerImpl, 0, 3120, 776186,
            )
            // This closes the title row. The description texts that follow are children of the
            // outer column.
            composerImpl.r(true)
            // The 16f value is reused for the gaps after the title row, after the input row and
            // after the wheel row.
            val spacing = 16f
            d_2.g(composerImpl, f0_2.p(baseModifier, spacing))
            val description = model.getDescription(composerImpl, stable)
            val descriptionStyle: U_2 = e_2.m(composerImpl).l
            DietComponents.AppText(
                description, null, e_2.j(composerImpl).o, 0L, 0L, null, null,
                0L, 0, false, 0, 0, null, null, null, descriptionStyle, false, composerImpl, 0, 0, 786426,
            )
            // The bulleted text goes through ComposeUtils.toAnnotatedString and is shown with
            // AppAnnotatedText. The plain description above goes to AppText as it is.
            val bulletedDescription = ComposeUtils.toAnnotatedString(
                model.getBulletedDescription(composerImpl, stable),
                composerImpl,
            )
            val bulletStyle: U_2 = e_2.m(composerImpl).l
            DietComponents.AppAnnotatedText(
                bulletedDescription, null, e_2.j(composerImpl).o, 0L, 0L, null, 0L, 0, false,
                0, 0, null, null, null, bulletStyle, false, composerImpl, 0, 0, 0, 1572858,
            )
            d_2.g(composerImpl, f0_2.p(baseModifier, 4f))

            // Input row: text field and its label
            val inputRowPadding = d_2.w(baseModifier, 24f, 0.0f, 0.0f, 0.0f, 14)
            val inputRowPolicy = a0_2.a(horizontalArrangement, verticalAlignment, composerImpl, 48)
            val inputRowHash = composerImpl.T.hashCode()
            val inputRowLocals: s0_2 = composerImpl.m()
            val inputRowModifier = androidx.compose.ui.a_2.c(composerImpl, inputRowPadding)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, inputRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, inputRowLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != inputRowHash) {
                F.d_2.x(inputRowHash, composerImpl, inputRowHash, setHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, inputRowModifier, setModifier)
            // inputState.value must hold a z_2; a null or any other type makes this cast throw
            // while composing.
            val text = inputState.value as androidx.compose.ui.text.input.z_2
            val keyboardOptions = b0_2.a(0, 3, 115)
            val modifier = androidx.compose.foundation.x_2.g(
                f0_2.t(baseModifier, 64f),
                e_2.j(composerImpl).p,
                androidx.compose.ui.graphics.y_2.a,
            )
            // The field's text uses the `h` typography style and the `o` colour, the same pair
            // given to the title.
            val textStyle: U_2 = U_2.a(
                e_2.m(composerImpl).h,
                e_2.j(composerImpl).o,
                0L,
                null,
                null,
                0L,
                0L,
                null,
                16744446,
            )
            // A new Q_2(20, inputState) is made and passed to o0 only when R() returns the `empty`
            // value l_2.a. Unlike the confirm action below, nothing else is checked before reusing
            // the stored handler.
            var onValueChange = composerImpl.R()
            val empty: W_2 = androidx.compose.runtime.l_2.a
            if (onValueChange == empty) {
                onValueChange = Q_2(20, inputState)
                composerImpl.o0(onValueChange)
            }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.foundation.text.m_2.a(
                text, onValueChange as (Any?) -> Any?, modifier, false, textStyle, keyboardOptions, null, false, 1, 1, null,
                null, null, null, RepsFieldDecoration.INSTANCE, composerImpl, 805306416, 196614, 31128,
            )
            // This label uses colour `s` from e_2.j, while every other text and the icon in this
            // dialog use `o`.
            val repsLabel = I.e_2.I(composerImpl, 2131887028)
            val repsLabelStyle: U_2 = e_2.m(composerImpl).h
            DietComponents.AppText(
                repsLabel, null, e_2.j(composerImpl).s, 0L, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, null, repsLabelStyle, false, composerImpl, 0, 0, 786426,
            )
            // This closes the input row. The wheel pickers below sit in a box and a row of their
            // own.
            composerImpl.r(true)
            d_2.g(composerImpl, f0_2.p(baseModifier, spacing))

            // Wheel pickers for level and repetitions
            val entries = ExerciseLevelEnums.entries
            val state = androidx.compose.foundation.lazy.H_2.a(
                CommonComposables.indexOfSelected(entries, level),
                0,
                0,
                2,
                composerImpl,
            )
            // The repetition wheel offers 300 values, 1 through 300. RepetitionWheelContent builds
            // the same list again, so both ranges must change together or the index found here
            // will not match that wheel's positions.
            val list = (1..300).toList()
            val state2 = androidx.compose.foundation.lazy.H_2.a(
                CommonComposables.indexOfSelected(list, (repsState as j0_2).i()),
                0,
                0,
                2,
                composerImpl,
            )
            // An outer box with c_2.e alignment wraps the wheel row. Its h0 is closed by the
            // second of the two r(true) calls after the wheels.
            val boxPolicy: Z_2 = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.c_2.e, false)
            val boxHash = composerImpl.T.hashCode()
            val boxLocals: s0_2 = composerImpl.m()
            val boxModifier = androidx.compose.ui.a_2.c(composerImpl, baseModifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, boxPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, boxLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != boxHash) {
                F.d_2.x(boxHash, composerImpl, boxHash, setHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, boxModifier, setModifier)
            val wheelRowPolicy = a0_2.a(horizontalArrangement, verticalAlignment, composerImpl, 48)
            val wheelRowHash = composerImpl.T.hashCode()
            val wheelRowLocals: s0_2 = composerImpl.m()
            val wheelRowModifier = androidx.compose.ui.a_2.c(composerImpl, baseModifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, wheelRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, wheelRowLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != wheelRowHash) {
                F.d_2.x(wheelRowHash, composerImpl, wheelRowHash, setHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, wheelRowModifier, setModifier)
            // The level column gets weight 1.25f and the repetition column 1.0f, a 5:4 split. With
            // 360 units of width left over, the level wheel gets 200 and the repetition wheel 160.
            // A weight of zero or less reaches W.a_2.a with the message shown, and anything above
            // Float.MAX_VALUE is clamped to it.
            val levelWeight = 1.25f
            if (!(1.25f > 0.0)) {
                W.a_2.a("invalid weight; must be greater than zero")
            }
            // The level wheel's content is an ExerciseLevelWheelContent holding the same
            // packedSize, size, padding and three state holders as this class.
            WheelPickers.WheelPickerColumn(
                f0_2.c(LayoutWeightElement(if (1.25f > Float.MAX_VALUE) Float.MAX_VALUE else levelWeight, true), 1.0f),
                state,
                androidx.compose.ui.c_2.f,
                m0.c_2.e(
                    -808990494,
                    composerImpl,
                    ExerciseLevelWheelContent(
                        packedSize,
                        level,
                        model,
                        size,
                        padding,
                        selectedState,
                        repsState,
                        inputState,
                    ),
                ),
                composerImpl,
                3456,
                0,
            )
            if (!(1.0f > 0.0)) {
                W.a_2.a("invalid weight; must be greater than zero")
            }
            // The repetition wheel takes the constructor's states in a different order. repsState
            // becomes its countState, selectedState stays selectedState, and inputState becomes
            // its repsState, so match by position when changing either constructor.
            WheelPickers.WheelPickerColumn(
                f0_2.c(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 1.0f),
                state2,
                androidx.compose.ui.c_2.d,
                m0.c_2.e(
                    1052218123,
                    composerImpl,
                    RepetitionWheelContent(
                        packedSize,
                        model,
                        size,
                        padding,
                        repsState,
                        selectedState,
                        inputState,
                    ),
                ),
                composerImpl,
                3456,
                0,
            )
            // These two calls close the wheel row and then the box that holds it.
            composerImpl.r(true)
            composerImpl.r(true)
            d_2.g(composerImpl, f0_2.p(baseModifier, spacing))

            // Confirm button
            val buttonModifier = f0_2.t(baseModifier, ((ComposeUtils.screenWidth(composerImpl) - 96) / 2).toFloat())
            val confirmLabel = I.e_2.I(composerImpl, 2131886601)
            val iconRes: Int? = 2131231190
            // Every check runs, because Boolean `or` does not short-circuit. The confirm action is
            // rebuilt when any check on model, size, onLevelChange or onConfirm is true, or when
            // R() gives the empty value. The three states go into the action but are not checked.
            val invalid = composerImpl.i(model) or composerImpl.d(size) or
                composerImpl.g(onLevelChange) or composerImpl.g(onConfirm)
            var composable = composerImpl.R()
            if (invalid || composable == empty) {
                composable = ExerciseConfirmAction(
                    model,
                    size,
                    onLevelChange,
                    onConfirm,
                    inputState,
                    repsState,
                    selectedState,
                )
                composerImpl.o0(composable)
            }
            // The stored ExerciseConfirmAction is cast and passed to AppButton together with the
            // label, the computed width and iconRes.
            @Suppress("UNCHECKED_CAST")
            DietComponents.AppButton(
                confirmLabel,
                buttonModifier,
                false,
                iconRes,
                0L,
                composable as () -> Any?,
                composerImpl,
                0,
                116,
            )
            // This closes the outer column and is the last of the five closing calls.
            composerImpl.r(true)
        } else {
            // When U returns false, X is called instead and none of the layout above runs.
            composerImpl.X()
        }
    }
}
