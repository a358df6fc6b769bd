/*
 * Implements a two-argument function whose behaviour is picked by kind, with the five constructor
 * values holding inputs that each branch casts to its own types. Kind 0 walks an XML resource
 * parser over keyframe elements, appends each parsed keyframe to the caller's list and returns the
 * value type to use. Kind 1 measures each label under its own slot in a scope, then measures the
 * content with a height value shared through a LongRef, and passes the measured items and their
 * combined size to b0_2.p0. Any other kind emits a form with an icon and label row, a text field
 * bound to textState and a confirm button.
 */
package app.ui.dispatch

import androidx.compose.runtime.*
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import androidx.compose.animation.core.x_2
import androidx.compose.foundation.gestures.Q_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.MutableState as e0
import androidx.compose.runtime.r_2
import androidx.compose.ui.focus.w_2
import androidx.compose.ui.layout.J0_2
import androidx.compose.ui.layout.b0_2
import androidx.compose.ui.layout.t
import androidx.compose.ui.layout.E
import androidx.compose.ui.layout.a
import androidx.compose.ui.layout.b
import androidx.compose.ui.q_2
import androidx.work.impl.model.f
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.base.MultiContentLambda
import diet.dietai.core.ui.base.PlaceholderDecorator
import diet.dietai.core.ui.dialogs.FieldChangeAction
import kotlin.jvm.internal.Ref
import screen.ScreenMetrics
import app.ui.table.ActionButtonContent
import app.ui.table.LayoutBlock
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
import O0.h
import O0.i
import O0.j
import O0.k
import O0.g0
import O0.l0
import O0.c0
import O0.Q
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c
import androidx.compose.ui.focus.b
import androidx.compose.ui.focus.g

