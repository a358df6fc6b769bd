/*
 * Builds the decoration around the food text field as one nested layout: a column, then an
 * optional 68-size box with the bitmap and a small button, then a row. The row holds a weighted
 * box with the placeholder, a possible cursor and the caller's inner text field, followed by two
 * 32-size icon buttons. Every node is set up with the same call sequence and later matched by an
 * r(true), innermost first. The three MutableState values are read only by the placeholder branch,
 * where the layout callback is built from valueState and the cursor check reads valueState,
 * visibleState and focusedState.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // LayoutWeightElement is internal to foundation-layout

package diet.dietai.homepage.main.tabs

import D0.P_2
import android.graphics.Bitmap
import androidx.compose.foundation.gestures.Q_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.material3.h2
import androidx.compose.material3.j2_2
import androidx.compose.runtime.MutableState as e0
import androidx.compose.runtime.z0_2
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.dialogs.DelegatingAction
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
import androidx.compose.ui.graphics.a
import androidx.compose.ui.graphics.b
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.h
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.*

/**
 * Decoration box for the food description text field: an optional image preview with a button
 * over it, the text field with a placeholder, and two trailing icon buttons.
 *
 * @param image The optional image shown above the text field.
 * @param onPrimaryAction Callback for the button shown over the image.
 * @param onSecondaryAction Callback for the first trailing icon button.
 * @param onTertiaryAction Callback for the second trailing icon button.
 * @param text The current text of the field; the placeholder is shown while it is empty.
 * @param label The placeholder text.
 * @param valueState Holds the text layout result of the placeholder.
 * @param visibleState Together with [focusedState], decides whether a cursor is drawn at the start of the placeholder.
 * @param focusedState See [visibleState].
 */
