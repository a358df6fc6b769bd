/*
 * Recomputes a calorie figure when an exercise dialog's level or quantity input changes, and
 * writes the figure as text into a text state. The kind field is fixed by the constructor that
 * ran, and invoke uses it to pick a branch: kind 0 takes a new ExerciseLevelEnums, and kind 1
 * takes a new Int quantity. Each branch first stores the new input. Only if that input differed
 * from the old one does it read the current quantity and level back from their states and call
 * model.getCalorieBurn with the stored weight. The level, quantity and text states are held as
 * objects, so other code holding the same states sees each write.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.State as a1_2
import androidx.compose.runtime.c0
import androidx.compose.runtime.MutableState as e0
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import h9.a

import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.ExerciseModel

import kotlin.jvm.internal.Ref.ObjectRef
import D0.a
import D0.b
import D0.c
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c

class CalorieUpdateLambda : t9.k_2 {
    /**
     * Set once in the constructor. Only invoke reads it, to choose a branch.
     */
    val kind: Int
    val model: Any
    val weight: Float
    val quantityState: Any
    val levelState: Any
    /**
     * Receives the recomputed figure as text. Invoke casts it back to e0 before writing to it.
     */
    val textState: a1_2<*>

    constructor(model: ExerciseModel, weight: Float, quantityState: c0, levelState: e0<*>, textState: e0<*>) {
        kind = 1
        this.model = model
        this.weight = weight
        this.quantityState = quantityState
        this.levelState = levelState
        this.textState = textState
    }

    constructor(model: ExerciseModel, weight: Float, levelState: e0<*>, quantityState: c0, textState: e0<*>) {
        kind = 0
        this.model = model
        this.weight = weight
        this.levelState = levelState
        this.quantityState = quantityState
        this.textState = textState
    }

    constructor(
        model: ObjectRef<*>,
        weight: Float,
        levelState: androidx.compose.animation.core.h_2,
        textState: androidx.compose.animation.core.l_2,
        quantityState: t9.k_2,
    ) {
        kind = 2
        this.model = model
        this.weight = weight
        this.levelState = levelState
        this.textState = textState
        this.quantityState = quantityState
    }

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val model = model as ExerciseModel
                val levelState = levelState as e0<ExerciseLevelEnums>
                val quantityState = quantityState as c0
                val textState = textState as e0<androidx.compose.ui.text.input.z_2>
                val it = arg as ExerciseLevelEnums
                // This comparison has to run before the assignment below. Once the assignment has
                // run, the two values always match and the figure would never be recomputed.
                val isChanged = levelState.value != it
                levelState.value = it
                // If the level picked is the one already held, textState is left untouched, so its
                // current text stays.
                if (isChanged) {
                    // The quantity is read from its own state rather than from arg. This way the
                    // figure uses the latest value of both inputs, together with the stored
                    // weight.
                    val quantity = (quantityState as j0_2).i()
                    val level = levelState.value
                    val calculated = v9.a_2.E(model.getCalorieBurn(weight, quantity, level))

                    // The text is the result's toString, and its length is passed twice to
                    // D0.J_2.b. For example, a result of 250 gives "250" and b(3, 3).
                    textState.value = androidx.compose.ui.text.input.z_2(
                        calculated.toString(),
                        D0.J_2.b(
                            calculated.toString().length,
                            calculated.toString().length
                        ),
                        4
                    )
                }
            }

            1 -> {
                val model = model as ExerciseModel
                val quantityState = quantityState as c0
                val levelState: a1_2<*> = levelState as e0<*>
                val textState = textState as e0<androidx.compose.ui.text.input.z_2>
                // Here arg has to be an Int. Any other type makes this cast throw
                // ClassCastException.
                val it = arg as Int
                val quantity = quantityState as j0_2
                // Read before j(it) stores the new quantity, for the same reason as the level
                // comparison in kind 0.
                val isChanged = quantity.i() != it
                quantity.j(it)
                if (isChanged) {
                    // Read back through i() after the write, so the figure is based on whatever
                    // the state now holds.
                    val currentQuantity = quantity.i()
                    val level = levelState.value as ExerciseLevelEnums
                    val calculated = v9.a_2.E(model.getCalorieBurn(weight, currentQuantity, level))

                    textState.value = androidx.compose.ui.text.input.z_2(
                        calculated.toString(),
                        D0.J_2.b(
                            calculated.toString().length,
                            calculated.toString().length
                        ),
                        4
                    )
                }
            }

            else -> throw UnsupportedOperationException("library case 2: the library runs its own copy")
        }
        return h9.w_2.a
    }
}
