/*
 * Depending on kind, either writes the incoming value into state or forwards state and the value
 * to a screen handler. Kind 0 stores a focus flag, kind 1 stores a value built from the measured
 * size, kinds 2 to 4 delegate, and every other kind stores a text input value.
 */
package diet.dietai.homepage.main.tabs

import androidx.compose.runtime.MutableState as e0
import androidx.compose.ui.layout.x
import diet.dietai.logfood.exercise.ExerciseItemData
import diet.dietai.logfood.exercise.ExerciseLogScreen
import diet.dietai.logfood.logscreen.LogFoodScreen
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

class TabStateCallback(
    val kind: Int,
    val state: e0<Any?>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kinds 2 to 4 return the handler's result, and the others return Unit. Any kind outside
        // 0-4, such as 5 or -1, takes the last branch and casts p1 to z_2.
        return when (kind) {
            0 -> {
                state.value = (p1 as androidx.compose.ui.focus.A_2).isFocused
                Unit
            }

            1 -> {
                val size = (p1 as androidx.compose.ui.layout.z_2).x()
                state.value = O0.l_2(size)
                Unit
            }

            2 -> ExerciseLogScreen.onExerciseSelected(state, p1 as ExerciseItemData)
            3 -> LogFoodScreen.onToggleChanged(state, p1 as Boolean)
            4 -> LogFoodScreen.onTextValueChanged(state, p1 as androidx.compose.ui.text.input.z_2)
            else -> {
                state.value = p1 as androidx.compose.ui.text.input.z_2
                Unit
            }
        }
    }
}
