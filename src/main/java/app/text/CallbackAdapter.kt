/*
 * Routes a four-argument callback to one of several unrelated handlers, chosen by an integer kind
 * fixed at construction. Each branch casts the stored target and the four untyped arguments to the
 * types that branch expects. It then either returns a computed value (a Typeface, an SQLiteCursor,
 * or whatever logMeal returns) or updates state and returns Unit. The file-level suppression lets
 * the code reach library members that are not otherwise visible. Branches share no state with each
 * other, and the only state changed lives on the target objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface

import androidx.compose.foundation.text.selection.B_2
import androidx.compose.foundation.text.selection.h0_2
import androidx.compose.ui.focus.w_2
import androidx.compose.ui.layout.z_2
import androidx.compose.ui.text.font.A_2
import androidx.compose.ui.text.font.J_2
import androidx.compose.ui.text.font.q_2
import androidx.compose.ui.text.font.r_2
import androidx.compose.ui.text.font.x_2
import androidx.compose.ui.text.font.y_2
import androidx.work.impl.model.m_2

import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.MacroNutrients
import diet.dietai.feature.steps.content.InputFieldComposable
import diet.dietai.homepage.main.tabs.DietScreen
import diet.dietai.homepage.main.tabscreenmodel.DietTabScreenModel
import diet.dietai.logfood.detected.SignInContinuation

import app.sqlite.StatementBinder
import app.sqlite.framework.FrameworkProgram
import coroutinefunctions.MealLogCallback
import geometry.PackedOffset
import androidx.compose.ui.focus.b
import androidx.compose.ui.focus.g

/**
 * Callers must pair each kind with a target and arguments of the matching types, because a
 * mismatch throws ClassCastException at the first cast that fails. Kinds 0 to 5 have their own
 * branches, and any other value falls to the final branch.
 */
class CallbackAdapter(val target: Any?, val kind: Int) : MealLogCallback {
    override operator fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = target as FontLoaderState
                val family = first as q_2
                val weight = second as A_2
                val style = third as x_2
                val synthesis = fourth as y_2
                // Resolves the family with the weight plus the a fields of the style and synthesis
                // wrappers, and a J_2 result gives its Typeface at once.
                val result = (state.resolver as r_2).b(family, weight, style.a, synthesis.a)
                if (result is J_2) {
                    result.a as Typeface
                } else {
                    // Any other result is wrapped with the current pending value, and the wrapper
                    // replaces state.pending before its c field is returned as the Typeface.
                    val tracked = m_2(result, state.pending)
                    state.pending = tracked
                    tracked.c as Typeface
                }
            }
            1 -> {
                val mySqliteProgram = target as StatementBinder
                val db = first as SQLiteDatabase
                val driver = second as SQLiteCursorDriver
                val editTable = third as String
                val query = fourth as SQLiteQuery
                // Binding runs before the cursor is built, so the query already carries its
                // arguments when the cursor first reads. The binder sees the query through a
                // FrameworkProgram wrapper.
                mySqliteProgram.bind(FrameworkProgram(query))
                SQLiteCursor(driver, editTable, query)
            }
            2 -> {
                val handleState = target as h0_2
                val active = first as Boolean
                val coordinates = second as z_2
                val packed = third as PackedOffset
                val policy = fourth as B_2

                // The size packs the width into the high 32 bits and the height into the low 32
                // bits as integers. The offset packs two float bit patterns the same way.
                val size = coordinates.x()
                val width = (size shr 32).toInt().toFloat()
                val height = (size and 0xffffffffL).toInt().toFloat()
                var packedOffset = packed.packedValue
                val left = Float.fromBits((packedOffset shr 32).toInt())
                val top = Float.fromBits((packedOffset and 0xffffffffL).toInt())
                // Clamp the position into the bounds of the coordinates
                if (!(0.0f <= left && left <= width && 0.0f <= top && top <= height)) {
                    // With a width of 100, a height of 50 and an offset of (120, -5), x becomes
                    // 100 and y becomes 0.
                    val x = when {
                        left < 0.0f -> 0.0f
                        left > width -> width
                        else -> left
                    }
                    val y = when {
                        top < 0.0f -> 0.0f
                        top > height -> height
                        else -> top
                    }
                    // The low half is masked so that sign extension from a y with its top bit set
                    // cannot overwrite the x bits.
                    packedOffset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                }

                val adjustedOffset = handleState.b(coordinates, packedOffset)
                // Nothing to do when both coordinates of the result are unspecified (NaN)
                if ((adjustedOffset and 0x7fffffff7fffffffL) != UNSPECIFIED_OFFSET) {
                    // These calls run in this fixed order only for a specified result. The
                    // adjusted offset is passed to o together with an unspecified second offset.
                    handleState.l(active)
                    handleState.t_2 = null
                    handleState.o(adjustedOffset, UNSPECIFIED_OFFSET, false, policy)
                    w_2.b(handleState.h)
                    handleState.x = false
                    handleState.p()
                    handleState.u = true
                }
                // This branch only updates the handle state, so it answers Unit.
                Unit
            }
            3 -> {
                val onResult = target as InputFieldComposable
                val fullText = first as String
                val prevPartialText = second as String
                val partialText = third as String
                val isFinal = fourth as Boolean
                // Forwards the four values unchanged, discards whatever the callback returns and
                // answers Unit.
                onResult.invoke(fullText, prevPartialText, partialText, isFinal)
                Unit
            }
            // Unlike the other side-effect branches, this one returns the result of logMeal
            // directly.
            4 -> DietScreen.logMeal(
                target as DietTabScreenModel,
                first as MealTypeEnum,
                second as String,
                third as String,
                fourth as MacroNutrients
            )
            5 -> {
                val onResult = target as SignInContinuation
                val fullText = first as String
                val prevPartialText = second as String
                val partialText = third as String
                val isFinal = fourth as Boolean
                // Forwards the four values the same way as kind 3, but with a SignInContinuation
                // as the receiver.
                onResult.invoke(fullText, prevPartialText, partialText, isFinal)
                Unit
            }
            else -> {
                // Any kind outside 0 to 5 also forwards to a SignInContinuation, exactly as kind 5
                // does.
                val onResult = target as SignInContinuation
                val fullText = first as String
                val prevPartialText = second as String
                val partialText = third as String
                val isFinal = fourth as Boolean
                onResult.invoke(fullText, prevPartialText, partialText, isFinal)
                Unit
            }
        }
    }

    companion object {
        // Packed offset whose x and y are both NaN
        private const val UNSPECIFIED_OFFSET = 0x7FC000007FC00000L
    }
}