/**
 * Every field is typed Any? and cast at the top of the branch chosen by kind, so a mismatch
 * between kind and the stored values throws ClassCastException when invoked, not when constructed.
 */
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {
    /**
     * p1 and p2 mean different things per branch: the value type and output list for kind 0, the
     * scope and constraints for kind 1, and the composer and an Int of flag bits for every other
     * kind.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val parser = first as XmlResourceParser
                val resources = second as Resources
                val theme = third as Resources.Theme?
                val attrs = fourth as AttributeSet
                val defaultEasing = fifth as x_2

                // A non-null type is used for every keyframe; when it is null each keyframe
                // derives its own type from its attributes.
                val type = p1 as T.b_2?
                @Suppress("UNCHECKED_CAST")
                val list = p2 as MutableList<Any?>

                val defaultType = T.e_2.a
                // The parser is advanced once before the loop, so the first check sees the event
                // after the starting position.
                parser.next()
                // Holds the type of the first keyframe read; later keyframes never replace it.
                var result: T.b_2? = null

                // Reads keyframe elements until the enclosing propertyValuesHolder ends.
                while (!T.a_2.a(parser) && (parser.eventType != 3 || parser.name != "propertyValuesHolder")) {
                    // Event type 2 is XmlPullParser.START_TAG and 3 is END_TAG, so only opening
                    // keyframe tags are parsed, and closing tags other than propertyValuesHolder
                    // are stepped over.
                    if (parser.eventType == 2 && parser.name == "keyframe") {
                        val styleable = T.a_2.f
                        // With a theme the attributes are resolved through
                        // Theme.obtainStyledAttributes; with a null theme
                        // Resources.obtainAttributes reads them without theme resolution.
                        val array = theme?.obtainStyledAttributes(attrs, styleable, 0, 0)
                            ?: resources.obtainAttributes(attrs, styleable)

                        val (keyframe, keyframeType) = try {
                            // With type null, the int at index 2 (default 4) and the type of the
                            // value peeked at index 0 choose the type, and defaultType is used if
                            // that choice yields null.
                            val valueType = type ?: (T.e_2.d(array.getInt(2, 4), array.peekValue(0).type) ?: defaultType)
                            // The keyframe fraction falls back to 0 when attribute 3 is absent.
                            val fraction = array.getFloat(3, 0.0f)
                            Pair(
                                T.e_2.b(array, fraction, T.e_2.a(array, resources, theme, 1, defaultEasing), valueType, 0),
                                valueType
                            )
                        } finally {
                            // Recycled in finally so the TypedArray is released even when reading
                            // an attribute throws.
                            array.recycle()
                        }

                        if (result == null) {
                            result = keyframeType
                        }
                        list.add(keyframe)
                    }
                    parser.next()
                }

                // When no keyframe was read, the given type is returned, or defaultType if that is
                // null.
                result ?: (type ?: defaultType)
            }

            1 -> {
                val range = first as FontSizeRange
                @Suppress("UNCHECKED_CAST")
                val labelConstraintsOf = second as (O0.a_2) -> O0.a_2
                @Suppress("UNCHECKED_CAST")
                val list = third as List<String>
                val style = fourth as D0.U_2
                val content = fifth as m0.b_2

                val scope = p1 as J0_2
                val constraints = p2 as O0.a_2

                // Shared by reference with every ActionButtonContent; it starts at range.maxSize,
                // and whatever it holds once all labels are handled is what the content receives.
                val tickHeight = Ref.LongRef()
                tickHeight.element = range.maxSize
                // Label constraints are derived once from the incoming constraints and reused for
                // every label.
                val invokeResult = labelConstraintsOf(constraints).a

                list.forEachIndexed { index, text ->
                    val slotId = "measure_$index"
                    val lambda = ActionButtonContent(text, range, style, tickHeight, 4)
                    val composable = m0.b_2(-429842714, lambda, true)
                    val measurables = scope.t(slotId, composable)
                    // Only the first measurable of each slot is measured; an empty slot is skipped
                    // by the safe call.
                    measurables.firstOrNull()?.E(invokeResult)
                }

                // tickHeight.element is read here, after the label loop, and passed as a Long
                // value, so later changes to the ref do not reach MultiContentLambda.
                val lambda2 = MultiContentLambda(tickHeight.element, content)
                val composable2 = m0.b_2(2104769685, lambda2, true)
                val measurables2 = scope.t("content", composable2)

                // The content is measured with constraints.a, not with the label constraints.
                val mappedList = measurables2.map { it.E(constraints.a) }

                // Width of the widest item, height of all items together.
                val width = mappedList.maxOfOrNull { it.a } ?: 0
                // Example: items of 100 by 20 and 80 by 30 give width 100 and height 50; with no
                // items both are 0.
                val height = mappedList.sumOf { it.b }

                b0_2.p0(scope, width, height, LayoutBlock(5, mappedList))
            }

            else -> {
                val focusRequester = first as w_2
                @Suppress("UNCHECKED_CAST")
                val onConfirm = second as (String) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onDismiss = third as () -> Unit
                val textState = fourth as e0<*>
                val placeholder = fifth as String

                val composer = p1 as r_2
                val p = p2 as Int

                // Only the two low bits of p are used here; when U returns false the body is
                // skipped and X is called instead.
                if (composer.U(p and 1, (p and 3) != 2)) {
                    val scrollState = androidx.compose.foundation.x_2.s(composer)
                    val modifier = androidx.compose.foundation.x_2.v(q_2.a, scrollState)
                    val boxAlignment = androidx.compose.ui.c_2.x
                    val columnPolicy = androidx.compose.foundation.layout.x_2.a(j_2.c, boxAlignment, composer, 48)
                    // id1 is compared with composer.R() further down, so the composite-key setter
                    // runs only on the S branch or when the stored value differs.
                    val id1 = composer.T.hashCode()
                    val rememberedValue = composer.m()
                    val modifier2 = androidx.compose.ui.a_2.c(composer, modifier)
                    val constructor = androidx.compose.ui.node.t.b
                    composer.h0()
                    // On the S branch the node is built through constructor; otherwise r0 is
                    // called instead.
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    // The measure policy, remembered value and modifier are written through b_2.z
                    // with the separate setters g, f and d, after the node step above.
                    androidx.compose.runtime.b_2.z(composer, columnPolicy, androidx.compose.ui.node.t.g)
                    androidx.compose.runtime.b_2.z(composer, rememberedValue, androidx.compose.ui.node.t.f)

                    val setCompositeKey = androidx.compose.ui.node.t.j
                    if (composer.S || composer.R() != id1) {
                        F.d_2.x(id1, composer, id1, setCompositeKey)
                    }
                    androidx.compose.runtime.b_2.z(composer, modifier2, androidx.compose.ui.node.t.d)

                    // The same node sequence as the outer block is repeated for the row that holds
                    // the icon and the label.
                    val rowPolicy = androidx.compose.foundation.layout.a0_2.a(
                        j_2.a,
                        androidx.compose.ui.c_2.t,
                        composer,
                        48
                    )
                    val id2 = composer.T.hashCode()
                    val rememberedValue2 = composer.m()
                    val modifier3 = androidx.compose.ui.a_2.c(composer, q_2.a)
                    composer.h0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    androidx.compose.runtime.b_2.z(composer, rowPolicy, androidx.compose.ui.node.t.g)
                    androidx.compose.runtime.b_2.z(composer, rememberedValue2, androidx.compose.ui.node.t.f)
                    if (composer.S || composer.R() != id2) {
                        F.d_2.x(id2, composer, id2, setCompositeKey)
                    }
                    androidx.compose.runtime.b_2.z(composer, modifier3, androidx.compose.ui.node.t.d)

                    val icon = N4.a_2.B0(2131231300, composer, 6)
                    val themeScheme = androidx.compose.material3.L3_2.a
                    // The icon size is derived from the h text style of the theme scheme, the same
                    // style later used for the label text.
                    val iconSize = f.r((composer.k(themeScheme) as androidx.compose.material3.J3_2).h, composer)
                    val modifier4 = f0_2.p(q_2.a, iconSize)
                    val opacity = (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).o

                    androidx.compose.material3.a0_2.b(
                        icon,
                        "update icon",
                        modifier4,
                        opacity,
                        composer,
                        48,
                        0
                    )

                    val label = com.google.android.gms.internal.firebase_auth_api.a_2.o(q_2.a, 8, composer, 2131887077, composer)
                    val textStyle = (composer.k(themeScheme) as androidx.compose.material3.J3_2).h

                    DietComponents.StyledText(
                        label,
                        null,
                        (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).o,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        null,
                        textStyle,
                        false,
                        composer,
                        0,
                        3120,
                        776186
                    )

                    // This second r(true) matches the row's h0, so the spacer, field and button
                    // below follow the row rather than sitting in it.
                    composer.r(true)
                    // The value 16 is used for both spacers around the field and as the padding
                    // passed with the field's background.
                    val spacing = 16f
                    androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(q_2.a, spacing))

                    val value = textState.value as androidx.compose.ui.text.input.z_2

                    val keyboardOptions = androidx.compose.foundation.text.b0_2.a(3, 0, 118)
                    val background = androidx.compose.ui.focus.b_2.k(
                        androidx.compose.foundation.layout.d_2.s(
                            androidx.compose.foundation.x_2.g(
                                f0_2.f(q_2.a, 1.0f),
                                (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).b,
                                (composer.k(androidx.compose.material3.j2_2.a) as androidx.compose.material3.h2).b
                            ),
                            spacing
                        ),
                        focusRequester
                    )

                    val content = (composer.k(themeScheme) as androidx.compose.material3.J3_2).k

                    val emptyValue = androidx.compose.runtime.l_2.a
                    val cachedValueHolder = composer.R()
                    // R() returns the stored slot value; matching emptyValue marks the first pass,
                    // where the callback is built and stored with o0 so later passes reuse that
                    // instance.
                    val valueChange = if (cachedValueHolder === emptyValue) {
                        val callback = Q_2(18, textState)
                        composer.o0(callback)
                        callback
                    } else {
                        cachedValueHolder
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onValueChange = valueChange as (androidx.compose.ui.text.input.z_2) -> Unit

                    androidx.compose.foundation.text.m_2.a(
                        value, onValueChange, background, false, content, keyboardOptions, null,
                        false, 2, 2, null, null, null, null,
                        m0.c_2.e(-318545628, composer, PlaceholderDecorator(placeholder, textState, 1)),
                        composer, 805306416, 196614, 31128
                    )

                    androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(q_2.a, spacing))

                    // Example: a widthDp of 360 gives (360 - 96) / 2 = 132 as the button width.
                    val buttonModifier = f0_2.t(
                        q_2.a,
                        ((ScreenMetrics.widthDp(composer) - 96) / 2).toFloat()
                    )
                    val updateIconLabel = I.e_2.I(composer, 2131886601)

                    // Uses or rather than ||, so g runs for both callbacks on every pass; a change
                    // in either rebuilds FieldChangeAction with the current onConfirm, onDismiss
                    // and textState.
                    val callbacksChanged = composer.g(onConfirm) or composer.g(onDismiss)
                    val cachedValue = composer.R()
                    val buttonAction = if (callbacksChanged || cachedValue === emptyValue) {
                        val callback = FieldChangeAction(onConfirm, onDismiss, textState, 0)
                        composer.o0(callback)
                        callback
                    } else {
                        cachedValue
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = buttonAction as () -> Unit

                    DietComponents.IconTextButton(
                        updateIconLabel,
                        buttonModifier,
                        false,
                        2131231190,
                        0L,
                        onClick,
                        composer,
                        0,
                        116
                    )

                    // Ends the outer block begun by the first h0.
                    composer.r(true)
                } else {
                    // Reached when U returns false; no content is emitted on this pass.
                    composer.X()
                }
                // Returns Unit so this branch fits the Any? return type shared with the other
                // kinds.
                Unit
            }
        }
    }
}
