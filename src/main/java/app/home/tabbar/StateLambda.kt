/*
 * Holds many small state setters in one () -> Any? class, and every listed kind except 2 to 9
 * returns Unit. Kinds 0, 10, 15, 17, 18 and 25 to 27 write false. Kinds 1, 16, 19 to 22 and 28
 * write true, and so does any kind the when does not list. Kinds 11 and 12 write an empty string,
 * 13 and 14 shift a LocalDate by one week, and 23 and 24 go through CommonComposables.setFlag
 * instead of assigning. The boolean and string kinds assign fixed values rather than toggling, so
 * calling them again changes nothing.
 */
package app.home.tabbar

import androidx.compose.runtime.e0
import diet.dietai.app.MainActivity
import diet.dietai.core.ui.common.CommonComposables
import java.time.LocalDate

// Shared lambda over a single state; [kind] selects which body runs.
class StateLambda(
    val kind: Int,
    val state: e0
) :
    () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                state.value = false
                return Unit
            }

            1 -> {
                state.value = true
                return Unit
            }

            // Kinds 2 to 8 are lazy-list and layout library work (the library runs its own copy); kind
            // 9 called a web view helper nothing declares. TabBar builds kinds 0 and 1 only.
            2, 3, 4, 5, 6, 7, 8 -> throw UnsupportedOperationException("library case $kind: the library runs its own copy")
            9 -> throw UnsupportedOperationException("case 9: no project code builds it")

            10 -> {
                MainActivity.DEFAULT_INDEX
                state.value = false
                return Unit
            }
            11-> {
                state.value = ""
                return Unit
            }
            12-> {
                state.value = ""
                return Unit
            }
            13-> {
                // The state must already hold a LocalDate; any other value, null included, makes
                // the cast throw before state is written. minusWeeks returns a new date seven days
                // earlier and leaves the old object as it was.
                val date = (state.value as LocalDate).minusWeeks(1)
                state.value = date
                return Unit
            }
            14 -> {
                // Mirrors kind 13: seven days later, with the same LocalDate precondition.
                val date = (state.value as LocalDate).plusWeeks(1)
                state.value = date
                return Unit
            }
            15->{
                state.value = false
                return Unit
            }
            16->{
                state.value = true
                return Unit
            }
            17->{
                state.value = false
                return Unit
            }
            18->{
                state.value = false
                return Unit
            }
            19 -> {
                state.value = true
                return Unit
            }
            20->{
                state.value = true
                return Unit
            }
            21->{
              state.value=true
                return Unit
            }
            22-> {
                state.value=true
                return Unit
            }
            23->{
                CommonComposables.setFlag(state, false)
                return Unit
            }
            24->{
                CommonComposables.setFlag(state, true)
                return Unit
            }
            25 -> {
                state.value = false
                return Unit
            }
            26->{
            state.value=false
                return Unit
            }
            27->{
                state.value=false
                return Unit
            }
            28->{
                state.value=true
                return Unit
            }
            else ->{
                state.value=true
                return Unit
            }
        }
    }
}