class FoodImageTextField(
    val image: Bitmap?,
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit,
    val onTertiaryAction: () -> Unit,
    val text: String,
    val label: String,
    val valueState: e0<Any?>,
    val visibleState: e0<Any?>,
    val focusedState: e0<Any?>
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val innerTextField = p1 as (Any?, Any?) -> Any?
        val composer = p2 as androidx.compose.runtime.m_2
        var changed = p3 as Int
        val placeholderAlignment = androidx.compose.ui.c_2.d
        val boxAlignment = androidx.compose.ui.c_2.a
        // Only when bits 1-2 (mask 6) are unset is innerTextField checked with composerImpl.i,
        // adding 4 on true and 2 on false. Flags already set by the caller are kept as they are.
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as androidx.compose.runtime.r_2).i(innerTextField)) 4 else 2
        }
        // With mask 0x13 (19), the result is false only when the masked bits are exactly 18 (16 +
        // 2). So changed = 2 still composes, while changed = 18 goes to X at the end.
        val shouldCompose = (changed and 0x13) != 18
        val composerImpl = composer as androidx.compose.runtime.r_2
        if (composerImpl.U(changed and 1, shouldCompose)) {
            val modifierCompanion = androidx.compose.ui.q_2.a
            // Column
            val columnModifier = f0_2.f(f0_2.c(modifierCompanion, 1.0f), 1.0f)
            val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.j_2.c,
                androidx.compose.ui.c_2.w, composerImpl, 0
            )
            // This node setup is repeated for the column, the image box, the row and the text box.
            // First the key hash and locals are read and the modifier is materialized. Then h0 is
            // called, followed by l(nodeFactory) when S is true or r0 otherwise. Last, the measure
            // policy, locals, key hash and modifier setters are applied through b_2.z in that
            // order.
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.m()
            val columnMaterialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
            val nodeFactory = androidx.compose.ui.node.t.b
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
            val setKeyHash = androidx.compose.ui.node.t.j
            // The key-hash setter runs when S is true or when the value read by R differs from
            // columnKeyHash. Otherwise it is skipped, and the same test guards the other three
            // nodes.
            if (composerImpl.S || composerImpl.R() != columnKeyHash) {
                F.d_2.x(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composerImpl, columnMaterialized, setModifier)
            val currentImage = image
            val boxScope = androidx.compose.foundation.layout.t.a
            val empty = androidx.compose.runtime.l_2.a
            // Without an image, the column holds only the row, and the d0/r(false) pair keyed
            // 199196150 wraps nothing. The image branch uses key 199196151 instead.
            if (currentImage == null) {
                composerImpl.d0(199196150)
                composerImpl.r(false)
            } else {
                composerImpl.d0(199196151)
                // Image preview with a button in its corner
                val imageBoxModifier = f0_2.p(modifierCompanion, 68f)
                // The outer box is 68 while the image inside is 64, leaving 4 of extra size. Both
                // children share this box: the image is placed by c_2.h and the 24-size button by
                // c_2.c.
                val imageBoxPolicy = androidx.compose.foundation.layout.o_2.d(boxAlignment, false)
                val imageBoxKeyHash = composerImpl.T.hashCode()
                val imageBoxLocals = composerImpl.m()
                val imageBoxMaterialized = androidx.compose.ui.a_2.c(composerImpl, imageBoxModifier)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                androidx.compose.runtime.b_2.z(composerImpl, imageBoxPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.z(composerImpl, imageBoxLocals, setLocals)
                if (composerImpl.S || composerImpl.R() != imageBoxKeyHash) {
                    F.d_2.x(imageBoxKeyHash, composerImpl, imageBoxKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.z(composerImpl, imageBoxMaterialized, setModifier)
                val imageModifier = boxScope.a(
                    androidx.compose.ui.draw.i_2.c(
                        f0_2.p(modifierCompanion, 64f),
                        (composerImpl.k(j2_2.a) as h2).b
                    ),
                    androidx.compose.ui.c_2.h
                )
                androidx.compose.foundation.x_2.d(
                    androidx.compose.ui.graphics.f(currentImage), "image", imageModifier,
                    androidx.compose.ui.layout.l_2.b, composerImpl, 24624
                )
                val imageButtonModifier = boxScope.a(
                    androidx.compose.ui.a_2.d(f0_2.p(modifierCompanion, 24f), 100.0f),
                    androidx.compose.ui.c_2.c
                )
                val primary = onPrimaryAction
                // A new DelegatingAction(26, onPrimaryAction) is built and passed to o0 when g
                // returns true for the callback or when the read slot equals empty. The two
                // trailing buttons follow the same rule with codes 27 and 28.
                val primaryChanged = composerImpl.g(primary)
                var primaryClick = composerImpl.R()
                if (primaryChanged || primaryClick == empty) {
                    primaryClick = DelegatingAction(26, primary)
                    composerImpl.o0(primaryClick)
                }
                androidx.compose.material3.e_2.b(
                    primaryClick as () -> Unit, imageButtonModifier, false, null, null,
                    TabActionContents.imageActionContent, composerImpl, 1572864, 60
                )
                // This r(true) pairs with the image box setup, and r(false) pairs with
                // d0(199196151). The row below is set up only after both.
                composerImpl.r(true)
                composerImpl.r(false)
            }
            // Row with the text field and the trailing buttons
            val rowModifier = f0_2.f(f0_2.c(modifierCompanion, 1.0f), 1.0f)
            val rowAlignment = androidx.compose.ui.c_2.t
            val rowPolicy = a0_2.a(androidx.compose.foundation.layout.j_2.a, rowAlignment, composerImpl, 48)
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.m()
            val rowMaterialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, rowLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != rowKeyHash) {
                F.d_2.x(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, rowMaterialized, setModifier)
            // Whatever weight replaces 1.0 must stay above zero. With the constant 1.0, the
            // W.a_2.a call is not reached.
            if (!(1.0f > 0.0)) {
                W.a_2.a("invalid weight; must be greater than zero")
            }
            // Text input box filling the remaining width
            val weightElement = LayoutWeightElement(1.0f, true)
            val textBoxPolicy = androidx.compose.foundation.layout.o_2.d(boxAlignment, false)
            val textBoxKeyHash = composerImpl.T.hashCode()
            val textBoxLocals = composerImpl.m()
            // LayoutWeightElement(1.0f, true) is the text box's only modifier. With fill set to
            // true, the box takes the row width left after the two 32-size buttons.
            val textBoxMaterialized = androidx.compose.ui.a_2.c(composerImpl, weightElement)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, textBoxPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, textBoxLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != textBoxKeyHash) {
                F.d_2.x(textBoxKeyHash, composerImpl, textBoxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, textBoxMaterialized, setModifier)
            // The placeholder and the possible cursor appear only for empty text. For example, ""
            // shows label, while "a" emits only the group keyed 1440344476, a key the skipped
            // cursor branch also uses.
            if (text.isEmpty()) {
                composerImpl.d0(1458657168)
                val layoutResultState = valueState
                // The cursor needs all three conditions: a stored layout result, visibleState true
                // and focusedState false. For example, if a result is stored but the field is
                // focused, only the group keyed 1440344476 is emitted. Both states are cast to
                // Boolean, so they must hold non-null Booleans.
                if ((layoutResultState.value as P_2?) != null && visibleState.value as Boolean && !(focusedState.value as Boolean)) {
                    composerImpl.d0(1458729925)
                    // Cursor drawn at the start of the placeholder
                    val layoutResult = layoutResultState.value as P_2?
                    val cursorRect: p0.b_2? = if (layoutResult != null) {
                        layoutResult.c(0)
                    } else {
                        null
                    }
                    val cursorModifier = boxScope.a(modifierCompanion, placeholderAlignment)
                    // When g returns true for cursorRect or the slot equals empty, a new
                    // z0_2(cursorRect, 21) is built and passed to o0. Otherwise the read value is
                    // drawn.
                    val cursorChanged = composerImpl.g(cursorRect)
                    var drawCursor = composerImpl.R()
                    if (cursorChanged || drawCursor == empty) {
                        drawCursor = z0_2(cursorRect, 21)
                        composerImpl.o0(drawCursor)
                    }
                    androidx.compose.foundation.x_2.b(cursorModifier, drawCursor as (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit, composerImpl, 0)
                } else {
                    composerImpl.d0(1440344476)
                }
                composerImpl.r(false)
                // Placeholder
                val placeholderModifier = boxScope.a(modifierCompanion, placeholderAlignment)
                val placeholderStyle = (composerImpl.k(L3_2.a) as J3_2).k
                val placeholderColor = androidx.compose.ui.graphics.t.c(
                    0.5f,
                    (composerImpl.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).s
                )
                // Unlike the button and cursor lambdas, Q_2(29, layoutResultState) is rebuilt only
                // on the empty check, with no g call on layoutResultState.
                var onTextLayout = composerImpl.R()
                if (onTextLayout == empty) {
                    onTextLayout = Q_2(29, layoutResultState)
                    composerImpl.o0(onTextLayout)
                }
                // The placeholder text is label, styled with the value read through L3_2.a and a
                // colour built with 0.5f. Its layout callback is the one built from valueState,
                // which the cursor check above reads on later passes.
                DietComponents.AppText(
                    label, placeholderModifier, placeholderColor, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, onTextLayout as (androidx.compose.ui.text.TextLayoutResult) -> Unit, placeholderStyle,
                    false, composerImpl, 0, 12582912, 655352
                )
            } else {
                composerImpl.d0(1440344476)
            }
            // This r(false) pairs with whichever of d0(1458657168) or d0(1440344476) the text
            // check took. innerTextField is called after it, still within the text box node.
            composerImpl.r(false)
            // Only bits 1-3 of changed (mask 0xe) are passed on. For example, changed = 6 passes
            // 6, and changed = 21 passes 4.
            innerTextField(composerImpl, changed and 0xe)
            // This pairs with the text box setup. The two icon buttons come after it and before
            // the row's r(true).
            composerImpl.r(true)
            // Trailing icon buttons
            val buttonSize = 32f
            // Both trailing buttons are 32 square, passed through a_2.d with 100f. Their wrappers
            // use codes 27 and 28 under the same rebuild rule as the image button.
            val secondaryModifier = androidx.compose.ui.a_2.d(f0_2.p(modifierCompanion, buttonSize), 100.0f)
            val secondary = onSecondaryAction
            val secondaryChanged = composerImpl.g(secondary)
            var secondaryClick = composerImpl.R()
            if (secondaryChanged || secondaryClick == empty) {
                secondaryClick = DelegatingAction(27, secondary)
                composerImpl.o0(secondaryClick)
            }
            androidx.compose.material3.e_2.b(
                secondaryClick as () -> Unit, secondaryModifier, false, null, null,
                TabActionContents.secondaryActionContent, composerImpl, 1572912, 60
            )
            val tertiaryModifier = androidx.compose.ui.a_2.d(f0_2.p(modifierCompanion, buttonSize), 100.0f)
            val tertiary = onTertiaryAction
            val tertiaryChanged = composerImpl.g(tertiary)
            var tertiaryClick = composerImpl.R()
            if (tertiaryChanged || tertiaryClick == empty) {
                tertiaryClick = DelegatingAction(28, tertiary)
                composerImpl.o0(tertiaryClick)
            }
            androidx.compose.material3.e_2.b(
                tertiaryClick as () -> Unit, tertiaryModifier, false, null, null,
                TabActionContents.tertiaryActionContent, composerImpl, 1572912, 60
            )
            // These two r(true) calls pair with the row setup and then the column setup, innermost
            // first.
            composerImpl.r(true)
            composerImpl.r(true)
        } else {
            // X runs when the flag check chose not to compose. No other call is made on that pass.
            composerImpl.X()
        }
        return Unit
    }
}
